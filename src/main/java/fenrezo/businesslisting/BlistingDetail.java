/*
 * Shows one business listing passed in through the launching intent's "data" extra, hiding each
 * label-and-value pair whose field is null or empty, and listing the listing's family entries.
 * onCreate binds views both through ButterKnife and findViewById, fills them with setTextfields,
 * and attaches listeners for WhatsApp sharing, email, SMS, calling and the home icon. It also
 * widens the tap areas of the back arrow and home icon. The same BListingData object is forwarded
 * to the more-detail, photo and working-hours screens, and map turns its coordinate strings into a
 * Maps directions request. Calls depend on CALL_PHONE; onRequestPermissionsResult re-arms the call
 * button on a grant or shows a dialog on a refusal.
 */
package fenrezo.businesslisting;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fenrezo.CheckPermission;
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.utils.Utility;

public class BlistingDetail extends AppCompatActivity {
    final Context context = this;
    TextView name, email, phone, address, founded, category, longdesc, toolbar_title, location;
    ImageView img, imgarrow, iv_email, iv_whatsapp, iv_sms, iv_call, imghome;
    Toolbar toolbar;
    /**
     * Destination used by map; each stays 0.0 when the listing has no string for it.
     */
    double latitude, longitude;

    @Bind(R.id.txt_blist_detail_product)
    TextView txt_product;
    @Bind(R.id.txt_blisting_hrs)
    TextView txt_hrs;

    @Bind(R.id.txt_label_cat)
    TextView txt_label_cat;

    @Bind(R.id.txt_label_email)
    TextView txt_label_email;

    @Bind(R.id.txt_label_phn)
    TextView txt_label_phn;

    @Bind(R.id._txt_label_address)
    TextView _txt_label_address;

    @Bind(R.id.txt_labrl_founded)
    TextView txt_labrl_founded;

    @Bind(R.id.txt_label_product)
    TextView txt_label_product;

    @Bind(R.id.txt_label_hrs)
    TextView txt_label_hrs;

    @Bind(R.id.list_family)
    ListView list_family;

    /**
     * Family entries of the current listing, displayed in list_family through fadapter.
     */
    List<Family> familyList;
    family_adapter fadapter;


    String name1, location1, founded1, longdesc1, address1, phone1, category1, email1;

