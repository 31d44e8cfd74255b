/*
 * Shows the full details of one celebration entry passed in through Intent extras. onCreate binds
 * each value view and its paired view with the "1" suffix, then fills the values from the extras.
 * It hides both views of any pair whose value is empty and loads the photo with Glide, or the
 * contact drawable when there is no URL. The back arrow and home icon get hit areas widened by a
 * TouchDelegate. On click they open the celebration list or the menu with FLAG_ACTIVITY_CLEAR_TOP,
 * then finish this screen.
 */
package fenrezo.celebration;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import fenrezo.Menu;

public class CelebrationDetailActivity extends AppCompatActivity {
    /**
     * Values copied from the launching Intent's extras. Only rajAddr and imgurl are null-checked
     * later, so every other key must be present in the bundle.
     */
    private String name,email,phone,doa,dob,company,imgurl,compnyPhone,resiAddr,resiCity,rajAddr,spouse;
    String spuseurl;
    ImageView cel_detail_img;
    TextView tvName,tvMobile,tvEmail,tvDob,tvDoa,tvCompany,tvCompanyPhone,tvResiAddr,tvResiCity,tvRajAddr,tvSpouse;
    /**
     * Paired views that are hidden together with the matching tv* view whenever its value is
     * empty.
     */
    TextView tvName1,tvMobile1,tvEmail1,tvDob1,tvDoa1,tvCompany1,tvCompanyPhone1,tvResiAddr1,tvResiCity1,tvRajAddr1,tvSpouse1;
    TextView tvMrs,toolbar_title;
    ImageView imgarrow;
    ImageView imghome;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebration_detail);
        tvName=(TextView)findViewById(R.id.tv_celdetailName);
        tvMobile=(TextView)findViewById(R.id.tv_celdetailMobile);
        tvEmail=(TextView)findViewById(R.id.tv_celdetailEmail);
        tvDob=(TextView)findViewById(R.id.tv_celdetaildob);
        tvDoa=(TextView)findViewById(R.id.tv_celdetaildoa);
        tvCompany=(TextView)findViewById(R.id.tv_celdetailCompany);
        tvCompanyPhone=(TextView)findViewById(R.id.tv_celdetailCompanyPhone);
        tvResiAddr=(TextView)findViewById(R.id.tv_celdetailResiAddr);
        tvResiCity=(TextView)findViewById(R.id.tv_celdetailResCity);
        tvRajAddr=(TextView)findViewById(R.id.tv_celdetailRajAddr);
        tvSpouse=(TextView)findViewById(R.id.tv_celdetailSpouse);
        cel_detail_img=(ImageView)findViewById(R.id.img_celdetail);




        tvName1=(TextView)findViewById(R.id.txt_name1);
        tvMobile1=(TextView)findViewById(R.id.txt_mob1);
        tvEmail1=(TextView)findViewById(R.id.txt_email1);
        tvDob1=(TextView)findViewById(R.id.txt_Birthdate);
        tvDoa1=(TextView)findViewById(R.id.txt_Anniversary);
        tvCompany1=(TextView)findViewById(R.id.txt_Company);
        tvCompanyPhone1=(TextView)findViewById(R.id.txt_Comp_phn);
        tvResiAddr1=(TextView)findViewById(R.id.txt_resiadd);
        tvResiCity1=(TextView)findViewById(R.id.txt_resi_city);
        tvRajAddr1=(TextView)findViewById(R.id.txt_raj_addr);
        tvSpouse1=(TextView)findViewById(R.id.txt_spouse_name);

        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);


        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with a bundle. Any key absent from it reads back as null.
        Bundle bundle=getIntent().getExtras();
        name=bundle.getString("name");
        imgurl=bundle.getString("imgurl");
        phone=bundle.getString("phone");
        email=bundle.getString("email");
        dob=bundle.getString("dob");
        doa=bundle.getString("doa");
        company=bundle.getString("company");
        compnyPhone=bundle.getString("compnyPhone");
        resiAddr=bundle.getString("resiAddr");
        System.out.print("Ressssss address......"+resiAddr);
        resiCity=bundle.getString("resiCity");
        rajAddr=bundle.getString("rajAddr");
        System.out.print("Rajasthan address......"+rajAddr);
        spouse=bundle.getString("spouse");
        spuseurl=bundle.getString("spouseImg_url");

        // setText with a null value just shows empty text. The checks below decide which pairs
        // stay visible.
        tvName.setText(name);
        tvMobile.setText(phone);
        tvEmail.setText(email);
        tvDob.setText(dob);
        tvDoa.setText(doa);
        tvCompany.setText(company);
        tvCompanyPhone.setText(compnyPhone);
        tvResiAddr.setText(resiAddr);
        tvResiCity.setText(resiCity);
        tvRajAddr.setText(rajAddr);
        tvSpouse.setText(spouse);

        // From name through resiCity, and for spouse, equals is called on the value directly, so a
        // missing extra throws NullPointerException. For example, a bundle without "dob" stops
        // onCreate at the dob check.
        if(name.equals("")){
            tvName.setVisibility(View.GONE);
            tvName1.setVisibility(View.GONE);
        }

        if(phone.equals("")){
            tvMobile.setVisibility(View.GONE);
            tvMobile1.setVisibility(View.GONE);
        }

        if(email.equals("")){
            tvEmail.setVisibility(View.GONE);
            tvEmail1.setVisibility(View.GONE);
        }

        if(dob.equals("")){
            tvDob.setVisibility(View.GONE);
            tvDob1.setVisibility(View.GONE);
        }

        if(doa.equals("")){
            tvDoa.setVisibility(View.GONE);
            tvDoa1.setVisibility(View.GONE);
        }

        if(company.equals("")){
            tvCompany.setVisibility(View.GONE);
            tvCompany1.setVisibility(View.GONE);
        }

        if(compnyPhone.equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
            tvCompanyPhone1.setVisibility(View.GONE);
        }

        if(resiAddr.equals("")){
            tvResiAddr.setVisibility(View.GONE);
            tvResiAddr1.setVisibility(View.GONE);
        }

        if(resiCity.equals("")){
            tvResiCity.setVisibility(View.GONE);
            tvResiCity1.setVisibility(View.GONE);
        }

        // rajAddr is the one text field that tolerates a missing extra, since null and empty both
        // hide its pair.
        if(rajAddr == null || rajAddr.equals("")){
            tvRajAddr.setVisibility(View.GONE);
            tvRajAddr1.setVisibility(View.GONE);
        }

        if(spouse.equals("")){
            tvSpouse.setVisibility(View.GONE);
            tvSpouse1.setVisibility(View.GONE);
        }

        // A null or empty URL shows the bundled contact drawable directly. Otherwise Glide loads
        // the URL, tied to the application context rather than this activity.
        if(imgurl == null || imgurl.equals("")) {
            cel_detail_img.setImageResource(R.drawable.contact);
        }else {
            Glide.with(getApplicationContext()).load(imgurl).into(cel_detail_img);
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title= (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Celebration Detail");

        // The Toolbar becomes the action bar, but the visible heading comes from the separate
        // toolbar_title view set just above.
        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();  // parent gets a touch delegate enlarging the arrow's hit area
        // The hit rect only has real bounds after layout, so the enlargement is posted to run once
        // the parent has been measured and placed. Run immediately, it would read an empty rect.
        parent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Each side grows by 100 pixels, so a 48 by 48 hit rect becomes 248 by 248.
                // Touches inside it on the parent are forwarded to imgarrow.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings an existing CelebrationActivity in the task forward and drops
                // the activities above it. finish ends this screen even when no earlier instance
                // exists, so back does not return here.
                Intent i = new Intent(getApplicationContext(),CelebrationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });
        final View parent1 = (View) imghome.getParent();  // parent gets a touch delegate enlarging the home icon's hit area
        // Same posted 100-pixel enlargement as for the arrow, applied to the home icon through its
        // own parent view.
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
            public void onClick(View v) {
                // Home opens Menu with the same clear-top and finish sequence as the back arrow.
                Intent i = new Intent(getApplicationContext(),Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });


    }

}
