/*
 * Shows one event's photos in a grid and opens SinglePhoto when one is tapped. onCreate reads the
 * event id and name from the intent extras, binds views and queues the moments request. It also
 * records the screen size in static fields read by MomentByYearAdapter and enlarges the icons'
 * touch areas. On status "1" the callback builds the grid adapter and a parallel list of image
 * URLs whose indexes match grid positions; any other status shows the no-record text.
 */
package fenrezo.photos;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MomentbyyearActivity extends AppCompatActivity {
    @Bind(R.id.grid_moment)
    GridView grid_moment;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    @Bind(R.id.txt_name_moment)
    TextView txt_name_moment;
    ImageView imgarrow, imghome;
    String Event_id, Event_name;
    List<momentyearresponse> momentyearresponseList;
    MomentByYearAdapter adapter;
    Call<momentyearwrapper> momentyearwrapperCall;
    /**
     * The screen size in pixels is kept in static fields so MomentByYearAdapter can size cells,
     * and the most recently created instance's values apply.
     */
    public static int height, width;
    /**
     * Image URLs are kept in grid order, so a tapped position indexes straight into this list.
     */
    List<String> img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momentbyyear);
        ButterKnife.bind(this);
        txt_title.setText("Photos");
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay null, and the name view and the request receive null.
        if (bundle != null) {
            Event_id = bundle.getString("event_id");
            Event_name = bundle.getString("event_name");
        }
        txt_name_moment.setText(Event_name);
        GetMoment();

        // This runs after GetMoment is queued but before any callback, since Retrofit delivers it
        // on the main thread after onCreate returns, so cell sizing sees these values.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        // Posting makes getHitRect read bounds after layout; each side grows by 100 pixels, so a
        // 48-pixel icon gets a 248-pixel square target.
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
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
        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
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
        // Only home gets a listener here, because the view binder wires the arrow's click to back.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

    }

    public void GetMoment() {
        // The request is queued asynchronously with the event id from the extras, and results
        // arrive in the callback below.
        momentyearwrapperCall = ApiManager.getService().GetmomentsByEventId(Event_id);
        momentyearwrapperCall.enqueue(new Callback<momentyearwrapper>() {
            @Override
            public void onResponse(Call<momentyearwrapper> call, Response<momentyearwrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    momentyearwrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        momentyearresponseList = new ArrayList<>();
                        momentyearresponseList = model.getResult();
                        // The adapter wraps the returned list itself and uses row_grid_img as each
                        // cell's layout.
                        adapter = new MomentByYearAdapter(MomentbyyearActivity.this, R.layout.row_grid_img, momentyearresponseList);
                        grid_moment.setAdapter(adapter);
                        img = new ArrayList<>();
                        for (int i = 0; i < momentyearresponseList.size(); i++) {
                            img.add(momentyearresponseList.get(i).getImage());
                        }
                        grid_moment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent i = new Intent(getApplicationContext(), SinglePhoto.class);
                                // The URL list is converted to a String array sized to it, and
                                // passed together with the tapped position and the event name.
                                String[] array = img.toArray(new String[0]);
                                i.putExtra("img_urls", (array));
                                i.putExtra("item_position", position);
                                i.putExtra("event_name", Event_name);
                                startActivity(i);
                            }
                        });

                    } else {
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx reply is only logged, and the screen is left unchanged apart from
                    // hiding the progress bar.
                    Utility.hideProgressBar();
                    System.out.println("error in response moment");
                }
            }

            @Override
            public void onFailure(Call<momentyearwrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // This is called on network errors and on failures converting the reply, and the
                // user gets a short toast.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.arrow)
    public void back() {

        // Runs the default back behavior, so the grid screen closes as if the system back key were
        // pressed.
        super.onBackPressed();
    }
}
