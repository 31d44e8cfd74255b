/*
 * Shows a scrolling list of news items fetched from the server. onCreate inflates the layout,
 * binds the list and wires the toolbar's back arrow and home icon to return to Menu. It then calls
 * getNews only when a network is available, and otherwise just shows a toast. getNews shows a
 * progress dialog and enqueues the Retrofit call asynchronously; a successful response with status
 * "1" installs a NewsecyAdapter over the returned items, and every outcome hides the dialog.
 * Tapping a row in that adapter opens EventListItemDetails.
 */
package fenrezo.EventsAndNews;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvatix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class EventDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView imgarrow, imghome;
    TextView toolbar_title;
    /**
     * Created only once a response with status "1" arrives; it stays null before that, and also
     * when the request fails.
     */
    NewsecyAdapter adapter;
    Event_RowItems item;
    /**
     * Filled by ButterKnife.bind in onCreate through the matching ViewBinder, so any use before
     * that call sees null.
     */
    @Bind(R.id.event_list)
    RecyclerView list;
    /**
     * Kept in a field so the request object outlives getNews; Retrofit runs its callback later, on
     * the main thread.
     */
    Call<NewsWrapper> newsWrapperCall;
    List<NewsData> rowitems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // Must come after setContentView, because the bind looks up event_list in the inflated
        // layout.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imghome = (ImageView) findViewById(R.id.home_icon);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        toolbar_title.setText("Events & News");

        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds rather
        // than an empty rect. Each edge then moves 100 pixels outward, so a 48x48 arrow at (0,0)
        // accepts touches from (-100,-100) to (148,148) in its parent.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });


        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes any activities above an existing Menu in the task, and finish
                // also closes this screen.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();


        // Applies the same 100-pixel enlargement to the home icon, set on the icon's own parent
        // view.
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        // Without a connection no request is made, and the list keeps no adapter or layout
        // manager.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getNews();
        } else Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();


    }

    void getNews() {
        // The dialog is shown before the call is enqueued, so each path in the callback can hide
        // it.
        Utility.showProgressDialog(this, "Loading...");
        newsWrapperCall = ApiManager.getService().Getnews("1");
        newsWrapperCall.enqueue(new Callback<NewsWrapper>() {
            @Override
            public void onResponse(Call<NewsWrapper> call, Response<NewsWrapper> response) {
                // isSuccessful means an HTTP 2xx code; other codes take the else branch, and
                // transport errors go to onFailure.
                if (response.isSuccessful()) {
                    NewsWrapper newswrapper = response.body();
                    String status = newswrapper.getStatus();
                    // A null status, or any status other than "1", leaves the list untouched,
                    // though the dialog is still hidden below.
                    if (status != null && status.equals("1")) {
                        rowitems = new ArrayList<>();
                        rowitems = newswrapper.getResult();
                        adapter = new NewsecyAdapter(EventDetailActivity.this, rowitems);
                        // The layout manager is set together with the adapter, so the list has
                        // neither until the first good response.
                        list.setLayoutManager(new LinearLayoutManager(EventDetailActivity.this));
                        list.setAdapter(adapter);
                    }
                    Utility.hideProgressBar();
                } else {
                    Utility.hideProgressBar();
                    try {
                        // Reading errorBody() can throw IOException; it is only printed, and the
                        // user sees nothing.
                        System.out.println("error in response" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsWrapper> call, Throwable t) {
                // A failure only hides the dialog; no message is shown and the request is not made
                // again.
                Utility.hideProgressBar();
            }
        });
    }
}
