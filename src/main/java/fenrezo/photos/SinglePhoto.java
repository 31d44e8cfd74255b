/*
 * A full-screen swipe gallery. An inline PagerAdapter creates one ImageView per URL in "img_urls",
 * and Glide loads that URL into it. The pager then jumps to "item_position". Pages are created and
 * removed as the pager needs them, so each URL may be loaded again when its page comes back.
 */
package fenrezo.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import fenrezo.Menu;

/**
 * Full-screen pager over the "img_urls" extra, opened at "item_position"; the title is the
 * optional "event_name" extra.
 */
public class SinglePhoto extends AppCompatActivity {
    ViewPager pager;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    String[] img_urls;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo);
        pager = (ViewPager) findViewById(R.id.pager_photo);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        img_urls = getIntent().getStringArrayExtra("img_urls");
        // A missing array becomes an empty one, so getCount returns 0 and the pager shows nothing
        // instead of throwing.
        if (img_urls == null) {
            img_urls = new String[0];
        }
        // Without the extra, the gallery opens on the first photo.
        position = getIntent().getIntExtra("item_position", 0);
        String event_name = getIntent().getStringExtra("event_name");
        toolbar_title.setText(event_name != null ? event_name : "Photos");

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return img_urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing the
                // view with the key by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SinglePhoto.this);
                Glide.with(SinglePhoto.this).load(img_urls[position]).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here balances the addView in instantiateItem. Without it, old
                // pages would pile up in the container.
                container.removeView((View) object);
            }
        });
        // This must run after setAdapter. ViewPager clamps the index to the adapter's range, so a
        // start of 5 with 3 URLs opens the last photo.
        pager.setCurrentItem(position);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP brings back an existing Menu in the task and drops the screens above
                // it. finish() also closes this one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }
}
