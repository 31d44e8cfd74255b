/*
 * Shows one contact's details from a serialized UserData passed in the "data" extra, and offers
 * WhatsApp, email, SMS and phone actions. onCreate looks up the views, fills them through
 * setTextfields, loads the family list into a list view sized to its rows, and wires the click
 * handlers. The handlers read the shared data field when they are tapped, not when they are built.
 * Calling is gated by a permission check, and onRequestPermissionsResult re-registers the call
 * handler once the user grants access.
 */
package fenrezo.Directory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import fenrezo.CheckPermission;
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.Profile.UserData;
import fenrezo.utils.Utility;

public class DirectoryDetailsActivity extends AppCompatActivity {
    /**
     * name holds "first last" as built by setTextfields; the WhatsApp handler sends it in the
     * shared text.
     */
    private String name, email, dob, doa, company, companyemail, resiAddr, resiCity, rajAddr, imgurl, phone, compnyPhone, spouse;
    ImageView iv_whatsapp,iv_call, iv_sms,iv_email,dir_detail_img;
    TextView tvName, tvMobile,txtmob1, tvEmail,txtemail1, tvDob,txtdob1, tvDoa,txt_doa1, tvCompany,txtcomp1,txtcomphn1, tvCompanyPhone,tvcompanyemail,
            tvResiAddr,tvResiCity,tvRajAddr,tvSpouse,txt_residenceaddress,txt_resi_address1,txtadd1,txtcity1,txtraj1,txt_compemail,txtspouse1;
    Toolbar toolbar;
    String lname;
    View horizontal_line;
    TextView toolbar_title;
    /**
     * Set from the intent extra in onCreate and read later by every action handler.
     */
    UserData data;
    /**
     * Optional "type" extra; it only chooses the toolbar title.
     */
    String type;
    ImageView imgarrow,imghome;
    @Bind(R.id.tv_spousename)TextView tv_spousename;
    @Bind(R.id.tv_membertype)TextView tv_membertype;
    @Bind(R.id.txt_spouse_name)TextView txt_spouse_name;
    @Bind(R.id.txt_spouse_img)TextView txt_spouse_img;
    @Bind(R.id.img_spouse_img)ImageView img_spouse;
    @Bind(R.id.list_family) ListView list_family;
    @Bind(R.id.txt_label_family)TextView txt_label_family;
    @Bind(R.id.txt_membertype)TextView txt_membertype;
    List<Family> familyList;
    dir_family_adapter fadapter;

