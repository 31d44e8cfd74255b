/*
 * Runs the whole profile screen. At start it checks Fenrezo.db for a stored profile row. When one
 * exists, the screen opens in view mode and fills the form first from that row and then,
 * asynchronously, from the server record that GetUserInfoWrapper fetches. Tapping the edit icon
 * enables the fields and swaps the category labels for spinners fed by GetCategory and
 * getSubCategory. Either save button runs savebtnClick, which validates getData's output and calls
 * updateToServer when u_id is known or register otherwise; only a status "1" reply writes the
 * local row. Picture selection is a chain of chooser dialog, camera or gallery, cropper, then
 * onActivityResult, all sharing the decideImg field, and it leaves bitmaps and byte arrays that
 * getData, the server calls and the database writers read.
 */
package fenrezo.Profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.belvatix.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.businesslisting.category_response;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.businesslisting.subcategory_response;
import fenrezo.businesslisting.subcategory_wrapper;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

/**
 * The profile screen registers a new user or shows and edits the stored one. It keeps the profile
 * in Profile_table of the local Fenrezo.db and sends changes to the server through ApiManager.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    EditText fname, lname, mname, mob, landline, email, birthdate, annidate, spousname, comp_name;
    EditText comp_phn, comp_email, comp_add, comp_city, comp_pin, comp_web, comp_busicat;
    EditText res_phn, res_phn2, res_city, res_pin, res_rajasthan, res_facebook;
    EditText res_twitter, res_whatsapp, res_linkedin, res_googleplus, res_address;
    CheckBox married, unmarried;
    TextView spouse_name, spouse_image, anniversary_date;
    ImageView img_spouse, profImg, imghome;
    Button btnSave, btn_addfamily_matrimony, btnupdate_save;
    RadioGroup rg_gender, rg_matrimony;
    /**
     * data is replaced by every getData call. userdata keeps the snapshot that savebtnClick
     * validated and sent, and onActivityResult replaces it with an empty UserData before recording
     * a cropped picture.
     */
    UserData data, userdata;
    RadioButton male, female, yes, no;
    SQLiteDatabase db;
    String tablename = "Profile_table";
    /**
     * u_id holds the server ID, read from the last stored row in onCreate or taken from a
     * successful register reply. Whether it is null decides between the register and update paths,
     * and between the view and registration layouts.
     */
    String id, u_id, localid, Set_id, Set_localid, url, spousurl;
    /**
     * Encoded picture bytes for the user and the spouse. They are filled from stored blobs,
     * cropped results or getData, written to cache files for upload, and stored as blobs; getData
     * overwrites them on each call.
     */
    byte[] byte_user_pic, byte_spouse_pic;
    /**
     * Static copies of the stored row's ID and family_id, set in onCreate. user_id is the key
     * GetUserInfoWrapper sends, and being static these values outlive this activity instance.
     */
    public static String family_id, user_id;
    /**
     * Bitmaps the user picked for the profile and the spouse. A non-null value means a new picture
     * was chosen in this session, which is the test UpdateDatabase uses before writing the picture
     * columns.
     */
    Bitmap photo, photo2;
    List<userinforesponse> userinforesponseList;
    private Uri imageuri;
    Context context;
    String gender, user_p, spouse_pic;

    /**
     * Request codes handed to CheckPermission and matched again in onRequestPermissionsResult to
     * retry the camera or the gallery.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 111;
    public static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 112;

    /**
     * Pending Retrofit calls. Retrofit delivers enqueue callbacks on the Android main thread,
     * which is why the callbacks below update views directly.
     */
    Call<UserWrapper> registercall;
    Call<UserWrapper> updatecall;
    Call<Userinfowrapper> userinfowrapperCall;

    ImageView imgarrow;

    Bitmap bitmap;
    /**
     * f and file point at the cache files last written for the user and spouse pictures;
     * updateToServer and register send them as the user_pic and spouse_pic parts.
     */
    File f, file;
    public static int width, height;

    DatePickerDialog dialog1;
    /**
     * Either "Prof" or "Spouse", set when the user taps one of the two image views. Every later
     * step of the picture chain reads it to decide which bitmap, byte array and ImageView receive
     * the result.
     */
    String decideImg;
    Toolbar toolbar;
    DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;

    DatePickerDialog anni_datePic_kerDialog;
    private SimpleDateFormat annidateFormatter;

    /**
     * Shared insert buffer. saveInDatabse clears it before filling it, so no value from an earlier
     * insert leaks into the next row.
     */
    ContentValues insertvalue = new ContentValues();
    @Bind(R.id.addfamily_title)
    Button addfamily_title;

    //for recyclerview
    List<Family> rowItems;
    AddFamilyAdapter adapter;

    @Bind(R.id.recyclr_addfamily)
    RecyclerView recyclerView;

    ImageView editimg;

    TextView toolbar_title;
    String Comp_Busi_Cat, Comp_Website;
    @Bind(R.id.spin_business_cat)
    Spinner spin_category;
    Call<categorywrappe> categoryWrapperCall;
    @Bind(R.id.txt_category)
    TextView txt_category;

    @Bind(R.id.spin_business_subcat)
    Spinner spin_sub_category;
    @Bind(R.id.txt_sub_cat)
    TextView txt_sub_cat;

    Profile_Categor_Adapter cat_adapter;
    List<category_response> categoryResultList;

    Profile_sub_cat_adapter sub_cat_adapter;
    List<subcategory_response> subcategory_responseList;
    Call<subcategory_wrapper> subcategory_wrapperCall;

    /**
     * Ids chosen in the category and sub-category spinners. They stay null until a spinner reports
     * a selection, and updateToServer sends them.
     */
    String category_id;
    String sub_category_id;

    // set data
    String Mob, Fname, Mname, Lname, Birthdate, Anniversary, Set_Birthdate, Set_Anniversary;
    String MaritialStatus, Set_MaritialStatus;
    String Landline, Email, SpouseName, SpouseMobile;
    String Set_Mob, Set_Landline, Set_Email, Set_Fname, Set_Mname, Set_Lname, Set_SpouseName;
    String Comp_Name, Comp_Address, Comp_City, Comp_Pin, Comp_Phone, Comp_Email;
    String Set_Comp_Name, Set_Comp_Busi_Cat, Set_Comp_Address, Set_Comp_City, Set_Comp_Pin, Set_Comp_Phone, Set_Comp_Email;
    String Res_Phone, Res_Phone2, Res_Address, Res_City, Res_Pin, Res_Rajasthan, Res_Facebok, Res_Whatsapp, Res_Twitter, Res_Googleplus, Res_LinkedIn;
    String Set_Res_Phone, Set_Res_Phone2, Set_Res_Address, Set_Res_City, Set_Res_Pin, Set_Res_Rajasthan, Set_Res_Facebok, Set_Res_Whatsapp, Set_Res_Twitter, Set_Res_Googleplus, Set_Res_LinkedIn;
    String Set_Comp_Website, Set_url;
    String Gender, Set_Gender;
    String Matrimony, Set_Matrimony;
    String UserChosenTask;
    private File fileCameraCapturedImage = new File(Environment.getExternalStorageDirectory() + File.separator + "capturedImage.jpg");

    /**
     * The profile picture uses PICK_FROM_CAMERA and PICK_FROM_FILE and the spouse picture uses
     * Pick_Camera and Pick_File, so onActivityResult can tell the two flows apart by request code
     * alone.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_FILE = 3;
    private static final int Pick_Camera = 4;
    private static final int Crop_Camera = 5;
    private static final int Pick_File = 6;
    /**
     * Camera-or-gallery chooser, built once by captureImageInitialization and shown for both
     * pictures.
     */
    private AlertDialog dialog;

    /**
     * Source uri handed to the cropper for the profile picture; imageuri plays the same part for
     * the spouse picture.
     */
    private Uri profuri;

    /**
     * Builds the screen and chooses its mode. It binds views, wires clicks, starts the category
     * download and decides where the back arrow and home icon lead. It sends the user to
     * OTPActivity when there is neither a mobile extra nor a stored row, makes sure Profile_table
     * exists, and then switches to view mode with stored data or stays in registration mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // ButterKnife.bind has to follow setContentView because the @Bind fields are looked up in
        // the inflated layout, and the callbacks of GetCategory and GetUserInfoWrapper use those
        // fields.
        ButterKnife.bind(this);

        // The chooser must exist before any image tap, because onClick calls dialog.show() on it
        // without a null check.
        captureImageInitialization();

//template for getting height and width of window
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        editimg = (ImageView) findViewById(R.id.img_update);

        profImg = (ImageView) findViewById(R.id.img_profile_image);
        fname = (EditText) findViewById(R.id.profedit_FirstName);
        lname = (EditText) findViewById(R.id.profedit_LastName);
        mname = (EditText) findViewById(R.id.profedit_Middle);
        mob = (EditText) findViewById(R.id.profedit_mobile);
        landline = (EditText) findViewById(R.id.profedit_Landline);
        email = (EditText) findViewById(R.id.profedit_Email);

        birthdate = (EditText) findViewById(R.id.profedit_birthdate);
        annidate = (EditText) findViewById(R.id.profedit_Annidate);
        spousname = (EditText) findViewById(R.id.profedit_spousename);

        comp_name = (EditText) findViewById(R.id.profedit_comp);
        comp_phn = (EditText) findViewById(R.id.profedit_compphn);
        comp_email = (EditText) findViewById(R.id.profedit_compemail);
        comp_add = (EditText) findViewById(R.id.profedit_compaddress);
        comp_city = (EditText) findViewById(R.id.profedit_compcity);
        comp_pin = (EditText) findViewById(R.id.profedit_comppincode);
        comp_web = (EditText) findViewById(R.id.profedit_compwebsite);
        comp_busicat = (EditText) findViewById(R.id.profedit_compbusinesscat);

        res_phn = (EditText) findViewById(R.id.profedit_Resphone);
        res_phn2 = (EditText) findViewById(R.id.profedit_Resphone2);
        res_city = (EditText) findViewById(R.id.profedit_Rescity);
        res_pin = (EditText) findViewById(R.id.profedit_Respincode);
        res_rajasthan = (EditText) findViewById(R.id.profedit_Resrajsthan);
        res_facebook = (EditText) findViewById(R.id.profedit_Resfacebook);
        res_twitter = (EditText) findViewById(R.id.profedit_Restwitter);
        res_whatsapp = (EditText) findViewById(R.id.profedit_Reswhatsapp);
        res_linkedin = (EditText) findViewById(R.id.profedit_Reslinkedin);
        res_googleplus = (EditText) findViewById(R.id.profedit_Resgoogleplus);
        res_address = (EditText) findViewById(R.id.profedit_ResAddress);

//RadioButtons
        rg_gender = (RadioGroup) findViewById(R.id.gender);
        rg_matrimony = (RadioGroup) findViewById(R.id.matrimony);
        male = (RadioButton) findViewById(R.id.radiomale);
        female = (RadioButton) findViewById(R.id.radiofemale);
        yes = (RadioButton) findViewById(R.id.matrimonyYes);
        no = (RadioButton) findViewById(R.id.matrimonyNo);

//by default radiobtn male is select
        male.setChecked(true);

        btn_addfamily_matrimony = (Button) findViewById(R.id.btn_addfamily_prof);
        btnSave = (Button) findViewById(R.id.btn_Save_prof);
        married = (CheckBox) findViewById(R.id.marry);
        unmarried = (CheckBox) findViewById(R.id.unmarry);
        spouse_name = (TextView) findViewById(R.id.text_spousname);
        spouse_image = (TextView) findViewById(R.id.textspouseimg);
        anniversary_date = (TextView) findViewById(R.id.txt_anniversary);
        img_spouse = (ImageView) findViewById(R.id.spouseImage);

        btnupdate_save = (Button) findViewById(R.id.update_save);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // The mobile field stays read-only in every mode. It is filled from the intent extra or
        // the stored row, and setEnable also leaves it disabled.
        mob.setEnabled(false);
        spousname.setVisibility(View.VISIBLE);
        img_spouse.setVisibility(View.VISIBLE);
        spouse_name.setVisibility(View.VISIBLE);
        spouse_image.setVisibility(View.VISIBLE);
        anniversary_date.setVisibility(View.VISIBLE);
        annidate.setVisibility(View.VISIBLE);
        // Each of these views uses this activity's onClick, which dispatches on the view id.
        btn_addfamily_matrimony.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        married.setOnClickListener(this);
        unmarried.setOnClickListener(this);
        rg_gender.setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        editimg.setOnClickListener(this);
        profImg.setOnClickListener(this);
        img_spouse.setOnClickListener(this);
        btnupdate_save.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);

        // Categories are requested right away, so the spinner already has items when the user taps
        // the edit icon and onClick looks for the stored category.
        GetCategory();

        //for extend back button area in all sides
          final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
          // Posting defers the work until after layout, when getHitRect returns real bounds. For
          // an arrow whose hit rect is (10,10)-(50,50), the enlarged rect is (-90,-90)-(150,150).
          // The TouchDelegate forwards to the arrow any touch the parent receives inside that
          // rect.
          parent.post( new Runnable() {
           @Override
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

        toolbar_title.setText("Profile");
        setSupportActionBar(toolbar);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow repeats the startup check. With at least one stored profile row
                // it returns to Menu, otherwise it goes to OTPActivity, and in both cases this
                // activity finishes.
                String dbFlag = "0";

//select id from database if exist
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                // sqlite_master lists one row per table. A count of zero means Profile_table was
                // never created, so the profile query is skipped and does not run against a
                // missing table.
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tablename + "'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count <= 0) {
                        cursor.close();
                    } else {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor css = db.rawQuery("select * from Profile_table", null);
                        if (css != null) {
                            if ((css.moveToFirst())) {
                                do {
                                    Set_id = css.getString(css.getColumnIndex("ID"));
                                    dbFlag = "1";
                                } while (css.moveToNext());
                            }
                        }

                    }
                }
                cursor.close();
                db.close();

                // dbFlag becomes "1" only when the profile query read at least one row.
                if (dbFlag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                } else {
                    Intent menuIntent = new Intent(getApplicationContext(), Menu.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing Menu in the task forward and
                    // removes the activities above it instead of stacking a new copy. The home
                    // icon below starts Menu without this flag.
                    menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(menuIntent);
                }

                finish();
            }
        });

        //for extend home button area in all sides
          final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
          parent1.post( new Runnable() {
           @Override
           public void run() {
            final Rect rect = new Rect();
            imghome.getHitRect(rect);
            rect.top -= 100;    // increase top hit area
            rect.left -= 100;   // increase left hit area
            rect.bottom += 100; // increase bottom hit area
            rect.right += 100;  // increase right hit area
            parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
           }
          });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon makes the same stored-profile check as the back arrow and leads to
                // the same two places.
                String dbFlag = "0";

               //select id from database if exist
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tablename + "'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count <= 0) {
                        cursor.close();
                    } else {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor css = db.rawQuery("select * from Profile_table", null);
                        if (css != null) {
                            if ((css.moveToFirst())) {
                                do {
                                    Set_id = css.getString(css.getColumnIndex("ID"));
                                    dbFlag = "1";
                                } while (css.moveToNext());
                            }
                        }
                    }
                }
                cursor.close();
                db.close();

                if (dbFlag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                } else {
                    Intent menuIntent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(menuIntent);
                }

                finish();
            }
        });

        // Starting from an empty string lets the check further down treat a launch without extras
        // as having no mobile number.
        Mob = "";

//Get mobile number passed in the intent extras
        Bundle b = getIntent().getExtras();
        if (b != null) {
            Mob = b.getString("mobile");
            mob.setText(Mob);
            mob.setEnabled(false);
        }

        // Same table-and-row check as the click handlers, run once at startup before the table is
        // created.
        String dbFlag = "0";

 //select id from database if exist
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tablename + "'", null);
        int count = cursor.getCount();
        if (cursor != null) {
            if (count <= 0) {
                cursor.close();
            } else {
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor css = db.rawQuery("select * from Profile_table", null);
                if (css != null) {
                    if ((css.moveToFirst())) {
                        do {
                            Set_id = css.getString(css.getColumnIndex("ID"));
                            dbFlag = "1";
                        } while (css.moveToNext());
                    }
                }
            }
        }
        cursor.close();
        db.close();

        // With no mobile number and no stored row, OTPActivity is started. This activity is not
        // finished here, so the rest of onCreate still runs underneath it.
        if (Mob.equals("") && dbFlag == "0") {
            Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
            startActivity(intent);
        }

// If table is not created then creates database
        createDatabase();

// Show user information
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // Every row is visited and each one overwrites the previous values, so the last row
        // decides u_id and family_id; with an empty table u_id stays null.
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if ((c.moveToFirst())) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    family_id = c.getString(c.getColumnIndex("family_id"));
                    user_id = u_id;
                } while (c.moveToNext());
            }
        }
        db.close();
        // Runs in both modes. In registration mode user_id is still null and is sent as it is.
        GetUserInfoWrapper();
        // View mode: fields locked, edit icon shown, both save buttons hidden, and the form filled
        // from the local row at once. When the server reply arrives, GetUserInfoWrapper overwrites
        // the text fields with the server copy.
        if (u_id != null) {
            setDisable();
            editimg.setVisibility(View.VISIBLE);
            btnupdate_save.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            retriveDataFromDatabase();
        } else {
            // Registration mode: the form stays editable and only the mobile field is prefilled
            // from the extra.
            Bundle b2 = getIntent().getExtras();
            if (b2 != null) {
                Mob = b2.getString("mobile");
                mob.setText(Mob);
                mob.setEnabled(false);
                editimg.setVisibility(View.INVISIBLE);
            }
        }

        // The family section needs a server ID, so it is shown only when a stored profile exists.
        if (u_id != null) {
            btn_addfamily_matrimony.setVisibility(View.VISIBLE);
            addfamily_title.setVisibility(View.VISIBLE);
        } else {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);
        }

        // Both pickers write dates as dd-MM-yyyy; for example, 5 March 1990 becomes "05-03-1990".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        annidateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // TYPE_NULL keeps the soft keyboard away, so these two fields change only through the
        // picker dialogs that onClick opens.
        birthdate.setInputType(InputType.TYPE_NULL);
        annidate.setInputType(InputType.TYPE_NULL);

        setDateTimeField();
        anni_date();

    }

    /**
     * Fills the family recycler from the local DB_AddfamilyMatrimony store rather than from the
     * server list that GetUserInfoWrapper uses, replacing whatever adapter was set before.
     */
    public void setAdapter() {
//for insert and show data in listview
        DB_AddfamilyMatrimony dbobj = new DB_AddfamilyMatrimony(ProfileActivity.this);
        rowItems = new ArrayList<Family>();
        rowItems = dbobj.getAllContacts();
        adapter = new AddFamilyAdapter(ProfileActivity.this, rowItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adding zero years leaves the calendar at the current moment. The dialog therefore opens on
     * today and its max date is now, which blocks future birthdates.
     */
    private void setDateTimeField() {
        birthdate.setOnClickListener(this);
        Calendar newCalender = Calendar.getInstance();
        newCalender.add(Calendar.YEAR, 0);
        long maxdate = newCalender.getTime().getTime();

        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            // DatePicker months are zero-based, matching Calendar.set: year 1990, month 2, day 5
            // gives 5 March 1990 and shows "05-03-1990".
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                birthdate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(maxdate);

    }

    /**
     * Same setup as setDateTimeField, for the anniversary: it opens on today and allows no future
     * dates. The chosen date is written with dateFormatter, which has the same pattern as
     * annidateFormatter.
     */
    private void anni_date() {
        annidate.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        long maxdate = calendar.getTime().getTime();


        anni_datePic_kerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                annidate.setText(dateFormatter.format(calendar.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        anni_datePic_kerDialog.getDatePicker().setMaxDate(maxdate);
    }


//    user input data
    public UserData getData() {
        // Builds a new UserData from the current widgets on every call. Besides returning it, the
        // method updates Mob, MaritialStatus, SpouseName, Anniversary, Matrimony and both picture
        // byte arrays, and saveInDatabse and UpdateDatabase depend on those side effects.
        data = new UserData();
        Mob = mob.getText().toString().trim();
        data.setFirstName(fname.getText().toString().trim());
        data.setMiddleName(mname.getText().toString().trim());
        data.setLastName(lname.getText().toString().trim());
        data.setMobile(mob.getText().toString().trim());
        data.setMobile2(landline.getText().toString().trim());
        data.setEmail(email.getText().toString().trim());
        data.setDob(birthdate.getText().toString().trim());


        data.setCompany(comp_name.getText().toString().trim());

        data.setCompanyPhone(comp_phn.getText().toString().trim());
        data.setCompanyEmail(comp_email.getText().toString().trim());
        data.setCompanyAddress(comp_add.getText().toString().trim());
        // The company city travels in the group property. saveInDatabse and UpdateDatabase store
        // getGroup in company_city, and the server calls send it in the same slot.
        data.setGroup(comp_city.getText().toString().trim());
        data.setCompanyPincode(comp_pin.getText().toString().trim());
        data.setCompanyWebsite(comp_web.getText().toString().trim());
        data.setBusinessCategory(comp_busicat.getText().toString().trim());

        data.setResidenceAddress(res_address.getText().toString().trim());
        data.setResidencePhone(res_phn.getText().toString().trim());
        data.setResidencePhone2(res_phn2.getText().toString().trim());
        data.setResidenceCity(res_city.getText().toString().trim());
        data.setResidencePincode(res_pin.getText().toString().trim());
        data.setRajasthanAddress(res_rajasthan.getText().toString().trim());


        data.setFacebook(res_facebook.getText().toString().trim());
        data.setTwitter(res_twitter.getText().toString().trim());
        data.setWhatsapp(res_whatsapp.getText().toString().trim());
        data.setLinkedin(res_linkedin.getText().toString().trim());
        data.setGooglePlus(res_googleplus.getText().toString().trim());

        // If neither gender button is checked, the new object's gender is left unset.
        if (male.isChecked()) {
            data.setGender("Male");
        }


        if (female.isChecked()) {
            data.setGender("Female");
        }


        // The spouse name is copied only when married is checked. With neither box checked,
        // MaritialStatus, being a field, keeps the value from the previous call; on the first call
        // it is null.
        if (married.isChecked()) {
            MaritialStatus = "Married";
            data.setSpouse(spousname.getText().toString().trim());
            SpouseName = spousname.getText().toString().trim();
        }

        // The anniversary is copied whatever the marital status; it becomes empty only because the
        // unmarried click handler clears the field.
        Anniversary = annidate.getText().toString().trim();
        data.setDoa(annidate.getText().toString().trim());


        // Reading the data also resets the spouse image view to the default contact drawable when
        // unmarried is checked.
        if (unmarried.isChecked()) {
            img_spouse.setImageResource(R.drawable.contact);
            MaritialStatus = "Unmarried";
        }


        // Like MaritialStatus, Matrimony keeps its earlier value when neither button is checked.
        if (yes.isChecked()) {
            Matrimony = "Yes";
        }
        if (no.isChecked()) {
            Matrimony = "No";
        }
        data.setMaritalStatus(MaritialStatus);
        data.setMatrimony(Matrimony);


        // A picked photo is encoded as JPEG at quality 80; otherwise the bundled contact drawable
        // is encoded at quality 100. Either way byte_user_pic is replaced, so bytes loaded from
        // the database do not survive a getData call when photo is null.
        if (photo != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte_user_pic = bos.toByteArray();

        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte_user_pic = bos.toByteArray();
        }


        // Same rule for the spouse picture, falling back to the spouse drawable.
        if (photo2 != null) {
            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, bos1);

            byte_spouse_pic = bos1.toByteArray();

        } else {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.spouse);

            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos1);

            byte_spouse_pic = bos1.toByteArray();
        }
        return data;
    }

//fields are disable until update button is clicked
    public void setDisable() {
        // Locks the form for view mode. Text fields and gender buttons are disabled. The matrimony
        // buttons, marital boxes and the profile and spouse images are only made unclickable,
        // which blocks taps without the disabled look.
        fname.setEnabled(false);
        lname.setEnabled(false);
        mname.setEnabled(false);
        mob.setEnabled(false);
        landline.setEnabled(false);
        email.setEnabled(false);
        birthdate.setEnabled(false);
        annidate.setEnabled(false);
        spousname.setEnabled(false);

        comp_name.setEnabled(false);
        comp_phn.setEnabled(false);
        comp_email.setEnabled(false);
        comp_add.setEnabled(false);
        comp_city.setEnabled(false);
        comp_pin.setEnabled(false);
        comp_web.setEnabled(false);
        comp_busicat.setEnabled(false);

        res_phn.setEnabled(false);
        res_phn2.setEnabled(false);
        res_city.setEnabled(false);
        res_address.setEnabled(false);
        res_pin.setEnabled(false);
        res_rajasthan.setEnabled(false);

        res_facebook.setEnabled(false);
        res_twitter.setEnabled(false);
        res_whatsapp.setEnabled(false);
        res_linkedin.setEnabled(false);
        res_googleplus.setEnabled(false);

        profImg.setClickable(false);

        male.setEnabled(false);
        female.setEnabled(false);
        yes.setClickable(false);
        no.setClickable(false);
        married.setClickable(false);
        unmarried.setClickable(false);
        img_spouse.setClickable(false);
    }

    //fields are enable when click on update button
    public void setEnable() {
        // Mirror of setDisable for edit mode, except that the mobile field stays disabled here
        // too.
        fname.setEnabled(true);
        lname.setEnabled(true);
        mname.setEnabled(true);
        mob.setEnabled(false);
        landline.setEnabled(true);
        email.setEnabled(true);
        birthdate.setEnabled(true);
        annidate.setEnabled(true);
        spousname.setEnabled(true);
        comp_name.setEnabled(true);
        comp_phn.setEnabled(true);
        comp_email.setEnabled(true);

        comp_add.setEnabled(true);
        comp_city.setEnabled(true);
        comp_pin.setEnabled(true);
        comp_web.setEnabled(true);
        comp_busicat.setEnabled(true);
        res_phn.setEnabled(true);
        res_phn2.setEnabled(true);
        res_city.setEnabled(true);
        res_address.setEnabled(true);
        res_pin.setEnabled(true);
        res_rajasthan.setEnabled(true);
        res_facebook.setEnabled(true);
        res_twitter.setEnabled(true);
        res_whatsapp.setEnabled(true);
        res_linkedin.setEnabled(true);
        res_googleplus.setEnabled(true);
        profImg.setClickable(true);

        male.setEnabled(true);
        female.setEnabled(true);
        yes.setClickable(true);
        no.setClickable(true);
        married.setClickable(true);
        unmarried.setClickable(true);
        img_spouse.setClickable(true);
    }

//    for checking email validation using regex
    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //  check for corect date formate
    public boolean isValidDate(String date) {
        // Parsing and then formatting back rejects anything that does not round-trip. "2020-02-30"
        // parses leniently to 1 March and formats as "2020-03-01", and "2020-2-5" formats as
        // "2020-02-05"; both compare unequal, so the method returns false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Set the date to validate.
            Date testDate = sdf.parse(date);

            // Return if the date is valid.
            return sdf.format(testDate).equals(date);

        } catch (ParseException e) {
            // Text that cannot be parsed at all returns false here instead of propagating the
            // exception.
            return false;
        }
    }

    /**
     * Dispatches the clicks of every view registered with this activity as listener, by view id.
     * Several cases only set state that later steps read.
     */
    @Override
    public void onClick(final View v) {

    switch (v.getId()) {
           // Edit: enables the fields, shows the spinners in place of the id labels and preselects
           // the category whose id equals the label text. A later match overrides an earlier one,
           // and the spinner listener then loads the matching sub-categories.
           case R.id.img_update:
                setEnable();
                spin_category.setVisibility(View.VISIBLE);
                spin_sub_category.setVisibility(View.VISIBLE);
                txt_category.setVisibility(View.GONE);
                txt_sub_cat.setVisibility(View.GONE);
                // categoryResultList stays null until GetCategory's reply arrives, so on a slow
                // network the spinner keeps its first item.
                if (categoryResultList != null) {
                    for (int i = 0; i < categoryResultList.size(); i++) {
                        if (categoryResultList.get(i).getId().equals(txt_category.getText().toString())) {
                            spin_category.setSelection(i);
                        }
                    }
                }
                editimg.setVisibility(View.INVISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                btnupdate_save.setVisibility(View.VISIBLE);
                break;

        // The update-save and save buttons share savebtnClick, which chooses between update and
        // register from u_id.
        case R.id.update_save:
            savebtnClick();
            break;

        case R.id.img_profile_image:
            // decideImg must be set before the chooser opens, because every later stage of the
            // picture flow reads it.
            decideImg = "Prof";

            dialog.show();

            break;

        case R.id.radiomale:
            Gender = "male";
            break;

        case R.id.radiofemale:
            Gender = "female";
            break;

        case R.id.profedit_birthdate:
            datePickerDialog.show();
            break;

        // The two boxes act as one choice: checking one unchecks the other, while unchecking one
        // leaves both clear.
        case R.id.marry:
            if (married.isChecked()) {
                unmarried.setChecked(false);
            }
            break;

        case R.id.unmarry:
            // Choosing unmarried also clears the spouse name and anniversary, so the next getData
            // sends them empty.
            if (unmarried.isChecked()) {
                SpouseName = "";
                spousname.setText("");
                Anniversary = "";
                annidate.setText("");
                img_spouse.setImageResource(R.drawable.contact);
                married.setChecked(false);
            }
            break;

        case R.id.profedit_Annidate:
            anni_datePic_kerDialog.show();
            break;

        case R.id.spouseImage:
            decideImg = "Spouse";

            dialog.show();

            break;

        case R.id.btn_addfamily_prof:
            // AddFamilyMatrimony is opened with the isNewUser extra set to "new".
            String NewUser = "new";
            Intent in = new Intent(ProfileActivity.this,AddFamilyMatrimony.class);
            in.putExtra("isNewUser", NewUser);
            startActivity(in);
            break;

        case R.id.btn_Save_prof:
            savebtnClick();
            break;


        default:
            break;

      }
    }

    /**
     * Hides the spinners first in every case, then validates and sends only when a network is
     * available. Checks run in this order: first name, last name, gender, email present, email
     * format, and company email format only when it is not empty. The first failure shows a toast
     * and stops.
     */
    void savebtnClick() {

        spin_category.setVisibility(View.GONE);
        spin_sub_category.setVisibility(View.GONE);
        txt_category.setVisibility(View.VISIBLE);
        txt_sub_cat.setVisibility(View.VISIBLE);

        if (NetworkUtils.isNetworkAvailable(ProfileActivity.this) ) {
            btnSave.setVisibility(View.VISIBLE);
            // getData reads widget text whether or not the widgets are enabled. Enabling them here
            // leaves the form editable for correction when validation fails.
            setEnable();

            // userdata is captured once, so every check and the server call below work on the same
            // snapshot.
            userdata = getData();

            if (userdata.getFirstName().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                fname.requestFocus();
            }

            else if (userdata.getLastName().equals("")) {
                Toast.makeText(getApplicationContext(), "Last name name should not be blank", Toast.LENGTH_SHORT).show();
                lname.requestFocus();
            }

            else if (rg_gender.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            }

            else if (userdata.getEmail().equals("")) {
                Toast.makeText(getApplicationContext(), "Email should not be blank", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            }

            else if (isValidEmail(userdata.getEmail()) == false) {
                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            }

            else if (isValidEmail(userdata.getCompanyEmail()) == false && userdata.getCompanyEmail().length() > 0) {
                Toast.makeText(getApplicationContext(), "Please enter valid company email address", Toast.LENGTH_SHORT).show();
                comp_email.requestFocus();

            } else {
                // The form switches back to view mode right after the request is queued, before
                // any reply. A failure reply only shows a dialog and leaves the fields locked.
                if (u_id != null) {
                    editimg.setVisibility(View.VISIBLE);
                    updateToServer(userdata);
                    setDisable();
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);

                } else {
                    register(userdata);
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                }

                // An empty mobile number sends the user to OTPActivity after the request has been
                // queued.
                if (userdata.getMobile().equals("")) {
                    Intent i = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(i);
                }

            }
        }

        else Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();
    }

    // If fenrezo.db and Profile_table does not exist then creates it.
    protected void createDatabase() {
        // IF NOT EXISTS makes repeated calls leave an existing table and its rows untouched.
        // SQLite gives VARCHAR2 columns text affinity because the type name contains CHAR.
        // Pictures are kept both as BLOB columns and as image URLs.
        db = this.openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table(ID VARCHAR2,"
                + "profimage_url VARCHAR2,"
                + "spousimageurl VARCHAR2,"
                + "profile_pic BLOB,"
                + "localID VARCHAR2,"
                + "first_name VARCHAR2,"
                + "middle_name VARCHAR2,"
                + "last_name VARCHAR2,"
                + "gender VARCHAR2,"
                + "mobile VARCHAR2,"
                + "mobile2 VARCHAR2,"
                + "email VARCHAR2,"
                + "dob VARCHAR2,"
                + "doa VARCHAR2,"
                + "spouse VARCHAR2,"
                + "company VARCHAR2,"
                + "business_category VARCHAR2,"
                + "company_address VARCHAR2,"
                + "company_city VARCHAR2,"
                + "company_pincode VARCHAR2,"
                + "company_phone VARCHAR2,"
                + "company_website VARCHAR2,"
                + "company_email VARCHAR2,"
                + "residence_phone VARCHAR2,"
                + "residence_phone2 VARCHAR2,"
                + "residence_address VARCHAR2,"
                + "residence_city VARCHAR2,"
                + "residence_pincode VARCHAR2,"
                + "rajasthan_address VARCHAR2,"
                + "facebook VARCHAR2,"
                + "whatsapp VARCHAR2,"
                + "googlePlus VARCHAR2,"
                + "twitter vARCHAR2,"
                + "linkedIn VARCHAR2,"
                + "marital_status VARCHAR2,"
                + "matrimony VARCHAR2,"
                + "is_commitee_members VARCHAR2,"
                + "committee_role VARCHAR2,"
                + "group1 VARCHAR2,"
                + "blood_group VARCHAR2,"
                + "age VARCHAR2,"
                + "spouse_mobile VARCHAR2,"
                + "spouse_age VARCHAR2,"
                + "spouse_dob VARCHAR2,"
                + "spouse_blood_group VARCHAR2,"
                + "family_id VARCHAR2,"
                + "spouse_pic BLOB);");

        db.close();
    }

    // If new user then data is insert into database
    public void saveInDatabse() {
        // Runs after a successful register, once the callback has set u_id, so the new row carries
        // the server ID. getData is called again, so the row holds the form as it is now, with the
        // same picture fallback rules.
        UserData data = getData();
        db = this.openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        insertvalue.clear();
        insertvalue.put("ID", u_id);
        insertvalue.put("localID", localid);
        insertvalue.put("profimage_url", url);
        insertvalue.put("spousimageurl", spousurl);

        insertvalue.put("first_name", data.getFirstName());
        insertvalue.put("middle_name", data.getMiddleName());
        insertvalue.put("last_name", data.getLastName());
        insertvalue.put("gender", data.getGender());
        insertvalue.put("mobile", data.getMobile());
        insertvalue.put("mobile2", data.getMobile2());
        insertvalue.put("email", data.getEmail());
        insertvalue.put("dob", data.getDob());
        insertvalue.put("doa", data.getDoa());
        insertvalue.put("spouse", data.getSpouse());

        insertvalue.put("company", data.getCompany());
        insertvalue.put("business_category", data.getBusinessCategory());
        insertvalue.put("company_address", data.getCompanyAddress());
        insertvalue.put("company_city", data.getGroup());
        insertvalue.put("company_pincode", data.getCompanyPincode());
        insertvalue.put("company_phone", data.getCompanyPhone());
        insertvalue.put("company_website", data.getCompanyWebsite());
        insertvalue.put("company_email", data.getCompanyEmail());

        insertvalue.put("residence_phone", data.getResidencePhone());
        insertvalue.put("residence_phone2", data.getResidencePhone2());
        insertvalue.put("residence_address", data.getResidenceAddress());
        insertvalue.put("residence_city", data.getResidenceCity());
        insertvalue.put("residence_pincode", data.getResidencePincode());
        insertvalue.put("rajasthan_address", data.getRajasthanAddress());

        insertvalue.put("facebook", data.getFacebook());
        insertvalue.put("whatsapp", data.getWhatsapp());
        insertvalue.put("googlePlus", data.getGooglePlus());
        insertvalue.put("twitter", data.getTwitter());
        insertvalue.put("linkedIn", data.getLinkedin());

        insertvalue.put("marital_status", data.getMaritalStatus());
        insertvalue.put("matrimony", data.getMatrimony());

        insertvalue.put("family_id", data.getFamily_id());

        // Picture bytes are encoded again from the bitmaps here, using the default drawables when
        // nothing was chosen.
        if (photo != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte_user_pic = bos.toByteArray();
            insertvalue.put("profile_pic", byte_user_pic);

        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte_user_pic = bos.toByteArray();
            insertvalue.put("profile_pic", byte_user_pic);

        }

        if (photo2 != null) {
            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, bos1);
            byte_spouse_pic = bos1.toByteArray();
            insertvalue.put("spouse_pic", byte_spouse_pic);

        } else {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.spouse);

            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos1);

            byte_spouse_pic = bos1.toByteArray();
            insertvalue.put("spouse_pic", byte_spouse_pic);

        }

        try {
            // SQLiteDatabase.insert returns -1 when the row cannot be written, which shows the
            // toast. The catch swallows anything thrown, and the database is still closed after
            // it.
            if (db.insert(tablename, null, insertvalue) < 0) {

                Toast.makeText(getApplicationContext(), "Data not Added", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }

        db.close();
    }

    // Retrieves the stored profile from the database and puts it on the respective fields.
    protected void retriveDataFromDatabase() {
        // Copies every stored row into the Set_ fields, with the last row winning, and then fills
        // the form from them. Pictures prefer the stored blob, drawn by Glide as an 80 by 80
        // bitmap; next comes the image URL, and an empty URL gives the default contact drawable.
        db = this.openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from " + tablename, null);
        if (c != null) {
            if ((c.moveToFirst())) {
                do {
                    Set_id = c.getString(c.getColumnIndex("ID"));
                    Set_localid = c.getString(c.getColumnIndex("localID"));
                    Set_Fname = c.getString(c.getColumnIndex("first_name"));
                    Set_Mname = c.getString(c.getColumnIndex("middle_name"));
                    Set_Lname = c.getString(c.getColumnIndex("last_name"));
                    Set_Gender = c.getString(c.getColumnIndex("gender"));
                    Set_Mob = c.getString(c.getColumnIndex("mobile"));
                    Set_Landline = c.getString(c.getColumnIndex("mobile2"));
                    Set_Email = c.getString(c.getColumnIndex("email"));

                    Set_Birthdate = c.getString(c.getColumnIndex("dob"));
                    Set_Anniversary = c.getString(c.getColumnIndex("doa"));
                    Set_SpouseName = c.getString(c.getColumnIndex("spouse"));

                    Set_Comp_Name = c.getString(c.getColumnIndex("company"));
                    Set_Comp_Busi_Cat = c.getString(c.getColumnIndex("business_category"));
                    Set_Comp_Address = c.getString(c.getColumnIndex("company_address"));
                    Set_Comp_City = c.getString(c.getColumnIndex("company_city"));
                    Set_Comp_Pin = c.getString(c.getColumnIndex("company_pincode"));
                    Set_Comp_Phone = c.getString(c.getColumnIndex("company_phone"));
                    Set_Comp_Website = c.getString(c.getColumnIndex("company_website"));
                    Set_Comp_Email = c.getString(c.getColumnIndex("company_email"));

                    Set_Res_Phone = c.getString(c.getColumnIndex("residence_phone"));
                    Set_Res_Phone2 = c.getString(c.getColumnIndex("residence_phone2"));
                    Set_Res_Address = c.getString(c.getColumnIndex("residence_address"));
                    Set_Res_City = c.getString(c.getColumnIndex("residence_city"));
                    Set_Res_Pin = c.getString(c.getColumnIndex("residence_pincode"));
                    Set_Res_Rajasthan = c.getString(c.getColumnIndex("rajasthan_address"));

                    Set_Res_Facebok = c.getString(c.getColumnIndex("facebook"));
                    Set_Res_Whatsapp = c.getString(c.getColumnIndex("whatsapp"));
                    Set_Res_Twitter = c.getString(c.getColumnIndex("twitter"));
                    Set_Res_Googleplus = c.getString(c.getColumnIndex("googlePlus"));
                    Set_Res_LinkedIn = c.getString(c.getColumnIndex("linkedIn"));

                    Set_MaritialStatus = c.getString(c.getColumnIndex("marital_status"));
                    Set_Matrimony = c.getString(c.getColumnIndex("matrimony"));

                    url = c.getString(c.getColumnIndex("profimage_url"));
                    // The blob is also kept in byte_user_pic, where it stays until a getData call
                    // or a new crop replaces it.
                    byte_user_pic = c.getBlob(c.getColumnIndex("profile_pic"));
                    if (c.getBlob(c.getColumnIndex("profile_pic")) != null) {
                        Glide.with(this).load(c.getBlob(c.getColumnIndex("profile_pic"))).asBitmap().override(80, 80).into(profImg);

                    } else if (url != null) {

                        if (url.equals("")) {
                            profImg.setImageResource(R.drawable.contact);
                        } else {
                            Glide.with(getApplicationContext()).load(url).into(profImg);
                        }
                    }

                    // The spouse picture follows the same order: blob, then URL, then the default
                    // drawable for an empty URL.
                    spousurl = c.getString(c.getColumnIndex("spousimageurl"));
                    byte_spouse_pic = c.getBlob(c.getColumnIndex("spouse_pic"));

                    if (c.getBlob(c.getColumnIndex("spouse_pic")) != null) {
                        Glide.with(this).load(c.getBlob(c.getColumnIndex("spouse_pic"))).asBitmap().override(80, 80).into(img_spouse);
                    } else if (spousurl != null) {
                        if (spousurl.equals("")) {
                            img_spouse.setImageResource(R.drawable.contact);
                        } else {
                            Glide.with(getApplicationContext()).load(spousurl).into(img_spouse);
                        }
                    }

                } while (c.moveToNext());
            }

        } else {
            Toast.makeText(getApplicationContext(), "Sorry Data not set", Toast.LENGTH_SHORT).show();

        }

        fname.setText(Set_Fname);
        mname.setText(Set_Mname);
        lname.setText(Set_Lname);
        mob.setText(Set_Mob);
        landline.setText(Set_Landline);
        email.setText(Set_Email);
        birthdate.setText(Set_Birthdate);
        annidate.setText(Set_Anniversary);
        spousname.setText(Set_SpouseName);

        comp_name.setText(Set_Comp_Name);
        comp_busicat.setText(Set_Comp_Busi_Cat);
        comp_add.setText(Set_Comp_Address);
        comp_city.setText(Set_Comp_City);
        comp_pin.setText(Set_Comp_Pin);
        comp_phn.setText(Set_Comp_Phone);
        comp_web.setText(Set_Comp_Website);
        comp_email.setText(Set_Comp_Email);

        res_phn.setText(Set_Res_Phone);
        res_phn2.setText(Set_Res_Phone2);
        res_address.setText(Set_Res_Address);
        res_city.setText(Set_Res_City);
        res_pin.setText(Set_Res_Pin);
        res_rajasthan.setText(Set_Res_Rajasthan);

        res_facebook.setText(Set_Res_Facebok);
        res_twitter.setText(Set_Res_Twitter);
        res_whatsapp.setText(Set_Res_Whatsapp);
        res_linkedin.setText(Set_Res_LinkedIn);
        res_googleplus.setText(Set_Res_Googleplus);

        // Upper-casing makes the comparison case-insensitive, so both "male" and "Male" check the
        // male button; other values leave the group as it is.
        if (Set_Gender != null && !Set_Gender.equals("")) {
            String user_gender = Set_Gender.toUpperCase();
            if (user_gender.equals("MALE"))
                rg_gender.check(R.id.radiomale);
            if (user_gender.equals("FEMALE"))
                rg_gender.check(R.id.radiofemale);
        }

        // Matrimony is matched the same way, against YES and NO.
        if (Set_Matrimony != null && !Set_Matrimony.equals("")) {
            String user_Matrimony = Set_Matrimony.toUpperCase();
            if (user_Matrimony.equals("YES"))
                rg_matrimony.check(R.id.matrimonyYes);
            if (user_Matrimony.equals("NO"))
                rg_matrimony.check(R.id.matrimonyNo);
        }

        // Only the exact value "Married" checks married. Any other non-empty value checks
        // unmarried, and a missing value defaults to married.
        if (Set_MaritialStatus != null && !Set_MaritialStatus.equals("")) {
            if (Set_MaritialStatus.equals("Married")) {
                married.setChecked(true);
            } else unmarried.setChecked(true);
        } else {
            married.setChecked(true);
        }

    }

    /**
     * Sends the edited profile as a multipart update. The picture bytes are written to cache files
     * first: one block writes the spouse bytes to profile.png, then the next writes the user bytes
     * over profile.png and the spouse bytes to profile1.png. When both arrays are present, f and
     * file end up pointing at those two files.
     */
    void updateToServer(UserData data) {

        if (byte_spouse_pic != null) {
            try {
                file = new File(ProfileActivity.this.getCacheDir(), "profile.png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(byte_spouse_pic);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {

            if (byte_user_pic != null) {
                f = new File(ProfileActivity.this.getCacheDir(), "profile.png");
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(byte_user_pic);
                fos.flush();
                fos.close();
            }

            if (byte_spouse_pic != null) {
                file = new File(ProfileActivity.this.getCacheDir(), "profile1.png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(byte_spouse_pic);
                fileOutputStream.flush();
                fileOutputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("profile category_id-->" + category_id);
        System.out.println("category_id profile-->" + sub_category_id);

        Utility.showProgressDialog(ProfileActivity.this, "Loading...");

        // Each text value is wrapped by Utility.getRetroRequestString, and both pictures by
        // getRetroRequestImage under the part names user_pic and spouse_pic. The leading "1" is
        // passed the same way in the other requests of this class. u_id selects the record,
        // SpouseMobile comes from the server record and the category ids come from the spinners.
        updatecall = ApiManager.getService().UpdateUser(Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(data.getFirstName()),
                Utility.getRetroRequestString(data.getMiddleName()),
                Utility.getRetroRequestString(data.getLastName()),
                Utility.getRetroRequestString(data.getGender()),
                Utility.getRetroRequestString(data.getEmail()),
                Utility.getRetroRequestString(data.getMobile()),
                Utility.getRetroRequestString(data.getMobile2()),
                Utility.getRetroRequestString(data.getDob()),
                Utility.getRetroRequestString(data.getDoa()),
                Utility.getRetroRequestString(data.getSpouse()),
                Utility.getRetroRequestString(SpouseMobile),
                Utility.getRetroRequestString(data.getCompany()),
                Utility.getRetroRequestString(data.getBusinessCategory()),
                Utility.getRetroRequestString(data.getCompanyAddress()),
                Utility.getRetroRequestString(data.getGroup()),
                Utility.getRetroRequestString(data.getCompanyPincode()),
                Utility.getRetroRequestString(data.getCompanyPhone()),
                Utility.getRetroRequestString(data.getCompanyWebsite()),
                Utility.getRetroRequestString(data.getCompanyEmail()),
                Utility.getRetroRequestString(data.getResidencePhone()),
                Utility.getRetroRequestString(data.getResidencePhone2()),
                Utility.getRetroRequestString(data.getResidenceAddress()),
                Utility.getRetroRequestString(data.getResidenceCity()),
                Utility.getRetroRequestString(data.getResidencePincode()),
                Utility.getRetroRequestString(data.getRajasthanAddress()),
                Utility.getRetroRequestString(data.getFacebook()),
                Utility.getRetroRequestString(data.getTwitter()),
                Utility.getRetroRequestString(data.getWhatsapp()),
                Utility.getRetroRequestString(data.getLinkedin()),
                Utility.getRetroRequestString(data.getGooglePlus()),
                Utility.getRetroRequestString(data.getMatrimony()),
                Utility.getRetroRequestString(data.getMaritalStatus()),
                Utility.getRetroRequestString(category_id),
                Utility.getRetroRequestString(sub_category_id),
                Utility.getRetroRequestImage("user_pic", f),
                Utility.getRetroRequestImage("spouse_pic", file));

        System.out.println("spouse pic" + file);
        System.out.println("user pic" + f);


        updatecall.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                // body() is null for an unsuccessful HTTP status, which lands in the first branch.
                // Status "1" writes the local row with UpdateDatabase before the success dialog,
                // whose button leads to Menu; status "0" shows the server message.
                UserWrapper wrapper = response.body();

                // open menu activity
                if (wrapper == null) {
                    showSuccessDialog(false, "Unable to update profile");
                } else if (wrapper.getStatus().equals("1")) {
                    UpdateDatabase();
                    Utility.hideProgressBar();
                    showSuccessDialog(true, "Profile updated successfully");
                } else if (wrapper.getStatus().equals("0")) {
                    showSuccessDialog(false, "Unable to update profile " + wrapper.getMessage());

                }
                // Reached on every response path, so the progress dialog is hidden even when the
                // status is neither "1" nor "0".
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // A transport failure leaves the local row unchanged and only shows a toast.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Network connection seems slow.Try again ",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers a new user. It writes the picture bytes to profile.png and profile1.png in the
     * cache and sends the form with those files. On status "1" it keeps the returned user id and
     * inserts the local row.
     */
    void register(final UserData data) {


        Utility.showProgressDialog(ProfileActivity.this, "Loading...");
        try {

            if (byte_user_pic != null) {
                f = new File(ProfileActivity.this.getCacheDir(), "profile.png");
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(byte_user_pic);
                fos.flush();
                fos.close();
            }

            if (byte_spouse_pic != null) {
                file = new File(ProfileActivity.this.getCacheDir(), "profile1.png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(byte_spouse_pic);
                fileOutputStream.flush();
                fileOutputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Unlike UpdateUser, this call carries no user id, spouse mobile or category ids, and its
        // pincode and address arguments come in a different order.
        registercall = ApiManager.getService().registerUser(Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(data.getFirstName()),
                Utility.getRetroRequestString(data.getMiddleName()),
                Utility.getRetroRequestString(data.getLastName())
                , Utility.getRetroRequestString(data.getGender()),
                Utility.getRetroRequestString(data.getEmail()),
                Utility.getRetroRequestString(data.getMobile()),
                Utility.getRetroRequestString(data.getMobile2()),
                Utility.getRetroRequestString(data.getDob()),
                Utility.getRetroRequestString(data.getDoa()),
                Utility.getRetroRequestString(data.getSpouse()),
                Utility.getRetroRequestString(data.getCompany()),
                Utility.getRetroRequestString(data.getBusinessCategory()),
                Utility.getRetroRequestString(data.getCompanyPincode()),
                Utility.getRetroRequestString(data.getCompanyAddress()),
                Utility.getRetroRequestString(data.getGroup()),
                Utility.getRetroRequestString(data.getCompanyPhone()),
                Utility.getRetroRequestString(data.getCompanyWebsite()),
                Utility.getRetroRequestString(data.getCompanyEmail()),
                Utility.getRetroRequestString(data.getResidencePhone()),
                Utility.getRetroRequestString(data.getResidencePhone2()),
                Utility.getRetroRequestString(data.getResidenceAddress()),
                Utility.getRetroRequestString(data.getResidenceCity()),
                Utility.getRetroRequestString(data.getResidencePincode()),
                Utility.getRetroRequestString(data.getRajasthanAddress()),
                Utility.getRetroRequestString(data.getFacebook()),
                Utility.getRetroRequestString(data.getTwitter()),
                Utility.getRetroRequestString(data.getWhatsapp()),
                Utility.getRetroRequestString(data.getLinkedin()),
                Utility.getRetroRequestString(data.getGooglePlus()),
                Utility.getRetroRequestString(data.getMatrimony()),
                Utility.getRetroRequestString(data.getMaritalStatus()),
                Utility.getRetroRequestImage("user_pic", f),
                Utility.getRetroRequestImage("spouse_pic", file));

        System.out.println("user pic" + f);

        registercall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                if (wrapper != null) {
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                        // u_id must be set before saveInDatabse, which writes it into the ID
                        // column; from then on savebtnClick takes the update path.
                        u_id = String.valueOf(wrapper.getUserId());

                        saveInDatabse();
                        showSuccessDialog(true, "Profile saved successfully");
                        Toast.makeText(getApplicationContext(), "Profile saved ", Toast.LENGTH_SHORT).show();

                    } else if (wrapper.getStatus() != null && wrapper.getStatus().equals("0")) {

                        // On a refused registration the mobile field is refilled from the
                        // launching intent, so it keeps the passed-in number.
                        Intent intent = getIntent();
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Mob = extras.getString("mobile");
                            mob.setText(Mob);
                            mob.setEnabled(false);
                        }

                        showSuccessDialog(false, "Registration Fail");
                    }
                } else {
                    // A null body means an unsuccessful HTTP status. Its error body is printed,
                    // and reading that body can throw IOException.
                    Toast.makeText(getApplicationContext(), "Registeration Fail.Please try again.", Toast.LENGTH_SHORT).show();

                    System.out.println("data:error");
                    try {
                        System.out.println("data:error" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // A transport failure only hides the progress dialog; the user sees no message.
                System.out.println("data:errorfail:");
                Utility.hideProgressBar();
            }
        });

    }


    // If User exist in fenrezo.db then update the data into fenrezo.db
    protected void UpdateDatabase() {
        // Writes the form back to the row whose ID equals u_id after a successful server update.
        // The ID, image URLs and family_id stay as stored, and the picture columns change only
        // when a new bitmap was picked in this session.
        UserData data = getData();
        db = this.openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        ContentValues updatevalues = new ContentValues();
        updatevalues.put("localID", localid);
        updatevalues.put("first_name", data.getFirstName());
        updatevalues.put("middle_name", data.getMiddleName());
        updatevalues.put("last_name", data.getLastName());
        updatevalues.put("gender", data.getGender());
        updatevalues.put("mobile", data.getMobile());
        updatevalues.put("mobile2", data.getMobile2());
        updatevalues.put("email", data.getEmail());
        updatevalues.put("dob", data.getDob());
        updatevalues.put("doa", data.getDoa());
        updatevalues.put("spouse", data.getSpouse());
        updatevalues.put("company", data.getCompany());
        updatevalues.put("business_category", data.getBusinessCategory());
        updatevalues.put("company_address", data.getCompanyAddress());
        updatevalues.put("company_city", data.getGroup());
        updatevalues.put("company_pincode", data.getCompanyPincode());
        updatevalues.put("company_phone", data.getCompanyPhone());
        updatevalues.put("company_website", data.getCompanyWebsite());
        updatevalues.put("company_email", data.getCompanyEmail());
        updatevalues.put("residence_phone", data.getResidencePhone());
        updatevalues.put("residence_phone2", data.getResidencePhone2());
        updatevalues.put("residence_address", data.getResidenceAddress());
        updatevalues.put("residence_city", data.getResidenceCity());
        updatevalues.put("residence_pincode", data.getResidencePincode());
        updatevalues.put("rajasthan_address", data.getRajasthanAddress());
        updatevalues.put("facebook", data.getFacebook());
        updatevalues.put("whatsapp", data.getWhatsapp());
        updatevalues.put("googlePlus", data.getGooglePlus());
        updatevalues.put("twitter", data.getTwitter());
        updatevalues.put("linkedIn", data.getLinkedin());
        updatevalues.put("marital_status", data.getMaritalStatus());
        updatevalues.put("matrimony", data.getMatrimony());

        if (photo != null) {
            // byte_user_pic here holds the bytes that getData just produced from photo.
            updatevalues.put("profile_pic", byte_user_pic);
        }
        if (photo2 != null) {
            updatevalues.put("spouse_pic", byte_spouse_pic);
        }

        db.update(tablename, updatevalues, "ID=?", new String[]{u_id});
    }

    /**
     * Builds the camera-or-gallery chooser. Item 0 opens the camera and any other item the
     * gallery, each only when CheckPermission reports the permission. Otherwise
     * onRequestPermissionsResult retries the same action once a request with the matching code is
     * granted.
     */
    private void captureImageInitialization() {
        final String[] items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Image From");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) { //pick from camera
                        if (item == 0) {

                            if (CheckPermission.checkCameraPermission(ProfileActivity.this,
                                    PERMISSION_REQUEST_CAMERA)) {
                                opencamera();
                            }
                        } else {
                            //pick from file
                            if (CheckPermission.checkStoragePermission(ProfileActivity.this,
                                    PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                                openGallary();
                            }
                        }
                    }
                }
        );

        dialog = builder.create();
    }

    /**
     * Records the choice, checks storage access again through Utility.checkPermission, and opens
     * the picker with the request code for the picture decideImg names. The spouse flow goes
     * through a system chooser titled "Select File".
     */
    private void openGallary() {

        UserChosenTask = "galary";
        boolean ispermissionok = Utility.checkPermission(ProfileActivity.this);
        if (ispermissionok) {

            if (decideImg.equals("Prof")) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_FROM_FILE);
            } else if (decideImg.equals("Spouse")) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), Pick_File);
            }
        }
    }

    /**
     * Makes an empty .jpg file in the public Pictures directory. Its name is "img_", a
     * yyyyMMdd_HHmmss timestamp and "_", followed by the random digits createTempFile adds.
     * createTempFile throws IOException when the directory cannot be written.
     */
    public File createImageFile() throws IOException {

        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        return image;

    }

    /**
     * Same as createImageFile but with the fixed prefix "img11", so uniqueness comes only from
     * createTempFile's random part.
     */
    private File createSpouse_Imagefile() throws IOException {
        String imageFileName = "img11";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    //open camera to click image
    private void opencamera() {

        // No output uri is passed, so the camera returns only a small thumbnail bitmap in the
        // "data" extra, which onActivityResult reads.
        if (decideImg.equals("Prof")) {

            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(cameraIntent, PICK_FROM_CAMERA);


        } else if (decideImg.equals("Spouse")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, Pick_Camera);
        }
    }

    /**
     * Handles the results this screen asks for, acting only on RESULT_OK. A crop result stores the
     * cropped picture. A camera or gallery result prepares a source uri and starts the cropper,
     * whose own result comes back here later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // userdata is replaced with an empty UserData, dropping any earlier snapshot; savebtnClick
        // builds a new one before sending.
        userdata = new UserData();
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                // result of the crop activity
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    try {
                        // The cropped image is decoded from the cropper's output uri and
                        // re-encoded as JPEG at quality 80, for the picture decideImg names.
                        if (this.decideImg.equals("Prof")) {
                            this.photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            this.photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            userdata.setProfileoic(bos.toByteArray());
                            byte_user_pic = bos.toByteArray();

                        } else if (this.decideImg.equals("Spouse")) {
                            this.photo2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            this.photo2.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            userdata.setSpousepicture(bos.toByteArray());
                            byte_spouse_pic = bos.toByteArray();

                        }
                    } catch (Exception ex) {
                        // If the cropped file cannot be read, the picture falls back to the
                        // default contact drawable encoded as PNG.
                        if (this.decideImg.equals("Prof")) {
                            this.photo = BitmapFactory.decodeResource(getResources(), R.drawable.contact);

                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            this.photo.compress(Bitmap.CompressFormat.PNG, 100, bos);

                            byte_user_pic = bos.toByteArray();

                            ex.printStackTrace();

                        } else if (this.decideImg.equals("Spouse")) {
                            this.photo2 = BitmapFactory.decodeResource(getResources(), R.drawable.contact);

                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            this.photo2.compress(Bitmap.CompressFormat.PNG, 100, bos);

                            byte_spouse_pic = bos.toByteArray();

                            ex.printStackTrace();
                        }
                    }

                    // The preview is loaded straight from the crop uri, whether or not decoding
                    // succeeded.
                    if (this.decideImg.equals("Prof")) {
                        Glide.with(getApplicationContext()).load(resultUri).into(profImg);
                    } else if (this.decideImg.equals("Spouse")) {
                        Glide.with(getApplicationContext()).load(resultUri).into(img_spouse);
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }

            // This switch also runs after the crop branch above. The crop code matches none of
            // these cases and falls through to default. The cases are the codes opencamera and
            // openGallary launch with.
            switch (requestCode) {
                case PICK_FROM_CAMERA:

                    // The thumbnail is saved to profile.png in the cache so the cropper gets a
                    // file uri to open; if writing fails, profuri keeps its previous value.
                    photo = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] temp = bos.toByteArray();

                    try {
                        File file = new File(ProfileActivity.this.getCacheDir(), "profile.png");
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(temp);
                        fos.flush();
                        fos.close();
                        this.profuri = Uri.fromFile(file);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    cropmyImage();

                    break;

                case PICK_FROM_FILE:

                    // The gallery uri goes straight to the cropper. The full bitmap is also loaded
                    // and shown right away, and the crop result replaces it later.
                    this.profuri = data.getData();

                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(),this.profuri);

                        Bitmap.createScaledBitmap(photo, 80, 80, true);
                        profImg.setImageBitmap(photo);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    cropmyImage();

                    break;

                case Pick_Camera:

                    // The spouse camera flow writes its thumbnail to the same cache file name as
                    // the profile flow and crops it through imageuri.
                    this.photo2 = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                    this.photo2.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
                    byte[] temp1 = bos1.toByteArray();

                    try {
                        File file = new File(ProfileActivity.this.getCacheDir(), "profile.png");
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(temp1);
                        fos.flush();
                        fos.close();
                        this.imageuri = Uri.fromFile(file);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    cropSpouseImage();

                    break;

                case Pick_File:

                    // Same as the profile gallery case, for the spouse picture.
                    this.imageuri = data.getData();

                    try {
                        photo2 = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageuri);

                        Bitmap.createScaledBitmap(photo2, 80, 80, true);

                        img_spouse.setImageBitmap(photo2);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    cropSpouseImage();

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Retries the camera or gallery when the permission is granted. On a denial,
     * shouldShowRequestPermissionRationale tells two cases apart. It returns true after an
     * ordinary denial, and the dialog gets the permission and code to ask again. It returns false
     * once the user has chosen not to be asked again, and the dialog gets no permission and code
     * 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA: {

                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    opencamera();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.CAMERA,
                                PERMISSION_REQUEST_CAMERA, message, false);
                    } else {
                        String message = "Application Needs your permission to access Camera";
                        CheckPermission.openPermissionConfirmDialog(this, null,
                                0, message, true);
                    }
                }
            }

            break;
            case PERMISSION_REQUEST_EXTERNAL_STORAGE: {

                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    openGallary();
                } else {
                    // The storage branch tests the rationale for WRITE_EXTERNAL_STORAGE.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                PERMISSION_REQUEST_EXTERNAL_STORAGE, message, false);
                    } else {
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null,
                                0, message, true);
                    }
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Looks up the file path that MediaStore records for a content uri by reading the DATA column
     * of the first row. getColumnIndexOrThrow throws IllegalArgumentException when the result has
     * no such column, and the finally block closes the cursor on every path.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Starts the cropper activity on profuri with guidelines and a fixed 1:1 aspect ratio. Its
     * result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, where decideImg,
     * still set, says which picture it is.
     */
    public void cropmyImage() {

        CropImage.activity(this.profuri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(this);
    }

    /**
     * Same crop setup for the spouse picture, reading from imageuri.
     */
    public void cropSpouseImage() {

        CropImage.activity(this.imageuri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(this);
    }

    /**
     * The success dialog's button opens Menu and finishes this activity. The failure dialog's
     * button only dismisses it, so the user stays on the form.
     */
    private void showSuccessDialog(boolean value, String message) {

        if (value) {

            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);

        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, message);
        }
    }

    /**
     * Loads the business categories into spin_category. On status "1" the spinner gets the list
     * plus a listener that records category_id and loads its sub-categories; other statuses show a
     * toast. The progress dialog is hidden on each reply and on network failure.
     */
    public void GetCategory() {

        Utility.showProgressDialog(ProfileActivity.this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    categorywrappe model = response.body();
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();

                        categoryResultList = new ArrayList<>();
                        // The list from the reply replaces the one just allocated. The selection
                        // listener indexes into it, so it must stay the same list the adapter
                        // holds.
                        categoryResultList = model.getResult();

                        List<String> categoryList = new ArrayList<>();


                        cat_adapter = new Profile_Categor_Adapter(ProfileActivity.this, R.layout.row_profile_cat, categoryResultList);
                        spin_category.setAdapter(cat_adapter);

                        // A Spinner reports its first item once laid out, so category_id gets set
                        // and sub-categories load without any user input. Edit selects the
                        // stored category.
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                category_id = categoryResultList.get(position).getId(); //categories category id
                                getSubCategory();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }

                        });

                    } else {
                        Utility.hideProgressBar();

                         Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the sub-categories of category_id. It runs again on every category selection,
     * replacing the spinner's adapter each time.
     */
    public void getSubCategory() {

        Utility.showProgressDialog(ProfileActivity.this, "Loading...");
        subcategory_wrapperCall = ApiManager.getService().getBusinessSubcategory("1", category_id);

        subcategory_wrapperCall.enqueue(new Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<>();
                        subcategory_responseList = model.getResult();
                        System.out.println("subcatname" + subcategory_responseList.get(0).getSubCategoryName());

                        sub_cat_adapter = new Profile_sub_cat_adapter(ProfileActivity.this, R.layout.row_profile_cat, subcategory_responseList);
                        spin_sub_category.setAdapter(sub_cat_adapter);
                        // Preselects the sub-category whose id equals the label text from the
                        // server record, so entering edit mode opens on the stored choice; a later
                        // match overrides an earlier one.
                        for (int i = 0; i < subcategory_responseList.size(); i++) {
                            if (subcategory_responseList.get(i).getId().equals(txt_sub_cat.getText().toString())) {
                                spin_sub_category.setSelection(i);
                            }
                        }

                        // As with the category spinner, the selection is reported after layout, so
                        // this listener, attached after setSelection, still records
                        // sub_category_id for the preselected item.
                        spin_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                sub_category_id = subcategory_responseList.get(position).getId(); //subcategories category id
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Utility.hideProgressBar();

                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }


            }

            @Override
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the server record for user_id. On status "1" the first result's family list goes
     * into the recycler, and its text fields overwrite the form, including the category ids on the
     * labels. Gender, marital status, matrimony and pictures are not set here, so they keep the
     * values from the local row.
     */
    public void GetUserInfoWrapper() {

        Utility.showProgressDialog(ProfileActivity.this, "Loading...");
        userinfowrapperCall = ApiManager.getService().getUserInfo(user_id);
        userinfowrapperCall.enqueue(new Callback<Userinfowrapper>() {
            @Override
            public void onResponse(Call<Userinfowrapper> call, Response<Userinfowrapper> response) {
                if (response.isSuccessful()) {
                    // The progress dialog is hidden as soon as an HTTP success arrives, before the
                    // status check, so the "No record found" path needs no separate hide.
                    Utility.hideProgressBar();
                    Userinfowrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        userinforesponseList = model.getResult();

                        // set family members to the list
                        rowItems = new ArrayList<>();
                        rowItems = userinforesponseList.get(0).getFamily();
                        adapter = new AddFamilyAdapter(ProfileActivity.this, rowItems);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(adapter);

                        fname.setText(userinforesponseList.get(0).getFirstName());
                        mname.setText(userinforesponseList.get(0).getMiddleName());
                        lname.setText(userinforesponseList.get(0).getLastName());
                        mob.setText(userinforesponseList.get(0).getMobile());
                        landline.setText(userinforesponseList.get(0).getMobile2());
                        email.setText(userinforesponseList.get(0).getEmail());
                        birthdate.setText(userinforesponseList.get(0).getDob());
                        annidate.setText(userinforesponseList.get(0).getDoa());

                        // These labels show the category and sub-category ids from the server
                        // record, not names. In edit mode the spinners take their place, opening
                        // on these ids.
                        txt_category.setText(userinforesponseList.get(0).getFk_category_id());
                        txt_sub_cat.setText(userinforesponseList.get(0).getFk_subcategory_id());

                        spousname.setText(userinforesponseList.get(0).getSpouse());
                        // SpouseMobile has no form field; it is kept only so updateToServer can
                        // send it back.
                        SpouseMobile = userinforesponseList.get(0).getSpouse_mobile();

                        comp_name.setText(userinforesponseList.get(0).getCompany());
                        comp_busicat.setText(userinforesponseList.get(0).getBusinessCategory());
                        comp_add.setText(userinforesponseList.get(0).getCompanyAddress());
                        comp_city.setText(userinforesponseList.get(0).getGroup());
                        comp_pin.setText(userinforesponseList.get(0).getCompanyPincode());
                        comp_phn.setText(userinforesponseList.get(0).getCompanyPhone());
                        comp_web.setText(userinforesponseList.get(0).getCompanyWebsite());
                        comp_email.setText(userinforesponseList.get(0).getCompanyEmail());

                        res_phn.setText(userinforesponseList.get(0).getResidencePhone());
                        res_phn2.setText(userinforesponseList.get(0).getResidencePhone2());
                        res_address.setText(userinforesponseList.get(0).getResidenceAddress());
                        res_city.setText(userinforesponseList.get(0).getResidenceCity());
                        res_pin.setText(userinforesponseList.get(0).getResidencePincode());
                        res_rajasthan.setText(userinforesponseList.get(0).getRajasthanAddress());

                        res_facebook.setText(userinforesponseList.get(0).getFacebook());
                        res_twitter.setText(userinforesponseList.get(0).getTwitter());
                        res_whatsapp.setText(userinforesponseList.get(0).getWhatsapp());
                        res_linkedin.setText(userinforesponseList.get(0).getLinkedin());
                        res_googleplus.setText(userinforesponseList.get(0).getGooglePlus());

                    } else {
                        Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Utility.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Userinfowrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public class Utils {

        /**
         * Builds, without creating the file, a path in DCIM/Camera on external storage named IMG_
         * plus a yyyyMMdd_HHmmss timestamp and .jpg. The directory is created when missing, and
         * null is returned when it neither exists nor can be made.
         */
        public File getOutputMediaFile(int type) {
            File mediaStorageDir = new File(
                    Environment.getExternalStorageDirectory(),
                    "DCIM/Camera");
            if (!(mediaStorageDir.exists() || mediaStorageDir.mkdirs())) {

                return null;
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault());
            Date date = new Date();
            File mediaFile;
            String mImageName = "IMG_"
                    + dateFormat.format(date) + ".jpg";

            mediaFile = new File(
                    mediaStorageDir.getPath() + File.separator + mImageName);
            return mediaFile;
        }
    }

    /**
     * Holds the label, icon and launch intent for one row of the list that CropOptionAdapter
     * shows.
     */
    public class CropOption {

        public CharSequence title;
        public Drawable icon;
        public Intent appIntent;

    }

    /**
     * Shows CropOption rows using the crop_selector layout, filling each row's icon and name
     * views.
     */
    public class CropOptionAdapter extends ArrayAdapter<CropOption> {

        private ArrayList<CropOption> mOptions;
        private LayoutInflater mInflater;

        public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
            super(context, R.layout.crop_selector, options);

            mOptions = options;

            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup group) {
            // A recycled row view is reused, and the layout is inflated only when none is passed
            // in.
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.crop_selector, null);

            CropOption item = mOptions.get(position);

            if (item != null) {
                ((ImageView) convertView.findViewById(R.id.iv_icon))
                        .setImageDrawable(item.icon);
                ((TextView) convertView.findViewById(R.id.tv_name))
                        .setText(item.title);

                return convertView;
            }

            return null;
        }
    }
}
