/*
 * Shows one business's picture under its name, from the BListingData in the "data" extra, with
 * Glide loading the logo URL into the image view. Two toolbar icons handle navigation: the arrow
 * acts like the system back key, and the home icon opens Menu and closes this screen.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import fenrezo.Menu;

/**
 * Shows the photo of the BListingData passed as the extra "data" (its logo, the only image a
 * listing carries), under the business name.
 */
public class Blisting_photo extends AppCompatActivity {
    TextView name, toolbar_title;
    ImageView img, imgarrow, imghome;
    Toolbar toolbar;
    BListingData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_photo);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        name = (TextView) findViewById(R.id.txt_blisting_detail_name);
        img = (ImageView) findViewById(R.id.img_blisting_detail);
        // The title is fixed, whatever the extra holds.
        toolbar_title.setText("Business Photos");
        setSupportActionBar(toolbar);
        // If the extra is missing, the name and image keep their layout defaults and the screen
        // still opens.
        if (getIntent().getSerializableExtra("data") != null) {
            data = (BListingData) getIntent().getSerializableExtra("data");
            name.setText(data.getName());
            // Glide fetches the image asynchronously and sets it on the view when it arrives. A
            // null or unreachable logo leaves the view without that image.
            Glide.with(this).load(data.getLogo()).into(img);
        }
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu is started without flags, and this screen finishes. Pressing back from Menu
                // therefore skips this photo screen.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
    }
}
