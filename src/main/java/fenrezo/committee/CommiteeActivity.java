/*
 * Fetches and shows one page of committee members at a time, plus name search results, in
 * list_dir. onCreate reads the user id from the local database, then requests the page at offset
 * 0. The Previous and Next listeners change offset and call getDirData again, and the search
 * button reaches searchDir through btn_dirSearchClick. Both request paths share rowitems, adapter,
 * list_dir, the static flag and the progress dialog from Utility, and each status "1" reply swaps
 * in a fresh CommiteeAdapter. find_UID has to run before searchDir, since the search request sends
 * u_id.
 */
package fenrezo.committee;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Directory.DirectoryWrapper;
import fenrezo.Directory.Directory_RowItems;
import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

/**
 * Shows the committee list from the server, with a name search and Next/Previous buttons that move
 * the offset in steps of 20.
 */
public class CommiteeActivity extends AppCompatActivity {
    EditText edit_search;
    Button btnSearch;
    CommiteeAdapter adapter;
    List<UserData> rowitems;
    Directory_RowItems item;
    ImageView imgarrow, imghome;
    Toolbar toolbar;
    String search;
    TextView toolbar_title;
    /**
     * offset belongs to each screen, so a new one starts at the first page. flag is static, so its
     * value carries over to a new instance in the same process; it becomes "2" when results arrive
     * and "1" when the server answers status "0".
     */
    public int offset = 0;
    public static String flag;
    Button btnnext, btnprev;
    Call<DirectoryWrapper> getdirectoryData, searchDirectoryWrapperCall;
    @Bind(R.id.list_dir)
    RecyclerView list_dir;
    @Bind(R.id.txt_no_record_com)
    TextView txt_no_record;
    SQLiteDatabase db;
    String u_id;
    Call<UserWrapper> addressPrintcall;
    String compnyPhone, companyemail, resiCity, rajAddr, resiAddr, company, dob, doa, name, email, phone, spouse, imgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitee);
        // Fills list_dir and txt_no_record and attaches the search click handler; the response
        // callbacks use those fields, so this must come before any request.
        ButterKnife.bind(this);
        btnSearch = (Button) findViewById(R.id.btn_dirSearch);
        edit_search = (EditText) findViewById(R.id.edtDirSearch);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imghome = (ImageView) findViewById(R.id.home_icon);
        btnprev = (Button) findViewById(R.id.btn_prev);
        btnnext = (Button) findViewById(R.id.btn_next);
        // Previous starts hidden because a new screen starts at offset 0.
        btnprev.setVisibility(View.GONE);
        // Runs before any search can start, so u_id is set by the time searchDir sends it.
        find_UID();
        // Without a network only a toast is shown and the list stays empty until Next, Previous or
        // search is pressed.
        if (NetworkUtils.isNetworkAvailable(CommiteeActivity.this)) {
            getDirData();
        } else {
            Toast.makeText(getApplicationContext(), "Check out your network connection", Toast.LENGTH_SHORT).show();
        }
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Committee");
        imgarrow = (ImageView) findViewById(R.id.arrow);
        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();
        // Posting defers this until after layout, when getHitRect returns the arrow's laid-out
        // bounds; the touch delegate then passes taps up to 100 pixels outside each edge on to the
        // arrow.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // With CLEAR_TOP, a Menu already in the task is brought forward and the activities
                // above it are closed. The home icon below starts Menu without this flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: offset 40 becomes 20 and Previous stays visible; 20 becomes 0 and
                // Previous is hidden. At offset 0 nothing is subtracted and page 0 is requested
                // again. Next is shown again because a status "0" reply may have hidden it.
                if (offset > 0) {

                    btnnext.setVisibility(View.VISIBLE);
                    btnprev.setVisibility(View.VISIBLE);
                    System.out.println("offset before " + offset);
                    offset = offset - 20;
                    System.out.println("mt fkag offset after " + flag);
                }
                if (offset == 0) {
                    btnprev.setVisibility(View.GONE);
                }
                if (offset < 20) {
                    btnprev.setVisibility(View.GONE);
                }

                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getDirData();
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnprev.setVisibility(View.VISIBLE);
                // Next always adds 20 without checking for a further page, e.g. 0 becomes 20 for
                // the second page; a status "0" reply is what hides Next again.
                offset = offset + 20;
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getDirData();
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends "1" and the current offset as a string and shows a progress dialog that each callback
     * branch hides. Every call replaces getdirectoryData; an earlier call still in flight is not
     * cancelled, and its reply also updates the list.
     */
    void getDirData() {
        Utility.showProgressDialog(CommiteeActivity.this, "Loading..");
        getdirectoryData = ApiManager.getService().GetCommittee("1", String.valueOf(offset));
        getdirectoryData.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    DirectoryWrapper wrapper = response.body();
                    // Status "1" replaces the list with a new adapter and hides the no-record text.
                    // Status "0" shows the no-record text and hides Next. Any other status leaves
                    // the current list as it is.
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                        txt_no_record.setVisibility(View.GONE);
                        rowitems = new ArrayList<UserData>();
                        // The empty list built on the line above is replaced at once, so rowitems
                        // refers to the list from the server reply.
                        rowitems = wrapper.getResult();
                        flag = "2";
                        adapter = new CommiteeAdapter(CommiteeActivity.this, rowitems);
                        // A new layout manager and adapter on each reply puts the list back at its
                        // top.
                        list_dir.setLayoutManager(new LinearLayoutManager(CommiteeActivity.this));
                        list_dir.setAdapter(adapter);

                    } else if (wrapper.getStatus() != null && wrapper.getStatus().equals("0")) {
                        flag = "1";
                        txt_no_record.setVisibility(View.VISIBLE);
                        // Previous keeps its current visibility, so the user can still step back
                        // from an empty page.
                        btnnext.setVisibility(View.GONE);
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Sends "1" and u_id and hides the dialog in both callbacks. A non-success HTTP reply gives a
     * null body, so it lands in the "Failed to update" branch.
     */
    void addressprint() {
        Utility.showProgressDialog(this, "Wait..");
        addressPrintcall = ApiManager.getService().addressprint("1",u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                if (wrapper != null && wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), wrapper.getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
                Utility.hideProgressBar();
            }
            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

   /**
    * Sends u_id and the search text with no offset, so results come back as one unpaged list; the
    * caller hides Next for that reason.
    */
   void searchDir(String search) {
        searchDirectoryWrapperCall = ApiManager.getService().SearchDirectory("1", u_id,search);
        searchDirectoryWrapperCall.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                DirectoryWrapper wrapper = response.body();
                // Status "1" shows the results and hides the no-record text. On status "0" the
                // previous list stays on screen and only a toast is shown.
                if (wrapper != null && wrapper.getStatus()!=null && wrapper.getStatus().equals("1")){
                    txt_no_record.setVisibility(View.GONE);
                    rowitems=new ArrayList<UserData>();
                    rowitems=wrapper.getResult();
                    adapter=new CommiteeAdapter(CommiteeActivity.this,rowitems);
                    list_dir.setLayoutManager(new LinearLayoutManager(CommiteeActivity.this));
                    list_dir.setAdapter(adapter);
                    flag = "2";
                }
                else if (wrapper != null && wrapper.getStatus()!=null && wrapper.getStatus().equals("0")){
                    flag = "1";
                    Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                    btnnext.setVisibility(View.GONE); }
                Utility.hideProgressBar();
            }
            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Reads every row of Profile_table in the app's private database and keeps the ID of the last
     * row; an empty table leaves u_id null. The cursor and database are closed before returning.
     */
    public void find_UID()
    {
        db=openOrCreateDatabase("Fenrezo.db",MODE_PRIVATE,null);
        Cursor c=db.rawQuery("select * from Profile_table",null);
        if (c!= null && c.moveToFirst())
        {
            do {

                u_id = c.getString(c.getColumnIndex("ID"));
            }while (c.moveToNext());
        }
        c.close();
        db.close();
    }

    /**
     * Hides the keyboard and moves focus to the button so the text field loses focus. Empty text
     * gives a prompt toast and sends no request; text made only of spaces is not empty and is sent
     * as is.
     */
    @OnClick(R.id.btn_dirSearch)
    void btn_dirSearchClick() {
        InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        btnSearch.requestFocusFromTouch();
        search = edit_search.getText().toString();
        edit_search.clearFocus();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (search.equals("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Name,Surname/Gotra,Hometown ", Toast.LENGTH_SHORT).show();
            } else {
                searchDir(search);
                btnnext.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }

    }
}
