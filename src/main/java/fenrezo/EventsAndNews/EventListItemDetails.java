/*
 * Shows the full details of one NewsData item passed in the launching intent under the "data"
 * extra. onCreate gives the back arrow and the home icon enlarged touch areas; the arrow reopens
 * EventDetailActivity and the home icon reopens Menu. It then reads the extra and fills title,
 * description, date, time and place through setTextFields. Glide loads the item's image, and the
 * image view is hidden when that value is null or empty. setTextFields hides each field whose
 * value is empty, so the layout collapses around the remaining ones.
 */
package fenrezo.EventsAndNews;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import fenrezo.Menu;

public class EventListItemDetails extends AppCompatActivity {


    Toolbar toolbar;
    ImageView imgarrow, imghome;
    TextView toolbar_title;
    /**
     * Set from the intent extra in onCreate; the image code that follows reads this field.
     */
    NewsData data;
    TextView Title, Description, Date, Time, Place, DateLabel, TimeLabel, PlaceLabel;
    String title, longDesc, date, time, place;
    @Bind(R.id.img_news_detail)
    ImageView img_news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list_item_details);
        // Binds img_news, so it must come after setContentView.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Event Detail");
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();
        // Posted so the arrow is laid out before getHitRect reads its bounds. Each edge then moves
        // out by 100 pixels, so a 40-pixel-wide icon accepts taps across 240 pixels.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });


        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow starts EventDetailActivity with CLEAR_TOP, which removes activities
                // above any instance already in the task, and then closes this screen.
                Intent i = new Intent(getApplicationContext(), EventDetailActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();


        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon goes straight to Menu and skips the list screen.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        Title = (TextView) findViewById(R.id.EventListDetail_txttitle);
        Description = (TextView) findViewById(R.id.EventListDetail_txtDescription);
        Date = (TextView) findViewById(R.id.EventListDetail_txtDate);
        Time = (TextView) findViewById(R.id.EventListDetail_txtTime);
        Place = (TextView) findViewById(R.id.EventListDetail_txtPlace);
        DateLabel = (TextView) findViewById(R.id.txt_date);
        TimeLabel = (TextView) findViewById(R.id.txt_time);
        PlaceLabel = (TextView) findViewById(R.id.txt_place);
        // The extra is the Serializable NewsData that NewsecyAdapter puts in when a row is
        // clicked.
        Intent i = getIntent();
        if (i.getSerializableExtra("data") != null) {
            data = (NewsData) i.getSerializableExtra("data");
            setTextFields(data);
        }
        // Glide loads asynchronously, so the visibility check below runs immediately, not after
        // the image arrives.
        Glide.with(getApplicationContext()).load(data.getImage()).into(img_news);
        if(data.getImage()==null||data.getImage().equals(""))
        {
            img_news.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all five values first and then hides the empty ones. Only the title check also treats
     * null as empty; the other checks call equals on the value directly.
     */
    void setTextFields(NewsData data) {
        Title.setText(data.getTitle());
        Description.setText(data.getLongDescription());
        Date.setText(data.getDate());
        Time.setText(data.getTime());
        Place.setText(data.getPlace());
        if(data.getTitle()==null||data.getTitle().equals(""))
        {
            Title.setVisibility(View.GONE);

        }

        // GONE removes the view from layout, so the views below it move up into its space.
        if (data.getLongDescription().equals("")) {
            Description.setVisibility(View.GONE);
        }

        // Date, time and place each hide their label view (DateLabel, TimeLabel, PlaceLabel)
        // along with the value, so no bare label row remains.
        if (data.getDate().equals("")) {
            Date.setVisibility(View.GONE);
            DateLabel.setVisibility(View.GONE);
        }
        if (data.getTime().equals("")) {
            Time.setVisibility(View.GONE);
            TimeLabel.setVisibility(View.GONE);
        }
        if (data.getPlace().equals("")) {
            Place.setVisibility(View.GONE);
            PlaceLabel.setVisibility(View.GONE);
        }
    }
}
