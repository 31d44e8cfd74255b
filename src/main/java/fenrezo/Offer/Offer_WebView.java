/*
 * Shows an offer's web page inside the app. onCreate reads the URL from the "link" extra, sets up
 * the toolbar with a back arrow to OfferActivity and a home icon to Menu, and enlarges both icons'
 * touch areas. The page is loaded only when NetworkUtils reports a connection; otherwise a toast
 * is shown and the WebView stays blank. MyBrowser keeps followed links inside the same WebView.
 */
package fenrezo.Offer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatix.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class Offer_WebView extends AppCompatActivity {

    String offer_url;
    WebView webview;
    Toolbar toolbar_about;
    Button home, back;
    TextView toolbar_title;
    ImageView imgarrow, imghome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer__web_view);

        Bundle bundle = getIntent().getExtras();
        // Without extras offer_url stays null, and a missing "link" key also yields null.
        if (bundle != null) {
            offer_url = bundle.getString("link");
        }

        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        final View parent = (View) imgarrow.getParent();  // parent that delegates the enlarged hit area
        // Deferred until after layout so the arrow's hit rect is known; it is then widened by 100
        // pixels on each side.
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


        toolbar_title.setText("Offer");

        setSupportActionBar(toolbar_about);

        //set onclick event
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), OfferActivity.class);
                // CLEAR_TOP returns to an OfferActivity already in the task by clearing the
                // screens above it; finish then removes this one.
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

        webview = (WebView) findViewById(R.id.wv_offer);
        webview.setWebViewClient(new MyBrowser());
        // Connectivity is checked once, at creation; a connection lost later is not checked again
        // here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl(offer_url);
        } else {
            Toast.makeText(getApplicationContext(), "" + "Please check your network connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loading the URL and returning true tells the WebView the app has handled the navigation, so
     * links open in this WebView rather than in an external browser.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
