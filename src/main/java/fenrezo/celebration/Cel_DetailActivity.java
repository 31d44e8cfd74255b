/*
 * Shows one member's profile, which it receives as a serialized UserData extra, and offers share,
 * email, SMS and call actions on that member. onCreate looks up the views: six through ButterKnife
 * and the rest with findViewById. It then fills them through setTextfields, which hides each
 * label/value pair whose value is empty. After that it wires click handlers that all read the same
 * data field. The optional "type" extra picks the toolbar title. Calling needs CALL_PHONE, and
 * onRequestPermissionsResult either re-registers the call handler or opens a CheckPermission
 * dialog. setListViewHeightBasedOnChildren is a static helper that sizes a ListView to fit every
 * row.
 */
package fenrezo.celebration;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import fenrezo.Directory.dir_family_adapter;
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.Profile.UserData;
import fenrezo.utils.Utility;

public class Cel_DetailActivity extends AppCompatActivity {

    /**
     * Fields starting with tv hold values and fields starting with txt are their captions.
     * setTextfields hides each value together with its caption.
     */
    TextView tvName,tvMobile,tvEmail,tvDob,tvDoa,tvCompany,tvCompanyPhone,tvResiCity,tvRajAddr,tvcompanyemail;
    TextView txtmob1,txtemail1,txtdob1,txt_doa1,txtcomp1,txtcomphn1,txtcity1,txtraj1,txt_compemail;
    TextView txt_residenceaddress,txt_resi_address1;
    ImageView iv_whatsapp,iv_email,iv_sms,iv_call,dir_detail_img;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    /**
     * These fields are written directly by the generated Cel_DetailActivity$$ViewBinder, so they
     * must stay non-private.
     */
    @Bind(R.id.tv_spousename)TextView tv_spousename;
    @Bind(R.id.txt_spouse_name)TextView txt_spouse_name;
    @Bind(R.id.txt_spouse_img)TextView txt_spouse_img;
    @Bind(R.id.img_spouse_img)ImageView img_spouse;
    @Bind(R.id.list_family)ListView list_family;
    @Bind(R.id.txt_label_family)TextView txt_label_family;
    /**
     * data is assigned only when the "data" extra is present, and the share, email, SMS and call
     * handlers all read it.
     */
    UserData data;String type;
    List<Family> familyList;
    dir_family_adapter fadapter;
    View horizontal_line;
    /**
     * Request code that onRequestPermissionsResult matches on, and that it passes on to the
     * CheckPermission dialog when a request is re-issued.
     */
    public static final int PERMISSION_REQUEST_CALL = 666;
    /**
     * lname is the last name, or "" when it is missing, so the displayed name never shows the text
     * "null".
     */
    private String name,compnyPhone,email,company,companyemail,doa,dob,imgurl,spouse,resiCity,resiAddr,rajAddr,phone ;String lname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind and the findViewById calls below,
        // because both search this content view.
        setContentView(R.layout.activity_cel__detail);

        ButterKnife.bind(this);

        tvName=(TextView)findViewById(R.id.tv_dirdetailName);
        tvMobile=(TextView)findViewById(R.id.tv_dirdetailMobile);
        txtmob1 =(TextView)findViewById(R.id.txt_mob1);
        tvEmail=(TextView)findViewById(R.id.tv_dirdetailEmail);
        txtemail1 =(TextView)findViewById(R.id.txt_email1);
        tvDob=(TextView)findViewById(R.id.tv_dirdetaildob);
        txtdob1 =(TextView)findViewById(R.id.txt_dob1);
        tvDoa=(TextView)findViewById(R.id.tv_dirdetaildoa);
        txt_doa1 =(TextView)findViewById(R.id.txt_doa1);
        tvCompany=(TextView)findViewById(R.id.tv_dirdetailCompany);
        txtcomp1 =(TextView)findViewById(R.id.txt_comp1);
        tvCompanyPhone=(TextView)findViewById(R.id.tv_dirdetailCompanyPhone);
        txtcomphn1 =(TextView)findViewById(R.id.txt_compphn1);
        txt_resi_address1 =(TextView)findViewById(R.id.txt_resiAddress);
        txt_residenceaddress =(TextView)findViewById(R.id.tv_dirdetailResidenceaddress);
        tvResiCity=(TextView)findViewById(R.id.tv_dirdetailResCity);
        txtcity1 =(TextView)findViewById(R.id.txt_city1);
        txtraj1 =(TextView)findViewById(R.id.txt_rajadd1);
        tvRajAddr=(TextView)findViewById(R.id.tv_dirdetailRajAddr);
        txt_compemail =(TextView)findViewById(R.id.txt_compemail1);

        tvcompanyemail=(TextView)findViewById(R.id.tv_dirdetailCompanyEmail);

        horizontal_line=findViewById(R.id.horizontal_line_raj);

        imghome = (ImageView)findViewById(R.id.home_icon);

        dir_detail_img=(ImageView)findViewById(R.id.img_directoryDetail);

