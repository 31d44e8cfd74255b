/*
 * Shows one event taken from the launching Intent and lets the user answer the invitation, toggle
 * it as a favourite and pick a food choice, sending each answer to the server. onCreate binds the
 * views, reads the user id from the local SQLite profile table, and fills the texts, sponsor image
 * and auto-scrolling image pager. It hides rows whose values are null or empty, then installs
 * click listeners. The yes/no icons, the favourite icon and the two food check boxes each lead to
 * an asynchronous Retrofit call. Each call reads fields set just before it (evnt_id,
 * acceptOrReject, favouritestatus, food) plus u_id from find_UID.
 */
package fenrezo.EventsRsvp;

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

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventDetailActivity extends AppCompatActivity {
    /**
     * The event on screen, read from the productdetails extra. Every shown value and every
     * request's event id comes from it.
     */
    Events data;
    /**
     * Image URLs for the pager, filled once in onCreate. GalleryPagerAdapter reads its size and
     * entries.
     */
    ArrayList<String> images = new ArrayList<>();
    private GalleryPagerAdapter _adapter;
    @Bind(R.id.event_viewpager)
    AutoScrollViewPager _pager;
    @Bind(R.id.txt_date)
    TextView txt_date;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.txt_event_name)
    TextView txt_event_name;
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
    @Bind(R.id.jainfood)
    CheckBox chk_jainfood;
    @Bind(R.id.nonjainfood)
    CheckBox chk_nonjainfood;
    SQLiteDatabase db;
    String u_id;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.btn_add_fav)
    ImageView addfav;
    String status;
    String favouritestatus = "";
    @Bind(R.id.txt_charges)
    TextView txt_charges;
    @Bind(R.id.lnr_charges)
    LinearLayout lnr_charges;
    /**
     * Either "yes" or "no", set by the icon listeners immediately before
     * Accept_Reject_Invitation_toServer sends it.
     */
    String acceptOrReject;
    String eventname, eventtime, eventdate, eventplace, eventdesc;
    /**
     * These stay 0.0 unless the bundle carries a non-empty value. They become the destination of
     * the maps URI.
     */
    protected double longitude;
    protected double latitude;
    /**
     * Holds the latest request of each kind. A new click replaces the reference.
     */
    Call<EventsWrapper> addfavouritecall, eventsWrapperCall, acceptRejectCall;
    /**
     * evnt_id is reassigned from data's id by each click listener before the request that uses it.
     * food is set in RSVPQuestion from the check boxes.
     */
    String evnt_id, food;
    String is_favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // events_row must contain every id bound by ButterKnife and every id looked up with
        // findViewById below.
        setContentView(R.layout.events_row);
        // Binding has to happen before any bound field is touched; toolbar_title is used on the
        // next line.
        ButterKnife.bind(this);
        toolbar_title.setText("Event Details");
        // Runs before any listener exists, so u_id is ready before a click can send a request.
        find_UID();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventdate = bundle.getString("eventdate");
            eventtime = bundle.getString("eventtime");
            eventplace = bundle.getString("eventplace");
            evnt_id = bundle.getString("eventid");
            status = bundle.getString("status");
            // A missing or empty string leaves the coordinate at 0.0. A non-empty one is parsed,
            // e.g. "19.07" becomes 19.07.
            if (bundle.getString("latitude") != null && !bundle.getString("latitude").equals("")) {
                latitude = Double.parseDouble(bundle.getString("latitude"));
            }
            if (bundle.getString("longitude") != null && !bundle.getString("longitude").equals("")) {
                longitude = Double.parseDouble(bundle.getString("longitude"));
            }
            eventname = bundle.getString("eventname");
            eventdesc = bundle.getString("desc");
        }
        Intent i = getIntent();
        if (i.getSerializableExtra("productdetails") != null) {
            data = (Events) i.getSerializableExtra("productdetails");
        }
        // images is filled before the adapter is created, so getCount sees the full list from the
        // first layout.
        for (int j = 0; j < data.getImages().size(); j++) {
            System.out.println("event img-->" + data.getImages().get(j).getImage());
            images.add(data.getImages().get(j).getImage());
        }
        _adapter = new GalleryPagerAdapter(EventDetailActivity.this);
        _adapter.notifyDataSetChanged();
        this._pager.setAdapter(_adapter);
        // The pager advances by itself every 8000 ms, that is every 8 seconds.
        this._pager.setInterval(8000);
        this._pager.startAutoScroll();
        // Setting the limit to the image count keeps every page alive instead of destroying and
        // re-inflating pages as the pager moves.
        _pager.setOffscreenPageLimit(images.size());

        ImageView view = (ImageView) findViewById(R.id.img_event_img);
        final ImageView img_no = (ImageView) findViewById(R.id.no);
        final ImageView img_yes = (ImageView) findViewById(R.id.yes);
        TextView tv_eventname = (TextView) findViewById(R.id.txt_event_name);
        TextView tv_location = (TextView) findViewById(R.id.txt_event_loc_address);
        TextView tv_event_desc = (TextView) findViewById(R.id.txt_event_description);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutEventList);
        tv_eventname.setText(data.getEventName());
        txt_time.setText(data.getEventTime());
        txt_date.setText(data.getEventDate());
        txt_sponser_name.setText(data.getSponsor_name());
        Glide.with(getApplicationContext()).load(data.getSponsor_image())
                .into(img_sponser);

        String loc = data.getEventPlace();
        tv_event_desc.setText(data.getEvent_description());
        // The place text holds literal backslash-n pairs. Each pair becomes a space plus a real
        // newline, so a venue string with one such pair shows on two lines. A null place stays
        // null.
        String loc1 = loc != null ? loc.replace("\\n", " \n") : null;
        System.out.println("loc1 string - " + loc1);
        tv_location.setText(loc1);
        event_cordinator.setText(data.getCoordinator());
        txt_charges.setText(data.getCharge_for_guest());
        // Each check below hides its row when the value is null or exactly the empty string. A
        // value of a single space still shows the row.
        if (data.getCharge_for_guest() == null || data.getCharge_for_guest().equals("")) {
            lnr_charges.setVisibility(View.GONE);
        }
        if (data.getCoordinator() == null || data.getCoordinator().equals("")) {
            lnr_coordinator.setVisibility(View.GONE);
        }
        if (data.getEventPlace() == null || data.getEventPlace().equals("")) {
            lnr_veneu.setVisibility(View.GONE);
        }
        if (data.getEvent_description() == null || data.getEvent_description().equals("")) {
            lnr_description.setVisibility(View.GONE);
        }
        if (data.getEventTime() == null || data.getEventTime().equals("")) {
            lnr_time.setVisibility(View.GONE);
        }
        if (data.getEventDate() == null || data.getEventDate().equals("")) {
            lnr_date.setVisibility(View.GONE);
        }
        // The whole sponsor row disappears only when both name and image are missing. Otherwise
        // the next two checks hide whichever single part is missing.
        if ((data.getSponsor_image() == null || data.getSponsor_image().equals("")) && (data.getSponsor_name() == null || data.getSponsor_name().equals(""))) {
            lnr_sponser.setVisibility(View.GONE);
        }
        if (data.getSponsor_name() == null || data.getSponsor_name().equals("")) {
            txt_sponser_name.setVisibility(View.GONE);
        }
        if (data.getSponsor_image() == null || data.getSponsor_image().equals("")) {
            img_sponser.setVisibility(View.GONE);
        }
        // Only "jain" or "normal" change the boxes. Any other value leaves both as the layout
        // defines them.
        if (data.getFood() != null) {
            if (data.getFood().equals("jain")) {
                chk_jainfood.setChecked(true);
                chk_nonjainfood.setChecked(false);
            } else if (data.getFood().equals("normal")) {
                chk_nonjainfood.setChecked(true);
                chk_jainfood.setChecked(false);
            }
        }
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats the destination as latitude,longitude with six decimals plus a label.
                // Locale.ENGLISH keeps a dot as the decimal separator, so 19.076 and 72.877 become
                // 19.076000,72.877000.
                String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", latitude, longitude, "Where the event is at");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                // The intent is pinned to one maps activity. If that app is absent, startActivity
                // throws ActivityNotFoundException and a toast is shown instead.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Highlights the saved answer: "yes" shows the red check, "no" the red cross. Any other
        // status keeps the layout's icons.
        if (data.getStatus() != null && !data.getStatus().equals("")) {
            if (data.getStatus().equals("yes")) {
                img_yes.setImageResource(R.drawable.check_red);
                img_no.setImageResource(R.drawable.close);
            } else if (data.getStatus().equals("no")) {
                img_no.setImageResource(R.drawable.close_red);
                img_yes.setImageResource(R.drawable.check);
            }

        }
        String id = data.getId();
        String eventname = data.getEventName();
        String img = data.getImage();
        String lat = data.getLatitude();
        String lon = data.getLongitude();
        String time = data.getEventTime();
        String venue = data.getEventPlace();
        String status1 = data.getStatus();
        // The icons change and EventQuestionActivity opens right away, without waiting for the
        // server's reply to the RSVP.
        img_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evnt_id = data.getId();
                acceptOrReject = "yes";
                Accept_Reject_Invitation_toServer();
                img_yes.setImageResource(R.drawable.check_red);
                img_no.setImageResource(R.drawable.close);

                Intent intent = new Intent(getApplicationContext(), EventQuestionActivity.class);
                intent.putExtra("eventid", data.getId());
                startActivity(intent);
            }
        });
        // Sends the "no" answer but, unlike yes, opens no further screen.
        img_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evnt_id = data.getId();
                acceptOrReject = "no";
                img_no.setImageResource(R.drawable.close_red);
                img_yes.setImageResource(R.drawable.check);
                Accept_Reject_Invitation_toServer();
            }
        });

        // favouritestatus holds the value to send on the next toggle
        if (data.getIs_favarourite()!=null&&!data.getIs_favarourite().equals("")) {
            // A stored "1" means the event is already a favourite, so the next toggle sends "0"
            // and shows the addfav icon. A stored "0", null or empty value prepares to send "1".
            // Any other value leaves favouritestatus empty and the icon unchanged.
            if (data.getIs_favarourite().equals("1")) {
                favouritestatus = "0";
                addfav.setImageResource(R.drawable.addfav);
            } else if (data.getIs_favarourite().equals("0")) {
                favouritestatus = "1";
                addfav.setImageResource(R.drawable.favourite);
            }

        } else {
            favouritestatus = "1";
            addfav.setImageResource(R.drawable.favourite);
        }
        addfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evnt_id = data.getId();
                AddFavourite();
            }
        });

    }

    /**
     * Starts the event list and finishes this activity, so it is removed from the back stack.
     */
    @OnClick(R.id.arrow)
    public void back() {
        Intent intent = new Intent(getApplicationContext(), EventlistActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same pattern as back, but opens Menu.
     */
    @OnClick(R.id.home_icon)
    public void home() {
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends evnt_id, u_id and acceptOrReject, so callers set those fields first. A null body
     * returns silently, and a status other than "1" shows nothing.
     */
    public void Accept_Reject_Invitation_toServer() {
        acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id, acceptOrReject);
        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.body() == null) {
                    return;
                }
                String status = response.body().getStatus();
                if (status.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Status updated successfully.", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the current favouritestatus and flips it locally only after a status "1" reply.
     * Example: "1" is sent, the reply is "1", a toast reads Add in favourite list, "0" is stored
     * and the addfav icon is shown; the next click then sends "0".
     */
    public void AddFavourite() {
        Utility.showProgressDialog(this, "Loadiing");
        addfavouritecall = ApiManager.getService().EventFavourite("1", evnt_id, u_id, favouritestatus);
        addfavouritecall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    if (status.equals("1")) {
                        if (favouritestatus.equals("1")) {
                            Utility.hideProgressBar();
                            Toast.makeText(getApplicationContext(), "Add in favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus = "0";
                            addfav.setImageResource(R.drawable.addfav);
                        } else if (favouritestatus.equals("0")) {
                            Utility.hideProgressBar();
                            Toast.makeText(getApplicationContext(), "Remove from favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus = "1";
                            addfav.setImageResource(R.drawable.favourite);

                        }

                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "unable to save", Toast.LENGTH_SHORT).show();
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

    // Reads the logged-in user's id from the local profile table
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                // Every row is visited and u_id is overwritten each time, so the last row's ID
                // wins. An empty table leaves u_id null.
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    System.out.println("user id in accept from db-->" + u_id);

                } while (c.moveToNext());
            }
        }
        // The database is closed here, and db is not used anywhere else in this class.
        c.close();
        db.close();
    }

    /**
     * The later check wins, so if both boxes were ticked food would be "normal". jain and nonjain
     * untick the other box before calling, so only one is ticked then. If neither is ticked, food
     * keeps its previous value, which is null the first time.
     */
    public void RSVPQuestion() {
        if (chk_jainfood.isChecked()) {
            food = "jain";
        }
        if (chk_nonjainfood.isChecked()) {
            food = "normal";
        }
        Utility.showProgressDialog(this, "Loading...");
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1", data.getId(), u_id, "", "", food);

        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                // isSuccessful means a 2xx HTTP code. Only then is the body's status read and a
                // result dialog shown; otherwise the code only logs.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        showSuccessDialog(true, "Information saved successfully");
                    } else {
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
     * true shows a success dialog titled AppConstants.SUCCESS, false an error dialog titled
     * AppConstants.FAILURE. Both close with an animation when their button is pressed.
     */
    private void showSuccessDialog(boolean value, String message) {
        if (value) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, message);
        }
    }

    /**
     * Runs after the click has toggled the box, so isChecked already reflects the new state.
     * Unticking the box sends no request.
     */
    @OnClick(R.id.jainfood)
    public void jain() {
        if (chk_jainfood.isChecked()) {
            chk_nonjainfood.setChecked(false);
            RSVPQuestion();
        }
    }

    /**
     * Mirror of jain for the "normal" choice.
     */
    @OnClick(R.id.nonjainfood)
    public void nonjain() {
        if (chk_nonjainfood.isChecked()) {
            chk_jainfood.setChecked(false);
            RSVPQuestion();
        }
    }

    /**
     * Pager adapter over the outer images list. Each position inflates one pager_gallery_item and
     * loads its URL with Glide.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            this._context = context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * instantiateItem returns the inflated view itself as the page key, so identity comparison
         * is enough. The cast requires the item layout's root to be a LinearLayout.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            // Inflated without attaching and then added by hand, because PagerAdapter leaves
            // adding the page to the container to the adapter.
            View itemView = _inflater.inflate(R.layout.pager_gallery_item, container, false);
            container.addView(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    220, 220);
            ImageView thumbView = new ImageView(_context);
            thumbView.setLayoutParams(params);
            thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _pager.setCurrentItem(position);
                }
            });


            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            TextView tv = (TextView) itemView.findViewById(R.id.card_name);
            // The pager asks only for positions below getCount, which is images.size(), so the
            // index stays within the list.
            Glide.with(_context).load(images.get(position)).into(imageView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page added in instantiateItem; the key object is that same view.
            container.removeView((LinearLayout) object);
        }

    }
}