    /**
     * The listing on screen. It is read from the intent in onCreate and passed unchanged as the
     * "data" extra to every screen this one opens.
     */
    BListingData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_detail);
        // Must run before setTextfields, which writes to the bound txt_hrs, txt_product and label
        // fields.
        ButterKnife.bind(this);
        img = (ImageView) findViewById(R.id.img_blisting_detail);
        name = (TextView) findViewById(R.id.txt_blisting_detail_name);
        longdesc = (TextView) findViewById(R.id.txt_blisting_detail_longdesc);

        founded = (TextView) findViewById(R.id.txt_blisting_detail_founded);
        email = (TextView) findViewById(R.id.txt_blisting_detail_email);
        phone = (TextView) findViewById(R.id.txt_blisting_detail_phone);
        category = (TextView) findViewById(R.id.category);
        address = (TextView) findViewById(R.id.txt_blisting_detail_address);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        iv_whatsapp = (ImageView) findViewById(R.id.imgdir_icon_whatsapp);
        iv_email = (ImageView) findViewById(R.id.imgdir_icon_gmail);
        iv_sms = (ImageView) findViewById(R.id.imgdir_icon_sms);
        iv_call = (ImageView) findViewById(R.id.imgdir_icon_calling);


        Intent i = getIntent();

        // BListingData travels as a Serializable, so it is cast back from getSerializableExtra;
        // setTextfields runs only when the extra is present.
        if(i.getSerializableExtra("data")!=null) {
            data =(BListingData)i.getSerializableExtra("data");
            setTextfields(data);
        }


        familyList = new ArrayList<>();
        // The adapter displays the listing's own family list.
        familyList = data.getFamily();
        fadapter = new family_adapter(this, R.layout.row_family, familyList);
        list_family.setAdapter(fadapter);


        // Same null-or-empty rule that setTextfields applies to the email row, so the mail icon is
        // shown only when there is an address to send to.
        if(data.getEmail() ==null || data.getEmail().equals("")){
            iv_email.setVisibility(View.GONE);
        }

        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = BlistingDetail.this.getPackageManager();

                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String Number = data.getPhone();
                    // getPackageInfo throws NameNotFoundException when the package is missing,
                    // which jumps to the toast before any intent is started.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    //Check if package exists or not. If not then code
                    //in catch block will be called
                    waIntent.setPackage("com.whatsapp");



                    // Name and number are joined with no separator: a name "Shop" and phone
                    // "12345" are shared as "Shop12345".
                    waIntent.putExtra(Intent.EXTRA_TEXT, data.getName() + Number);
                    BlistingDetail.this.startActivity(Intent.createChooser(waIntent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(BlistingDetail.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                in.setType("message/rfc822");
                // EXTRA_EMAIL takes an array of recipients; here it holds only the listing's
                // address.
                in.putExtra(Intent.EXTRA_EMAIL  , new String[]{data.getEmail()});
                in.putExtra(Intent.EXTRA_SUBJECT, "Contact"+" - "+"Fenrezo App");
                in.putExtra(Intent.EXTRA_TEXT   , "Name: "+data.getName()+"\n"+"Mobile: "+data.getPhone());
                try {
                    startActivity(Intent.createChooser(in,"Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(BlistingDetail.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Attaches the call listener. onRequestPermissionsResult calls onCall again after a grant.
        onCall();

        iv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The smsto: scheme with ACTION_SENDTO opens a new message addressed to the
                // listing's phone.
                Uri uri = Uri.parse("smsto:"+data.getPhone());
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);

                try {
                    startActivity(Intent.createChooser (i, ""));
                    // This screen finishes as soon as the chooser starts, so leaving the messaging
                    // app does not return to this listing.
                    finish();
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(BlistingDetail.this, "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");

        setSupportActionBar(toolbar);


        final View parent = (View) imgarrow.getParent();  // enlarge the hit area of the back arrow
        // The hit rectangle is read inside post so it runs after layout, when imgarrow has real
        // bounds; before layout getHitRect gives an all-zero rectangle.
        parent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Grows the touch area by 100 pixels on every side. A 48x48 icon at (10,10) gets a
                // hit rectangle from (-90,-90) to (158,158), and taps inside it are forwarded to
                // imgarrow.
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });

        // Same 100-pixel enlargement as for the arrow, with the delegate installed on the home
        // icon's parent.
        final View parent1 = (View) imghome.getParent();  // enlarge the hit area of the home icon
        parent1.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Menu and finishes this screen, so going back from Menu does not return to
                // the listing.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Fills the text fields and the logo from data, then hides each value together with its label
     * when the value is null or empty. Category, email, phone, address, founded, working hours and
     * product follow this rule; name and long description are always left visible.
     */
    void setTextfields(BListingData data){

        name.setText(data.getName());
        longdesc.setText(data.getLongDescription());
        email.setText(data.getEmail());
        phone.setText(data.getPhone());
        address.setText(data.getAddress());
        category.setText(data.getCategory());
        founded.setText(data.getFounded());
        txt_hrs.setText(data.getWorking_hrs());
        txt_product.setText(data.getProduct_name());



        // Glide loads the logo asynchronously into img, and Glide.with(this) ties the request to
        // this activity's lifecycle.
        Glide.with(this)
                .load(data.getLogo())
                .into(img);

        if(data.getCategory()==null || data.getCategory().equals("")){
            category.setVisibility(View.GONE);
            txt_label_cat.setVisibility(View.GONE);
        }

        if(data.getEmail()==null || data.getEmail().equals("")){
            email.setVisibility(View.GONE);
            txt_label_email.setVisibility(View.GONE);
        }

        if(data.getPhone()==null || data.getPhone().equals("")){
            phone.setVisibility(View.GONE);
            txt_label_phn.setVisibility(View.GONE);
        }

        if(data.getAddress()==null || data.getAddress().equals("")){
            address.setVisibility(View.GONE);
            _txt_label_address.setVisibility(View.GONE);
        }

        if(data.getFounded()==null || data.getFounded().equals("")){
            founded.setVisibility(View.GONE);
            txt_labrl_founded.setVisibility(View.GONE);
        }

        if(data.getWorking_hrs()==null || data.getWorking_hrs().equals("")){
            txt_hrs.setVisibility(View.GONE);
            txt_label_hrs.setVisibility(View.GONE);
        }

        if(data.getProduct_name()==null || data.getProduct_name().equals("")){
            txt_product.setVisibility(View.GONE);
            txt_label_product.setVisibility(View.GONE);
        }

    }

    //Sets up the call button
    public static final int PERMISSION_REQUEST_CALL=666;
    /**
     * A tap places a call only when Utility.checkPermission_call returns true and CALL_PHONE is
     * granted; otherwise this listener does nothing further.
     */
    public void onCall(){
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ispermissionok = Utility.checkPermission_call(BlistingDetail.this);
                if (ispermissionok) {
                    // ACTION_CALL dials at once instead of opening the dialer, which is why
                    // CALL_PHONE is required.
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //specify the phone number here
                    callIntent.setData(Uri.parse("tel:" + data.getPhone()));
                    callIntent.putExtra("com.android.phone.extra.slot",0);
                    //Check Permission Granted Or Denied
                    if (ActivityCompat.checkSelfPermission(BlistingDetail.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent);
                        callIntent.putExtra("simSlot", 0);
                    }
                }
            }
        });
    }

    /**
     * Only PERMISSION_REQUEST_CALL (666) is handled; any other request code ends after the
     * superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL: {

                // An empty grantResults, as happens when the request is interrupted, counts as a
                // refusal.
                if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-attaches the call listener only; the call itself waits for the next tap.
                    onCall();
                } else {


                    // The rationale check is true after an earlier refusal made without "don't ask
                    // again". In that case the dialog is given the permission and request code;
                    // otherwise it gets a null permission and code 0.
                    if ( ActivityCompat.shouldShowRequestPermissionRationale ( this, Manifest.permission.CALL_PHONE )) {

                        String message="If you don't grant the permission, then the application will not behave properly";

                        CheckPermission.openPermissionConfirmDialog(this,Manifest.permission.CALL_PHONE,
                                PERMISSION_REQUEST_CALL,message,false);

                    } else {
                        String message="Application Needs your permission to phone call";

                        CheckPermission.openPermissionConfirmDialog(this,null,0,message,true);
                    }

                }
                return;
            }
        }
    }



    /**
     * Reached through the view binder's click listener on the arrow; behaves like the system back
     * key.
     */
    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }

    /**
     * The detail, photo and working-hours screens each receive the same "data" extra.
     */
    @OnClick(R.id.btn_detail)
    public  void more_detail(){

        Intent intent = new Intent(getApplicationContext(), MoreDetailActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);

    }

    @OnClick(R.id.btn_photo)
    public void photo(){

        Intent intent = new Intent(getApplicationContext(), Blisting_photo.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }

    @OnClick(R.id.btn_working_hrs)
    public void workinghrs(){

        Intent intent = new Intent(getApplicationContext(), WorkingHrsActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }

    @OnClick(R.id.btn_map)
    public void map(){

        // A missing coordinate skips parsing and leaves the field at 0.0. A non-numeric string
        // makes parseDouble throw NumberFormatException.
        if(data.getLatitude()!=null && !data.getLatitude().equals("")){
            latitude = Double.parseDouble(data.getLatitude());
        }

        if(data.getLongitude()!=null && !data.getLongitude().equals("")){
            longitude = Double.parseDouble(data.getLongitude());
        }

        // Locale.ENGLISH keeps a dot as the decimal separator. Latitude 12.5 and longitude 77.25
        // give "daddr=12.500000,77.250000 ()" with an empty label.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", latitude, longitude, "");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // setClassName pins the intent to the Google Maps activity, so ActivityNotFoundException
        // is raised when that app is absent, and the toast then asks for a maps app.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try
        {
            startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            Toast.makeText(getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
        }




    }
}
