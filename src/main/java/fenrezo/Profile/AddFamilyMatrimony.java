/*
 * Lets the user add a family member or view and edit an existing one, sending it to the server and
 * mirroring it in a local database. onCreate binds views, fills the relation spinner and, if a
 * Family arrives as the "data" extra, shows it read-only until the edit control is tapped. Saving
 * reads the user and family ids from Profile_table, copies the form into the shared objGetSet and
 * validates it. It then registers when the "isNewUser" extra is "new" and updates otherwise. A
 * picked photo is cropped square and kept as JPEG bytes that each save uploads.
 */
package fenrezo.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;
import fenrezo.utils.NetworkUtils;

public class AddFamilyMatrimony extends AppCompatActivity
{
    @Bind(R.id.addfamily_profedit_FirstName)
    EditText fNameEdt;

    @Bind(R.id.addfamily_profedit_Middle)
    EditText mNameEdt;

    @Bind(R.id.addfamily_profedit_LastName)
    EditText lNameEdt;

    @Bind(R.id.addfamily_profedit_mobile)
    EditText mobileEdt;

    @Bind(R.id.addfamily_profedit_Email)
    EditText emailEdt;

    @Bind(R.id.addfamily_profedit_birthdate)
    EditText bDateEdt;

    @Bind(R.id.addfamily_profedit_comp)
    EditText compnyEdt;

    @Bind(R.id.addfamily_profedit_compphn)
    EditText compnyPhnEdt;

    @Bind(R.id.addfamily_profedit_compemail)
    EditText companyEmailEdt;

    @Bind(R.id.addfamily_profedit_compaddress)
    EditText compnyAddrEdt;

    @Bind(R.id.addfamily_profedit_compcity)
    EditText compnyCityEdt;

    @Bind(R.id.addfamily_profedit_comppincode)
    EditText companyPinEdt;

    @Bind(R.id.addfamily_profedit_compwebsite)
    EditText compnyWebEdt;

    @Bind(R.id.addfamily_profedit_compbusinesscat)
    EditText compBusinessCatEdt;

    @Bind(R.id.addfamily_profedit_Resphone)
    EditText resiPhnEdt;

    @Bind(R.id.addfamily_profedit_ResAddress)
    EditText resiAddrEdt;


    @Bind(R.id.addfamily_profedit_Rescity)
    EditText resiCityEdt;

    @Bind(R.id.addfamily_profedit_Respincode)
    EditText resiPinEdt;

    @Bind(R.id.addfamily_profedit_Resrajsthan)
    EditText rajstanTwnEdt;


    @Bind(R.id.addfamily_btn_Save_prof)
    Button btnSaveBottom;

    @Bind(R.id.addfamily_update_save)
    Button btnSaveUpper;

    @Bind(R.id.addfamily_img_update)
    ImageView   imgEditData;

    @Bind(R.id.addfamily_img_profile_image)
    ImageView   imgProf;


