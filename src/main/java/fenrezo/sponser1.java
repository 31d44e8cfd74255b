/*
 * Shows one sponsor's web page in a WebView, under a toolbar that has a back arrow and a home
 * icon. onCreate inflates the layout, lets ButterKnife fill wv_gold_sponser, widens the touch area
 * of both icons and points them back to sponser_Activity. It then turns on JavaScript and loads
 * the sponsor address. The nested MyBrowser keeps links the user follows inside the same WebView.
 */
package fenrezo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvatix.R;

import fenrezo.utils.NetworkUtils;

public class sponser1 extends AppCompatActivity {

    @Bind(R.id.wv_gold_sponser)
    WebView wv_gold_sponser;
    Toolbar toolbar;
    ImageView imgarrow, imghome;
    TextView toolbar_title;
    /**
     * The address loaded at startup, whatever the network check below returns.
     */
    String Gold_sponser_url = "http://sponsor-gold.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sponser1);
        // Must follow setContentView, because the binder looks the WebView up in the inflated
        // layout. It must also precede the WebView setup below, which would otherwise find the
        // field null.
        ButterKnife.bind(this);

        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Sponser");

        setSupportActionBar(toolbar);

        // Posted to the parent so it runs after layout, when getHitRect returns real bounds. Each
        // side then grows by 100 px, for example a hit rect of (10,20,60,70) becomes
        // (-90,-80,160,170).
        final View parent = (View) imgarrow.getParent();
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
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),sponser_Activity.class);
                // If a sponser_Activity is already in the task, CLEAR_TOP closes the activities
                // above it, this one included, even though this handler never calls finish.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        // A view holds a single TouchDelegate, so if both icons share one parent, the home
        // delegate posted here replaces the arrow's.
        final View parent1 = (View) imghome.getParent();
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

                Intent i=new Intent(getApplicationContext(),sponser_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // Unlike the arrow, the home icon also finishes this screen itself.
                finish();
            }
        });

        //enable JavaScript for the page
        wv_gold_sponser.getSettings().setJavaScriptEnabled(true);
        // Without a client, the WebView hands clicked links to another app; MyBrowser keeps them
        // in this view.
        wv_gold_sponser.setWebViewClient(new MyBrowser());

        //chek network is available or not ?
        if(NetworkUtils.isNetworkAvailable(this)){

            // Both branches load the same address, so the page is requested even when no network
            // is reported.
            wv_gold_sponser.loadUrl(Gold_sponser_url);

        }else{

            wv_gold_sponser.loadUrl(Gold_sponser_url);

        }


    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true marks the navigation as handled, so the link
            // opens in this same WebView rather than elsewhere.
            view.loadUrl(url);
            return true;
        }
    }

}
