/*
 * Runs a two-step phone-number sign-in screen. Get OTP checks that the number is 10 characters
 * long, asks the server to send an OTP and stores the server's message. Depending on the returned
 * status, it then shows either the login button or the register button alongside the OTP field.
 * Register compares the typed OTP with that stored message and opens ProfileActivity. Login sends
 * the number, the OTP and the Firebase token to the server and, on success, writes the returned
 * profile and family entries to the local Fenrezo.db before opening Menu. The fields mobile, OTP
 * and message carry state between these handlers, so getotpClick has to run first.
 */
package fenrezo.Profile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Firebase.MyFirebaseInstanceId;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class OTPActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbar_title;
    EditText editTextMobile, editTextOTP;
    Button btnLogin, btnregister,btngetOTP;
    Call<UserWrapper> doLogin, getOTP, doRegister;
    /**
     * Shared between the click handlers: mobile is set when an OTP is requested or login is
     * tapped, message holds the server reply that register checks against, and OTP holds the last
     * typed code.
     */
    String mobile, OTP,message;

    /**
     * Filled from the login response; saveInDatabse reads most of its columns from this field
     * rather than from its parameter.
     */
    public List<UserData> dataList;
    public List<Family> familydataList;
    SQLiteDatabase db;
    int count;
    String id, localid;
    String Fname, Mname, Lname, Gender, Mob, Landline, Email, Birthdate, Anniversary, SpouseName, MaritialStatus, Matrimony, Res_Twitter,
            Res_LinkedIn, Res_Facebok,
            Res_Googleplus, Res_Whatsapp, Res_Rajasthan, Res_Address, Res_City,
            Res_Pin, Res_Phone, Res_Phone2, Comp_Name, Comp_Address, Comp_City, Comp_Busi_Cat, Comp_Pin, Comp_Phone, Comp_Email, Comp_Website,
            Set_Fname, Set_Mname, Set_Lname, Set_Gender, Set_Mob, Set_Landline,
            Set_Email, Set_Birthdate, Set_Anniversary, Set_SpouseName,
            Set_MaritialStatus, Set_Matrimony, Set_Res_Twitter, Set_Res_LinkedIn,
            Set_Res_Facebok, Set_Res_Googleplus, Set_Res_Whatsapp,
            Set_Res_Rajasthan, Set_Res_Address, Set_Res_City, Set_Res_Pin,
            Set_Res_Phone, Set_Res_Phone2, Set_Comp_Name, Set_Comp_Address,
            Set_Comp_City, Set_Comp_Busi_Cat, Set_Comp_Pin, Set_Comp_Phone,
            Set_Comp_Email, Set_Comp_Website,
            Set_url, Set_id, Set_localid, url,spousurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding runs OTPActivity$$ViewBinder, which attaches the three click handlers; the views
        // are still fetched with findViewById below because the binder assigns no fields.
        ButterKnife.bind(this);

        editTextMobile = (EditText) findViewById(R.id.edit_mobilenumber);
        editTextOTP = (EditText) findViewById(R.id.edit_my_password);
        btnLogin = (Button) findViewById(R.id.btn_get_login);
        btnregister = (Button) findViewById(R.id.btn_get_register);
        btngetOTP = (Button) findViewById(R.id.btn_get_otp);

        // Login stays hidden until the server reports that an OTP was sent.
        btnLogin.setVisibility(View.GONE);

        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
    }


    @OnClick(R.id.btn_get_register)
    void btn_get_registerClick() {
        OTP = editTextOTP.getText().toString();
        // message is null until an OTP response arrives, and equals(null) is false, so tapping
        // register before that only shows the toast.
        if (OTP.equals(message)) {
            btnregister.setVisibility(View.GONE);
            Intent i = new Intent(OTPActivity.this, ProfileActivity.class);
            // The number passed on is the mobile field set by the last getotpClick.
            i.putExtra("mobile", mobile);
            startActivity(i);
            finish();
        }
        else
        {
            Toast.makeText(this, "Enter Correct otp",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_get_otp)
    void getotpClick() {
        mobile = editTextMobile.getText().toString();
        // The two bounds together accept exactly 10 characters; for example, 9 or 11 characters
        // fall through to the toast below. The characters are not checked to be digits here.
        if (mobile.length() >= 10 && mobile.length() <= 10) {
            // Locking the field keeps the number that login later reads from it the same as the
            // one the OTP was requested for.
            editTextMobile.setEnabled(false);

            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                getOTPFromServer(mobile);
                System.out.println("mob"+mobile);
            } else {
                Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
        }
    }

    void getOTPFromServer(String mobile) {
        Utility.showProgressDialog(this, "Loading..");
        // The second argument is the fixed string "1". The call runs asynchronously, and both
        // callbacks below hide the progress dialog.
        getOTP = ApiManager.getService().generateOtp(mobile, "1");
        getOTP.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // A null body, as Retrofit returns for an unsuccessful HTTP status, ends here and
                // leaves the buttons as they were.
                if (wrapper == null) {
                    Utility.hideProgressBar();
                    return;
                }
                // Stored before the status check, so register compares against this text whatever
                // status came back.
                message = wrapper.getMessage();
                System.out.println("otp status:"+wrapper.getStatus());
                // Status "1" hides register and get-OTP and shows login plus the OTP field. Status
                // "0" shows register instead. A null or any other status changes no visibility.
                if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    System.out.println("Otp sent");
                      btnregister.setVisibility(View.GONE);
                    btngetOTP.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.VISIBLE);
                    editTextOTP.setVisibility(View.VISIBLE);

                }
                else if(wrapper.getStatus() != null && wrapper.getStatus().equals("0"))
                {
                    btnregister.setVisibility(View.VISIBLE);
                    editTextOTP.setVisibility(View.VISIBLE);
                    btngetOTP.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.GONE);
                }


                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }



    @OnClick(R.id.btn_get_login)
    void btn_get_loginClick() {
        // Both values are trimmed here, unlike in getotpClick, so stray spaces do not reach the
        // login request.
        OTP = editTextOTP.getText().toString().trim();
        mobile = editTextMobile.getText().toString().trim();

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            getLogin(mobile);
        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    void getLogin(String mobile) {
        Utility.showProgressDialog(this, "Loading..");
        String type = "A";
        Toast.makeText(getApplicationContext(), "firebase"+MyFirebaseInstanceId.token, Toast.LENGTH_LONG).show();

        // Sends the fixed "1", the number, the typed OTP, the Firebase token and the type "A"; the
        // token is whatever MyFirebaseInstanceId.token holds at this moment.
        doLogin = ApiManager.getService().doLogin("1", mobile, OTP, MyFirebaseInstanceId.token, type);
        doLogin.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call,Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                if (response.isSuccessful()) {
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                        // The table has to exist before saveInDatabse inserts into it; CREATE
                        // TABLE IF NOT EXISTS makes repeating this on every successful login
                        // harmless.
                        createDatabase();
                        dataList = new ArrayList<UserData>();
                        // Replaces the empty list just created. Assigning the field matters
                        // because saveInDatabse reads it directly.
                        dataList = wrapper.getResult();
                        saveInDatabse(dataList);
                        Intent intent = new Intent(OTPActivity.this, Menu.class);
                        startActivity(intent);
                        // Finishing removes the OTP screen from the back stack, so pressing back
                        // from Menu does not return here.
                        OTPActivity.this.finish();
                    }
                    else if(wrapper.getStatus() != null && wrapper.getStatus().equals("0"))
                    {
                        Toast.makeText(getApplicationContext(),"Please enter correct otp",Toast.LENGTH_SHORT).show();
                    }
                    // Reached for status "1", "0" and any other value, so the dialog closes on
                    // every successful HTTP response.
                    Utility.hideProgressBar();

                } else {
                    // An unsuccessful HTTP status only prints the error body; the user sees no
                    // message.
                    Utility.hideProgressBar();
                    try {
                        System.out.println("error in response login" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Oops! Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens or creates the app-private database, adds Profile_table with all VARCHAR2 columns
     * except the two BLOB picture columns, and closes the handle again.
     */
    protected void createDatabase() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // Creates a new database to contain your table.
        // Name the database whatever you want, here it's "Fenrezo.db".
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table"
                + "(ID VARCHAR2," +"profimage_url VARCHAR2,"+"spousimageurl VARCHAR2,"+"profile_pic BLOB,localID VARCHAR2,first_name VARCHAR2,middle_name VARCHAR2,last_name VARCHAR2,gender VARCHAR2,mobile VARCHAR2,mobile2 VARCHAR2,"
                + "email VARCHAR2,dob VARCHAR2,doa VARCHAR2,spouse VARCHAR2,company VARCHAR2,business_category VARCHAR2,company_address VARCHAR2,"
                + "company_city VARCHAR2,company_pincode VARCHAR2,company_phone VARCHAR2,company_website VARCHAR2,company_email VARCHAR2,"
                + "residence_phone VARCHAR2,residence_phone2 VARCHAR2,residence_address VARCHAR2,residence_city VARCHAR2,residence_pincode VARCHAR2,"
                + "rajasthan_address VARCHAR2,facebook VARCHAR2,whatsapp VARCHAR2,googlePlus VARCHAR2,twitter vARCHAR2,linkedIn VARCHAR2,"
                + "marital_status VARCHAR2,matrimony VARCHAR2,"
                + "is_commitee_members VARCHAR2,"
                + "committee_role VARCHAR2,"
                + "group1 VARCHAR2,blood_group VARCHAR2,age VARCHAR2,"
                + "spouse_mobile VARCHAR2,"
                + "spouse_age VARCHAR2,"
                + "spouse_dob VARCHAR2,"
                + "spouse_blood_group VARCHAR2,"
                + "family_id VARCHAR2,"
                + "spouse_pic BLOB"
                + ");");
        // Closed right away; saveInDatabse and check each open their own handle.
        db.close();
    }

    /**
     * Writes one Profile_table row built from the first user in the list, then stores each of that
     * user's family entries through DB_AddfamilyMatrimony. An empty list throws on get(0). Only ID
     * comes from the parameter; the other columns come from the dataList field.
     */
    public void saveInDatabse(List<UserData> DataList) {
        ContentValues insertvalue = new ContentValues();
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        insertvalue.clear();
        insertvalue.put("ID", DataList.get(0).getId());
        // localID takes whatever the localid field holds when login succeeds.
        insertvalue.put("localID", localid);
        insertvalue.put("profimage_url", dataList.get(0).getUserPic());
        insertvalue.put("first_name", dataList.get(0).getFirstName());
        insertvalue.put("middle_name", dataList.get(0).getMiddleName());
        insertvalue.put("last_name", dataList.get(0).getLastName());
        insertvalue.put("gender", dataList.get(0).getGender());
        insertvalue.put("mobile", dataList.get(0).getMobile());
        insertvalue.put("mobile2", dataList.get(0).getMobile2());
        insertvalue.put("email", dataList.get(0).getEmail());
        insertvalue.put("dob", dataList.get(0).getDob());
        insertvalue.put("doa", dataList.get(0).getDoa());
        insertvalue.put("spouse", dataList.get(0).getSpouse());
        insertvalue.put("company", dataList.get(0).getCompany());
        insertvalue.put("business_category", dataList.get(0).getBusinessCategory());
        insertvalue.put("company_address", dataList.get(0).getCompanyAddress());
        insertvalue.put("company_city", dataList.get(0).getGroup());
        insertvalue.put("company_pincode", dataList.get(0).getCompanyPincode());
        insertvalue.put("company_phone", dataList.get(0).getCompanyPhone());
        insertvalue.put("company_website", dataList.get(0).getCompanyWebsite());
        insertvalue.put("company_email", dataList.get(0).getCompanyEmail());
        insertvalue.put("residence_phone", dataList.get(0).getResidencePhone());
        insertvalue.put("residence_phone2", dataList.get(0).getResidencePhone2());
        insertvalue.put("residence_address", dataList.get(0).getResidenceAddress());
        insertvalue.put("residence_city", dataList.get(0).getResidenceCity());
        insertvalue.put("residence_pincode", dataList.get(0).getResidencePincode());
        insertvalue.put("rajasthan_address", dataList.get(0).getRajasthanAddress());
        insertvalue.put("facebook", dataList.get(0).getFacebook());
        insertvalue.put("whatsapp", dataList.get(0).getWhatsapp());
        insertvalue.put("googlePlus", dataList.get(0).getGooglePlus());
        insertvalue.put("twitter", dataList.get(0).getTwitter());
        insertvalue.put("linkedIn", dataList.get(0).getLinkedin());
        insertvalue.put("marital_status", dataList.get(0).getMaritalStatus());
        insertvalue.put("matrimony", dataList.get(0).getMatrimony());
        insertvalue.put("spousimageurl", dataList.get(0).getSpousePic());
        insertvalue.put("family_id", dataList.get(0).getFamily_id());
        insertvalue.put("is_commitee_members", dataList.get(0).getIs_commitee_members());


        try {
            // insert returns -1 when the row cannot be added, which shows the toast. Any exception
            // is caught and ignored, so the family entries are still processed.
            if (db.insert("Profile_table", null, insertvalue) < 0) {
                Toast.makeText(getApplicationContext(), "Data not Added", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
        // The profile handle is closed before the family entries are written; those go through a
        // new helper object for each entry.
        db.close();
        familydataList = new ArrayList<Family>();
        // The family list comes from the first user, and each entry is passed unchanged to
        // insertdata.
        familydataList = dataList.get(0).getFamily();

        for (int i = 0; i < familydataList.size(); i++) {
            System.out.println("kid login  ..."+familydataList.get(i).getKidname());
            Family data = new Family();

            DB_AddfamilyMatrimony dbinsertfamily = new DB_AddfamilyMatrimony(OTPActivity.this);
            dbinsertfamily.insertdata(familydataList.get(i));

        }

    }

    // Opens the menu when the profile table exists, otherwise restarts the OTP screen.
    public void check() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        // Looks in sqlite_master for a table named Profile_table. DISTINCT gives at most one row,
        // so count is 1 when the table exists and 0 otherwise.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);

        count = cursor.getCount();


        if (cursor != null) {

            // In this class the table is created only after a successful login, so its absence
            // restarts the OTP screen and finishes this instance.
            if(count<=0)
            {                Intent iii = new Intent(getApplicationContext(), OTPActivity.class);
                startActivity(iii);
                finish();
            }
            else {
                cursor.close();

                Intent in = new Intent(getApplicationContext(), Menu.class);
                startActivity(in);
                finish();
            }

        }



    }
}
