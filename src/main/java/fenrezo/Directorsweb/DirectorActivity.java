/*
 * Screen that shows a fixed web page in a WebView under a toolbar titled Past Committee, with
 * arrow and home icons that both return to the menu. Each icon's touch area is widened by 100
 * pixels on every side once layout has run. A private WebViewClient keeps links the page follows
 * inside the same WebView instead of handing them to another app.
 */
package fenrezo.Directorsweb;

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

import com.belvatix.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class DirectorActivity extends AppCompatActivity {
    WebView webview;
    Button back;
    Button home;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow, imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director);

        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);


        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posted to the parent so getHitRect runs after layout; before that, the rect would not
        // reflect the icon's real bounds. For example, an icon at (20,10)-(68,58) answers touches
        // from (-80,-90) to (168,158).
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
        toolbar_title.setText("Past Committee");
        setSupportActionBar(toolbar_about);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // With CLEAR_TOP, an existing Menu in the task is brought forward and the
                // activities above it are removed, instead of a new Menu being stacked. The home
                // icon below starts Menu without this flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DirectorActivity.this.startActivity(i);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        // The same widening is applied to the home icon's parent.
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
                Intent i = new Intent(getApplicationContext(), Menu.class);
                DirectorActivity.this.startActivity(i);
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.wv_director);
        // Set before loadUrl so that navigation from the first page already goes through
        // MyBrowser.
        webview.setWebViewClient(new MyBrowser());

        if (NetworkUtils.isNetworkAvailable(this))
            webview.loadUrl("https://app-host.example/fenrezo/html/directors.html");
        else
            webview.loadUrl("https://app-host.example/fenrezo/html/directors.html");
    }

    /**
     * Loads every requested URL in the same WebView and returns true, telling the WebView the app
     * has handled the navigation itself.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
