/*
 * The sponsor menu: onCreate starts an eight-second timer thread, binds ten sponsor views and a
 * home icon, and widens touch areas with delegates posted to their parents. The timer thread and
 * the click handlers on the UI thread share the fields redirect_flag, sponserclickflag and
 * destroyed. A click sets one of these before anything else, and the timer's finally block reads
 * them to decide whether to call check(). check() decides between the menu and the OTP screen by
 * reading the local SQLite database Fenrezo.db.
 */
package fenrezo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvatix.R;

import fenrezo.Profile.OTPActivity;

/**
 * Lists five sponsors, each opened from its text or its image. If nothing is clicked within 8
 * seconds and the screen is not destroyed meanwhile, check() moves on to the menu or the OTP
 * screen.
 */
public class sponser_Activity extends AppCompatActivity {

    /**
     * Image counterparts of the five text links; each opens the same sponsor screen as its text.
     */
    ImageView  imgsponser1,imgtvsponser2,imgtvsponser3,imgtvsponser4,imgtvsponser5;
    Toolbar toolbar;
    ImageView home;
    /**
     * Set to "1" only by the home click, before it calls check(), so the timer skips its own call.
     */
    public String redirect_flag = "";
    /**
     * Set to "1" by every sponsor click, text or image, to stop the timed redirect.
     */
    public String sponserclickflag="";
    /**
     * Set at onDestroy, so the timer of a screen that is gone (back pressed or rotated) does not
     * redirect.
     */
    volatile boolean destroyed;

    TextView tvSponser1,tvSponser2,tvSponser3,tvSponser4,tvSponser5;

    public String Desai_url="http://sponsor-one.example/";
    public String  Roofastc_url="http://sponsor-three.example/";
    public   int count;
    /**
     * Reassigned by each openOrCreateDatabase in check() and closed at its end.
     */
    SQLiteDatabase db;
    /**
     * After check() it holds the ID of the last Profile_table row read, or keeps its old value
     * when no row was read.
     */
    String Set_id,Mob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer is started before the views are bound, so the eight seconds count from here.
        setContentView(R.layout.activity_sponser_);

        // after 8 seconds move on, unless a sponsor or home was clicked or the screen is gone
        Thread threadtime = new Thread(){
            public void run(){

                try{
                    // Thread was built without a Runnable, so this call has no effect and the
                    // sleep follows at once.
                    super.run();
                    // 8000 ms; a click during this wait only changes the flags, which are read
                    // once it ends.
                    sleep(8000);
                }catch (InterruptedException e){
                    // An interrupt ends the sleep early, and the finally block below still runs,
                    // so it can redirect before eight seconds.
                    e.printStackTrace();
                } finally{

                    // Redirects only when neither home nor a sponsor was clicked during the wait
                    // and the screen is still there. This keeps check() from running twice after
                    // a home click.
                    if (redirect_flag.equals("") && !sponserclickflag.equals("1") && !destroyed) {
                        // Runs on this timer thread, not the UI thread. Worked cases: no click and
                        // still open, so check() runs; a sponsor clicked at 3 s, so nothing
                        // happens; home clicked, so nothing happens; back pressed, so destroyed is
                        // true and nothing happens.
                        check();
                    } else if (redirect_flag.equals("1")) {
                    }

                }
            }};
        // The thread is not kept or stopped later; onDestroy only raises the destroyed flag.
        threadtime.start();


        imgsponser1=(ImageView)findViewById(R.id.img_sponser1);
        imgtvsponser2=(ImageView)findViewById(R.id.img_sponser2);
        imgtvsponser3=(ImageView)findViewById(R.id.img_sponser3);
        imgtvsponser4=(ImageView)findViewById(R.id.img_sponser4);
        imgtvsponser5=(ImageView)findViewById(R.id.img_sponser5);
        tvSponser1=(TextView)findViewById(R.id.sponser1);
        tvSponser2=(TextView)findViewById(R.id.sponser2);
        tvSponser3=(TextView)findViewById(R.id.sponser3);
        tvSponser4=(TextView)findViewById(R.id.sponser4);
        tvSponser5=(TextView)findViewById(R.id.sponser5);

        toolbar=(Toolbar)findViewById(R.id.toolbar1);
        home=(ImageView)findViewById(R.id.home1) ;


