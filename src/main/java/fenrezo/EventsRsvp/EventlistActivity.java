/*
 * Shows the signed-in user's upcoming events and lets them answer each invitation yes or no.
 * onCreate reads the user id from the local Profile_table, then fetches the event list. On status
 * "1" the same list feeds both the ListView adapter and the inner pager adapter; otherwise a
 * no-record label is shown. Each pager page draws one event with its current answer. Its yes/no
 * buttons write evnt_id and acceptOrReject into shared activity fields before sending the RSVP, so
 * those fields hold the last tapped answer. A yes also opens EventQuestionActivity for that event.
 */
package fenrezo.EventsRsvp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.Menu;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventlistActivity extends AppCompatActivity {
    @Bind(R.id.list_event)
    ListView listevent;
    EventAdapter eventAdapter;
    /**
     * Assigned by a successful fetch. GalleryPagerAdapter reads this field directly, so it must be
     * set before that adapter is attached to the pager.
     */
    List<Events> eventsList;
    ApiEndpointInterface myApiEndpointInterface;
    Retrofit retrofit;
    SQLiteDatabase db;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    @Bind(R.id.event_pager)
    ViewPager _pager;
    private GalleryPagerAdapter _adapter;
    Call<EventsWrapper> eventscall;
    Call<EventsWrapper> acceptRejectCall;
    String u_id;
    /**
     * These two are filled by the pager's yes/no listeners just before
     * Accept_Reject_Invitation_toServer builds its request. evnt_id is null until the first tap.
     */
    String evnt_id = null;
    String acceptOrReject;
    int acceptOrRejectFLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        ButterKnife.bind(this);
        toolbar_title.setText("Upcoming Events");


        // The user id has to be read before the fetch, because getEventsFromServer sends u_id with
        // its request. If Profile_table has no rows, u_id stays null.
        find_UID();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://host.example/app/index.php/webservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        getEventsFromServer();
    }

    /**
     * Shows a progress dialog, then fetches the events asynchronously. Every callback branch hides
     * the dialog again: success, non-success reply and network failure.
     */
    public void getEventsFromServer() {
        Utility.showProgressDialog(this, "Loading...");
        eventscall = ApiManager.getService().getEvents("1", u_id);
        eventscall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();


                    // Only status "1" fills the list and the pager. Any other status shows
                    // txt_no_record and leaves both adapters as they were.
                    if (model.getStatus().equals("1")) {
                        eventsList = new ArrayList<Events>();
                        eventsList = model.getResult();

                        eventAdapter = new EventAdapter(EventlistActivity.this, R.layout.row_eventlist, eventsList);
                        listevent.setAdapter(eventAdapter);
                        // The pager adapter is created only after eventsList is assigned, because
                        // its getCount calls eventsList.size().
                        _adapter = new GalleryPagerAdapter(EventlistActivity.this);
                        _pager.setAdapter(_adapter);


                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.hideProgressBar();

                    try {
                        // errorBody().string() reads the response stream and can throw
                        // IOException, hence the try.
                        System.out.println("error in response" + response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your Network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads the user id from the local Profile_table. The loop visits every row and overwrites
     * u_id each time, so with several rows the last row's ID is kept. With no rows, u_id keeps its
     * earlier value. The cursor and database are closed before returning.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null && c.moveToFirst()) {
            {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));


                } while (c.moveToNext());
            }
        }

        c.close();
        db.close();
    }

    /**
     * The back arrow and the home icon both open Menu and finish this activity, so this screen is
     * not left on the back stack.
     */
    @OnClick(R.id.arrow)
    public void back() {
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();

    }

    @OnClick(R.id.home_icon)
    public void home() {
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();

    }

    /**
     * The request reads evnt_id, u_id and acceptOrReject when it is built, so callers must set
     * those fields first. The toast appears only for status "1"; failures are only logged, and
     * an error reply with no body is ignored.
     */
    public void Accept_Reject_Invitation_toServer() {
        acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id, acceptOrReject);

        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.body() == null) {
                    return;
                }
                System.out.println("status in accept" + response.body().getStatus());
                System.out.println("msg in accept" + response.body().getMessage());

                if (response.body().getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), "Status updated successfully.", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                System.out.println("error msg" + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Builds one pager page per entry in the activity's eventsList. It reads the outer field on
     * each call, so page count and content follow whatever list that field holds at the time.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            _context = context;
            _inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return eventsList.size();
        }

        /**
         * Pages are keyed by their inflated view, because instantiateItem returns the same view it
         * added. The cast requires the root of events_row to be a LinearLayout, as destroyItem
         * also assumes.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflate the layout containing ImageView
            View itemView = _inflater.inflate(R.layout.events_row, container, false);


            // The page is attached to the container before it is filled, since a PagerAdapter's
            // instantiateItem must add its own view.
            container.addView(itemView);
            ImageView mImageView = (ImageView) itemView
                    .findViewById(R.id.img_event_img);
            final ImageView img_no = (ImageView) itemView.findViewById(R.id.no);
            final ImageView img_yes = (ImageView) itemView.findViewById(R.id.yes);
            TextView tv_eventname = (TextView) itemView.findViewById(R.id.txt_event_name);
            TextView tv_location = (TextView) itemView.findViewById(R.id.txt_event_loc_address);
            TextView tv_event_desc = (TextView) itemView.findViewById(R.id.txt_event_description);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.layoutEventList);
            tv_eventname.setText(eventsList.get(position).getEventName());
            Glide.with(getApplicationContext()).load( eventsList.get(position).getImage()).into(mImageView);
            // Overwrites the title set two lines above, so the shown text is the event name, a
            // space, then the event date.
            tv_eventname.setText(eventsList.get(position).getEventName()+" "+eventsList.get(position).getEventDate());
            String loc = eventsList.get(position).getEventPlace();
            tv_event_desc.setText(eventsList.get(position).getEvent_description());
            // Replaces each two-character backslash-n sequence in the place text with a space and
            // a real newline. For example, the text Hall\nCity, with a literal backslash, is shown
            // as "Hall " on one line and "City" on the next.
            String loc1 = loc.replace("\\n", " \n");
            System.out.println("loc1 string - " + loc1);
            tv_location.setText(loc1);


            find_UID();


            // Only "yes" and "no" change the icons. A null, empty or other status leaves the
            // layout's default images.
            if (eventsList.get(position).getStatus() != null && !eventsList.get(position).getStatus().equals("")) {
                if (eventsList.get(position).getStatus().equals("yes")) {
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);
                } else if (eventsList.get(position).getStatus().equals("no")) {
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);
                }

            }

            final String id = eventsList.get(position).getId();
            String eventname = eventsList.get(position).getEventName();
            String image = eventsList.get(position).getImage();
            String lat = eventsList.get(position).getLatitude();
            String lon = eventsList.get(position).getLongitude();
            String time = eventsList.get(position).getEventTime();
            String location = eventsList.get(position).getEventPlace();
            String stat = eventsList.get(position).getStatus();


            // The listener looks up eventsList.get(position) when tapped, not when the page was
            // built. The fields are set before the RSVP call because the request reads them when
            // it is created. Icons switch at once, without waiting for the server, and the
            // question screen opens while the request is still in flight.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        evnt_id = eventsList.get(position).getId();
                        acceptOrReject = "yes";
                        Accept_Reject_Invitation_toServer();
                        img_yes.setImageResource(R.drawable.check_red);
                        img_no.setImageResource(R.drawable.close);
                        Intent intent = new Intent(getApplicationContext(), EventQuestionActivity.class);
                        intent.putExtra("eventid", eventsList.get(position).getId());
                        startActivity(intent);

                    }
                }
            });

            // Sends "no" for this event. The icons switch right away, whatever the server later
            // replies, and no other screen is opened.
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evnt_id = eventsList.get(position).getId();
                    acceptOrReject = "no";
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);
                    Accept_Reject_Invitation_toServer();

                }
            });


            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this position.
            container.removeView((LinearLayout) object);
        }

    }


}
