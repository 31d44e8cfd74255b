/*
 * Shows the user's favourite events and lets them answer yes or no to each. onCreate binds views,
 * loads the user id from the local profile table, builds its own Retrofit client, and fetches the
 * favourites. On status "1", the same eventsList feeds both a ListView adapter and the inner
 * GalleryPagerAdapter. Each pager page renders one event and its current RSVP state. Tapping yes
 * or no stores that event's id and the choice in shared fields, then calls
 * Accept_Reject_Invitation_toServer. Yes also opens EventQuestionActivity for that event.
 */
package fenrezo.MyFavourite;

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

import fenrezo.EventsRsvp.EventQuestionActivity;
import fenrezo.EventsRsvp.Events;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.Menu;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MyFavouriteActivity extends AppCompatActivity {

    @Bind(R.id.list_event)
    ListView listevent;

    Call<EventsWrapper> eventscall;
    Call<EventsWrapper> acceptRejectCall;
    SQLiteDatabase db;
    ApiEndpointInterface myApiEndpointInterface;
    Retrofit retrofit;
    @Bind(R.id.event_pager)
    ViewPager _pager;
    fav_adapter eventAdapter;
    int acceptOrRejectFLAG;

    /**
     * These carry the latest tap's choice and event id to Accept_Reject_Invitation_toServer. They
     * are overwritten on every tap, so each request sends the most recent pair.
     */
    String acceptOrReject, evnt_id;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Assigned from the server response and read by both adapters. GalleryPagerAdapter indexes it
     * directly by page position.
     */
    List<Events> eventsList;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    private GalleryPagerAdapter _adapter;

    String u_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        ButterKnife.bind(this);
        toolbar_title.setText("My Favourite");
        // u_id must be loaded before getEventsFromServer, which passes it in the favourites
        // request.
        find_UID();
        // The favourites request goes through this locally built client on ApiManager.BASE_URL.
        // The RSVP request instead uses ApiManager.getService().
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        getEventsFromServer();
    }
    public void getEventsFromServer() {
        Utility.showProgressDialog(MyFavouriteActivity.this, "Loading...");
        eventscall = myApiEndpointInterface.getMyfavourite("1",u_id);
        eventscall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        eventsList = new ArrayList<>();
                        eventsList = model.getResult();

                        // The adapters are attached only after eventsList is assigned, because
                        // GalleryPagerAdapter reads it from its first getCount call.
                        eventAdapter = new fav_adapter(MyFavouriteActivity.this,
                                R.layout.row_eventlist, eventsList);
                        listevent.setAdapter(eventAdapter);
                        _adapter = new GalleryPagerAdapter(MyFavouriteActivity.this);
                        _pager.setAdapter(_adapter);

                    } else {
                        // Any status other than "1" is treated as having no favourites: neither
                        // adapter is set and the empty-state text appears.
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For a non-2xx response, the error body is printed and the screen stays
                    // without adapters.
                    Utility.hideProgressBar();
                    try {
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
    // Reads the user id from the locally stored profile
    public void find_UID() {
        // Walks every row, so u_id ends up as the ID of the last row. With no rows it stays null.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select * from Profile_table", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    u_id = cursor.getString(cursor.getColumnIndex("ID"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * Back and home both lead to Menu and finish this screen.
     */
    @OnClick(R.id.arrow)
    public void back() {
        Intent intent=new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.home_icon)
    public void home() {
        Intent intent=new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    /**
     * Builds one pager page per event. It reads the enclosing activity's eventsList and calls its
     * methods directly.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            _context = context;

            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return eventsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is keyed by its root view, which instantiateItem returns. The events_row root
            // must therefore be a LinearLayout, or this cast throws.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflating with attachToRoot false and then calling addView adds the view to the
            // pager exactly once, and still hands back the row root to return as the key.
            View itemView = _inflater.inflate(R.layout.events_row, container, false);
            container.addView(itemView);
            ImageView mImageView = (ImageView) itemView.findViewById(R.id.img_event_img);
            final ImageView img_no = (ImageView) itemView.findViewById(R.id.no);
            final ImageView img_yes = (ImageView) itemView.findViewById(R.id.yes);
            TextView tv_eventname = (TextView) itemView.findViewById(R.id.txt_event_name);
            TextView tv_location = (TextView) itemView.findViewById(R.id.txt_event_loc_address);
            TextView tv_event_desc = (TextView) itemView.findViewById(R.id.txt_event_description);
            LinearLayout layout = (LinearLayout)  itemView.findViewById(R.id.layoutEventList);
            tv_eventname.setText(eventsList.get(position).getEventName());
            Glide.with(getApplicationContext()).
                    load(eventsList.get(position).getImage())
                    .into(mImageView);
            // Replaces the name set above with the name and date joined by one space.
            tv_eventname.setText(eventsList.get(position).getEventName() + " " +eventsList.get(position).getEventDate());
            String loc = eventsList.get(position).getEventPlace();
            tv_event_desc.setText(eventsList.get(position).getEvent_description());
            // Turn escaped "\n" sequences into real line breaks
            String loc1=loc.replace("\\n"," \n");
            System.out.println("loc1 string - "+loc1);
            // The replacement puts a space before each break. A place stored as "Main St", a
            // literal backslash-n, then "Town" shows as two lines, the first ending in a space.
            tv_location.setText(loc1);
            // Re-reads the profile each time a page is created, so u_id is current before a tap on
            // this page sends.
            find_UID();
            // "yes" turns the check icon red and "no" turns the cross red. Null, empty or any
            // other status leaves the layout's default icons.
            if(eventsList.get(position).getStatus()!=null && !eventsList.get(position).getStatus().equals("")){
                if(eventsList.get(position).getStatus().equals("yes")){
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);
                }
                else if( eventsList.get(position).getStatus().equals("no")){
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);

                }
            }
            String eventId = eventsList.get(position).getId();
            String Event_name = eventsList.get(position).getEventName();
            String imageurl = eventsList.get(position).getImage();
            String lat = eventsList.get(position).getLatitude();
            String longi = eventsList.get(position).getLongitude();
            String time = eventsList.get(position).getEventTime();
            String address = eventsList.get(position).getEventPlace();
            String accept_reject = eventsList.get(position).getStatus();
            // The listeners capture this page's position. Each tap therefore sets the shared
            // evnt_id from its own event, whichever page was created last.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evnt_id = eventsList.get(position).getId();
                    acceptOrReject = "yes";
                    // The request is enqueued asynchronously, so the icons change and
                    // EventQuestionActivity opens with "eventid" without waiting for the server.
                    Accept_Reject_Invitation_toServer();
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);
                    Intent intent = new Intent(getApplicationContext(), EventQuestionActivity.class);
                    intent.putExtra("eventid", (eventsList.get(position).getId()));
                    startActivity(intent);
                }
            });

            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No has no follow-up screen; it only updates the icons and sends the answer.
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
            // Removes the same root view that instantiateItem returned as the page key.
            container.removeView((LinearLayout) object);
        }
    }
    /**
     * Sends the current evnt_id and acceptOrReject pair for u_id. The icons were already changed
     * by the tap, so a failed request leaves the page showing the chosen answer.
     */
    public void Accept_Reject_Invitation_toServer()
    {
        acceptRejectCall = ApiManager.getService().SendRSVP("1",evnt_id,u_id,acceptOrReject);
        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                // Retrofit gives a null body for non-2xx responses, so those end here without any
                // message.
                if (response.body() == null) {
                    return;
                }
                System.out.println("status in accept"+response.body().getStatus());
                System.out.println("msg in accept"+response.body().getMessage());
                // Only status "1" produces user feedback; any other status is only logged.
                if(response.body().getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(),"Status updated successfully.",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                // A network failure is only logged, and the user sees nothing.
                System.out.println("error msg"+t.getLocalizedMessage());
            }
        });
    }
}
