/*
 * Shows the member directory from the server one page at a time, with previous and next buttons
 * and a name search. onCreate reads the user id from the local SQLite Profile_table through
 * find_UID before the first getDirData, because every request sends that id. getDirData asks for
 * the page at the current offset. On status "1" it replaces the list with a new DirRecyAdapter
 * over the returned members, and on status "0" it shows a toast and hides the next button. Prev
 * and next move offset by 20 and reload. The search button sends the typed text to searchDir,
 * which swaps the list for the matches.
 */
package fenrezo.Directory;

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

import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class DirectoryActivity extends AppCompatActivity {
    /**
     * Replaced by a new adapter on every successful page load or search rather than updated in
     * place.
     */
    DirRecyAdapter adapter;
    /**
     * Points at the member list from the last successful response; the adapter holds this same
     * list.
     */
    List<UserData> rowitems;
    Directory_RowItems item;
    /**
     * offset belongs to each screen, so a new DirectoryActivity starts at offset 0, the first page.
     */
    public int offset=0;
    /**
     * Filled by ButterKnife.bind in onCreate, through the generated binder, which also wires the
     * search button's click.
     */
    @Bind(R.id.list_dir)
    RecyclerView list_dir;
    Toolbar toolbar;
    ImageView imghome,imgarrow;
    Button btn_dirSearch,btnnext,btnprev;
    EditText edit_search;
    /**
     * flag becomes "2" after a load that returned rows and "1" after an empty one. It is shared by
     * all instances.
     */
    public static String flag;
    String dob,doa;
    String u_id,search;
    TextView toolbar_title;
    SQLiteDatabase db;
    /**
     * Each new request overwrites these fields, so they only refer to the latest call of each
     * kind.
     */
    Call<DirectoryWrapper> getdirectoryData,searchDirectoryWrapperCall;

    Call<UserWrapper> addressPrintcall;
    String name,email,company,companyemail,rajAddr,resiAddr,resiCity,phone,compnyPhone,spouse,imgurl;
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        // Must follow setContentView, since the binder looks up list_dir and btn_dirSearch in the
        // inflated layout.
        ButterKnife.bind(this);
        btn_dirSearch=(Button)findViewById(R.id.btn_dirSearch);
        edit_search=(EditText)findViewById(R.id.edtDirSearch);
        toolbar=(Toolbar)findViewById(R.id.toolbar1);
        imghome=(ImageView)findViewById(R.id.home_icon);
        btnprev=(Button)findViewById(R.id.btn_prev);
        btnnext=(Button)findViewById(R.id.btn_next);
        // Offset starts at 0 on a new screen, so there is no earlier page to go back to.
        btnprev.setVisibility(View.GONE);
        // Runs before getDirData so that u_id is set when the first request is built.
        find_UID();
        if (NetworkUtils.isNetworkAvailable(this)) {
            getDirData();
        } else {
            Toast.makeText(getApplicationContext(), "Check out your network connection", Toast.LENGTH_SHORT).show();

        }
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Members Directory");
        imgarrow = (ImageView) findViewById(R.id.arrow);
        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posting defers the measurement until after layout, when getHitRect returns the arrow's
        // real bounds instead of an empty rectangle.
        parent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP removes the activities above an existing Menu in the back stack. The
                // home icon below starts Menu without this flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                }

        });

        final View parent1 = (View) imghome.getParent();
     // button: the view you want to enlarge hit area
        parent1.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A view holds only one touch delegate, so if both icons share this parent, this
                // call replaces the arrow's enlarged area.
                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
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
                // Goes back one page of 20. Example: offset 40 becomes 20 and prev stays visible;
                // offset 20 becomes 0 and prev is hidden below. At offset 0 the value is left
                // alone and page 0 is fetched again.
                if (offset > 0) {
                    // Next is shown again because an empty page may have hidden it.
                    btnnext.setVisibility(View.VISIBLE);
                    btnprev.setVisibility(View.VISIBLE);
                    System.out.println("offset before " + offset);
                    offset = offset - 20;

                    System.out.println("mt fkag offset after " + flag);

                }

                if (offset == 0) {
                    btnprev.setVisibility(View.GONE);
                }
                // Offset only moves in steps of 20 from 0, so a value under 20 here means the
                // first page.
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
                // Advances without checking whether more rows exist. Example: offset 20 becomes
                // 40. If that page is empty, the server answers status "0", next is hidden and the
                // old rows stay on screen while offset remains 40, so prev then goes to 20.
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
     * Opens the progress dialog and asks for the directory page at the current offset, sent as a
     * string along with u_id. The callback closes the dialog on an HTTP error, a failure, or a
     * successful response.
     */
    void getDirData(){
        Utility.showProgressDialog(this, "Loading..");
        getdirectoryData = ApiManager.getService().GetDirectory("1",u_id, String.valueOf(offset));
        getdirectoryData.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    DirectoryWrapper wrapper = response.body();
                    // Comparing only when the status is non-null avoids a null dereference. A
                    // status other than "1" or "0" leaves the list, flag and buttons as they were.
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                        rowitems=new ArrayList<>();
                        rowitems=wrapper.getResult();
                        flag="2";
                        // A fresh adapter and layout manager replace the whole list with this
                        // page's rows.
                        adapter= new DirRecyAdapter(DirectoryActivity.this,rowitems);
                        list_dir.setLayoutManager(new LinearLayoutManager(DirectoryActivity.this));
                        list_dir.setAdapter(adapter);


                    } else if (wrapper.getStatus() != null && wrapper.getStatus().equals("0")) {
                        flag="1";
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        // Hiding next stops paging past the end; prev is not changed, so the user
                        // can still go back.
                        btnnext.setVisibility(View.GONE);

                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in ressponse");
                }
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                // A network or conversion failure only closes the dialog, and the offset already
                // moved by prev or next is kept.
                Utility.hideProgressBar();
            }
        });
    }
    /**
     * Sends the user id to the addressprint endpoint. It shows the server's message on status "1"
     * and "Failed to update" for any other status or a missing body, then closes the dialog.
     */
    void addressprint() {
        Utility.showProgressDialog(this, "Wait..");
        addressPrintcall = ApiManager.getService().addressprint("1",u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();

                if (wrapper != null && wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(),wrapper.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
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
     * Looks up members matching the search text. It does not open the progress dialog itself but
     * closes it on every path. Offset is not reset, so prev or next afterwards page the full
     * directory from the old offset.
     */
    void searchDir(String search){
        searchDirectoryWrapperCall = ApiManager.getService().SearchDirectory("1",u_id,search);
        searchDirectoryWrapperCall.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {

                DirectoryWrapper wrapper = response.body();
                // error responses carry no body
                if (wrapper == null) {
                    Utility.hideProgressBar();
                    return;
                }
                // On matches the list is replaced the same way as in getDirData; on status "0" the
                // toast is shown and the current list stays.
                if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    rowitems=new ArrayList<>();
                    rowitems=wrapper.getResult();
                    adapter= new DirRecyAdapter(DirectoryActivity.this,rowitems);
                    list_dir.setLayoutManager(new LinearLayoutManager(DirectoryActivity.this));
                    list_dir.setAdapter(adapter);
                    flag="2";


                } else if (wrapper.getStatus() != null && wrapper.getStatus().equals("0")) {
                    flag="1";
                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    btnnext.setVisibility(View.GONE);

                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }
    /**
     * Takes u_id from Profile_table in Fenrezo.db. If the table is empty, u_id stays null.
     */
    public void find_UID(){

        // Opens the app-private local database, creating an empty file if it does not exist yet.
        db=openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c= db.rawQuery("select * from Profile_table",null);

        // Each row overwrites u_id, so with several profile rows the ID of the last one read is
        // kept.
        if(c!= null && c.moveToFirst())
        {
            do{

               u_id=c.getString(c.getColumnIndex("ID"));

            }
            while (c.moveToNext());

        }
        // Cursor and database are closed on each call, so nothing stays open between calls.
        c.close();
        db.close();

    }


        /**
         * Called through the binder's debounced listener. It hides the keyboard, takes the search
         * text and sends it only when there is a network connection and the text is not empty.
         */
        @OnClick(R.id.btn_dirSearch)
    void btn_dirSearchClick(){
        // Hide the keyboard
        InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Moving focus to the button together with clearFocus below takes the cursor out of the
        // search field.
        btn_dirSearch.requestFocusFromTouch();
        search=edit_search.getText().toString();
        edit_search.clearFocus();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Only an exactly empty string is refused; text of spaces alone, such as "  ", is sent
            // as the search term.
            if (search.equals("")){
                Toast.makeText(getApplicationContext(),"Please Enter Name ", Toast.LENGTH_SHORT).show();
            }else {
                searchDir(search);
                // Next is hidden as soon as the request is sent, before any answer arrives, since
                // results are not paged.
                btnnext.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }

    }

}