        // Posted so it runs after layout; each side of the hit rect grows by 100 px. A parent
        // keeps only one TouchDelegate, so texts that share a parent keep only the delegate posted
        // last, which is home's when home shares it too.
        final View parent1 = (View) tvSponser1.getParent();
        parent1.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                tvSponser1.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate( new TouchDelegate( rect , tvSponser1));
            }
        });


        tvSponser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the new screen starts, so a timer that ends later sees the click.
                sponserclickflag="1";

                // CLEAR_TOP reuses the task stack: if a sponser1 is already in it, the activities
                // above that one are closed. This screen stays open underneath.
                Intent intent=new Intent(getApplicationContext(),sponser1.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });



        final View parent2 = (View) tvSponser2.getParent();
        parent2.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                tvSponser2.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent2.setTouchDelegate( new TouchDelegate( rect , tvSponser2));
            }
        });


        tvSponser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                Intent intent=new Intent(getApplicationContext(),sponser2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        final View parent3 = (View) tvSponser3.getParent();
        parent3.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                tvSponser3.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent3.setTouchDelegate( new TouchDelegate( rect , tvSponser3));
            }
        });

        tvSponser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                sponserclickflag="1";

                Intent intent=new Intent(getApplicationContext(),sponser3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        final View parent4 = (View) tvSponser4.getParent();
        parent4.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                tvSponser4.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent4.setTouchDelegate( new TouchDelegate( rect , tvSponser4));
            }
        });

        tvSponser4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                Intent intent=new Intent(getApplicationContext(),Sponser4.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        final View parent5 = (View) tvSponser5.getParent();
        parent5.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                tvSponser5.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent5.setTouchDelegate( new TouchDelegate( rect , tvSponser5));
            }
        });


        tvSponser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                Intent intent=new Intent(getApplicationContext(),Sponser5.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        imgsponser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                // No CLEAR_TOP here, so a sponser1 already in the task stays and another is pushed
                // above it.
                Intent intent=new Intent(getApplicationContext(),sponser1.class);
                startActivity(intent);
            }
        });

        imgtvsponser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                // Also started without CLEAR_TOP, like the first image.
                Intent intent=new Intent(getApplicationContext(),sponser2.class);
                startActivity(intent);
            }
        });

        imgtvsponser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                // This image and the fourth add CLEAR_TOP, the same as their text links.
                Intent intent=new Intent(getApplicationContext(),sponser3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        imgtvsponser4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                Intent intent=new Intent(getApplicationContext(),Sponser4.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        imgtvsponser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sponserclickflag="1";

                // Started without CLEAR_TOP, unlike the fifth text link.
                Intent intent=new Intent(getApplicationContext(),Sponser5.class);
                startActivity(intent);
            }
        });

        // Called after the listeners are set; the toolbar has been found earlier in onCreate.
        setSupportActionBar(toolbar);


        final View parenth = (View) home.getParent();
        parenth.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                home.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parenth.setTouchDelegate( new TouchDelegate( rect , home));
            }
        });

        // Redirects at once on the UI thread, without waiting for the timer.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must be set before check() so that a timer ending later does not call check() a
                // second time.
                redirect_flag = "1";
                check();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the flag is visible as soon as this screen starts going
        // away.
        destroyed = true;
        super.onDestroy();
    }

    // opens the menu when a stored profile exists, otherwise the OTP screen
    public void check(){


        // Stays "0" unless at least one Profile_table row is read; it only ever holds the literal
        // "0" or "1".
        String dbFlag = "0";

        // Creates the database file when it does not exist, so a first run finds no table and goes
        // to OTP.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // Queries the schema table for Profile_table, so the cursor has one row if the table
        // exists and none otherwise.
        Cursor check_profile_table = db.rawQuery

                ("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
        Integer count1 = check_profile_table.getCount();
        System.out.println("New count...." + count1);
        System.out.println("New Mob...." + Mob);

        if (check_profile_table != null) {
            // Only reads rows when the table exists; otherwise the loop is skipped and dbFlag
            // stays "0".
            if (count1 > 0) {

                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                // Every row is visited, so one stored profile is enough to choose the menu.
                Cursor css = db.rawQuery("select * from Profile_table", null);

                if (css != null) {
                    if (css.moveToFirst()) {
                        do {
                            // Overwritten on each pass; with two rows, the second row's ID is the
                            // one kept.
                            Set_id = css.getString(css.getColumnIndex("ID"));
                            System.out.println("New count2...." + count1);
                            System.out.println("New Mob...." + Mob);

                            // Any row sets the flag; an existing but empty table leaves it at "0".
                            dbFlag = "1";



                        } while (css.moveToNext());
                    }
                    css.close();
                }
            } else {

                check_profile_table.close();
            }
        }
        check_profile_table.close();
        db.close();

        // Example: table present with one row gives "1", so the menu opens; table missing or empty
        // gives "0", so the OTP screen opens.
        if (dbFlag == "0") {

            // This screen is not finished here, so it remains under the started screen.
            Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getApplicationContext(), Menu.class);
            startActivity(intent);

        }

    }
}