        iv_whatsapp=(ImageView)findViewById(R.id.imgdir_icon_whatsapp);
        iv_email=(ImageView)findViewById(R.id.imgdir_icon_gmail);
        iv_sms=(ImageView)findViewById(R.id.imgdir_icon_sms);
        iv_call=(ImageView)findViewById(R.id.imgdir_icon_calling);

        toolbar=(Toolbar)findViewById(R.id.toolbar1);

        // setTextfields writes into every view field, so it has to run after all the lookups
        // above.
        Intent i=getIntent();
        if(i.getSerializableExtra("data")!=null){
            data= (UserData) i.getSerializableExtra("data");
            setTextfields(data);

        }

        // type stays null when there are no extras, and the toolbar title then keeps whatever the
        // layout sets.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            type = bundle.getString("type");
        }

        familyList= new ArrayList<Family>();
        familyList= data.getFamily();

        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                PackageManager pm=getPackageManager();
                try {

                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                   String Number=data.getMobile();

                    // getPackageInfo throws NameNotFoundException when WhatsApp is not installed.
                    // Control then skips setPackage and startActivity and shows the toast.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    //Check if package exists or not. If not then code
                    //in catch block will be called
                    waIntent.setPackage("com.whatsapp");

                    // Shared text is the first name, a space and the mobile number: first name
                    // "Ravi" and mobile "12345" give "Ravi 12345".
                    waIntent.putExtra(Intent.EXTRA_TEXT, data.getFirstName()+" "+ Number);
                    startActivity(Intent.createChooser(waIntent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(Cel_DetailActivity.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent in = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type aims the chooser at email apps. The recipient is the
                // member's email and the body carries the name and mobile.
                in.setType("message/rfc822");
                in.putExtra(Intent.EXTRA_EMAIL, new String[] { data.getEmail() });
                in.putExtra(Intent.EXTRA_SUBJECT, "Contact - Fenrezo App");
                in.putExtra(Intent.EXTRA_TEXT, "Name: "+data.getFirstName()+"\nMobile: "+data.getMobile());
                try {
                    // ActivityNotFoundException from this start is turned into a toast instead of
                    // a crash.
                    startActivity(Intent.createChooser(in, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Cel_DetailActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // onCall only registers the call button's listener. Calling it again replaces that
        // listener, so the repeat later in onCreate and the one after a permission grant do not
        // stack handlers.
        onCall();

        iv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setData(Uri.parse("smsto:"));
                smsIntent.setType("vnd.android-dir/mms-sms");
                // The messaging screen opens with a prefilled body of first name and mobile, and
                // no recipient.
                smsIntent.putExtra("sms_body" ,data.getFirstName()+" "+data.getMobile());

                try {
                    startActivity(smsIntent);
                    // The detail screen closes once messaging starts, so back from the messaging
                    // app returns past this screen.
                    finish();
                }
                catch (ActivityNotFoundException ex) {
                    Toast.makeText(Cel_DetailActivity.this,
                            "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        // Only "cel", "dir" and "committee" change the title, and any other value leaves it as set
        // in the layout.
        if(type!=null){
            if(type.equals("cel"))
            {
                toolbar_title.setText("Celebration Detail");
            }
            else if(type.equals("dir"))
            {
                toolbar_title.setText("Directory Detail");
            }
            else if(type.equals("committee"))
            {
                toolbar_title.setText("Committee Detail");
            }
        }

        imgarrow=(ImageView)findViewById(R.id.arrow);

        setSupportActionBar(toolbar);

        // enlarge the touch area of the back arrow
        final View parent = (View) imgarrow.getParent();
        // The code is posted so that it runs after layout, because getHitRect gives an empty rect
        // before the arrow is measured. A hit rect of 0,0,48,48 grows to -100,-100,148,148, and
        // the TouchDelegate sends touches in that area to imgarrow.
        parent.post( new Runnable() {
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

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // enlarge the touch area of the home icon
        final View parent1 = (View) imghome.getParent();
        // The same 100-pixel enlargement is applied to the home icon. A view holds only one
        // TouchDelegate, so if both icons shared a parent this one would replace the arrow's.
        parent1.post( new Runnable() {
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
            public void onClick(View v)
            {
                Intent i=new Intent(getApplicationContext(),Menu.class);
                // CLEAR_TOP finishes any activities above an existing Menu in the task, and
                // finish() also ends this screen.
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

    /**
     * Writes every field of data into its view, then hides each label/value pair whose value is
     * null or "". The spouse picture and name are hidden the same way.
     */
    void setTextfields(UserData data){

              if(data.getLastName()!=null && !data.getLastName().equals("")){
                  lname = data.getLastName();
              }
              else {
                  lname = "";
              }

             tvName.setText(data.getFirstName() + " " + lname);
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

      // Glide is started before the empty check. When there is no spouse picture, the view is
      // simply hidden afterwards.
      Glide.with(getApplicationContext()).load(data.getSpousePic()).into(img_spouse);
        if(data.getSpousePic()==null || (data.getSpousePic()).equals("")){
            img_spouse.setVisibility(View.GONE);
            txt_spouse_img.setVisibility(View.GONE);
        }

        if(data.getSpouse()==null || data.getSpouse().equals("")){
            tv_spousename.setVisibility(View.GONE);
            txt_spouse_name.setVisibility(View.GONE);
        }

             // The member photo falls back to the bundled contact drawable when no picture URL is
             // set.
             if(data.getUserPic()!=null && !data.getUserPic().equals("")){
                 Glide.with(getApplicationContext()).load(data.getUserPic()).into(dir_detail_img);
             }else{
                 dir_detail_img.setImageResource(R.drawable.contact);
             }

        if(data.getMobile()==null || data.getMobile().equals("")){
            tvMobile.setVisibility(View.GONE);
            txtmob1.setVisibility(View.GONE);
        }
        if(data.getEmail()==null || data.getEmail().equals("")){
            tvEmail.setVisibility(View.GONE);
            txtemail1.setVisibility(View.GONE);
        }
        // "0000-00-00" counts as no date, in the same way as null or "", for both birth date and
        // anniversary.
        if(data.getDob()==null || data.getDob().equals("") || (data.getDob()).equals("0000-00-00")){
            tvDob.setVisibility(View.GONE);
            txtdob1.setVisibility(View.GONE);
        }
        if(data.getDoa()==null || data.getDoa().equals("")|| (data.getDoa()).equals("0000-00-00")){
            tvDoa.setVisibility(View.GONE);
            txt_doa1.setVisibility(View.GONE);
        }

        if(data.getCompany()==null || data.getCompany().equals("")){
            tvCompany.setVisibility(View.GONE);
            txtcomp1.setVisibility(View.GONE);
        }

        if(data.getCompanyPhone()==null || data.getCompanyPhone().equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
            txtcomphn1.setVisibility(View.GONE);
        }

        if(data.getResidenceAddress()==null || data.getResidenceAddress().equals("")){
            txt_residenceaddress.setVisibility(View.GONE);
            txt_resi_address1.setVisibility(View.GONE);
        }

        if(data.getResidenceCity()==null || data.getResidenceCity().equals("")){
            tvResiCity.setVisibility(View.GONE);
            txtcity1.setVisibility(View.GONE);
        }
        if(data.getRajasthanAddress()==null || data.getRajasthanAddress().equals("")){
            tvRajAddr.setVisibility(View.GONE);
            txtraj1.setVisibility(View.GONE);
        }

        if(data.getCompanyEmail()==null || data.getCompanyEmail().equals("")){
            tvcompanyemail.setVisibility(View.GONE);
            txt_compemail.setVisibility(View.GONE);
        }

        // This test reads the views' text rather than data, and a TextView given null text shows
        // "", so null and "" values count alike here. The line is hidden only when all five
        // company and residence values are empty. The Rajasthan address is not part of the check.
        if(tvCompany.getText().toString().equals("") && tvCompanyPhone.getText().toString().equals("") && txt_residenceaddress.getText().toString().equals("") &&
           tvResiCity.getText().toString().equals("") && tvcompanyemail.getText().toString().equals("")){
            horizontal_line.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the call button's click handler. On each click the handler first asks
     * Utility.checkPermission_call, then checks CALL_PHONE again directly before it starts the
     * call.
     */
    public void onCall()
    {
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                boolean ispermissionok = Utility.checkPermission_call(Cel_DetailActivity.this);

                if (ispermissionok) {
                    // ACTION_CALL places the call without showing a dialer, which is why
                    // CALL_PHONE must be granted first. The number is the member's mobile.
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:" + data.getMobile()));
                    callIntent.putExtra("com.android.phone.extra.slot", 0);
                    if (ActivityCompat.checkSelfPermission(Cel_DetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent);
                        callIntent.putExtra("simSlot", 0);
                    }
                }
            }
        });
    }

    /**
     * Only PERMISSION_REQUEST_CALL is handled, and other request codes fall through with no
     * action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL: {
                // An empty grantResults array means the request was cancelled, so it takes the
                // denied path.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCall();
                } else {
                   // The rationale check is true after a plain denial. The dialog then gets the
                   // permission and request code with false. Otherwise it gets null, 0 and true.
                   if(ActivityCompat.shouldShowRequestPermissionRationale(Cel_DetailActivity.this,Manifest.permission.CALL_PHONE)){

                        String message = "If you don't grant the permission, then the application will not behave properly";
                       CheckPermission.openPermissionConfirmDialog(Cel_DetailActivity.this,Manifest.permission.CALL_PHONE,PERMISSION_REQUEST_CALL,message,false);

                    }else{
                        String message="Application Needs your permission to phone call";
                       CheckPermission.openPermissionConfirmDialog(Cel_DetailActivity.this,null,0,message,true);
                    }
                }
                return;
            }
        }
    }

    /**
     * The list's height becomes the sum of all measured row heights plus the dividers between
     * rows. For example, three rows of 60 px with a 2 px divider give 180 + 2 × 2 = 184.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the layout params are left
        // untouched.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The list's current width is paired with UNSPECIFIED mode, so rows are not held to any
        // width or height while being measured.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row's view is passed back as convertView, so the adapter may reuse one
            // view for all rows. Only the first pass sets its layout params.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
