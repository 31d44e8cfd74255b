/*
 * Shows one matrimony profile passed in as a UserData extra and lets the user send an interest
 * from it. onCreate hides each label and value pair whose field is empty and fills the text and
 * picture. It decides whether the send button appears from the row's request flag and
 * MatrimonyAdapter's static flag. Pressing send calls SendInterest, which posts to the server with
 * MatrimonyActivity.U_ID as sender and reports the outcome by toast. The arrow returns to the list
 * screen and the home icon to Menu, each finishing this screen.
 */
package fenrezo.Matrimony;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MatrimonyDetailsActivity extends AppCompatActivity {
    String mat_request;
    String user_id;
    TextView tvName, tvMobile, tvEmail, tvSpouse, tvDob, tvCompany, tvCompanyPhone, tvResiAddr, tvResiCity, tvRajAddr;
    TextView txtmob, txtraj, txtcity, txtadd, txtemail, txtcomp, txtcomphn, txtspouse, txtdob;
    TextView toolbar_title;
    Toolbar toolbar;
    ImageView img_matdetail,imgarrow,imghome;
    /**
     * The row passed in from MatrimonyAdapter; every section of the screen and the send button
     * read from it.
     */
    UserData data;
    Button btn_sendInterest;
    Call<UserWrapper> sendInterestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrimony_details);

        tvName = findViewById(R.id.tv_matdetailName);
        tvMobile = findViewById(R.id.tv_matdetailMobile);
        tvEmail = findViewById(R.id.tv_matdetailEmail);
        tvDob = findViewById(R.id.tv_matdetaildob);
        tvCompany = findViewById(R.id.tv_matdetailCompany);
        tvCompanyPhone = findViewById(R.id.tv_matdetailCompanyPhone);
        tvResiAddr = findViewById(R.id.tv_matdetailResiAddr);
        tvResiCity = findViewById(R.id.tv_matdetailResCity);
        tvRajAddr = findViewById(R.id.tv_matdetailRajAddr);
        toolbar = findViewById(R.id.toolbar1);

        txtraj = findViewById(R.id.raj_txt);
        txtmob = findViewById(R.id.txt_mob);
        txtemail = findViewById(R.id.txt_email);
        txtdob = findViewById(R.id.txt_dob);
        txtcomp = findViewById(R.id.txt_comp);
        txtcomphn = findViewById(R.id.txt_compphn);
        txtadd = findViewById(R.id.txt_add);
        txtcity  = findViewById(R.id.txt_city);

        toolbar_title = findViewById(R.id.toolbar_title);
        imgarrow = findViewById(R.id.arrow);
        imghome = findViewById(R.id.home_icon);
        img_matdetail = findViewById(R.id.img_matdetail);
        btn_sendInterest = findViewById(R.id.btn_matDet_sendInterest);

        // This screen must be started with a "data" extra holding a UserData, as MatrimonyAdapter
        // does, because the checks below dereference it directly.
        Intent i = getIntent();
        if(i.getSerializableExtra("data") != null)
               data = (UserData) i.getSerializableExtra("data");

//        -------------------------------- Hide RaJashthan address-------------------------
        if(data.getRajasthanAddress().equals("")){
            tvRajAddr.setVisibility(View.GONE);
            txtraj.setVisibility(View.GONE);
        }

        // Like the address block above, each empty field hides both its label and its value. These
        // getters must return non-null strings, since only getUserPic() is null-checked.
        if(data.getMobile().equals("")){
            txtmob.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
        }

        if(data.getEmail().equals("")){
            txtemail.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
        }

        if(data.getDob().equals("")){
            txtdob.setVisibility(View.GONE);
            tvDob.setVisibility(View.GONE);
        }
        if(data.getCompany().equals("")){
            txtcomp.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
        }
        if(data.getCompanyPhone().equals("")){
            txtcomphn.setVisibility(View.GONE);
            tvCompanyPhone.setVisibility(View.GONE);
        }
       if(data.getResidenceAddress().equals("")){
           txtadd.setVisibility(View.GONE);
           tvResiAddr.setVisibility(View.GONE);
        }
      if(data.getResidenceCity().equals("")){
          txtcity.setVisibility(View.GONE);
          tvResiCity.setVisibility(View.GONE);
       }

        // The button shows only when the row's request flag is not "1" and the adapter's static
        // flag is not "1". Otherwise the button is hidden and the static flag is cleared, so the
        // flag set by one row tap affects a single opening of this screen.
        if(! data.getRequestFlag().equals("1") && MatrimonyAdapter.flag!="1"){
            btn_sendInterest.setVisibility(View.VISIBLE);
        } else {
            btn_sendInterest.setVisibility(View.GONE);
            MatrimonyAdapter.flag="";
        }
