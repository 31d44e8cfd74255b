/*
 * Displays the third sponsor's site in a WebView under a toolbar with a back arrow and a home
 * icon. onCreate inflates the layout, widens both icons' touch areas with delegates posted to
 * their parents, and sends either icon back to sponser_Activity. Afterwards it looks up the
 * WebView by id, enables JavaScript and loads Roofastc_url. MyBrowser routes every link the page
 * opens back into the same WebView.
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

import com.belvatix.R;

import fenrezo.utils.NetworkUtils;

public class sponser3 extends AppCompatActivity {


    WebView webview;

    ImageView imgarrow, imghome;
    Toolbar toolbar;
    TextView toolbar_title;
    /**
     * Public, and the same address sponser_Activity also keeps in a field of this name.
     */
    public String Roofastc_url = "http://sponsor-three.example/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All findViewById calls below depend on this layout being inflated first.
        setContentView(R.layout.activity_sponser3);

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Sponser");

        setSupportActionBar(toolbar);

        // Runs after the parent is laid out, so the hit rect is real before it is enlarged. A rect
        // of (0,0,48,48) becomes (-100,-100,148,148).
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
                // When sponser_Activity already sits lower in the task, CLEAR_TOP closes
                // everything above it, this screen included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        // A parent keeps only one TouchDelegate, so if both icons share a parent, this later one
        // for home wins.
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
                // The home path finishes this activity explicitly as well.
                finish();
            }
        });

        // Found by id here rather than through a binder, so this must stay after setContentView.
        webview=(WebView)findViewById(R.id.wv_sponser3);

        //enable JavaScript for the page
        webview.getSettings().setJavaScriptEnabled(true);
        // Keeps clicked links inside this WebView instead of handing them to another app.
        webview.setWebViewClient(new MyBrowser());

        //chek network is available or not ?
        if(NetworkUtils.isNetworkAvailable(this)){

            // The same address is loaded in either branch, whether or not a network is reported.
            webview.loadUrl(Roofastc_url);

        }else{

            webview.loadUrl(Roofastc_url);

        }

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading marks the navigation as handled here, so the link stays
            // in this view.
            view.loadUrl(url);
            return true;
        }
    }


}
