/*
 * Shows one web page under a custom toolbar, with two icons that both return to Menu. onCreate
 * wires the views, sets the toolbar text from title and installs MyBrowser on the WebView. It then
 * loads url only when NetworkUtils reports a connection; with no connection the WebView stays
 * blank and nothing retries the load.
 */
package fenrezo.Panchang;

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

public class JainPanchang extends AppCompatActivity {
    /**
     * Both fields are read only inside onCreate, title for the toolbar text and url for the single
     * load; being protected, same-package or subclass code can supply other values.
     */
    protected String title = "Panchang";
    protected String url = "http://events.example/Events/html/siwanchi/panchang.html";
    Toolbar toolbar_panchang;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    WebView webViewPanchang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jain_panchang);
        toolbar_panchang = (Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar_panchang);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP reuses an existing Menu in the task and removes the activities stacked
                // above it; finish() still closes this screen when it was not above Menu.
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

        webViewPanchang = (WebView) findViewById(R.id.wv_panchang);

        // Keep link navigation inside this WebView
        webViewPanchang.setWebViewClient(new MyBrowser());

        if(NetworkUtils.isNetworkAvailable(JainPanchang.this)) {
            webViewPanchang.loadUrl(url);
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that this call handled the navigation, so the link
            // loads into the same view instead of being passed to an outside browser.
            view.loadUrl(url);
            return true;
        }
    }
}
