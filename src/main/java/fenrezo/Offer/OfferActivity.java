/*
 * Shows a list of offers fetched from the server, with a back arrow and a home icon that both lead
 * to Menu. onCreate binds the annotated views, starts the request, then enlarges the two icons'
 * touch areas and wires their clicks. GetOffer shows a progress dialog and enqueues an
 * asynchronous Retrofit call. Its callback hides the dialog on every path, fills the list through
 * Offer_Adapter when the reply's status is "1", shows the no-record label for any other status,
 * and shows a network toast when the call fails.
 */
package fenrezo.Offer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class OfferActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the two ImageViews below are not annotated and are
     * looked up by hand.
     */
    @Bind(R.id.list_offer)
    ListView list_offer;
    ImageView imgarrow, imghome;
    @Bind(R.id.toolbar_title)
    TextView txt_title;

    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    List<offer_response> offerResponseList;
    Call<offer_wrapper> offer_wrapperCall;
    Offer_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer);

        // Binding must follow setContentView, because the annotated views are found in the layout
        // it inflates.
        ButterKnife.bind(this);

        // The request is only enqueued here; its reply arrives later on the main thread, after
        // onCreate has returned.
        GetOffer();

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);


        final View parent = (View) imgarrow.getParent();  // parent that delegates the enlarged hit area
        // Posting defers the work until after layout, when getHitRect returns the arrow's real
        // bounds in the parent's coordinates; a 48 by 48 pixel hit rect grows to 248 by 248.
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


        txt_title.setText("Offers");

        //set onclick event
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP removes any activities above an existing Menu in this task before it
                // is shown, and finish drops this screen from the back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });

        final View parent1 = (View) imghome.getParent();  // parent that delegates the enlarged hit area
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


        //set onclick event
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();

            }
        });

    }

    public void GetOffer() {
        Utility.showProgressDialog(OfferActivity.this, "Loading...");
        offer_wrapperCall = ApiManager.getService().GetOffer("1");

        offer_wrapperCall.enqueue(new Callback<offer_wrapper>() {
            @Override
            public void onResponse(final Call<offer_wrapper> call, Response<offer_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    offer_wrapper model = response.body();
                    // A successful HTTP reply can still carry a status other than "1", which is
                    // treated as having no offers.
                    if (model.getStatus().equals("1")) {
                        offerResponseList = new ArrayList<>();
                        offerResponseList = model.getResult();
                        adapter = new Offer_Adapter(OfferActivity.this, R.layout.row_offer, offerResponseList);
                        list_offer.setAdapter(adapter);

                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }

                } else {
                    Utility.hideProgressBar();
                    // For an unsuccessful HTTP reply the list stays empty and the no-record label
                    // stays hidden; only a log line is written.
                    System.out.println("error in offer response");
                }
            }

            @Override
            public void onFailure(Call<offer_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "" + "Please check your network connection", Toast.LENGTH_SHORT).show();

            }

        });
    }
}
