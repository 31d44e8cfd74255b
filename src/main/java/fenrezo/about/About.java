package fenrezo.about;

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
import fenrezo.utils.AppConstants;
import fenrezo.utils.NetworkUtils;

/**
 * Shows the about page in a WebView; Help shows its own page in the same screen.
 */
public class About extends AppCompatActivity {
    protected String title = "About";
    protected String url = AppConstants.ABOUT_ONLINEURL;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    WebView webViewAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar_about = (Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar_about);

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

        webViewAbout = (WebView) findViewById(R.id.wv_about);

        // Keep link navigation inside this WebView
        webViewAbout.setWebViewClient(new MyBrowser());

        if(NetworkUtils.isNetworkAvailable(About.this)) {
            webViewAbout.loadUrl(url);
        }
    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
