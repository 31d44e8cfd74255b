/*
 * Collects an RSVP follow-up for one event, made of a party size and a travel choice, and posts it
 * to the server. onCreate binds the views, reads the event id from the "eventid" extra, and loads
 * the user id from the local profile table. btnsend then checks the people field before
 * RSVPQuestion sends those stored values together with the form input. The two checkboxes act as a
 * mutually exclusive pair. Either result dialog returns to MyFavouriteActivity.
 */
package fenrezo.MyFavourite;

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

import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class Fav_questionActivity extends AppCompatActivity {
    SQLiteDatabase db;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Holds the party size as typed, copied from edt_people just before the request is built.
     */
    String no_person;
    String u_id;
    String event_id;
    @Bind(R.id.bus)
    CheckBox chkbus;
    @Bind(R.id.self)
    CheckBox chkself;
    /**
     * Holds "self" or "bus". It is assigned only when a box is checked at send time; otherwise it
     * keeps whatever it held before.
     */
    String travel;
    @Bind(R.id.edt_people)
    EditText edt_people;
    Call<EventsWrapper> eventsWrapperCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_question);
        ButterKnife.bind(this);
        toolbar_title.setText("Event Information");
        // Without extras, event_id stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            event_id = b.getString("eventid");
        }
        // Loads u_id synchronously from the local database, before any click can trigger a send.
        find_UID();
    }
    /**
     * CheckBox toggles its state before the click listener runs, so isChecked is the new state.
     * Checking self clears bus, but unchecking self leaves bus alone, so both boxes can end up
     * unchecked.
     */
    @OnClick(R.id.self)
    public void checkboxself(){
        if(chkself.isChecked()){
            chkbus.setChecked(false);
        }
    }
    @OnClick(R.id.bus)
    public void checkboxbus(){
        if(chkbus.isChecked()){
            chkself.setChecked(false);
        }
    }
    /**
     * Opens the favourites list as a new activity and finishes this one.
     */
    @OnClick(R.id.arrow)
    public void back(){
        Intent intent = new Intent(getApplicationContext(), MyFavouriteActivity.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.home_icon)
    public void home(){
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.btnsennd)
    public void btnsend(){
        // Only an exactly empty field is rejected; any other text, including spaces, is sent as
        // typed.
        if(edt_people.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),"Please enter no. of people",Toast.LENGTH_SHORT).show();
        }
        else{
            RSVPQuestion();
        }
    }
    public void RSVPQuestion()
    {
        // If both boxes were somehow checked, bus wins because its test runs second. The click
        // handlers normally prevent that state.
        if(chkself.isChecked()) {
          travel="self";
        }
        if(chkbus.isChecked()) {
            travel="bus";
        }
        // The progress dialog is hidden on every callback path below.
        Utility.showProgressDialog(Fav_questionActivity.this, "Loading...");
        no_person = edt_people.getText().toString();
        // The leading "1" and the trailing empty string are fixed values passed with every
        // request.
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1",event_id,u_id,no_person,travel,"");
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    // Status "1" means the answers were saved. Any other status shows the error
                    // dialog, which also returns to the favourites list.
                    if (model.getStatus().equals("1")) {
                        showSuccessDialog(true,"Information saved successfully");
                    } else {
                        showSuccessDialog(false,"Unable to save information");
                    }
                } else {
                    // A non-2xx response only hides the progress dialog and logs. The user stays
                    // on the form and can send again.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }
            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Reads the user id from the locally stored profile
    public void find_UID() {
        // Walks every row, so u_id ends up as the ID of the last row. With an empty table it stays
        // null.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select * from Profile_table", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    u_id = cursor.getString(cursor.getColumnIndex("ID"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
    }
    /**
     * value selects the success or error style and an AppConstants title. Both dialogs' buttons
     * open MyFavouriteActivity and finish this screen.
     */
    private void showSuccessDialog(boolean value, String message){
        if(value){
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), MyFavouriteActivity.class);
                    startActivity(intent);
                    finish();
                }
            },AppConstants.SUCCESS,message);
        }else{
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), MyFavouriteActivity.class);
                    startActivity(intent);
                    finish();
                }
            },AppConstants.FAILURE,message);
        }
    }
}