    ImageView imgarrow,imghome;
    Call<UserWrapper> registerfamilycall,updatefamily;
    Toolbar toolbar_addfamily;
    TextView toolbar_title;
    DatePickerDialog datePickerDialog;
    /**
     * Formats picked birth dates as yyyy-MM-dd; created in setDateTimeField, so it is null until
     * onCreate has run that.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * isNewUser comes from the intent once; u_id and family_id are refreshed by find_UID at the
     * start of every save and stay null if Profile_table has no rows.
     */
    String isNewUser, u_id, family_id;
    /**
     * Last decoded or captured bitmap; after a successful registration it is recompressed at JPEG
     * quality 80, and the contact drawable is encoded instead when it is null.
     */
    Bitmap photo;
    /**
     * The one Family instance that the spinner listener, setTextFields, getFromEdttxt and both
     * save callbacks read and write. onCreate replaces it with the "data" extra when present, and
     * the spinner listener picks up the replacement because it reads this field at each call.
     */
    Family objGetSet;
    /**
     * Input for cropmyImage: a file uri of the cached camera thumbnail, or the uri returned by the
     * gallery pick.
     */
    private Uri mImageCaptureUri;
    /**
     * openCamera and openGallery start their pickers with PICK_FROM_CAMERA and PICK_FROM_FILE,
     * and onActivityResult routes the results by these codes.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_FILE = 3;

    @Bind(R.id.addfamily_radiofemale)
    RadioButton radio_btn_female;

    @Bind(R.id.addfamily_radiomale)
    RadioButton radio_btn_male;

    @Bind(R.id.spin_relation)
    Spinner relation_spinner;

    @Bind(R.id.edt_relation)
    TextView     edt_relation;

    @Bind(R.id.lnr_relation)
    LinearLayout lnr_relation;

    @Bind(R.id.lnr_spinner)
    LinearLayout lnr_spinner;

    @Bind(R.id.addfamily_profedit_mob)
    EditText member_phone;

    /**
     * JPEG bytes of the last successful crop, null until then; when set, getFromEdttxt copies it
     * onto the Family and each save writes it to cacheDir/profile.png for upload.
     */
    byte[] user_pic;
    /**
     * The upload file; assigned only when user_pic is non-null, so a save without a new picture
     * passes null or the file from an earlier save on this screen.
     */
    File file;
    /**
     * Spinner index for the stored relation; 0 is "Select", and it keeps its last value when the
     * relation name matches no entry.
     */
    private int spinner_position=0;
    /**
     * Opened and closed inside find_UID only.
     */
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_matrimony);
        // ButterKnife.bind must come right after setContentView: every @Bind field used below is
        // null until it runs.
        ButterKnife.bind(this);

        // Starts with an empty Family so the spinner listener, which can fire once the adapter is
        // set, has an object to write into even when adding a new member.
        objGetSet=new Family();
        Intent intent = getIntent();
        // Only the exact value "new" makes the save register a member; a missing extra or any
        // other value sends an update.
        isNewUser    = intent.getStringExtra("isNewUser");

        relation_spinner.setVisibility(View.VISIBLE);

        toolbar_addfamily = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title=(TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Family Members");
        setSupportActionBar(toolbar_addfamily);
        // The adapter must be set before setTextFields calls setSelection, so the spinner has
        // items to select.
        setSpinnerItems();

        // An existing member opens in view mode: the edit image shows, both save buttons hide, and
        // all inputs are disabled until editbtnclickEvent reverses this.
        if (intent.getSerializableExtra("data")!=null){
            imgEditData.setVisibility(View.VISIBLE);
            btnSaveUpper.setVisibility(View.GONE);
            btnSaveBottom.setVisibility(View.GONE);
            relation_spinner.setVisibility(View.VISIBLE);
            EnableDisableEdit(false);
            // setTextFields reads objGetSet as well as its argument, so this assignment must come
            // before the call.
            objGetSet=(Family)intent.getSerializableExtra("data");
            setTextFields(objGetSet);
        }
        // Defaults to male when no stored gender matched, which includes every new member, so a
        // gender is set before any save.
        if(radio_btn_female.isChecked()==false && radio_btn_male.isChecked()==false)
        {
            radio_btn_male.setChecked(true);
        }
        // Builds the dialog that showDatePicker opens on a birth-date tap.
        setDateTimeField();
    }


    void setSpinnerItems()
    {
        // Index order is shared with setTextFields, which maps Daughter to 1 through Friend to 8.
        // Reordering or inserting here must be matched there, and index 0 stays the "Select"
        // placeholder.
        ArrayList<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Select");
        spinnerArray.add("Daughter");
        spinnerArray.add("Son");
        spinnerArray.add("Brother");
        spinnerArray.add("Sister");
        spinnerArray.add("Nephew");
        spinnerArray.add("Niece");
        spinnerArray.add("Cousin");
        spinnerArray.add("Friend");

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, spinnerArray);

        relation_spinner.setAdapter(spinnerArrayAdapter);

        relation_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Whatever is shown, including "Select" at position 0, is copied into objGetSet's
                // member relation, which both save requests send as-is.
                String  fmember_relation = relation_spinner.getSelectedItem().toString();
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_header));

                objGetSet.setMemberRelation(fmember_relation);

                relation_spinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }



    // on edit data button click
    void editbtnclickEvent()
    {
        // Switches to edit mode, the reverse of what onCreate does for an existing member and what
        // a successful save does.
        imgEditData.setVisibility(View.GONE);
        btnSaveUpper.setVisibility(View.VISIBLE);
        btnSaveBottom.setVisibility(View.VISIBLE);
        relation_spinner.setVisibility(View.VISIBLE);
        EnableDisableEdit(true);
    }



    // on save button click
    void savebtnclickEvent()
    {
       // find_UID runs first, even offline, so u_id and family_id are current for whichever
       // request follows.
       find_UID();
        if (NetworkUtils.isNetworkAvailable(this)) {
            // getFromEdttxt writes the form into the existing objGetSet and returns it, so
            // unedited values such as the server id carry through.
            objGetSet=getFromEdttxt();
            // Only first name and gender are required; email is checked only when non-blank, and
            // every valid path then picks register or update by isNewUser.
            if (objGetSet.getMemberName().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                fNameEdt.requestFocus();
            }
            else if(objGetSet.getMemberGender().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            }
            else if (!objGetSet.getEmail().trim().equals("")) {
                if (!isValidEmail(objGetSet.getEmail().trim())) {
                    Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                    emailEdt.requestFocus();
                }
                else if(isNewUser !=null && isNewUser.equals("new"))
                {
                    registerFamilyMember();
                }
                else
                {
                    UpdateFamilyMemberInfo();
                }
            }
            else if(isNewUser !=null && isNewUser.equals("new"))
            {
                registerFamilyMember();
            }

            else
            {
                UpdateFamilyMemberInfo();
            }

        }
        else
        {
            // Offline, nothing is validated or sent.
            Toast.makeText(getApplicationContext(),"Please Check your internet connection",Toast.LENGTH_SHORT).show();
        }
    }



    private void setDateTimeField() {

        // Locale.US keeps the digits ASCII whatever the device language, so the stored date string
        // has one fixed shape.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar newCalender = Calendar.getInstance();

        newCalender.add(Calendar.YEAR,  0);// latest selectable birth date is today

        long maxdate = newCalender.getTime().getTime();

        // The dialog opens on today's date. monthOfYear is zero-based like Calendar's month, so it
        // passes straight to set, and the formatter prints it one higher in the MM field.
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth)
            {
                Calendar   newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                bDateEdt.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(maxdate);
    }

    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    // to enable or disable edit text
    void EnableDisableEdit(boolean isEditable)
    {
        // Text fields use setEnabled, and a disabled bDateEdt also stops its tap from opening the
        // date picker; the picture, radio buttons and spinner only toggle setClickable.
        fNameEdt.setEnabled(isEditable);
        mNameEdt.setEnabled(isEditable);
        lNameEdt.setEnabled(isEditable);
        mobileEdt.setEnabled(isEditable);
        emailEdt.setEnabled(isEditable);
        bDateEdt.setEnabled(isEditable);

        member_phone.setEnabled(isEditable);

        compnyEdt.setEnabled(isEditable);
        compnyPhnEdt.setEnabled(isEditable);
        companyEmailEdt.setEnabled(isEditable);
        compnyAddrEdt.setEnabled(isEditable);
        compnyCityEdt.setEnabled(isEditable);
        companyPinEdt.setEnabled(isEditable);
        compnyWebEdt.setEnabled(isEditable);
        compBusinessCatEdt.setEnabled(isEditable);
        resiPhnEdt.setEnabled(isEditable);
        resiAddrEdt.setEnabled(isEditable);
        resiCityEdt.setEnabled(isEditable);
        resiPinEdt.setEnabled(isEditable);
        rajstanTwnEdt.setEnabled(isEditable);
        imgProf.setClickable(isEditable);
        radio_btn_female.setClickable(isEditable);
        radio_btn_male.setClickable(isEditable);
        relation_spinner.setClickable(isEditable);
    }

    void setTextFields(Family data)
    {
        fNameEdt.setText(data.getMemberName());
        mNameEdt.setText(data.getMiddleName());
        lNameEdt.setText(data.getLastName());
        // The read-only relation text comes from getMemberRelation, while the spinner below is
        // positioned from getRelation.
        edt_relation.setText(data.getMemberRelation());
        member_phone.setText(data.getMember_phone());
        mobileEdt.setText(data.getMobile());
        emailEdt.setText(data.getEmail());

        bDateEdt.setText(data.getDob());
        compnyEdt.setText(data.getCompany());

        compnyPhnEdt.setText(data.getCompanyPhone());
        companyEmailEdt.setText(data.getCompanyEmail());
        compnyAddrEdt.setText(data.getCompanyAddress());
        compnyCityEdt.setText(data.getCompanyCity());
        companyPinEdt.setText(data.getCompanyPincode());
        compnyWebEdt.setText(data.getCompanyWebsite());
        compBusinessCatEdt.setText(data.getBusinessCategory());
        resiPhnEdt.setText(data.getResidencePhone());
        resiAddrEdt.setText(data.getResidenceAddress());
        resiCityEdt.setText(data.getResidenceCity());
        resiPinEdt.setText(data.getResidencePincode());
        rajstanTwnEdt.setText(data.getRajasthanAddress());


        // The comparison ignores case; any other value leaves both buttons unchecked, and onCreate
        // then checks male.
        if(data.getMemberGender()!=null) {
            if (data.getMemberGender().toLowerCase().equals("male") == true) {
                radio_btn_male.setChecked(true);
            }
            if (data.getMemberGender().toLowerCase().equals("female") == true) {
                radio_btn_female.setChecked(true);
            }
        }
        // Picture source in order: a non-empty getProfile_pic, else getMemberPicture, else the
        // bundled contact drawable at 100x100. A null and an empty profile_pic are treated alike.
        // objGetSet is the same object as data here because onCreate assigns it first.
        if (objGetSet.getProfile_pic()!=null)
        {
            if(objGetSet.getProfile_pic().equals("")) {
                if (objGetSet.getMemberPicture() != null) {
                    Glide.with(this).load((objGetSet.getMemberPicture())).into(imgProf);
                } else {
                    Glide.with(this).load(R.drawable.contact).asBitmap().override(100, 100).into(imgProf);
                }
            }
            else {
                Glide.with(this).load(objGetSet.getProfile_pic()).asBitmap().override(100,100).into(imgProf);
            }
        }
        else
        if (objGetSet.getMemberPicture()!=null) {
            Glide.with(this).load((objGetSet.getMemberPicture())).into(imgProf);
        }
        else
        {
            Glide.with(this).load(R.drawable.contact).asBitmap().override(100, 100).into(imgProf);
        }

        // Maps the stored name to its index in setSpinnerItems, e.g. "Nephew" to 5. A name not in
        // the list leaves spinner_position as it was, 0 on first use, so the spinner shows
        // "Select".
        if (objGetSet.getRelation()!=null)
        {
            if(objGetSet.getRelation().equals("Daughter"))
            {
                spinner_position=1;
            }
            else
            if(objGetSet.getRelation().equals("Son"))
            {
                spinner_position=2;
            }
            else
            if(objGetSet.getRelation().equals("Brother"))
            {
                spinner_position=3;
            }
            else
            if(objGetSet.getRelation().equals("Sister"))
            {
                spinner_position=4;
            }
            else
            if(objGetSet.getRelation().equals("Nephew"))
            {
                spinner_position=5;
            }
            else
            if(objGetSet.getRelation().equals("Niece"))
            {
                spinner_position=6;
            }
            else
            if(objGetSet.getRelation().equals("Cousin"))
            {
                spinner_position=7;
            }
            else
            if(objGetSet.getRelation().equals("Friend"))
            {
                spinner_position=8;
            }


            relation_spinner.setSelection(spinner_position);
        }
    }
    Family getFromEdttxt()
    {
        // Overwrites objGetSet in place, so fields not on the form, such as id and relation,
        // survive from the loaded or previous data.
        objGetSet.setMemberName(fNameEdt.getText().toString());
        objGetSet.setMiddleName(mNameEdt.getText().toString());
        objGetSet.setLastName(lNameEdt.getText().toString());



        objGetSet.setMobile(mobileEdt.getText().toString());
        objGetSet.setEmail(emailEdt.getText().toString());
        objGetSet.setMember_phone(member_phone.getText().toString());
        objGetSet.setDob(bDateEdt.getText().toString());
        objGetSet.setCompany(compnyEdt.getText().toString());
        objGetSet.setCompanyPhone(compnyPhnEdt.getText().toString());
        objGetSet.setCompanyEmail(companyEmailEdt.getText().toString());
        objGetSet.setCompanyAddress(compnyAddrEdt.getText().toString());
        objGetSet.setCompanyCity(compnyCityEdt.getText().toString());
        objGetSet.setCompanyPincode(companyPinEdt.getText().toString());
        objGetSet.setCompanyWebsite(compnyWebEdt.getText().toString());
        objGetSet.setBusinessCategory(compBusinessCatEdt.getText().toString());
        objGetSet.setResidencePhone(resiPhnEdt.getText().toString());
        objGetSet.setResidenceAddress(resiAddrEdt.getText().toString());
        objGetSet.setResidenceCity(resiCityEdt.getText().toString());
        objGetSet.setResidencePincode(resiPinEdt.getText().toString());
        objGetSet.setRajasthanAddress(rajstanTwnEdt.getText().toString());
        // Without a new crop, the picture already on the Family is left as it was.
        if(user_pic!=null) {
            objGetSet.setProfile_pic(user_pic);
        }
        // Male is checked first and female second, so female wins if both are checked; if neither
        // is, the earlier gender is kept.
        if(radio_btn_male.isChecked())
        {
            objGetSet.setMemberGender("Male");
        }
        if(radio_btn_female.isChecked())
        {
            objGetSet.setMemberGender("Female");
        }
        return objGetSet;
    }

    private void showImagePicker() {
        // Item 0 is the camera and item 1 the gallery; the onClick index below follows this order.
        final String[] items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // pick from
                // camera
                if (item == 0) {
                    // onRequestPermissionsResult reopens the camera or gallery under these codes
                    // once the permission is granted.
                    if (CheckPermission.checkCameraPermission(AddFamilyMatrimony.this,ProfileActivity.PERMISSION_REQUEST_CAMERA)) {
                        openCamera();
                    }
                }
                else {
                    if(CheckPermission.checkStoragePermission(AddFamilyMatrimony.this,ProfileActivity.PERMISSION_REQUEST_EXTERNAL_STORAGE))
                    {
                        openGallery();
                    }

                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openGallery() {
        // A second permission check through Utility runs before the picker opens; the chosen image
        // returns to onActivityResult under PICK_FROM_FILE.
        if(Utility.checkPermission(AddFamilyMatrimony.this))
        {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }

    }

    private void openCamera() {
        // No output uri is given, so the camera returns only a small thumbnail bitmap in the
        // result's "data" extra, which onActivityResult reads for PICK_FROM_CAMERA.
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        startActivityForResult(cameraIntent, PICK_FROM_CAMERA);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ProfileActivity.PERMISSION_REQUEST_CAMERA: {

                // grantResults can be empty when the request is interrupted, so length is checked
                // before index 0.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {

                    // shouldShowRequestPermissionRationale decides which dialog appears: one that
                    // receives the permission and request code, or one that receives null, 0 and
                    // true instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)) {
                        String message="If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this,Manifest.permission.CAMERA,ProfileActivity.PERMISSION_REQUEST_CAMERA,message,false);
                    }
                    else
                    {
                        String message="Application Needs your permission to access Camera";
                        CheckPermission.openPermissionConfirmDialog(this,null,0,message,true);
                    }
                }
                break;
            }

            case ProfileActivity.PERMISSION_REQUEST_EXTERNAL_STORAGE:
            {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openGallery();
                } else {

                    // The storage branch mirrors the camera one, checking WRITE_EXTERNAL_STORAGE
                    // for the rationale.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message="If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,ProfileActivity.PERMISSION_REQUEST_EXTERNAL_STORAGE,message,false);
                    }
                    else
                    {
                        String message="Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this,null,0,message,true);
                    }
                }
                break;

            }

        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, leaving photo, user_pic and the
        // preview untouched.
        if(resultCode==RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            {

                // The cropped file is decoded and recompressed as JPEG at quality 80 into
                // user_pic. If decoding fails, the catch leaves user_pic as it was, while the
                // preview below still loads from the crop uri.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    try {
                        photo = (BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri)));

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        user_pic = bos.toByteArray();

                    } catch (Exception e) {
                    }


                    Glide.with(getApplicationContext()).load(resultUri).into(imgProf);

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
            switch (requestCode) {

                case PICK_FROM_CAMERA:
                    // The camera thumbnail is written as JPEG at quality 100 to
                    // cacheDir/profile.png, and that file's uri becomes the crop input; the save
                    // methods later write user_pic to the same file name.
                    photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] temp = bos.toByteArray();
                    try {
                        File file = new File(getCacheDir(), "profile.png");

                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(temp);
                        fos.flush();
                        fos.close();

                        mImageCaptureUri=Uri.fromFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cropmyImage();
                    break;


                case CROP_FROM_CAMERA:
                    Bundle extras = data.getExtras();
                    if (extras != null)
                    {
                        photo = extras.getParcelable("data");
                        imgProf.setImageBitmap(photo);
                    }


                    // Removes the temporary file behind mImageCaptureUri once this result is
                    // handled.
                    File f = new File(mImageCaptureUri.getPath());

                    if (f.exists())
                    { f.delete();}

                    break;

                case PICK_FROM_FILE:
                    // The gallery uri is the crop input; the bitmap is decoded into photo before
                    // the crop starts, and an IOException skips the crop.
                    mImageCaptureUri = data.getData();
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                        cropmyImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }


    }


    public   void cropmyImage()
    {
        // Square crop with guidelines; the result comes back to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }

    void UpdateFamilyMemberInfo()
    {

        System.out.println("update kid 1");
        // Each callback path below hides this progress dialog again.
        Utility.showProgressDialog(this, "Loading");

        // user_pic is written to cacheDir/profile.png so it can go up as the member_picture part;
        // when user_pic is null, file keeps whatever it held before.
        if (user_pic != null) {

            try {

                file = new File(getCacheDir(), "profile.png");

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(user_pic);
                fileOutputStream.flush();
                fileOutputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        System.out.println("kid id in update webservice" + objGetSet.getId());
        System.out.println("kid family is"+ ProfileActivity.family_id);
        System.out.println("user id" + ProfileActivity.user_id);
        System.out.println("kid name-->" + objGetSet.getMemberName());
        System.out.println("getMemberGender name-->" + objGetSet.getMemberGender());

        // Only name, u_id, relation, gender, member_phone, family_id, the member id and the
        // picture go to the server; the contact, company and residence fields reach only the local
        // updateContact call.
        updatefamily = ApiManager.getService().updateKid(Utility.getRetroRequestString(objGetSet.getMemberName()),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(objGetSet.getMemberRelation()),
                Utility.getRetroRequestString(objGetSet.getMemberGender()),
                Utility.getRetroRequestString(objGetSet.getMember_phone()),
                Utility.getRetroRequestString(family_id),
                Utility.getRetroRequestString(objGetSet.getId()),
                Utility.getRetroRequestImage("member_picture",file)
        );


        updatefamily.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                if (response.isSuccessful()) {
                    System.out.println("update kid status->"+wrapper.getStatus());
                    System.out.println("update kid msg->"+wrapper.getMessage());
                    // Status "1" updates the local row from the same objGetSet, returns to view
                    // mode and shows a success dialog that leads to ProfileNewActivity. "0" shows
                    // a toast, and any other status only hides the progress dialog.
                    if (wrapper.getStatus().equals("1")) {

                        DB_AddfamilyMatrimony dbobj = new DB_AddfamilyMatrimony(AddFamilyMatrimony.this);
                        dbobj.updateContact(objGetSet);
                        EnableDisableEdit(false);
                        imgEditData.setVisibility(View.VISIBLE);
                        btnSaveUpper.setVisibility(View.GONE);
                        btnSaveBottom.setVisibility(View.GONE);
                        showSuccessDialog(true,"Profile Updated");
                    }
                    else if (wrapper.getStatus().equals("0"))
                    {
                        Toast.makeText(getApplicationContext(),"Failed to update",Toast.LENGTH_SHORT).show();
                    }

                    Utility.hideProgressBar();
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in server");
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // Network failures or conversion errors land here; the form stays in edit mode so
                // the user can retry.
                Toast.makeText(getApplicationContext(),"Failed to update",Toast.LENGTH_SHORT).show();
                Utility.hideProgressBar();
            }
        });

    }
    void registerFamilyMember() {
        // Same cache-file preparation as UpdateFamilyMemberInfo, done before the progress dialog
        // appears.
        if(user_pic!=null)
        {

            try {

                file = new File(getCacheDir(), "profile.png");

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(user_pic);
                fileOutputStream.flush();
                fileOutputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Utility.showProgressDialog(this, "Loading");
        // Unlike the update call, no member id is sent; the server assigns one and returns it in
        // the response.
        registerfamilycall = ApiManager.getService().registerFamilyInfo(Utility.getRetroRequestString(objGetSet.getMemberName()),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(objGetSet.getMemberRelation()),
                Utility.getRetroRequestString(objGetSet.getMemberGender()),
                Utility.getRetroRequestString(objGetSet.getMember_phone()),
                Utility.getRetroRequestString(family_id),
                Utility.getRetroRequestImage("member_picture",file));
        System.out.println("kid pic"+file);

        registerfamilycall.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    UserWrapper wrapper = response.body();
                    if (wrapper.getStatus().equals("1"))
                    {
                        Utility.hideProgressBar();
                        // The server id is copied onto objGetSet before insertdata so the local
                        // row carries it, letting a later update send the right id.
                        objGetSet.setId(String.valueOf(wrapper.getId()));
                        DB_AddfamilyMatrimony dbobj=new DB_AddfamilyMatrimony(AddFamilyMatrimony.this);
                        dbobj.insertdata(objGetSet);
                        ContentValues insertvalue=new ContentValues();
                        // user_pic is recomputed here: the current photo at JPEG quality 80, or
                        // the bundled contact drawable at quality 100 when no photo was chosen.
                        if (photo!=null)
                        {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            user_pic = bos.toByteArray();
                            insertvalue.put("profile_pic",user_pic);
                        }
                        else
                        {
                            Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.contact);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            user_pic = bos.toByteArray();
                        insertvalue.put("profile_pic",user_pic);
                        }
                        // The dialog's confirm opens ProfileNewActivity and finishes this screen,
                        // so the view-mode switch below only shows until then.
                        showSuccessDialog(true,"Profile saved sucessfully");

                       EnableDisableEdit(false);

                        imgEditData.setVisibility(View.VISIBLE);
                        btnSaveUpper.setVisibility(View.GONE);
                        btnSaveBottom.setVisibility(View.GONE);

                    } else if (wrapper.getStatus().equals("0")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(false,"Registeration failed");
                    }
                } else {
                    Utility.hideProgressBar();
                    try {
                        // errorBody is read once here for the log; string() can throw, hence the
                        // catch.
                        System.out.println("error in res"+response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Registration failed.Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // on Image click
    @OnClick(R.id.addfamily_img_profile_image) void onChangeProfileIcon() {
        // In view mode EnableDisableEdit has turned imgProf's clickable flag off, so taps open the
        // chooser only in edit mode or for a new member.
        showImagePicker();
    }

    // on save button click
    @Nullable
    @OnClick(R.id.addfamily_btn_Save_prof) public void savebtnclick()
    {
        // Bottom and top save buttons share savebtnclickEvent, so changes to saving belong there.
        savebtnclickEvent();
    }
    // on save button click
    @Nullable
    @OnClick(R.id.addfamily_update_save) public void saveupperbtnclick()
    {
        savebtnclickEvent();
    }

    // on edit button click
    @Nullable
    @OnClick(R.id.addfamily_edit_menu) public void editbtnclick()
    {
        editbtnclickEvent();
    }

    @Nullable
    @OnClick(R.id.addfamily_profedit_birthdate) public void showDatePicker()
    {
        // Shows the dialog built once in setDateTimeField, so it reopens on the last chosen date.
        datePickerDialog.show();
    }

    @Nullable
    @OnClick(R.id.addfamily_radiomale) public void radiofemaleClick()
    {
        // Bound to the male button, it checks that button.
        radio_btn_male.setChecked(true);
    }

    @Nullable
    @OnClick(R.id.addfamily_radiofemale) public void radiomaleClick()
    {
        // Bound to the female button, it checks that button.
        radio_btn_female.setChecked(true);
    }
    @Override
    @Nullable
    @OnClick(R.id.arrow)  public void onBackPressed() {
        // Replaces the default back behaviour for both the system back key and the arrow.
        // CLEAR_TOP drops activities above an existing ProfileNewActivity instance, and this
        // screen finishes either way.
        Intent homeint = new Intent(this, ProfileNewActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeint);
        finish();
    }

    @Nullable
    @OnClick(R.id.home_icon)  public void homeBtnClick()
    {
        // NEW_TASK with CLEAR_TASK empties the current task, so Menu becomes its only activity and
        // back cannot return here.
        Intent homeint=new Intent(this,Menu.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }


    /**
     * True shows the success dialog, which navigates away. False shows the error dialog, which
     * only dismisses.
     */
    private void showSuccessDialog(boolean value,String message)
    {
        if(value)
        {
            Utility.sweetDialogShow(AddFamilyMatrimony.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {

                    // Unlike onBackPressed, this starts ProfileNewActivity without CLEAR_TOP.
                    Intent intent=new Intent(getApplicationContext(),ProfileNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS,message);
        }
        else
        {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();

                }
            }, AppConstants.FAILURE,message);
        }
    }
    public void find_UID() {
        // Every row of Profile_table is walked and each one overwrites u_id and family_id, so the
        // last row wins; an empty table leaves both unchanged, null on the first save.
        db=openOrCreateDatabase("Fenrezo.db",MODE_PRIVATE,null);
        Cursor c=db.rawQuery("select * from Profile_table",null);
        if (c != null && c.moveToFirst()) {

            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                family_id=c.getString(c.getColumnIndex("family_id"));
            } while (c.moveToNext());
        }
        db.close();
    }
}
