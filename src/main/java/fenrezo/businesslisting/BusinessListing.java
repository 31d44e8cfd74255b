/*
 * Lists the businesses of the category whose id arrives in the intent extras, as rows in a
 * vertical RecyclerView. onCreate sets up the toolbar and widens the touch areas of the back and
 * home icons. It calls getData only when NetworkUtils reports a connection; otherwise it shows a
 * toast and loads nothing. getData queues one request, and its callback either installs a
 * BlistingRecyAdapter with a LinearLayoutManager or shows txt_no_record.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class BusinessListing extends AppCompatActivity {
    @Bind(R.id.spin_cat)
    Spinner spin_category;

    /**
     * Looked up with findViewById in onCreate rather than bound, and filled only by getData's
     * success path.
     */
    RecyclerView blist;
    String[] catagory;
    String[] bid;
    String[] logo;
    String[] name;
    String[] locationx;
    String[] locationy;
    String[] phone;
    String[] email;
    String[] address;
    String[] shortdesc;
    String[] longdesc;
    String[] founded;
    String[] city;
    String[] location;
    List<BListingData> rowItems;
    Toolbar toolbar;

    TextView toolbar_title;

    ImageView imgarrow, imghome;

    Button back, home;


    List<category_response> categoryResultList;
    Category_adapter cat_adpter;

    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    Call<BusinessWrapper> businessWrapperCall;
    /**
     * Read from the extras; null when the activity is started without them, and sent to the
     * request as is.
     */
    String category_id;

    Call<categorywrappe> categoryWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_listing);

        ButterKnife.bind(this);

        blist = (RecyclerView) findViewById(R.id.lst_blisting_list);


//..............toolbar code...................

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Posting defers the hit-rect read until the icon has been laid out. Each side then grows
        // by 100 px, turning a 48 px square icon into a 248 px square touch target owned by the
        // parent.
        final View parent = (View) imgarrow.getParent();
        parent.post(new Runnable() {
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);

                r.top -= 100;    // increase top hit area
                r.left -= 100;   // increase left hit area
                r.bottom += 100; // increase bottom hit area
                r.right += 100;  // increase right hit area

                parent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });

        toolbar_title.setText("Business Listing");

        setSupportActionBar(toolbar);


        // Same enlargement for the home icon, registered on its own parent view.
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            public void run() {
                Rect r = new Rect();
                imghome.getHitRect(r);

                r.top -= 100;    // increase top hit area
                r.left -= 100;   // increase left hit area
                r.bottom += 100; // increase bottom hit area
                r.right += 100;  // increase right hit area

                homeParent.setTouchDelegate(new TouchDelegate(r, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP returns to an existing Menu instance by removing the activities above
                // it, and finish() ends this screen as well.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            category_id = bundle.getString("category_id");
        }


        // Checked only once at creation; without a connection the list stays empty and this screen
        // never retries.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getData();

        } else
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }


    /**
     * Requests the businesses for category_id and fills the RecyclerView. Status "1" with rows fills
     * it; any other status, or no rows, shows the no-record text.
     */
    void getData() {
        System.out.println("Category id-->"+category_id);
        Utility.showProgressDialog(BusinessListing.this, "Loading...");
        businessWrapperCall = ApiManager.getService().getBListingData("1", category_id);
        businessWrapperCall.enqueue(new Callback<BusinessWrapper>() {
            @Override
            public void onResponse(Call<BusinessWrapper> call, Response<BusinessWrapper> response) {
                // Only a 2xx response reaches the status check; other HTTP codes close the dialog
                // and log without showing the no-record text.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    BusinessWrapper wrapper = response.body();
                    // The emptiness check must pass before rowItems.get(0) below, since an empty
                    // result would otherwise throw there.
                    if (wrapper.getStatus().equals("1") && !wrapper.getResult().isEmpty()) {
                        Utility.hideProgressBar();
                        rowItems = wrapper.getResult();
                        System.out.println(rowItems.get(0).getName());
                        BlistingRecyAdapter adapter = new BlistingRecyAdapter(BusinessListing.this, rowItems);
                        // A fresh LinearLayoutManager is set on every successful load, giving a
                        // vertical list.
                        blist.setLayoutManager(new LinearLayoutManager(BusinessListing.this));
                        blist.setAdapter(adapter);
                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }

            }

            @Override
            public void onFailure(Call<BusinessWrapper> call, Throwable t) {
                // Failures such as no network or an unparseable body close the dialog and show a
                // toast; the no-record text stays hidden.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });


    }

}
