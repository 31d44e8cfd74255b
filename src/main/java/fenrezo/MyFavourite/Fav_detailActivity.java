/*
 * Shows one saved event from the favourites list and lets the user answer its invitation, pick a
 * food choice and toggle the favourite flag. onCreate binds the views and reads the user id from
 * the local Profile_table. It takes the Events object from the intent, fills the screen and an
 * auto-scrolling image pager, hides rows whose data is empty, and wires the buttons. Each button
 * leads to a method that sends one Retrofit request with evnt_id and u_id, so both must be set
 * before any click. The callbacks update icons, favouritestatus and toasts on the main thread.
 */
package fenrezo.MyFavourite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.EventsRsvp.Events;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.EventsRsvp.Image;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class Fav_detailActivity extends AppCompatActivity
{
    /**
     * Image URLs copied from the event in onCreate. The pager adapter reads this list for its page
     * count and for each page's picture, so it must be filled before setAdapter.
     */
    ArrayList<String> images = new ArrayList<String>();
    @Bind(R.id.txt_event_coordinator)
    TextView event_cordinator;
    @Bind(R.id.lnr_coordinator)
    LinearLayout lnr_coordinator;
    @Bind(R.id.lnr_veneu)
    LinearLayout lnr_veneu;
    @Bind(R.id.lnr_description)
    LinearLayout lnr_description;
    @Bind(R.id.lnr_event)
    LinearLayout lnr_event;
    @Bind(R.id.btn_event_location)
    ImageView map;
    @Bind(R.id.txt_date)
    TextView txt_date;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.txt_sponser_name)
    TextView txt_sponser_name;
    @Bind(R.id.img_sponser)
    ImageView img_sponser;
    @Bind(R.id.lnr_date)
    LinearLayout lnr_date;
    @Bind(R.id.lnr_time)
    LinearLayout lnr_time;
    @Bind(R.id.lnr_sponser)
    LinearLayout lnr_sponser;
    @Bind(R.id.event_viewpager)
    AutoScrollViewPager _pager;
    @Bind(R.id.jainfood)
    CheckBox chk_jainfood;
    @Bind(R.id.nonjainfood)
    CheckBox chk_nonjainfood;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.txt_event_name)
    TextView txt_event_name;
    /**
     * Copied from intent extras in onCreate, but the screen itself is filled from data, and
     * evnt_id is reassigned from data before each request.
     */
    String eventdate, eventtime, eventplace, evnt_id, status, eventname, eventdesc;
    /**
     * Parsed from the latitude and longitude extras only when present and non-empty, otherwise
     * left at 0.0; the map button reads these fields.
     */
    protected double latitude, longitude;
    /**
     * The event passed as the serializable extra productdetails; nearly every view and request in
     * this class reads from it.
     */
    Events data;
    String is_favourite;
    /**
     * Set by find_UID from the local database and sent with every server request.
     */
    String u_id;
    /**
     * acceptOrReject holds "yes" or "no" for the RSVP request; food holds "jain" or "normal" for
     * RSVPQuestion.
     */
    String acceptOrReject, food;
    private GalleryPagerAdapter _adapter;
    @Bind(R.id.btn_add_fav)
    ImageView addfav;
    /**
     * Opened and closed inside find_UID only.
     */
    SQLiteDatabase db;
    // Value sent to the server on the next favourite toggle
    String favouritestatus ="";

    /**
     * Each field keeps the latest Retrofit call of its kind; a new request replaces the reference
     * and leaves any earlier call running.
     */
    Call<EventsWrapper> addfavouritecall;
    Call<EventsWrapper> acceptRejectCall;
    Call<EventsWrapper> eventsWrapperCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.events_row);
        ButterKnife.bind(this);
        toolbar_title.setText("Event Details");
        // Runs before any click handler exists, so u_id is ready for every request made from this
        // screen.
        find_UID();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            eventdate = bundle.getString("eventdate");
            eventtime = bundle.getString("eventtime");
            eventplace = bundle.getString("eventplace");
            evnt_id = bundle.getString("eventid");
            status = bundle.getString("status");
            // An absent or empty extra leaves the coordinate at 0.0; for example "19.07" becomes
            // 19.07.
            if(bundle.getString("latitude") !=null && !bundle.getString("latitude").equals(""))
            {
                latitude = Double.parseDouble(bundle.getString("latitude"));
            }
            if(bundle.getString("longitude") != null && !bundle.getString("longitude").equals(""))
            {
                longitude = Double.parseDouble(bundle.getString("longitude"));
            }
            eventname = bundle.getString("eventname");
            eventdesc = bundle.getString("desc");
        }
        Intent i = getIntent();
        if (i.getSerializableExtra("productdetails") != null)
        {
            data = (Events) i.getSerializableExtra("productdetails");
        }
        // Copies every image URL of the event into images, in order, so page i of the pager shows
        // the image at index i of data.getImages().
        for (int j=0; j<data.getImages().size(); j++)
        {
            images.add(data.getImages().get(j).getImage());
        }
        _adapter = new GalleryPagerAdapter(this);
        _adapter.notifyDataSetChanged();
        _pager.setAdapter(_adapter);
        // The interval is in milliseconds, so the pager advances every eight seconds.
        _pager.setInterval(8000);
        _pager.startAutoScroll();
        // A limit equal to the image count keeps every page alive once created, so swiping back
        // does not re-inflate the page or reload its image.
        _pager.setOffscreenPageLimit(images.size());
        ImageView img_event_img = (ImageView) findViewById(R.id.img_event_img);
        ImageView img_no = (ImageView) findViewById(R.id.no);
        ImageView img_yes = (ImageView) findViewById(R.id.yes);
        TextView tv_eventname = (TextView) findViewById(R.id.txt_event_name);
        TextView tv_location = (TextView) findViewById(R.id.txt_event_loc_address);
        TextView tv_event_desc = (TextView) findViewById(R.id.txt_event_description);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutEventList);
        tv_eventname.setText(data.getEventName());
        txt_time.setText(data.getEventTime());
        txt_date.setText(data.getEventDate());
        txt_sponser_name.setText(data.getSponsor_name());
        Glide.with(getApplicationContext()).load(data.getSponsor_image()).into(img_sponser);
        String loc = data.getEventPlace();
        tv_event_desc.setText(data.getEvent_description());
        // The server sends line breaks as a literal "\n"
        String loc1 = loc != null ? loc.replace("\\n" , " \n") : "";
        System.out.println("loc1 string - " +loc1);
        // For a place text Hall 2, backslash, n, Main Road, loc1 holds Hall 2, a space, a real
        // line break, then Main Road; a null place gives an empty string.
        tv_location.setText(loc1);
        event_cordinator.setText(data.getCoordinator());
        // Each section row is hidden when its value is null or empty, so the screen shows only the
        // parts the event has.
        if(data.getCoordinator() == null || data.getCoordinator().equals(""))
        {
            lnr_coordinator.setVisibility(View.GONE);
        }
        if(data.getEventPlace() == null || data.getEventPlace().equals(""))
        {
            lnr_veneu.setVisibility(View.GONE);
        }
        if(data.getEvent_description() == null || data.getEvent_description().equals(""))
        {
            lnr_description.setVisibility(View.GONE);
        }
        if(data.getEventTime() == null || data.getEventTime().equals(""))
        {
            lnr_time.setVisibility(View.GONE);
        }
        if(data.getEventDate() == null || data.getEventDate().equals(""))
        {
            lnr_date.setVisibility(View.GONE);
        }
        // The whole sponsor row goes only when both name and image are missing. If just one is
        // missing, the checks below hide that single view and keep the row.
        if((data.getSponsor_image() == null || data.getSponsor_image().equals("")) && (data.getSponsor_name() == null || data.getSponsor_name().equals("")))
        {
            lnr_sponser.setVisibility(View.GONE);
        }
        if(data.getSponsor_name() == null || data.getSponsor_name().equals(""))
        {
            txt_sponser_name.setVisibility(View.GONE);
        }
        if(data.getSponsor_image() == null || data.getSponsor_image().equals(""))
        {
            img_sponser.setVisibility(View.GONE);
        }
        // Only the exact values "jain" and "normal" preset the checkboxes; any other value leaves
        // them as the layout defines. setChecked does not fire click listeners, so no request is
        // sent here.
        if(data.getFood() != null)
        {
            if(data.getFood().equals("jain"))
            {
                chk_jainfood.setChecked(true);
                chk_nonjainfood.setChecked(false);
            }
            else if(data.getFood().equals("normal"))
            {
                chk_nonjainfood.setChecked(true);
                chk_jainfood.setChecked(false);
            }
        }
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                // %f prints six decimals, so 19.07 and 72.88 give daddr=19.070000,72.880000
                // followed by the label in brackets.
                String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", latitude, longitude, "Where the event is at");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Pinning the intent to one maps package makes it fail when that app is missing
                // rather than offer other handlers; the catch turns that failure into a toast.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                try
                {
                    startActivity(intent);
                }
                catch(ActivityNotFoundException ex)
                {
                    Toast.makeText(getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                }
            }

        });
        // The stored answer picks which of the two icons is highlighted; a null, empty or other
        // status leaves both icons as in the layout.
        if(data.getStatus() != null && !data.getStatus().equals("")){
            if (data.getStatus().equals("yes")) {
                img_yes.setImageResource(R.drawable.check_red);
                img_no.setImageResource(R.drawable.close);

            } else if (data.getStatus().equals("no")) {
                img_no.setImageResource(R.drawable.close_red);
                img_yes.setImageResource(R.drawable.check);

            }
        }
        // These locals shadow the double fields latitude and longitude for the rest of onCreate.
        // Code added below that needs the numbers must use this.latitude and this.longitude.
        String e_id, event_name, image, latitude, longitude, time, venue,status1;
        e_id = data.getId();
        event_name = data.getEventName();
        image = data.getImage();
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        time = data.getEventTime();
        venue = data.getEventPlace();
        status1 = data.getStatus();
        img_yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The icons change at once and the question screen opens without waiting for the
                // server reply, whose result only shows as a toast.
                evnt_id = data.getId();
                acceptOrReject = "yes";
                Accept_Reject_Invitation_toServer();
                img_yes.setImageResource(R.drawable.check_red);
                img_no.setImageResource(R.drawable.close);
                Intent intent = new Intent(getApplicationContext(), Fav_questionActivity.class);
                intent.putExtra("eventid", data.getId());
                startActivity(intent);
            }
        });
        img_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                evnt_id = data.getId();
                acceptOrReject = "no";
                img_no.setImageResource(R.drawable.close_red);
                img_yes.setImageResource(R.drawable.check);
                Accept_Reject_Invitation_toServer();
            }
        });
        // favouritestatus holds the value to send on the next tap, the opposite of the current
        // one. An event with is_favarourite "1" gets "0", and "0" gets "1"; a missing or empty
        // flag is treated as not favourite.
        if(data.getIs_favarourite() != null && !data.getIs_favarourite().equals(""))
        {
            if(data.getIs_favarourite().equals("1")){
                favouritestatus="0";
                addfav.setImageResource(R.drawable.addfav);
            }
            else if(data.getIs_favarourite().equals("0")){
                favouritestatus = "1";
                addfav.setImageResource(R.drawable.favourite);
            }

        }
        else {
            favouritestatus = "1";
            addfav.setImageResource(R.drawable.favourite);
        }
        addfav.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // AddFavourite sends favouritestatus as it stands now; the value flips only after
                // the server confirms.
                evnt_id = data.getId();
                AddFavourite();
            }
        });
    }
    /**
     * Feeds the pager one page per entry in images, inflated from pager_gallery_item with the
     * picture loaded by Glide.
     */
    class GalleryPagerAdapter extends PagerAdapter
    {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context)
        {
            _context = context;
            _inflater = (LayoutInflater) _context.getSystemService(_context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The pager keeps the inflated root as each page's key. This cast and the one in
            // destroyItem need pager_gallery_item's root to be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            View itemView = _inflater.inflate(R.layout.pager_gallery_item,
                    container, false);
            // The page must be added to the container here; the pager then matches it to the
            // returned object through isViewFromObject.
            container.addView(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(220,
                    220);
            ImageView thumbView = new ImageView(_context);
            thumbView.setLayoutParams(params);
            thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _pager.setCurrentItem(position);
                }
            });
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            TextView cardName = (TextView) itemView.findViewById(R.id.card_name);
            // Glide loads the URL for this position into the page's image view without blocking
            // the main thread.
            Glide.with(_context).load(images.get(position)).into(imageView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((LinearLayout) object);
        }
    }
    /**
     * Opens the favourites list and finishes this screen so it is not left under the new one.
     */
    @OnClick(R.id.arrow)
    public void back() {
        Intent intent = new Intent(getApplicationContext(), MyFavouriteActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Returns to the main menu the same way as back, finishing this screen.
     */
    @OnClick(R.id.home_icon)
    public void home() {
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    /**
     * Sends the RSVP answer held in acceptOrReject for evnt_id and u_id. Only a reply whose body
     * status is "1" gets a toast. A null body or any other status passes silently, and a failed
     * call shows a network message.
     */
    public void Accept_Reject_Invitation_toServer()
    {
        acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id, acceptOrReject);
        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response)
            {
                if(response.body() != null && response.body().getStatus().equals("1"))
                {
                    Toast.makeText(getApplicationContext(), "Status updated successfully.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t)
            {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends favouritestatus for the event and flips it and the icon when the server returns status
     * "1". With favouritestatus "1", a confirmed reply shows the added toast and sets "0", so the
     * next tap sends "0". When that tap is confirmed, it shows the removed toast and sets "1"
     * again. A status other than "1" keeps the value and shows a failure toast; a non-2xx reply is
     * only printed.
     */
    public void AddFavourite()
    {
        addfavouritecall= ApiManager.getService().EventFavourite("1", evnt_id, u_id, favouritestatus);
        addfavouritecall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if(response.isSuccessful())
                {
                    if(response.body().getStatus().equals("1")){
                        if(favouritestatus.equals("1")){
                            Toast.makeText(getApplicationContext(), "Add in favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus="0";
                            addfav.setImageResource(R.drawable.addfav);
                        }
                        else  if(favouritestatus.equals("0"))
                        {
                            Toast.makeText(getApplicationContext(), "Remove from favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus="1";
                            addfav.setImageResource(R.drawable.favourite);
                        }

                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "unable to save", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Reads every row of Profile_table and keeps the ID of the last one; with no rows u_id stays
     * null. The database is closed before returning, so db cannot be used afterwards.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db",
                MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null ) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    System.out.println("user id in accept from db-->" + u_id);
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();
    }
    /**
     * Only jain and nonjain call this, each after its box is checked and the other cleared, so
     * exactly one box is checked and food gets its value. A progress dialog stays up until the
     * reply or failure, and the body's status picks a success or an error dialog.
     */
    public void RSVPQuestion() {
        if (chk_jainfood.isChecked()) {
            food = "jain";
        }
        if (chk_nonjainfood.isChecked()) {
            food = "normal";
        }
        Utility.showProgressDialog(Fav_detailActivity.this, "Loading...");
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1", data.getId(), u_id, "", "", food);
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        showSuccessDialog(true, "Information saved successfully");
                    }
                    else
                    {

                        showSuccessDialog(false, "Unable to save information");
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Both branches show a dialog that closes itself on its button; value only picks the dialog
     * type and the title constant.
     */
    private void showSuccessDialog(boolean value, String message)
    {
        if (value) {
            Utility.sweetDialogShow(this,
                    SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this,
                    SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, AppConstants.FAILURE, message);
        }
    }
    /**
     * The CheckBox has already toggled when this runs. Checking it clears the other box and saves
     * the choice; unchecking sends no request.
     */
    @OnClick(R.id.jainfood)
    public void jain() {
        if (chk_jainfood.isChecked()) {
            chk_nonjainfood.setChecked(false);
            RSVPQuestion();
        }
    }
    /**
     * Mirrors jain for the normal option: checking clears the jain box and saves "normal".
     */
    @OnClick(R.id.nonjainfood)
    public void nonjain() {
        if (chk_nonjainfood.isChecked()) {
            chk_jainfood.setChecked(false);
            RSVPQuestion();
        }
    }
}
