/*
 * Displays a prayer web page in a WebView beneath a toolbar whose title text and page address are
 * fixed literals in onCreate. The back arrow and the home icon behave the same way: each opens
 * Menu with CLEAR_TOP and finishes this activity. The page is requested once, only when
 * NetworkUtils reports a connection, and MyBrowser keeps followed links in the same view.
 */
package fenrezo.Prayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvatix.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class PrayerActivity extends AppCompatActivity {
    Toolbar toolbar_prayer;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    WebView webViewPrayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);
        toolbar_prayer = (Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        // The title is written to a TextView in the layout, not through the action bar's own
        // title.
        toolbar_title.setText("Prayer");
        setSupportActionBar(toolbar_prayer);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        webViewPrayer = (WebView) findViewById(R.id.wv_prayer);

        // Keep link navigation inside this WebView
        webViewPrayer.setWebViewClient(new MyBrowser());

        // Offline, loadUrl is skipped entirely, so the screen shows an empty WebView with no error
        // text.
        if(NetworkUtils.isNetworkAvailable(PrayerActivity.this)) {
            webViewPrayer.loadUrl("http://events.example/Events/html/siwanchi/prayer.html");
        }
    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading into view and returning true keeps every followed link, including links to
            // other hosts, inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }
}