//        ------------------------------------- Set Data in TextViews -------------------------------------
        tvName.setText(data.getFirstName()+" "+data.getLastName());
        tvMobile.setText(data.getMobile());
        tvEmail.setText(data.getEmail());
        tvDob.setText(data.getDob());
        tvCompany.setText(data.getCompany());
        tvCompanyPhone.setText(data.getCompanyPhone());
        tvResiAddr.setText(data.getResidenceAddress());
        tvResiCity.setText(data.getResidenceCity());
        tvRajAddr.setText(data.getRajasthanAddress());

        // ----------------------------------- Set data in Imageview -----------------------------------
        if(data.getUserPic() != null && !data.getUserPic().equals("") ){
            Glide.with(getApplicationContext()).load(data.getUserPic()).into(img_matdetail);
        }else  img_matdetail.setImageResource(R.drawable.contact);

        // Hides the value views again; the blocks above also hide their labels.
        hide_textviews_if_DATA_not_present();


        //-----------------------------------------send Interest----------------------
        btn_sendInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides right after the request is queued, whatever the server replies;
                // this screen does not change data's request flag.
                SendInterest(data.getId());
                btn_sendInterest.setVisibility(View.GONE);
            }
        });



        toolbar_title.setText("Matrimony Detail");
        setSupportActionBar(toolbar);

        // Same post-layout enlargement as on the list screen: 100 pixels added on each side of the
        // arrow's hit rect, applied once the parent has been laid out.
        final View parent = (View) imgarrow.getParent();
        parent.post(new Runnable() {
            @Override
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

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the list screen rather than popping this one; with CLEAR_TOP, any
                // activities above an existing MatrimonyActivity in the back stack are removed.
                Intent i = new Intent(getApplicationContext(), MatrimonyActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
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


        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home returns to Menu the same way the list screen does, and finish() closes this
                // screen.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Same request as MatrimonyAdapter.SendInterest: the sender is the static
     * MatrimonyActivity.U_ID, so the list screen must have filled it in this process.
     */
    void SendInterest(String reciverId){
        Utility.showProgressDialog(this,"Sending...");
        sendInterestCall = ApiManager.getService().sendInterest("1",MatrimonyActivity.U_ID,reciverId);
        sendInterestCall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // Status "1" means the interest was recorded; no body (an HTTP error) or any other
                // status shows the failure toast.
                if (wrapper != null && wrapper.getStatus().equals("1")) {
                    Toast.makeText(MatrimonyDetailsActivity.this, "Your Intersest Send Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MatrimonyDetailsActivity.this, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                }
                Utility.hideProgressBar();
            }
            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // Transport failures such as a lost connection land here and get the same failure
                // toast; the dialog is hidden on this path too.
                Toast.makeText(MatrimonyDetailsActivity.this, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                Utility.hideProgressBar();
            }
        });
    }


    /**
     * Hides only the value views for date of birth, company, company phone, address, city and
     * getRajasthanAddress(). Labels, mobile and email are left to onCreate's checks, so calling
     * this alone leaves the labels visible.
     */
    public void hide_textviews_if_DATA_not_present(){
        if(data.getDob().equals("")){
            tvDob.setVisibility(View.GONE);
        }
        if( data.getCompany().equals("")){
            tvCompany.setVisibility(View.GONE);
        }
       if( data.getCompanyPhone().equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
        }
        if(data.getResidenceAddress().equals("")){
            tvResiAddr.setVisibility(View.GONE);
        }
       if(data.getResidenceCity().equals("")){
            tvResiCity.setVisibility(View.GONE);
        }
       if (data.getRajasthanAddress().equals("")) {
            tvRajAddr.setVisibility(View.GONE);
        }
    }

}
