/*
 * Shows a history page from the server in a WebView under a toolbar titled History. onCreate binds
 * the toolbar, title and icons, and enlarges the touch areas of the back and home icons. Both
 * icons lead to Menu. It then loads the page through a client that keeps followed links inside the
 * WebView.
 */
package fenrezo.History;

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

public class History_Activity extends AppCompatActivity {
    Button back, home;
    Toolbar toolbar_about;
    TextView toolbar_title;
    WebView webview;
    ImageView imgarrow, imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_);


        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Image Back Button

        final View arrowParent = (View) imgarrow.getParent();
        // Posted so that the hit rect is read after layout. The rect grows by 100 pixels on each
        // side: a 40x40 icon at (0,0) answers touches from (-100,-100) to (140,140).
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                arrowParent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("History");
        // The toolbar becomes this activity's action bar, while the visible title comes from the
        // TextView set just above.
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP finishes the activities above an existing Menu in the task instead of
                // stacking another on top. The home icon below starts Menu without this flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

        webview = (WebView) findViewById(R.id.wv_history);
        // Without a custom client, a tapped link may be handed to another app; MyBrowser keeps
        // such links in this WebView.
        webview.setWebViewClient(new MyBrowser());
        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl("http://backend.example/fenrezo/html/history.html");
        } else {
            webview.loadUrl("http://backend.example/fenrezo/html/history.html");
        }

    }

    /**
     * Handles every link by loading it into the same WebView and returning true, which tells the
     * WebView the navigation has already been taken care of.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }}
