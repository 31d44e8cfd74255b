/*
 * Shows and edits a member profile. On create it reads the stored user id from the local
 * Profile_table SQLite table, fetches that user's details and family list from the server, and
 * fills a form that stays read-only until the edit icon is tapped. Business category and
 * sub-category spinners load from the server in sequence, with each category selection triggering
 * a sub-category request. Profile and spouse photos come from the camera or the gallery, pass
 * through a square crop, and are kept as JPEG bytes that updateToServer writes to cache files and
 * uploads together with the form's text fields. The decideImg field carries which photo is being
 * replaced across the chooser, permission, pick and crop callbacks.
 */
package fenrezo.Profile;

import android.Manifest;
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
 * The activity is the click listener for most of its own views, and onClick dispatches on the view
 * id.
 */
public class ProfileNewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are found by id in onCreate. getData, updateToServer and the checks in savebtnClick
     * read their text directly, so the field values are the only copy of the form state.
     */
    EditText fname, lname, mname, mob, landline, email, comp_email, comp_name, comp_phn, comp_add, comp_city, comp_pin,
            comp_web, comp_busicat, res_phn, res_phn2, res_city, res_address, res_pin, res_rajasthan, res_facebook, res_twitter,
            res_whatsapp, res_linkedin, res_googleplus, birthdate, annidate, spousname;
    TextView spouse_name;
    @Bind(R.id.profedit_sppusemob)
    EditText spousemob;
    @Bind(R.id.recyclr_addfamily)
    RecyclerView recyclerView;
    @Bind(R.id.txt_sub_cat)
    TextView txt_sub_cat;

    AddFamilyAdapter adapter;
    TextView anniversary_date;
    ImageView img_spouse;
    RadioGroup rg_gender, rg_matrimony;
    RadioButton male, female, yes, no;
    Button btn_addfamily_matrimony, btnSave, btnupdate_save;
    Call<UserWrapper> updatecall;
    TextView spouse_image;
    ImageView imgarrow, imghome;
    CheckBox married, unmarried;
    /**
     * Ids chosen in the category and sub-category spinners, sent by updateToServer. Each stays
     * null until its spinner reports a selection.
     */
    String category_id, sub_category_id;
    Call<subcategory_wrapper> subcategory_wrapperCall;
    Call<Userinfowrapper> userinfowrapperCall;
    List<userinforesponse> userinforesponseList;
    Toolbar toolbar;
    TextView toolbar_title;
    Profile_sub_cat_adapter sub_cat_adapter;
    UserData userdata;
    Call<UserWrapper> registercall;
    Context context;
    @Bind(R.id.addfamily_title)
    Button addfamily_title;
    @Bind(R.id.txt_category)
    TextView txt_category;
    @Bind(R.id.spin_business_cat)
    Spinner spin_category;
    @Bind(R.id.spin_business_subcat)
    Spinner spin_sub_category;
    ImageView editimg, profImg;
    /**
     * Server user id read from Profile_table. A non-null value means a profile already exists,
     * which puts the form in read-only mode at start and sends savebtnClick down the upload path.
     */
    String u_id;
    /**
     * These are static, so they are shared by every instance and outlive this activity. onCreate
     * sets both from the last row read from Profile_table.
     */
    public static String family_id, user_id;
    List<subcategory_response> subcategory_responseList;
    private SimpleDateFormat dateFormatter, annidateFormatter;
    /**
     * Set to 1 once a cropped profile or spouse photo has been decoded. updateToServer writes a
     * picture's cache file only when its flag is non-zero, and nothing here resets a flag to 0.
     */
    int userpicflag = 0;
    int spousepicflag = 0;

    String Mob, Email, Fname, Mname, Lname, Landline, Birthdate, Anniversary, SpouseName, Comp_Phone,
            Comp_Email, Comp_Name, Comp_Address, Comp_City, Comp_Pin, Comp_Website, Comp_Busi_Cat,
            Res_Phone, Res_Phone2, Res_Address, Res_City, Res_Pin, Res_Rajasthan, Res_LinkedIn,
            Res_Googleplus, Res_Facebok, Res_Twitter, Res_Whatsapp, MaritialStatus, Matrimony, Gender;

    DatePickerDialog anni_datePic_kerDialog;
    DatePickerDialog datePickerDialog;
    DatePickerDialog dialog1;
    File file;
    File f;
    List<Family> rowItems;
    /**
     * decideImg holds "Prof" or "Spouse" and routes every later picture callback to the right
     * image.
     */
    String localid, user_p, id, gender, url, spousurl, UserChosenTask, decideImg, spouse_pic;
    List<category_response> categoryResultList;
    Call<categorywrappe> categoryWrapperCall;
    Profile_Categor_Adapter cat_adapter;

    /**
     * Request codes for startActivityForResult. The values 1 to 3 belong to the profile photo and
     * 4 to 6 to the spouse photo, so onActivityResult can tell which picture a camera or gallery
     * result is for.
     */
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_FILE = 3;
    private static final int Crop_Camera = 5;
    private static final int Pick_Camera = 4;
    private static final int Pick_File = 6;
    /**
     * Passed to the permission checks and matched in onRequestPermissionsResult, which resumes the
     * camera or gallery action once access is granted.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 111;
    public static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 112;

    /**
     * The camera/gallery chooser is built once by captureImageInitialization and shown for both
     * the profile photo and the spouse photo.
     */
    private AlertDialog dialog;

    private File fileCameraCapturedImage = new File(Environment.getExternalStorageDirectory() + File.separator
            + "capturedImage.jpg");
    String Set_Fname, Set_Mname, Set_Lname, Set_Mob, Set_Landline, Set_Email, Set_Birthdate, Set_Anniversary,
            Set_SpouseName, Set_Comp_Phone, Set_Comp_Email, Set_Comp_Name, Set_Comp_Address, Set_Comp_City, Set_Comp_Pin,
            Set_Comp_Website, Set_Comp_Busi_Cat, Set_Res_Phone, Set_Res_Phone2, Set_Res_Address, Set_Res_City, Set_Res_Pin,
            Set_Res_Rajasthan, Set_Res_LinkedIn, Set_Res_Facebok, Set_Res_Whatsapp, Set_MaritialStatus, Set_Matrimony,
            Set_Gender, Set_id, Set_localid, Set_url, Set_Res_Googleplus, Set_Res_Twitter;
    /**
     * Name of the table created by createDatabase. The raw queries elsewhere in the class spell
     * Profile_table literally, so a rename has to change those strings too.
     */
    String tablename = "Profile_table";
    Bitmap photo, photo2;
    /**
     * Screen size in pixels, written in onCreate.
     */
    public static int height;
    public static int width;
    UserData data;
    /**
     * JPEG bytes of the current pictures. They are set by the crop result and again by getData,
     * and updateToServer writes them to cache files for upload.
     */
    byte[] byte_user_pic ,byte_spouse_pic;
    Bitmap bitmap;

    /**
     * URIs handed to the cropper: imageuri for the spouse photo and profuri for the profile photo.
     */
    private Uri imageuri;
    private Uri profuri;

    /**
     * Shared handle that is reopened with openOrCreateDatabase before each use and closed again
     * afterwards.
     */
    SQLiteDatabase db;
    ContentValues insertvalue = new ContentValues();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        // Must come after setContentView so the @Bind fields can be found in the inflated layout.
        ButterKnife.bind(this);
        // The chooser dialog has to exist before any click reaches dialog.show() in onClick.
        captureImageInitialization();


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
        rg_gender = (RadioGroup) findViewById(R.id.gender);
        rg_matrimony = (RadioGroup) findViewById(R.id.matrimony);
        male = (RadioButton) findViewById(R.id.radiomale);
        female = (RadioButton) findViewById(R.id.radiofemale);
        yes = (RadioButton) findViewById(R.id.matrimonyYes);
        no = (RadioButton) findViewById(R.id.matrimonyNo);
        // Male is preselected, so the gender group starts with a checked button when savebtnClick
        // tests it.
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


        // The mobile number comes from the launching intent or from server data and cannot be
        // edited here. setEnable also keeps this field disabled.
        mob.setEnabled(false);
        spousname.setVisibility(View.VISIBLE);
        img_spouse.setVisibility(View.VISIBLE);
        spouse_name.setVisibility(View.VISIBLE);
        spouse_image.setVisibility(View.VISIBLE);
        anniversary_date.setVisibility(View.VISIBLE);
        annidate.setVisibility(View.VISIBLE);


        // All of these clicks route to this activity's onClick.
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

        // Category loading starts at once. The sub-category request follows from the spinner's
        // first selection callback once the adapter is attached.
        GetCategory();

        // enlarge the touch area of the back arrow
        View parent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds. The
        // rect then grows by 100 pixels on each side, so a 48x48 hit box becomes 248x248 around
        // the same centre.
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

        toolbar_title.setText("Profile");
        setSupportActionBar(toolbar);

        // Back arrow: if Profile_table exists and holds at least one row, it goes to Menu;
        // otherwise it opens OTP verification. Either way this screen finishes.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dbFlag = "0";
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                // sqlite_master is checked first so that the select on Profile_table runs only
                // when the table exists. SQLite raises an error when a query names a table that
                // does not exist.
                Cursor cursor = db.rawQuery(
                        "select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor css = db.rawQuery("select * from Profile_table", null);
                        if(css!=null){
                            if (css.moveToFirst()) {
                                // Walks every row, so Set_id ends up holding the ID of the last
                                // row, and dbFlag becomes "1" as soon as any row is read.
                                do {
                                    {

                                        Set_id = css.getString(css.getColumnIndex("ID"));
                                        dbFlag = "1";
                                    }
                                } while (css.moveToNext());
                            }
                        }
                    } else {
                        cursor.close();
                    }
                }
                cursor.close();
                db.close();
                if (dbFlag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                } else {
                    Intent menuIntent = new Intent(getApplicationContext(), Menu.class);
                    // With CLEAR_TOP, an existing Menu in the task is brought forward and the
                    // activities above it are removed.
                    menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(menuIntent);
                }
                finish();
            }
        });

        // enlarge the touch area of the home icon
        View parent1 = (View) imghome.getParent();
        // Same 100-pixel enlargement for the home icon, measured after layout for the same reason.
        parent1.post(new Runnable() {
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

        // Home icon: it makes the same stored-profile check as the back arrow, but opens Menu
        // without CLEAR_TOP.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dbFlag = "0";
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor cursor = db.rawQuery(
                        "select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor css = db.rawQuery("select * from Profile_table", null);
                        if(css!=null){
                            if (css.moveToFirst()) {
                                do {
                                    {

                                        Set_id = css.getString(css.getColumnIndex("ID"));
                                        dbFlag = "1";
                                    }
                                } while (css.moveToNext());
                            }
                        }
                    } else {
                        cursor.close();
                    }
                }
                cursor.close();
                db.close();
                if (dbFlag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                }
                else{
                    Intent menuIntent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(menuIntent);
                }
                finish();

            }
        });

        // Mob starts as an empty string, so the check further down can compare it when the
        // activity is launched without extras. With extras present, Mob takes the "mobile" string
        // supplied by the caller.
        Mob = "";
        Bundle b = getIntent().getExtras();
        if (b != null) {
            Mob = b.getString("mobile");
            mob.setText(Mob);
            mob.setEnabled(false);
        }


        // Same table and row check as the navigation handlers: dbFlag ends as "1" only when
        // Profile_table exists and has a row.
        String dbFlag = "0";
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
        int count = cursor.getCount();
        if (cursor != null) {
            if (count > 0) {
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor css = db.rawQuery("select * from Profile_table",null);
                if(css!=null){
                    if (css.moveToFirst()) {
                        do {
                            {
                                Set_id = css.getString(css.getColumnIndex("ID"));

                                dbFlag = "1";
                            }
                        } while (css.moveToNext());
                    }
                }
            }
            else {
                cursor.close();

            }
        }
        cursor.close();
        db.close();

        // With no mobile passed in and no stored profile, OTP verification is started. This
        // activity is not finished and goes on running the rest of onCreate.
        if (Mob.equals("") && dbFlag == "0") {
            Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
            startActivity(intent);
        }
        // Makes sure the table exists before the select that follows, which is run without a
        // check.
        createDatabase();

        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // Reads every row and keeps the last row's ID and family_id. u_id stays null when the
        // table is empty.
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if(c!=null){
            if (c.moveToFirst()) {
                do {

                    {
                        u_id = c.getString(c.getColumnIndex("ID"));
                        family_id = c.getString(c.getColumnIndex("family_id"));
                    }
                    user_id = u_id;
                } while (c.moveToNext());
            }

        }
        db.close();
        // The request is made even when user_id is null, that is, before any profile row exists.
        GetUserInfoWrapper();
        // Existing profile: the form starts locked, with only the edit icon offered and both save
        // buttons hidden. New profile: only the edit icon is hidden, and the mobile from the
        // extras is shown.
        if (u_id != null) {
            setDisable();
            editimg.setVisibility(View.VISIBLE);
            btnupdate_save.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);

        } else {
            Bundle extrasBundle = getIntent().getExtras();
            if (extrasBundle != null) {
                Mob = extrasBundle.getString("mobile");
                mob.setText(Mob);
                mob.setEnabled(false);
                editimg.setVisibility(View.INVISIBLE);


            }
        }
        // The add-family button and its title appear only once a profile id exists.
        if (u_id != null) {
            btn_addfamily_matrimony.setVisibility(View.VISIBLE);
            addfamily_title.setVisibility(View.VISIBLE);
        } else {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);
        }

        // Both patterns give day-month-year with zero padding; for example, 5 March 1990 becomes
        // 05-03-1990.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        annidateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // TYPE_NULL keeps the soft keyboard from opening, so dates are entered only through the
        // pickers shown on click.
        birthdate.setInputType(InputType.TYPE_NULL);
        annidate.setInputType(InputType.TYPE_NULL);
        // Both pickers must exist before the date fields are tapped, because onClick calls show()
        // on them directly.
        setDateTimeField();
        anni_date();
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Edit mode: enables the fields, swaps the category and sub-category labels for their
            // spinners, and shows both save buttons.
            case R.id.img_update:
                setEnable();
                txt_category.setVisibility(View.GONE);
                txt_sub_cat.setVisibility(View.GONE);
                spin_category.setVisibility(View.VISIBLE);
                spin_sub_category.setVisibility(View.VISIBLE);
                txt_category.setVisibility(View.GONE);
                // txt_category holds the stored category id, not a name, so each category's
                // getId() is compared with it and the last match wins. If this changes the
                // position, the spinner's listener reloads the sub-categories for that category.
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

            case R.id.update_save:
                savebtnClick();
                break;


            case R.id.img_profile_image:
                // decideImg tells the later camera, gallery, permission and crop callbacks which
                // picture is being replaced.
                decideImg = "Prof";
                dialog.show();

                break;

            case R.id.radiomale:
                // gender is recorded here, but getData reads the radio buttons themselves when it
                // builds the upload values.
                gender = "male";
                break;

            case R.id.radiofemale:
                gender = "female";
                break;

            case R.id.profedit_birthdate:
                datePickerDialog.show();
                break;

            // married and unmarried behave as a pair: checking one of them unchecks the other.
            case R.id.marry:
                if (married.isChecked()) {
                    unmarried.setChecked(false);
                }
                break;

            case R.id.unmarry:
                // Choosing unmarried clears the spouse name and the anniversary date and resets
                // the spouse image to the placeholder drawable.
                if (unmarried.isChecked()) {
                    SpouseName = "";
                    spousname.setText(SpouseName);
                    Anniversary = "";
                    annidate.setText(Anniversary);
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


            // Opens AddFamilyMatrimony with the isNewUser extra set to "new".
            case R.id.btn_addfamily_prof: {
                String NewUser = "new";
                Intent in = new Intent(this, AddFamilyMatrimony.class);
                in.putExtra("isNewUser", NewUser);
                startActivity(in);
                break;
            }


            // Both save buttons run the same validation and save path.
            case R.id.btn_Save_prof:
                savebtnClick();
                break;
        }
    }

    /**
     * Requests the business categories and, when the status is "1", binds them to spin_category
     * through Profile_Categor_Adapter. Each of the four outcomes hides the progress dialog that
     * was shown first.
     */
    public void GetCategory() {
        Utility.showProgressDialog(this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    categorywrappe model = response.body();

                    // Any status other than "1" is reported to the user as no categories found.
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = model.getResult();

                        ArrayList<String> user_dets = new ArrayList<>();
                        cat_adapter = new Profile_Categor_Adapter(ProfileNewActivity.this, R.layout.row_profile_cat, categoryResultList);
                        spin_category.setAdapter(cat_adapter);
                        // Spinner reports its initial position once an adapter is set, so
                        // sub-categories for the first category load without a user tap. Edit
                        // selects the stored category.
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, int pos, long id) {
                                // category_id is stored in a field because getSubCategory reads it
                                // from there rather than taking it as a parameter.
                                category_id = categoryResultList.get(pos).getId();
                                getSubCategory();
                            }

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
     * Loads the sub-categories for the current category_id and rebinds spin_sub_category. It runs
     * on every category selection, so each change replaces both the list and the adapter.
     */
    public void getSubCategory() {
        Utility.showProgressDialog(this, "Loading...");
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

                        ArrayList<String> user_dets = new ArrayList<>();
                        sub_cat_adapter = new Profile_sub_cat_adapter(ProfileNewActivity.this, R.layout.row_profile_cat, subcategory_responseList);
                        spin_sub_category.setAdapter(sub_cat_adapter);
                        // txt_sub_cat holds the stored sub-category id, so matching it preselects
                        // the saved sub-category when its category loads, with the last match
                        // winning.
                        for (int i = 0; i < subcategory_responseList.size(); i++) {
                            if (subcategory_responseList.get(i).getId().equals(txt_sub_cat.getText().toString())) {
                                spin_sub_category.setSelection(i);
                            }
                        }
                        spin_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, int pos, long id) {
                                // sub_category_id is set from the spinner's selection, including
                                // the initial one the spinner reports after the adapter is
                                // attached.
                                sub_category_id = subcategory_responseList.get(pos).getId();
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }

                        });

                    } else {
                        Utility.hideProgressBar();
                        // When the server reports no sub-categories, the spinner is emptied, but
                        // sub_category_id keeps whatever value it held before.
                        spin_sub_category.setAdapter(null);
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
     * Item 0 opens the camera and item 1 the gallery, each only when its permission check returns
     * true. When a check returns false, the same action is resumed from onRequestPermissionsResult
     * once a grant arrives with the matching request code.
     */
    private void captureImageInitialization() {
        /**
         * a selector dialog to display two image source options, from camera
         * ‘Take from camera’ and from existing gallery ‘Select from gallery’
         */
        final String[] items = new String[]{"Take from camera",
                "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Image From");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // Take from camera
                    if (CheckPermission.checkCameraPermission(ProfileNewActivity.this, PERMISSION_REQUEST_CAMERA)) {
                        opencamera();
                    }
                } else {
                    // Select from gallery
                    if (CheckPermission.checkStoragePermission(ProfileNewActivity.this, PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                        openGallary();
                    }
                }
            }
        });
        dialog = builder.create();
    }

    /**
     * Runs only when Utility.checkPermission returns true. A profile pick returns under
     * PICK_FROM_FILE; a spouse pick goes through a chooser and returns under Pick_File. Any other
     * decideImg value starts nothing.
     */
    private void openGallary() {
        UserChosenTask = "galary";
        boolean ispermissionok = Utility.checkPermission(this);
        if (ispermissionok) {
            if (decideImg.equals("Prof")) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_FROM_FILE);
            } else if (decideImg.equals("Spouse")) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(intent, "Select File"),
                        Pick_File);
            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory. Its prefix is img_ followed by the
     * current time as yyyyMMdd_HHmmss and an underscore, and createTempFile adds a random part so
     * that names do not clash.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;

    }

    /**
     * Same as createImageFile, but with the fixed prefix img11; createTempFile still makes each
     * file name unique.
     */
    private File createSpouse_Imagefile() throws IOException{
        String imageFileName = "img11";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * No output URI is passed, so the camera returns only a small thumbnail bitmap in the "data"
     * extra. The request code tells onActivityResult which picture the image belongs to.
     */
    private void opencamera() {
        if (decideImg.equals("Prof")) {
            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            this.startActivityForResult(cameraIntent, PICK_FROM_CAMERA);


        } else if (decideImg.equals("Spouse")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, Pick_Camera);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        userdata = new UserData();
        if (resultCode == RESULT_OK) {
            // The cropper's result is handled before the switch below, and its request code
            // matches none of the switch's cases.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    System.out.println("uri -->" + resultUri);
                    System.out.println("decideImg -->" + decideImg);
                    try {
                        if (decideImg.equals("Prof")) {
                            // Marks the profile picture as changed so updateToServer writes its
                            // bytes, compressed as JPEG at quality 80, to the upload file.
                            userpicflag = 1;
                            photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                            userdata.setProfileoic(bos.toByteArray());
                            byte_user_pic = bos.toByteArray();

                        } else if (decideImg.equals("Spouse")) {
                            // Same for the spouse picture, which updateToServer writes to its own
                            // cache file.
                            spousepicflag = 1;

                            photo2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            photo2.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            userdata.setSpousepicture(bos.toByteArray());
                            byte_spouse_pic = bos.toByteArray();
                        }
                    } catch (Exception e) {

                    }

                    // Glide shows the cropped image straight from its URI, independent of the
                    // decode above.
                    if (decideImg.equals("Prof")) {
                        Glide.with(getApplicationContext()).load(resultUri).into(profImg);
                    } else if (decideImg.equals("Spouse")) {
                        Glide.with(getApplicationContext()).load(resultUri).into(img_spouse);
                    }


                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
            switch (requestCode) {
                case PICK_FROM_CAMERA:
                    // The thumbnail is compressed as JPEG at quality 100 into profile.png in the
                    // cache directory, which gives the cropper a file URI to open.
                    photo = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] temp = bos.toByteArray();
                    File file = null;
                    try {
                        file = new File(getCacheDir(), "profile.png");
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(temp);
                        fos.flush();
                        fos.close();
                        profuri = Uri.fromFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropmyImage();


                    break;

                case PICK_FROM_FILE:
                    // A gallery pick already has a content URI the cropper can open. The full
                    // bitmap is shown as a preview until the crop result replaces it.
                    profuri = data.getData();
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), profuri);
                        photo.createScaledBitmap(photo, 80, 80, true);
                        profImg.setImageBitmap(photo);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropmyImage();
                    break;
                case Pick_Camera:
                    photo2 = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                    photo2.compress(Bitmap.CompressFormat.JPEG, 100, bos2);
                    byte[] temp2 = bos2.toByteArray();
                    File file2 = null;
                    try {
                        // The spouse camera path writes the same cache file name, profile.png, as
                        // the profile path; only the URI field that is set differs.
                        file2 = new File(getCacheDir(), "profile.png");
                        FileOutputStream fos = new FileOutputStream(file2);
                        fos.write(temp2);
                        fos.flush();
                        fos.close();
                        imageuri = Uri.fromFile(file2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropSpouseImage();
                    break;

                case Pick_File:
                    // Same flow as the profile gallery pick, but with the spouse image view and
                    // imageuri.
                    imageuri = data.getData();
                    try {
                        photo2 = MediaStore.Images.Media.getBitmap(getContentResolver(), imageuri);
                        photo2.createScaledBitmap(photo2, 80, 80, true);
                        img_spouse.setImageBitmap(photo2);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropSpouseImage();
                    break;


            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    opencamera();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.CAMERA, PERMISSION_REQUEST_CAMERA, message, false);
                    } else {
                        String message = "Application Needs your permission to access Camera";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
            case PERMISSION_REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_EXTERNAL_STORAGE, message, false);
                    } else {
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
            default:
                break;
        }
    }



    /**
     * Resolves a media content URI to a file path through the DATA column of its first row.
     * getColumnIndexOrThrow throws when the provider has no such column, and the cursor is closed
     * in finally either way.
     */
    public String getRealPathFromUri(final Context context, final Uri uri) {

        Cursor cursor = null;
        try {

            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

   /**
    * Square 1:1 crop with guidelines on profuri. The result comes back to onActivityResult under
    * the cropper's own request code and is routed there by decideImg.
    */
   public void cropmyImage(){
       CropImage.activity(profuri)
               .setGuidelines(CropImageView.Guidelines.ON)
               .setAspectRatio(1,1)
               .start(this);
   }

    /**
     * The same crop for the spouse photo's imageuri. Which picture the result belongs to is
     * decided by decideImg, not by the URI.
     */
    public void cropSpouseImage(){
        CropImage.activity(imageuri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(this);
    }


    /**
     * Label, icon and intent for one row shown by CropOptionAdapter.
     */
    public class CropOption {
        public CharSequence title;
        public Drawable icon;
        public Intent appIntent;
    }

    /**
     * Renders CropOption rows with the crop_selector layout and inflates a new row only when no
     * convertView is passed in for reuse.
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
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.crop_selector, null);
            CropOption item = mOptions.get(position);
            // A null entry in the list produces a null view for that row.
            if (item != null) {
                ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
                return convertView;
            }
            return null;
        }
    }



    /**
     * Pressing the success dialog's button opens Menu and finishes this screen. The failure
     * dialog's button only dismisses it, leaving the form open for another attempt.
     */
    private void showSuccessDialog(boolean value, String message) {
        if (value) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent=new Intent(getApplicationContext(), Menu.class);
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
     * Writes each changed picture (flag set and bytes present) to profile.png or profile1.png in
     * the cache directory, then sends the form's text fields, the category ids and both files in
     * one UpdateUser request. If a picture was not changed, f or file keeps its earlier value,
     * which is null the first time. Gender and status values come from data, so getData must run
     * first, which savebtnClick does.
     */
    void updateToServer() {
        System.out.println("byte user pic"+byte_user_pic);
        try {
            if (byte_user_pic != null) {
                if(userpicflag!=0){

                    // profile.png is also the camera's temporary file; here it is overwritten with
                    // the cropped bytes.
                    f = new File(getCacheDir(), "profile.png");
                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(byte_user_pic);
                    fos.flush();
                    fos.close();
                }
            }
            if (byte_spouse_pic != null){
                if(spousepicflag!=0){
                    file = new File(getCacheDir(), "profile1.png");
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(byte_spouse_pic);
                    fos.flush();
                    fos.close();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        System.out.println("profile img update-->" + f);
        System.out.println("profile category_id-->" + birthdate.getText().toString());
        System.out.println("category_id profile-->" + sub_category_id);
        Utility.showProgressDialog(ProfileNewActivity.this, "Loading...");
        // The arguments are positional, so their order has to follow UpdateUser's parameter list
        // exactly.
        updatecall = ApiManager.getService().UpdateUser(
                Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(fname.getText().toString().trim()),
                Utility.getRetroRequestString(mname.getText().toString().trim()),
                Utility.getRetroRequestString(lname.getText().toString().trim()),
                Utility.getRetroRequestString(data.getGender()),
                Utility.getRetroRequestString(email.getText().toString().trim()),
                Utility.getRetroRequestString(mob.getText().toString().trim()),
                Utility.getRetroRequestString(landline.getText().toString().trim()),
                Utility.getRetroRequestString(birthdate.getText().toString().trim()),
                Utility.getRetroRequestString(annidate.getText().toString().trim()),
                Utility.getRetroRequestString(spousname.getText().toString().trim()),
                Utility.getRetroRequestString(spousemob.getText().toString().trim()),
                Utility.getRetroRequestString(comp_name.getText().toString().trim()),
                Utility.getRetroRequestString(comp_busicat.getText().toString().trim()),
                Utility.getRetroRequestString(comp_add.getText().toString().trim()),
                Utility.getRetroRequestString(comp_city.getText().toString().trim()),
                Utility.getRetroRequestString(comp_pin.getText().toString().trim()),
                Utility.getRetroRequestString(comp_phn.getText().toString().trim()),
                Utility.getRetroRequestString(comp_web.getText().toString().trim()),
                Utility.getRetroRequestString(comp_email.getText().toString().trim()),
                Utility.getRetroRequestString(res_phn.getText().toString().trim()),
                Utility.getRetroRequestString(res_phn2.getText().toString().trim()),
                Utility.getRetroRequestString(res_address.getText().toString().trim()),
                Utility.getRetroRequestString(res_city.getText().toString().trim()),
                Utility.getRetroRequestString(res_pin.getText().toString().trim()),
                Utility.getRetroRequestString(res_rajasthan.getText().toString().trim()),
                Utility.getRetroRequestString(res_facebook.getText().toString().trim()),
                Utility.getRetroRequestString(res_twitter.getText().toString().trim()),
                Utility.getRetroRequestString(res_whatsapp.getText().toString().trim()),
                Utility.getRetroRequestString(res_linkedin.getText().toString().trim()),
                Utility.getRetroRequestString(res_googleplus.getText().toString().trim()),
                Utility.getRetroRequestString(data.getMatrimony()),
                Utility.getRetroRequestString(data.getMaritalStatus()),
                Utility.getRetroRequestString(category_id),
                Utility.getRetroRequestString(sub_category_id),
                Utility.getRetroRequestImage("user_pic", f),
                Utility.getRetroRequestImage("spouse_pic", file));
        System.out.println("spouse pic"+file);
        System.out.println("user pic"+f);

        updatecall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if (response.isSuccessful()) {
                    UserWrapper wrapper = response.body();
                    // Status "1" shows the success dialog, which leads to Menu, and "0" shows the
                    // failure dialog. Any other status shows nothing, though the progress dialog
                    // is still hidden.
                    if (wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(true, "Profile updated successfully");

                    } else if (wrapper.getStatus().equals("0")) {
                        showSuccessDialog(false, "Unable to update profile ");
                    }
                    Utility.hideProgressBar();
                } else {
                    Utility.hideProgressBar();
                    try {
                        // A response that is not successful is only logged through its error body;
                        // the user sees no message.
                        System.out.println("update eror"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Network connection seems slow.Try again " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Save button click event
    void savebtnClick() {
        // A network is required first; without one only a toast is shown and no field is checked.
        if (NetworkUtils.isNetworkAvailable(ProfileNewActivity.this)) {
            // The category rows return to their label form before validation, so the spinners are
            // hidden even when a check fails.
            txt_category.setVisibility(View.VISIBLE);
            txt_sub_cat.setVisibility(View.VISIBLE);
            spin_category.setVisibility(View.GONE);
            spin_sub_category.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);

            // The fields are enabled before validation so that a failing field can take focus.
            // After a pass, setDisable locks them again.
            setEnable();
            // getData must run before updateToServer, because the upload reads gender, matrimony
            // and marital status from data.
            userdata = getData();
            // The checks run in order and stop at the first failure: first name, last name,
            // gender, email present, email format, then company email format only when that field
            // is not empty.
            if (fname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank",
                        Toast.LENGTH_SHORT).show();
                fname.requestFocus();
            } else if (lname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Last name name should not be blank",
                        Toast.LENGTH_SHORT).show();
                lname.requestFocus();
            } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank",
                        Toast.LENGTH_SHORT).show();

            } else if (email.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Email should not be blank",
                        Toast.LENGTH_SHORT).show();
                email.requestFocus();
            } else if (!isValidEmail(email.getText().toString())) {
                Toast.makeText(getApplicationContext(), "Please enter valid email address",
                        Toast.LENGTH_SHORT).show();
                email.requestFocus();
            }
            else if (!isValidEmail(comp_email.getText().toString()) && comp_email.getText().toString().length() > 0) {
                Toast.makeText(getApplicationContext(), "Please enter valid company email address",
                        Toast.LENGTH_SHORT).show();
                comp_email.requestFocus();
            } else {
                // Only an existing profile (u_id set) is uploaded. Without an id the form is only
                // locked again.
                if (u_id != null) {
                    editimg.setVisibility(View.VISIBLE);
                    updateToServer();
                    setDisable();
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                } else {
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                }


                // An empty mobile field sends the user to OTP verification after saving.
                if (mob.getText().toString().equals("")) {
                    Intent i = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(i);
                }
            }

        } else {
            Toast.makeText(getApplicationContext(), "Check you internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read-only mode: text fields and gender buttons are disabled, while the pictures, the
     * matrimony buttons and the marital checkboxes are only made non-clickable.
     */
    public void setDisable() {
        fname.setEnabled(false);
        lname.setEnabled(false);
        mname.setEnabled(false);
        mob.setEnabled(false);
        landline.setEnabled(false);
        email.setEnabled(false);
        birthdate.setEnabled(false);
        annidate.setEnabled(false);
        spousname.setEnabled(false);
        spousemob.setEnabled(false);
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

    /**
     * Reverses setDisable, except that the mobile field stays disabled in both modes.
     */
    public void setEnable() {
        fname.setEnabled(true);
        lname.setEnabled(true);
        mname.setEnabled(true);
        mob.setEnabled(false);
        landline.setEnabled(true);
        email.setEnabled(true);
        birthdate.setEnabled(true);
        annidate.setEnabled(true);
        spousname.setEnabled(true);
        spousemob.setEnabled(true);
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

    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Fills the family list from the local DB_AddfamilyMatrimony store. GetUserInfoWrapper sets up
     * the same RecyclerView from server data instead.
     */
    public void setAdapter() {
        DB_AddfamilyMatrimony dbobj = new DB_AddfamilyMatrimony(this);
        rowItems = new ArrayList<Family>();
        rowItems = dbobj.getAllContacts();
        adapter = new AddFamilyAdapter(this, rowItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds the birth-date picker that onClick opens. It starts on today and is capped at the
     * current time, so future dates cannot be picked.
     */
    private void setDateTimeField() {
        birthdate.setOnClickListener(this);

        Calendar newCalender = Calendar.getInstance();

        newCalender.add(Calendar.YEAR, 0);
        long maxDate = newCalender.getTime().getTime();

        datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months are zero-based, like the picker's monthOfYear, so the value
                // passes straight through. Year 1990, month 2 and day 5 display as 05-03-1990.
                newDate.set(year, monthOfYear, dayOfMonth);
                birthdate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        
    }

    /**
     * Same picker setup for the anniversary field, also starting on today and capped at the
     * current time; its chosen date is formatted with dateFormatter.
     */
    private void anni_date() {
        annidate.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.YEAR, 0);
        long maxDate = calendar.getTime().getTime();

        anni_datePic_kerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                annidate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        anni_datePic_kerDialog.getDatePicker().setMaxDate(maxDate);


    }

    /**
     * Fetches the profile for user_id and, when the status is "1", fills the form from the first
     * result. It builds the family RecyclerView from that result's family list, checks the
     * matching gender button and loads both pictures with Glide. The category ids go into
     * txt_category and txt_sub_cat, where the spinner code looks them up later.
     */
    public void GetUserInfoWrapper() {
        Utility.showProgressDialog(ProfileNewActivity.this, "Loading...");

        userinfowrapperCall = ApiManager.getService().getUserInfo(user_id);
        userinfowrapperCall.enqueue(new Callback<Userinfowrapper>() {
            @Override
            public void onResponse(Call<Userinfowrapper> call, Response<Userinfowrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    Userinfowrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        userinforesponseList = model.getResult();

                        rowItems = new ArrayList<Family>();
                        // Only element 0 of the result is used, and its getFamily() list becomes
                        // the adapter's data.
                        rowItems = userinforesponseList.get(0).getFamily();
                        adapter = new AddFamilyAdapter(ProfileNewActivity.this, rowItems);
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

                        spousname.setText(userinforesponseList.get(0).getSpouse());
                        spousemob.setText(userinforesponseList.get(0).getSpouse_mobile());
                        comp_name.setText(userinforesponseList.get(0).getCompany());
                        comp_busicat.setText(userinforesponseList.get(0).getBusinessCategory());
                        comp_add.setText(userinforesponseList.get(0).getCompanyAddress());
                        // comp_city is filled from getGroup, matching getData, which stores
                        // comp_city through setGroup.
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
                        txt_category.setText(userinforesponseList.get(0).getFk_category_id());
                        txt_sub_cat.setText(userinforesponseList.get(0).getFk_subcategory_id());
                        res_googleplus.setText(userinforesponseList.get(0).getGooglePlus());

                        // The comparison ignores case, so "male" and "Male" both check the button.
                        // Any other value leaves the current selection unchanged.
                        if (userinforesponseList.get(0).getGender().equalsIgnoreCase("male")) {
                            male.setChecked(true);
                        }
                        if (userinforesponseList.get(0).getGender().equalsIgnoreCase("female")) {
                            female.setChecked(true);
                        }
                        Glide.with(getApplicationContext()).load(userinforesponseList.get(0).getSpousePic()).into(img_spouse);
                        Glide.with(getApplicationContext()).load(userinforesponseList.get(0).getUserPic()).into(profImg);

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

    /**
     * Returns the first position whose item's toString equals myString ignoring case, or 0 when
     * nothing matches, so a miss looks the same as a match at position 0.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;
        System.out.println("hhghjhjhjhjk"+myString);

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Creates Profile_table if it is missing. Its VARCHAR2 columns get TEXT affinity in SQLite,
     * the two picture columns are BLOB, and there is no key, so several rows can exist; the
     * readers in onCreate keep the last row they see.
     */
    protected void createDatabase() {

        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + tablename
                + "("+ "ID VARCHAR2,"+"profimage_url VARCHAR2,"+ "spousimageurl VARCHAR2,"+"profile_pic BLOB," + "localID VARCHAR2,"
                + "first_name VARCHAR2," + "middle_name VARCHAR2,"
                +"last_name VARCHAR2,"+"gender VARCHAR2,"
                +"mobile VARCHAR2,"+"mobile2 VARCHAR2,"
                +"email VARCHAR2,"
                +"dob VARCHAR2,"
                 +"doa VARCHAR2,"
                + "spouse VARCHAR2,company VARCHAR2,business_category " +
                "VARCHAR2,company_address VARCHAR2,company_city VARCHAR2,company_pincode VARCHAR2," +
                "company_phone VARCHAR2,company_website VARCHAR2," +
                "company_email VARCHAR2,residence_phone VARCHAR2,residence_phone2 VARCHAR2," +
                "residence_address VARCHAR2,residence_city VARCHAR2,residence_pincode VARCHAR2,rajasthan_address VARCHAR2," +
                "facebook VARCHAR2,"
                +"whatsapp VARCHAR2,"+"googlePlus VARCHAR2,"+"twitter vARCHAR2,"
                +"linkedIn VARCHAR2," +
                "marital_status VARCHAR2,matrimony VARCHAR2,is_commitee_members VARCHAR2,committee_role VARCHAR2,group1 VARCHAR2,blood_group VARCHAR2,"
                +"age VARCHAR2,spouse_mobile VARCHAR2,spouse_age VARCHAR2,spouse_dob VARCHAR2,spouse_blood_group VARCHAR2"+ ","
                +"family_id VARCHAR2"+","+"spouse_pic BLOB);");
        db.close();
    }

    /**
     * Collects the form into a new UserData, also kept in the data field for updateToServer, and
     * refreshes both picture byte arrays. Gender, marital status and matrimony are read from the
     * checked controls; if neither box of a pair is checked, the earlier MaritialStatus or
     * Matrimony value is kept.
     */
    public UserData getData() {
        data = new UserData();

        Mob = mob.getText().toString().trim();
        fname.getText().toString().trim();
        mname.getText().toString().trim();
        data.setLastName(lname.getText().toString().trim());

        data.setMobile(mob.getText().toString().trim());
        data.setMobile2(landline.getText().toString().trim());

        data.setEmail(email.getText().toString().trim());
        data.setDob(birthdate.getText().toString().trim());
        data.setCompany(comp_name.getText().toString().trim());
        data.setCompanyPhone(comp_phn.getText().toString().trim());
        data.setCompanyEmail(comp_email.getText().toString().trim());
        data.setCompanyAddress(comp_add.getText().toString().trim());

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

        if (male.isChecked()) {
            data.setGender("Male");
        }
        if (female.isChecked()) {
            data.setGender("Female");
        }

        if (married.isChecked()) {
            MaritialStatus = "Married";
            // The spouse name is stored only when married is checked, while the anniversary below
            // is stored in every case.
            data.setSpouse(spousname.getText().toString().trim());
            SpouseName = spousname.getText().toString().trim();
        }
        Anniversary = annidate.getText().toString().trim();
        data.setDoa(annidate.getText().toString().trim());

        if (unmarried.isChecked()) {
            img_spouse.setImageResource(R.drawable.contact);
            MaritialStatus = "Unmarried";
        }

        if (yes.isChecked()) {
            Matrimony = "Yes";
        }

        if (no.isChecked()) {
            Matrimony = "No";
        }
        data.setMaritalStatus(MaritialStatus);
        data.setMatrimony(Matrimony);

        // A picked photo is recompressed at quality 80. Without one, the bytes fall back to the
        // contact placeholder at quality 100, but updateToServer writes these bytes for upload
        // only when userpicflag is set.
        if (photo != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte_user_pic= bos.toByteArray();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
             byte_user_pic = bos.toByteArray();
        }

        // The spouse bytes follow the same rule, falling back to the spouse placeholder drawable
        // and depending on spousepicflag for upload.
        if (photo2 != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte_spouse_pic= bos.toByteArray();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spouse);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte_spouse_pic = bos.toByteArray();
        }

        return data;
    }


    /**
     * Builds the path IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg under DCIM/Camera on
     * external storage, creating that folder first. It returns null if the folder cannot be made,
     * and it does not create the file itself.
     */
    public class Utils {
        public File getOutputMediaFile(int type) {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return mediaFile;
        }
    }

}
