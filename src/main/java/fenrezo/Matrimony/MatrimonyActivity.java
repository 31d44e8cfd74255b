/*
 * Shows the matrimony list. onCreate reads the user's ID and gender from the local Profile_table
 * and calls getMatrimony. The asynchronous response fills rowItems, and setAdapter binds them to
 * the RecyclerView through MatrimonyAdapter. The bride and groom buttons change the shared gender
 * field, recolour themselves and refetch, so the list shows the most recent response whose status
 * was "1". The static U_ID written here is the sender ID that the adapter and the details screen
 * use when sending an interest, so this screen must be created before those requests run.
 */
package fenrezo.Matrimony;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class MatrimonyActivity extends AppCompatActivity {

    /**
     * Of these fields, only gender is read or written in this class; it holds the gender value
     * sent with each list request.
     */
    String mat_name, mat_id,mat_doa, mat_email, mat_resiAddr,
            mat_resiCity, mat_rajAddr, mat_company, mat_compnyPhone, mat_dob, mat_imgurl, mat_phone, mat_spouse, gender;

    /**
     * Profile ID of the current user, filled in onCreate and read by MatrimonyAdapter and
     * MatrimonyDetailsActivity as the sender of an interest request, so those calls rely on this
     * screen having run onCreate first.
     */
    public static String U_ID;
    List<UserData> rowItems;
    Button btnbride,btngroom;
    SQLiteDatabase db;
    Toolbar toolbar;
    TextView toolbar_title,txt_mat_record;
    ImageView imgarrow,imghome;
    Matrimony_RowItems item;
    RecyclerView recyclerView;
    MatrimonyAdapter adapter;
    String user_id;
    Call<UserWrapper> getMatrimonycall;
    public static String flag="1";
    String request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrimony);

        toolbar_title = findViewById(R.id.toolbar_title);
       recyclerView = findViewById(R.id.lst_matrimony);
        btnbride = findViewById(R.id.btn_mat_bride);
        btngroom = findViewById(R.id.btn_mat_groom);
        txt_mat_record = findViewById(R.id.txt_no_mat);
        // The loop overwrites user_id and gender on each row, so the last row of Profile_table
        // wins, and an empty table leaves both null.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                  user_id = c.getString(c.getColumnIndex("ID"));
                U_ID = user_id;
                  gender =  c.getString(c.getColumnIndex("gender"));
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();
        // A missing or empty gender falls back to "female", so the request below and the button
        // colouring always have a value to use.
        if(gender == null || gender.equals("")){
            gender = "female";
        }

        // The list is fetched only when a network is reported; otherwise the RecyclerView stays
        // empty until a bride or groom button is pressed.
        if (NetworkUtils.isNetworkAvailable(MatrimonyActivity.this)) {
          getMatrimony(gender);
        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }

        // Black text marks the button whose gender value is being sent: a "male" profile
        // highlights bride, a "female" one highlights groom, and any other value leaves both as
        // laid out. toLowerCase lets "MALE" match too.
        if(gender.toLowerCase().equals("male")){
            btnbride.setTextColor(Color.BLACK);
            btngroom.setTextColor(Color.WHITE);
        }else if(gender.toLowerCase().equals("female")){
            btngroom.setTextColor(Color.BLACK);
            btnbride.setTextColor(Color.WHITE);
        }
//  -----------------------------------------------  bRID Girl LISt-------------------------------------------
        btnbride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bride sends "male" and groom sends "female", which matches the colouring rule
                // applied at startup; each press refetches and rebuilds the list.
                gender = "male";
                btnbride.setTextColor(Color.BLACK);
                btngroom.setTextColor(Color.WHITE);
                getMatrimony(gender);

            }
        });

//  -----------------------------------------------------bROOM bOY LIST-----------------------------------------------------------//
        btngroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "female";
                btngroom.setTextColor(Color.BLACK);
                btnbride.setTextColor(Color.WHITE);
                getMatrimony(gender);
            }
        });
//  ------------------------------------     TOOLBAR CODE HERE --------------------------------
        toolbar = findViewById(R.id.toolbar1);
        imgarrow = findViewById(R.id.arrow);
        imghome = findViewById(R.id.home_icon);

        final View parent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns real bounds. The arrow's touch
        // area grows by 100 pixels on each side, e.g. a hit rect of (10,10,50,50) becomes
        // (-90,-90,150,150).
        parent.post(new Runnable() {
            @Override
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

        toolbar_title.setText("Matrimony");
        setSupportActionBar(toolbar);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes any activities above an existing Menu in the back stack, and
                // finish() closes this screen in case it is not among them.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });


        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }

    //---------------------------------------------------getMatrimony----------------------------------
    void getMatrimony(String gender) {

        // The dialog opens before the asynchronous call is queued with the stored user_id and the
        // given gender; each callback path below hides it again.
        Utility.showProgressDialog(MatrimonyActivity.this, "Loading...");
        getMatrimonycall = ApiManager.getService().getMatrimony("1",user_id,gender);
        getMatrimonycall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if(response.isSuccessful()){
                    Utility.hideProgressBar();
                    UserWrapper wrapper = response.body();
                    // Status "1" replaces rowItems with the server's result and builds a fresh
                    // adapter; any other status shows the no-record text and leaves the current
                    // adapter in place.
                    if(wrapper.getStatus().equals("1")){
                        rowItems = new ArrayList<>();
                       rowItems = wrapper.getResult();
                        txt_mat_record.setVisibility(View.GONE);
                        setAdapter();
                  }else {
                        txt_mat_record.setVisibility(View.VISIBLE);
                        txt_mat_record.setText("No Record Found");
                        Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                  }
                }else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }
            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }
    /**
     * Builds a new adapter over rowItems on each call, so each successful response fully replaces
     * what the list shows.
     */
    public void setAdapter() {

        //   ------------------------------------------bind Data in RecylerView ------------------------------
            adapter = new MatrimonyAdapter(MatrimonyActivity.this, rowItems);
          recyclerView.setLayoutManager(new LinearLayoutManager(MatrimonyActivity.this));
            recyclerView.setAdapter(adapter);
    }

    }
