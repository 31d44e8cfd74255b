/*
 * Shows a settings screen whose single switch sends a visibility flag to the server each time it
 * changes. onCreate binds the views and reads the user id from the local Profile_table through
 * find_UID before it attaches the switch listener. The listener writes "1" or "0" into the shared
 * SpouseVisiblity field, and SetSpouserVisiblity sends that field together with u_id. Both toolbar
 * icons get enlarged touch areas, and each returns to Menu and finishes this screen.
 */
package fenrezo.Settings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvatix.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class SettingActivity extends AppCompatActivity {
    Button back, home;
    TextView toolbar_title;
    Toolbar toolbar_about;
    ImageView imgarrow, imghome;

    /**
     * Filled in by SettingActivity$$ViewBinder during ButterKnife.bind, so it is null until
     * onCreate reaches that call.
     */
    @Bind(R.id.switchButton)
    SwitchCompat spouse_switch;
    /**
     * SpouseVisiblity is "1" when the switch is checked and "0" when it is not, and
     * SetSpouserVisiblity reads it. u_id stays null when Profile_table has no rows.
     */
    String SpouseVisiblity, u_id;

    SQLiteDatabase db;
    /**
     * Holds only the most recent request; a new toggle replaces it and earlier calls finish on
     * their own.
     */
    Call<Setting_wrapper> setting_wrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // the user id is sent along with every visibility change
        find_UID();

        // Fires on every state change, including changes made in code, and each change sends one
        // request, so rapid toggling starts several calls.
        spouse_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SpouseVisiblity = "1";
                    SetSpouserVisiblity();

                } else {
                    SpouseVisiblity = "0";
                    SetSpouserVisiblity();
                }

            }
        });

        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // The hit rect is read inside a posted runnable because it only has real bounds once
        // layout has run; a 48 by 48 icon at (10,10) grows from (10,10,58,58) to (-90,-90,158,158)
        // in pixels.
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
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

        toolbar_title.setText("Settings");
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing Menu in the task and drops the
                // screens above it; the home icon below starts Menu without this flag.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        // A view keeps a single TouchDelegate, so if both icons share this parent, the runnable
        // that runs later replaces the other icon's enlarged area.
        final View homeParent = (View) imghome.getParent();  // button: the view you want to enlarge hit area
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
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Sends the fixed first argument "1", u_id and the current SpouseVisiblity. Every callback
     * path hides the progress dialog shown first, and only status "1" counts as updated.
     */
    public void SetSpouserVisiblity() {
        Utility.showProgressDialog(SettingActivity.this, "Loading...");
        setting_wrapperCall = ApiManager.getService().SetSpouseVisiblity("1", u_id, SpouseVisiblity);
        setting_wrapperCall.enqueue(new Callback<Setting_wrapper>() {
            @Override
            public void onResponse(Call<Setting_wrapper> call, Response<Setting_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    Setting_wrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        Toast.makeText(getApplicationContext(), "Information Updated", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Unable to update", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply only closes the dialog; no message is shown and the switch
                    // stays where the user put it.
                    Utility.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Setting_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads every row of Profile_table and keeps the ID of the last one, so with several profiles
     * the last row wins and with none u_id is left unchanged.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));

            } while (c.moveToNext());


        }
        c.close();
        db.close();
    }
}
