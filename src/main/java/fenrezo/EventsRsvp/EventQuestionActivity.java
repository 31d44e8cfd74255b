/*
 * Collects RSVP details for one event, namely how many people come and whether they travel by bus
 * or on their own, posts them to the server and then returns to the event list. onCreate binds the
 * views, takes the event id from the launching intent and loads the user id from the local profile
 * table before any send can happen. The send button checks the people count, and RSVPQuestion
 * builds and enqueues the request. Its callback then shows a success or error dialog whose button
 * goes back to EventlistActivity.
 */
package fenrezo.EventsRsvp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belvatix.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventQuestionActivity extends AppCompatActivity {

    /**
     * event_id comes from the intent and u_id from find_UID; each stays null if its source is
     * missing and is sent as it is.
     */
    String event_id,no_person,travel,u_id;
    @Bind(R.id.bus)
    CheckBox chkbus;
    @Bind(R.id.self)
    CheckBox chkself;
    @Bind(R.id.edt_people)
    EditText edt_people;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    SQLiteDatabase db;
    Call<EventsWrapper> eventsWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_question);
        ButterKnife.bind(this);
        toolbar_title.setText("Event Information");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            event_id = bundle.getString("eventid");
        }

        find_UID();


    }


    /**
     * Unchecking one box never checks the other, so both may be clear; the two handlers only keep
     * them from both being checked.
     */
    @OnClick(R.id.self)
    public void checkboxself() {
        if (chkself.isChecked()) {
            chkbus.setChecked(false);
        }

    }

    @OnClick(R.id.bus)
    public void checkboxbus() {
        if (chkbus.isChecked()) {
            chkself.setChecked(false);
        }

    }

    @OnClick(R.id.arrow)
    public void back() {
        Intent intent = new Intent(getApplicationContext(), EventlistActivity.class);

        startActivity(intent);
        finish();
    }

    @OnClick(R.id.home_icon)
    public void home() {
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.btnsennd)
    public void btnsend() {
        // Only an empty field is rejected; any other text, numeric or not, goes to the server as
        // no_person.
        if (edt_people.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Please enter no. of people", Toast.LENGTH_SHORT).show();
        } else {
            RSVPQuestion();
        }
    }

    public void RSVPQuestion() {

        // If neither box is checked, travel keeps its value from an earlier send, or stays null on
        // the first send.
        if (chkself.isChecked()) {
            travel = "self";
        }
        if (chkbus.isChecked()) {
            travel = "bus";
        }

        Utility.showProgressDialog(EventQuestionActivity.this, "Loading...");
        no_person = edt_people.getText().toString();
        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
        // the main thread, so they can touch views and dialogs.
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1", event_id, u_id, no_person, travel, "");
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {

                // The progress dialog is hidden on every path; a non-2xx response only logs and
                // leaves the user on this screen.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    // A status of 1 in the body means the data was saved; any other value shows
                    // the error dialog.
                    if (model.getStatus().equals("1")) {
                        showSuccessDialog(true, "Information saved successfully");


                    } else {

                        showSuccessDialog(false, "Unable to save information");



                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(EventQuestionActivity.this.getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void find_UID() {
        // Every row of Profile_table is read and u_id is overwritten each time, so it ends as the
        // last row's ID; an empty table leaves it null.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));


                } while (c.moveToNext());
            }

        }
        c.close();
        db.close();
    }

    /**
     * Both dialog types lead to the same place: confirming opens EventlistActivity and finishes
     * this screen.
     */
    private void showSuccessDialog(boolean value, String message)
    {
        if (value)
        {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(EventQuestionActivity.this.getApplicationContext(), EventlistActivity.class);
                    EventQuestionActivity.this.startActivity(intent);
                    EventQuestionActivity.this.finish();
                }
            }, AppConstants.SUCCESS, message);

        } else
        {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(EventQuestionActivity.this.getApplicationContext(), EventlistActivity.class);
                    EventQuestionActivity.this.startActivity(intent);
                    EventQuestionActivity.this.finish();
                }
            }, AppConstants.FAILURE, message);
        }
    }

}
