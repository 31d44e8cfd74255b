/*
 * Shows a celebration screen with a birthdays tab ("dob"), an anniversaries tab ("doa") and a
 * wishes view. The first two tabs are filled from one server call and split into a today list and
 * a tomorrow list. onCreate reads the user id from the local Profile_table, loads birthdays and
 * wires the tab buttons, which change the tab colours and reload for the chosen type. Each
 * response rebuilds both RecyclerView adapters, and static flags set in its loop decide the header
 * text and visibility. The wishes button hides the celebration views, rereads the user id and
 * loads that user's wishes into a ListView.
 */
package fenrezo.celebration;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.io.IOException;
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

public class CelebrationActivity extends AppCompatActivity {

    Button btn_anniversary, btn_bithday;
    RecyclerView list_cel,list_tomorrow;
    TextView txt_tomorrow, txt_today, txt_norecord;
    String flag, flag1;
    static int check_flag = 0;
    static int check_flag1 = 0;
    static int temp = 0;
    static int temp1 = 0;
    /**
     * flagToday and flagTomorrow are cleared at the start of each status "1" response and set to 1
     * in its loop.
     */
    static int flagToday = 0;
    static int flagTomorrow = 0;
    /**
     * doaFlag and dobFlag mark a today row for anniversaries or birthdays, and the ...2 variants
     * mark a tomorrow row. Like the other flags they are static, so every instance of the activity
     * shares them.
     */
    static int doaFlag = 0;
    static int doaFlag2 = 0;
    static int dobFlag = 0;
    static int dobFlag2 = 0;
    Toolbar toolbar;
    ImageView imghome, imgarrow;
    TextView toolbar_title;
    CelRecyAdapter adapter,adapter1;
    /**
     * result holds the server rows, rowitems holds the copies whose celebration is "today", and
     * tommorow holds those marked "tomorrow".
     */
    List<UserData> result,rowitems,tommorow;
    private String name, email, phone, dob, doa, imgurl, resiAddr, compnyPhone, company, spouse, celebration, resiCity, rajAddr, spouseImg_url;
    @Bind(R.id.btn_cel_mywishes)
    Button btn_cel_mywishes;
    @Bind(R.id.list_mywishes)
    ListView list_mywishes;
    @Bind(R.id.txt_no_record)
    TextView txtnorecordmywishes;
    mywisheshadapter wisheshadapter;
    Call<mybdaywisheswrapper> mybdaywisheswrapperCall;
    List<mybdaywishesresponse> mybdaywishesresponsesList;
    Call<UserWrapper> CelebrationCall;
    SQLiteDatabase db;
    /**
     * These are filled by find_UID from the last row of Profile_table; u_id goes into both server
     * requests.
     */
    String u_id,dob1,doa1;
    /**
     * Records the tab last chosen, either "dob" or "doa"; responses use the value passed to their
     * own call, not this field.
     */
    String type="dob";
    UserData item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebration);
        ButterKnife.bind(this);
        btn_anniversary = (Button) findViewById(R.id.btn_cel_anniversary);
        btn_bithday = (Button) findViewById(R.id.btn_cel_birthday);
        list_cel = (RecyclerView) findViewById(R.id.listCelebrat);
        list_tomorrow = (RecyclerView) findViewById(R.id.listCelebrat1);
        imgarrow = (ImageView) findViewById(R.id.arrow);

        txt_norecord = (TextView) findViewById(R.id.txt_cel_no_record);
        // Runs before the first request because ClebrationFromServer sends u_id, which stays null
        // until this read succeeds.
        find_UID();
        btn_bithday.setTextColor(Color.BLACK);
        txt_norecord.setVisibility(View.GONE);
        txt_tomorrow = (TextView) findViewById(R.id.txt_tomorrow);
        txt_today = (TextView) findViewById(R.id.txt_today);
        imghome = (ImageView) findViewById(R.id.home_icon);
        type="dob";
        // This first load runs with no network check, unlike the tab clicks; on failure, onFailure
        // only hides the headers.
        ClebrationFromServer(type);
        btn_anniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the wishes view hides its list and empty text before the anniversary
                // data loads. The selected tab turns black and the other two buttons take the
                // accent colour.
                txtnorecordmywishes.setVisibility(View.GONE);
                list_mywishes.setVisibility(View.GONE);
                btn_anniversary.setTextColor(Color.BLACK);
                btn_bithday.setTextColor(Color.parseColor("#bb271c"));
                btn_cel_mywishes.setTextColor(Color.parseColor("#bb271c"));
                type="doa";
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())==true){
                    ClebrationFromServer(type);

                }
                else{
                    Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();

                }

            }
        });
        btn_bithday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtnorecordmywishes.setVisibility(View.GONE);
                list_mywishes.setVisibility(View.GONE);
                btn_bithday.setTextColor(Color.BLACK);
                btn_anniversary.setTextColor(Color.parseColor("#bb271c"));
                btn_cel_mywishes.setTextColor(Color.parseColor("#bb271c"));
                type="dob";
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())==true){
                    ClebrationFromServer(type);

                }
                else{
                    Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();

                }
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Celebration");
        final View parent = (View) imgarrow.getParent();
        // Posting defers the work until after layout, so getHitRect returns the arrow's laid-out
        // bounds. For example, bounds (10,10)-(58,58) grow to (-190,-190)-(158,158), which gives a
        // larger tap target.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 200;    // increase top hit area
                rect.left -= 200;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        setSupportActionBar(toolbar);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();
        // A view holds a single TouchDelegate, so if imghome and imgarrow share a parent, this
        // delegate replaces the arrow's.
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

    /**
     * The request sends "1", u_id and type, and the callback reads the type parameter. A tab
     * switch while a call is in flight therefore cannot change how that call's rows are labelled.
     */
    void ClebrationFromServer(String type){
        Utility.showProgressDialog(CelebrationActivity.this,"Loading...");
        CelebrationCall= ApiManager.getService().getCel("1",u_id,type);
       CelebrationCall.enqueue(new Callback<UserWrapper>() {
           @Override
           public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
               // Whatever the outcome, the progress dialog shown above is hidden on every path:
               // success, HTTP error and failure.
               if(response.isSuccessful()){
                   Utility.hideProgressBar();
                   UserWrapper wrapper=response.body();

                   if(wrapper.getStatus()!=null && wrapper.getStatus().equals("1")){
                        result=new ArrayList<>();
                        rowitems=new ArrayList<>();
                       tommorow=new ArrayList<>();
                       // The flags are reset here, so only this response's rows set them.
                       flagToday=0;
                       flagTomorrow=0;
                       dobFlag=0;
                       dobFlag2=0;
                       doaFlag=0;
                       doaFlag2=0;
                       // Each server row is copied into a fresh UserData, with first and last name
                       // joined by a space in the first-name field. Rows whose celebration is
                       // neither "today" nor "tomorrow" are left out of both lists.
                       result=wrapper.getResult();
                       for (int i = 0; i <result.size(); i++) {

                           item = new UserData();

                           item.setFirstName(result.get(i).getFirstName()+" "+result.get(i).getLastName());
                           item.setMobile(result.get(i).getMobile());
                           item.setEmail(result.get(i).getEmail());
                           item.setUserPic(result.get(i).getUserPic());
                           item.setDob(result.get(i).getDob());
                           item.setDoa(result.get(i).getDoa());
                           item.setCompany(result.get(i).getCompany());
                           item.setCompanyPhone(result.get(i).getCompanyPhone());
                           item.setResidenceAddress(result.get(i).getResidenceAddress());
                           item.setResidenceCity(result.get(i).getResidenceCity());
                           item.setRajasthanAddress(result.get(i).getRajasthanAddress());
                           item.setSpouse(result.get(i).getSpouse());
                           item.setCelebration(result.get(i).getCelebration());
                           item.setId(result.get(i).getId());
                           item.setType(type);
                           if(type.equals("doa")) {
                               flag = "1";
                               // Spouse pictures are copied only for anniversaries.
                               item.setSpousePic(result.get(i).getSpousePic());
                           }
                           if(item.getCelebration().equals("today")){
                               if(type.equals("dob"))
                                    dobFlag=1;
                               if(type.equals("doa"))
                                   doaFlag=1;
                               flagToday=1;

                               rowitems.add(item);
                           }
                           else if(item.getCelebration().equals("tomorrow")){
                               flagTomorrow=1;
                               if(type.equals("dob"))
                                   dobFlag2=1;
                               if(type.equals("doa"))
                                   doaFlag2=1;
                               tommorow.add(item);
                           }
                       }
                       // Headers are set only when a matching row exists. Otherwise the text left
                       // from an earlier response stays until the equal-flags branch below clears
                       // it. Example: a birthday response with one today row sets dobFlag to 1 and
                       // the header to "Today's Birthday".
                       if(type.equals("dob")) {

                           if (dobFlag == 1) {
                               txt_today.setText("Today's Birthday");
                           }
                           if (dobFlag2 == 1) {
                               txt_tomorrow.setText("Tomorrow's Birthday");
                           }
                       }
                       else{
                           if (doaFlag == 1) {
                               txt_today.setText("Today's Anniversary");
                           }
                           if (doaFlag2 == 1) {
                               txt_tomorrow.setText("Tomorrow's Anniversary");
                           }
                       }
                        // Both sections are populated, or neither is. The final visibility of each
                        // section is decided by the size checks at the end of this branch, which
                        // override the earlier setVisibility calls.
                        if (flagToday == flagTomorrow) {
                            if (type.equals("dob")) {
                                if (dobFlag == 0) {
                                    txt_today.setText("");
                                    list_cel.setVisibility(View.GONE);
                                }
                                if (dobFlag2 == 0) {
                                    txt_tomorrow.setText("");
                                    list_tomorrow.setVisibility(View.GONE);
                                }
                            } else {
                                if (doaFlag == 0) {
                                    txt_today.setText("");
                                    list_cel.setVisibility(View.GONE);
                                }
                                if (doaFlag2 == 0) {
                                    txt_tomorrow.setText("");
                                    list_tomorrow.setVisibility(View.GONE);
                                }
                            }
                            list_cel.setVisibility(View.VISIBLE);
                            adapter = new CelRecyAdapter(CelebrationActivity.this, rowitems);
                            list_cel.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_cel.setAdapter(adapter);
                            txt_today.setVisibility(View.VISIBLE);
                            list_tomorrow.setVisibility(View.VISIBLE);
                            adapter1 = new CelRecyAdapter(CelebrationActivity.this, tommorow);
                            list_tomorrow.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_tomorrow.setAdapter(adapter1);
                            txt_tomorrow.setVisibility(View.VISIBLE);
                            if (tommorow.size() == 0) {
                                txt_tomorrow.setVisibility(View.GONE);
                                list_tomorrow.setVisibility(View.GONE);
                            }
                            if (rowitems.size() == 0) {
                                txt_today.setVisibility(View.GONE);
                                list_cel.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // The flags differ, so exactly one of these two blocks runs and shows
                            // only its own header and list.
                            if (flagToday == 1) {
                                flagTomorrow = 0;
                                list_cel.setVisibility(View.VISIBLE);
                                adapter = new CelRecyAdapter(CelebrationActivity.this, rowitems);
                                list_cel.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                                list_cel.setAdapter(adapter);
                                txt_today.setVisibility(View.VISIBLE);
                                txt_tomorrow.setVisibility(View.GONE);
                                list_tomorrow.setVisibility(View.GONE);
                            }
                            if (flagTomorrow == 1) {
                                flagToday = 0;
                                list_tomorrow.setVisibility(View.VISIBLE);
                                adapter1 = new CelRecyAdapter(CelebrationActivity.this, tommorow);
                                list_tomorrow.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                                list_tomorrow.setAdapter(adapter1);
                                txt_tomorrow.setVisibility(View.VISIBLE);
                                txt_today.setVisibility(View.GONE);
                                list_cel.setVisibility(View.GONE);
                            }
                        }
                       // A status "1" response always hides the no-record text, even when both
                       // lists end up hidden.
                       txt_norecord.setVisibility(View.GONE);

                   }
                   else if(wrapper.getStatus().equals("0")){
                       list_cel.setVisibility(View.GONE);
                       list_tomorrow.setVisibility(View.GONE);
                       txt_norecord.setVisibility(View.VISIBLE);
                       txt_today.setVisibility(View.GONE);
                       txt_tomorrow.setVisibility(View.GONE);
                   }

               }
               else{
                   // A non-2xx response is only logged and the current views stay as they are.
                   Utility.hideProgressBar();
                   System.out.println("error in response");

               }

           }

           @Override
           public void onFailure(Call<UserWrapper> call, Throwable t) {
               Utility.hideProgressBar();
               // On a network failure only the two headers are hidden; the lists keep whatever
               // adapters they had.
               txt_tomorrow.setVisibility(View.GONE);
               txt_today.setVisibility(View.GONE);
           }
       });
    }




    /**
     * Switches to the wishes view. It gives the celebration tabs the accent colour, hides their
     * lists and headers, and highlights this button. It then rereads u_id from the database before
     * requesting the wishes.
     */
    @OnClick(R.id.btn_cel_mywishes)
    public void myWishes()
    {
        btn_anniversary.setTextColor(Color.parseColor("#bb271c"));
        btn_bithday.setTextColor(Color.parseColor("#bb271c"));
        list_cel.setVisibility(View.GONE);
        list_tomorrow.setVisibility(View.GONE);
        txt_today.setVisibility(View.GONE);
        txt_tomorrow.setVisibility(View.GONE);
        btn_cel_mywishes.setTextColor(Color.BLACK);
        list_mywishes.setVisibility(View.VISIBLE);
        txt_norecord.setVisibility(View.GONE);
        find_UID();
        System.out.println("u_id in my wishes" +u_id);
        mywishes();
       }
    /**
     * Requests wishes with "1" and u_id. Status "1" replaces the ListView adapter with the
     * returned list; any other status shows the no-record text and leaves the adapter unchanged.
     */
    public void mywishes(){
        Utility.showProgressDialog(CelebrationActivity.this,"Loading...");
        mybdaywisheswrapperCall = ApiManager.getService().getwishes("1", u_id);
        mybdaywisheswrapperCall.enqueue(new Callback<mybdaywisheswrapper>() {
            @Override
            public void onResponse(Call<mybdaywisheswrapper> call, Response<mybdaywisheswrapper> response) {
                if (response.isSuccessful())
                {
                    Utility.hideProgressBar();
                    mybdaywisheswrapper model = response.body();
                    System.out.println("status in my wishes"+model.getStatus());
                    mybdaywishesresponsesList = model.getResult();
                    if(model.getStatus().equals("1")){
                        wisheshadapter = new mywisheshadapter(CelebrationActivity.this, R.layout.row_my_wishes,mybdaywishesresponsesList);
                        list_mywishes.setAdapter(wisheshadapter);
                    }else{
                        txtnorecordmywishes.setVisibility(View.VISIBLE);
                    }

                }
                else {
                    Utility.hideProgressBar();
                    // Reading the error body can throw IOException, which is caught and printed
                    // here.
                    try {
                        System.out.println("error in res" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<mybdaywisheswrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // The Toast is built with the application context, so it does not depend on the
                // activity's window.
                Toast.makeText(CelebrationActivity.this.getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Opens the app's private database and reads every row of Profile_table. Because the loop
     * overwrites the fields on each row, u_id, dob1 and doa1 end up with the last row's values.
     * With no rows they keep their earlier values.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                dob1 = c.getString(c.getColumnIndex("dob"));
                doa1 = c.getString(c.getColumnIndex("doa"));


            } while (c.moveToNext());
        }
        // The cursor and database are closed on every call, so each call opens a new connection.
        c.close();
        db.close();
    }

}