    /**
     * Request code matched in onRequestPermissionsResult for the CALL_PHONE request.
     */
    public static final int PERMISSION_REQUEST_CALL = 666;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_details);
        // Must follow setContentView so the views exist, and must come before setTextfields, which
        // writes to the @Bind fields such as tv_spousename and img_spouse.
        ButterKnife.bind(this);

        tvName=(TextView)findViewById(R.id.tv_dirdetailName);
        tvMobile=(TextView)findViewById(R.id.tv_dirdetailMobile);
        txtmob1=(TextView)findViewById(R.id.txt_mob1);
        tvEmail=(TextView)findViewById(R.id.tv_dirdetailEmail);
        txtemail1=(TextView)findViewById(R.id.txt_email1);
        tvDob=(TextView)findViewById(R.id.tv_dirdetaildob);
        txtdob1=(TextView)findViewById(R.id.txt_dob1);
        tvDoa=(TextView)findViewById(R.id.tv_dirdetaildoa);
        txt_doa1=(TextView)findViewById(R.id.txt_doa1);
        tvCompany=(TextView)findViewById(R.id.tv_dirdetailCompany);
        txtcomp1=(TextView)findViewById(R.id.txt_comp1);
        tvCompanyPhone=(TextView)findViewById(R.id.tv_dirdetailCompanyPhone);
        txtcomphn1=(TextView)findViewById(R.id.txt_compphn1);
        txt_resi_address1=(TextView)findViewById(R.id.txt_resiAddress);
        txt_residenceaddress=(TextView)findViewById(R.id.tv_dirdetailResidenceaddress);
        tvResiCity=(TextView)findViewById(R.id.tv_dirdetailResCity);
        txtcity1=(TextView)findViewById(R.id.txt_city1);
        txtraj1=(TextView)findViewById(R.id.txt_rajadd1);
        tvRajAddr=(TextView)findViewById(R.id.tv_dirdetailRajAddr);
        txt_compemail=(TextView)findViewById(R.id.txt_compemail1);
        tvcompanyemail=(TextView)findViewById(R.id.tv_dirdetailCompanyEmail);
        horizontal_line=findViewById(R.id.horizontal_line_raj);
        imghome=(ImageView)findViewById(R.id.home_icon);


        dir_detail_img=(ImageView)findViewById(R.id.img_directoryDetail);
        iv_whatsapp=(ImageView)findViewById(R.id.imgdir_icon_whatsapp);
        iv_email=(ImageView)findViewById(R.id.imgdir_icon_gmail);
        iv_sms=(ImageView)findViewById(R.id.imgdir_icon_sms);
        iv_call=(ImageView)findViewById(R.id.imgdir_icon_calling);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);



        Intent i=getIntent();

        // setTextfields runs only when the extra is present; the code below it still reads data.
        if(i.getSerializableExtra("data")!=null){
           data=(UserData)i.getSerializableExtra("data");
            setTextfields(data);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type= bundle.getString("type");

        }
        familyList=new ArrayList<>();

        familyList=data.getFamily();
        // The adapter wraps the list returned by getFamily, so the rows show that list directly.
        fadapter=new dir_family_adapter(this,R.layout.row_family,familyList);
        list_family.setAdapter(fadapter);
        // Must run after setAdapter, because the method returns without doing anything when the
        // list has no adapter.
        setListViewHeightBasedOnChildren(list_family);
        // An empty family list hides both the heading and the list.
        if (familyList.isEmpty()){
            txt_label_family.setVisibility(View.GONE);
            list_family.setVisibility(View.GONE);
        }
        // Hides the email action when there is no address to send to. setTextfields applies the
        // same test to the email row.
        if(data.getEmail()==null || data.getEmail().equals("")){
            iv_email.setVisibility(View.GONE);
        }


        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm=getPackageManager();
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String Number = data.getMobile();
                    // throws NameNotFoundException when WhatsApp is missing
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    waIntent.setPackage("com.whatsapp");
                    // The text is the full name followed directly by the mobile number, for
                    // example "Asha Rao" and "9800000000" give "Asha Rao9800000000".
                    waIntent.putExtra(Intent.EXTRA_TEXT,name+Number);
                    startActivity(Intent.createChooser(waIntent, "Share with"));
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(DirectoryDetailsActivity.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_SEND);
                // The type message/rfc822 makes the chooser offer apps that handle email messages.
                in.setType("message/rfc822");
                in.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getEmail()});
                in.putExtra(Intent.EXTRA_SUBJECT, "Contact - Fenrezo App");
                in.putExtra(Intent.EXTRA_TEXT,"Name: "+data.getFirstName()+"\nMobile: "+data.getMobile());

                try {
                    startActivity(Intent.createChooser(in, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(DirectoryDetailsActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

       // onCall only sets the click listener on iv_call. Calling it again replaces that listener
       // with an identical one.
       onCall();

        iv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smsto: URI with ACTION_SENDTO opens a messaging app with the recipient
                // already filled in.
                Uri uri=Uri.parse("smsto:"+data.getMobile());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    startActivity(Intent.createChooser(intent, ""));
                    // finish closes this screen once the chooser starts, so going back from the
                    // SMS app skips this screen.
                    finish();
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(DirectoryDetailsActivity.this, "SMS failed, please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        // Only "cel", "dir" and "committee" set a title. A missing or other value leaves the title
        // from the layout.
        if(type!=null) {
            if (type.equals("cel")) {
                toolbar_title.setText("Celebration Detail");
            } else if (type.equals("dir")) {
                toolbar_title.setText("Directory Detail");
            } else if (type.equals("committee")) {
                toolbar_title.setText("Committee Detail");
            }
        }
        imgarrow=(ImageView)findViewById(R.id.arrow);


        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // post defers the work until after layout, so getHitRect returns the arrow's laid-out
        // bounds instead of an empty rect.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // Touches inside the enlarged rect, up to 100 px beyond each edge, go to the
                // arrow. setTouchDelegate replaces any delegate already set on this parent.
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent1.post(new Runnable() {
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
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // If Menu is already in the back stack, CLEAR_TOP removes the activities above it;
                // finish also closes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        onCall();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    void setTextfields(UserData data){

        // A missing last name becomes "" so that "null" never shows. The name then ends in a
        // space, for example "Asha ".
        if(data.getLastName()!=null && !data.getLastName().equals(""))
            lname=data.getLastName();
        else
            lname="";
        name=data.getFirstName()+" "+lname;
        tvName.setText(name);
        tvMobile.setText(data.getMobile());
        tvEmail.setText(data.getEmail());
        tvDob.setText(data.getDob());

        tvDoa.setText(data.getDoa());
        tvCompany.setText(data.getCompany());
        tvCompanyPhone.setText(data.getCompanyPhone());
          txt_residenceaddress.setText(data.getResidenceAddress());
        tvResiCity.setText(data.getResidenceCity());
        tvRajAddr.setText(data.getRajasthanAddress());
        tvcompanyemail.setText(data.getCompanyEmail());
        tv_spousename.setText(data.getSpouse());
        tv_membertype.setText(data.getCommittee_role());
        // The spouse picture is requested before the empty check below, which hides the view when
        // there is no URL.
        Glide.with(getApplicationContext()).load(data.getSpousePic()).into(img_spouse);

        // Each block below hides a value together with its label when the value is null or empty,
        // so no label is left without its value.
        if (data.getCommittee_role()==null||data.getCommittee_role().equals("")){
            tv_membertype.setVisibility(View.GONE);
            txt_membertype.setVisibility(View.GONE);
        }
        if ( data.getSpousePic()==null||data.getSpousePic().equals("")){
            img_spouse.setVisibility(View.GONE);
            txt_spouse_img.setVisibility(View.GONE);
        }
        if ( data.getSpouse()==null||data.getSpouse().equals("")){
            tv_spousename.setVisibility(View.GONE);
            txt_spouse_name.setVisibility(View.GONE);
        }
        if(data.getUserPic()!=null && !data.getUserPic().equals("")){
            Glide.with(getApplicationContext()).load(data.getUserPic()).into(dir_detail_img);

        }else{
            dir_detail_img.setImageResource(R.drawable.contact);
        }

        if(data.getMobile()==null||data.getMobile().equals("")){
            tvMobile.setVisibility(View.GONE);
            txtmob1.setVisibility(View.GONE);
        }
        if(data.getEmail()==null||data.getEmail().equals("")){
            tvEmail.setVisibility(View.GONE);
            txtemail1.setVisibility(View.GONE);
        }
        // The birth and anniversary dates are also hidden when they hold the all-zero placeholder
        // "0000-00-00".
        if(data.getDob()==null||data.getDob().equals("")||data.getDob().equals("0000-00-00")){
            tvDob.setVisibility(View.GONE);
            txtdob1.setVisibility(View.GONE);
        }
        if(data.getDoa()==null||data.getDoa().equals("")||data.getDoa().equals("0000-00-00")){
            tvDoa.setVisibility(View.GONE);
            txt_doa1.setVisibility(View.GONE);
        }
        if(data.getCompany()==null||data.getCompany().equals("")){
            tvCompany.setVisibility(View.GONE);
            txtcomp1.setVisibility(View.GONE);
        }
        if(data.getCompanyPhone()==null||data.getCompanyPhone().equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
            txtcomphn1.setVisibility(View.GONE);
        }
        if(data.getResidenceAddress()==null||data.getResidenceAddress().equals("")){
            txt_residenceaddress.setVisibility(View.GONE);
            txt_resi_address1.setVisibility(View.GONE);
        }
        if(data.getResidenceCity()==null||data.getResidenceCity().equals("")){
            tvResiCity.setVisibility(View.GONE);
            txtcity1.setVisibility(View.GONE);
        }
        if(data.getRajasthanAddress()==null||data.getRajasthanAddress().equals("")){
            tvRajAddr.setVisibility(View.GONE);
            txtraj1.setVisibility(View.GONE);
        }
        if(data.getCompanyEmail()==null||data.getCompanyEmail().equals("")){
            tvcompanyemail.setVisibility(View.GONE);
            txt_compemail.setVisibility(View.GONE);
        }
        // This test reads the text already set on five views, so it must run after the setText
        // calls above. The divider is hidden only when all five display nothing.
        if(tvCompany.getText().toString().equals("")&&tvCompanyPhone.getText().toString().equals("")&&
                txt_residenceaddress.getText().toString().equals("")&&tvResiCity.getText().toString().equals("")&&
                tvcompanyemail.getText().toString().equals("")){
            horizontal_line.setVisibility(View.GONE);
        }

    }
    public void onCall(){
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this utility check and the CALL_PHONE check below must pass before the call
                // starts.
                boolean ispermissionok=Utility.checkPermission_call(DirectoryDetailsActivity.this);
                if(ispermissionok) {
                    // ACTION_CALL dials at once, without a confirmation screen, which is why it
                    // needs the runtime CALL_PHONE permission checked below.
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:" + data.getMobile()));
                    // Both SIM-slot extras carry 0.
                    callIntent.putExtra("com.android.phone.extra.slot", 0);
                    callIntent.putExtra("simSlot",0);
                    // When the permission is missing, the tap does nothing; the grant is handled
                    // in onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(DirectoryDetailsActivity.this, android.Manifest.permission.CALL_PHONE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent);
                    }
                }
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {


            // After a grant, the user must tap again, because onCall only re-registers the
            // listener and places no call.
            case PERMISSION_REQUEST_CALL:
                // Check whether user has denied permission or not.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // User granted permission to this application, now this application can make a phone call.
                    onCall();
                } else {
                    // User denied permission. So, we will show a confirmation dialog to allow him to select the allow permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
                        // The dialog asks again using the same request code, so its result comes
                        // back to this case.
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        boolean doubleCancel = false;
                        CheckPermission.openPermissionConfirmDialog(this, android.Manifest.permission.CALL_PHONE, PERMISSION_REQUEST_CALL, message, doubleCancel);
                    } else {
                        // Could not ask for permission because user has selected Dont ask again.
                        // Show a confirmation dialog to allow user to go to Permission Settings for this application.
                        String message = "Application Needs your permission to phone call";
                        // In the "don't ask again" case, the dialog receives no permission and
                        // request code 0, and doubleCancel is true.
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
        }
    }

    /**
     * Sets the list's height to the total height of all its rows, so the list shows every row at
     * once instead of scrolling. For example, 3 rows of 120 px with a 2 px divider give 360 + 2*2
     * = 364 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // With UNSPECIFIED, rows are measured at their natural width, not the list's width. Before
        // layout, as when called from onCreate, getWidth() is 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convertView, so the adapter can reuse one row
            // for every measurement. Only its height is read here.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new  ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There are count-1 dividers between the rows. With no rows, the total is 0 and this term
        // is negative; onCreate hides the list in that case.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * Sends the message directly, with no user interface. The nulls select the default service
     * centre and ask for no sent or delivered callbacks.
     */
    public void sendSMS(String phoneNo,String msg){
        try{
            SmsManager smsManager=SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo,null,msg,null,null);
            // The toast appears once sendTextMessage returns without throwing; with no sent
            // callback, this does not confirm delivery.
            Toast.makeText(getApplicationContext(),"Message Sent",Toast.LENGTH_LONG).show();
        }catch(Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
