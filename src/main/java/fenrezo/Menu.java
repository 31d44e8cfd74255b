/*
 * Main menu activity: onCreate binds the layout, reads the stored user id from the local SQLite
 * Profile_table, sets up the navigation drawer and a spouse-visibility switch, starts an
 * asynchronous card request, and sizes and wires sixteen tiles to the screen width. When the card
 * response arrives, its image URLs are appended to the shared images list, which the inner
 * GalleryPagerAdapter pages through in the auto-scroll pager, with one tab per page. Tile taps go
 * through onClick and drawer taps go through onNavigationItemSelected; both switch on the id and,
 * for most ids, check the network before starting the matching activity or showing a toast.
 * Toggling the switch posts the new value together with the u_id that find_UID loads during
 * onCreate.
 */
package fenrezo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.Cards.cardresponse;
import fenrezo.Cards.cardwrapper;
import fenrezo.Directory.DirectoryActivity;
import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Feedback.FeedbackListActivity;
import fenrezo.Members.MemberlistActivity;
import fenrezo.MyFavourite.MyFavouriteActivity;
import fenrezo.Offer.OfferActivity;
import fenrezo.Panchang.JainPanchang;
import fenrezo.Prayer.PrayerActivity;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.ProfileActivity;
import fenrezo.Profile.ProfileNewActivity;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.Settings.Setting_wrapper;
import fenrezo.Suggestions.SuggestionActivity;
import fenrezo.about.About;
import fenrezo.businesslisting.BusinessListing;
import fenrezo.businesslisting.BusinessListingCategoryListActivity;
import fenrezo.celebration.CelebrationActivity;
import fenrezo.committee.CommiteeActivity;
import fenrezo.help.Help;
import fenrezo.photos.PhotoActivity;
import fenrezo.photos.YearActivity;
import fenrezo.utils.NetworkUtils;

public class Menu extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Base URL for the Retrofit instance built in onCreate; the card and settings requests in this
     * class are made through ApiManager.getService(), not through that instance.
     */
    public static final String BASE_URL = "https://api.example/dev/index.php/webservice/";//dev
    /**
     * Set by ButterKnife.bind in onCreate through the generated binder, so it is only usable after
     * that call.
     */
    @Bind(R.id.grid_menu)
    GridView grid_menu;
    /**
     * Created in DisplayGrid from the nine tile images and headings.
     */
    menu_grid_adapter adapter;
    /**
     * Screen height and width in pixels, written in onCreate from the display metrics; being
     * static, they hold the values from the most recent onCreate and are 0 before the first one.
     */
    public static int height;
    public static int width;
    ApiEndpointInterface myApiEndpointInterface;
    Retrofit retrofit;
    /**
     * Both arrays are allocated in GetCard with one slot per returned card.
     */
    String[] strURL;
    String[] event_name;
    @Bind(R.id.menu_viewpager)
    AutoScrollViewPager _pager;
    /**
     * Card image URLs appended by GetCard and read by GalleryPagerAdapter for its page count and
     * each page's image; it starts empty so the pager has zero pages until a response arrives, and
     * it is not cleared between responses.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> eventname;
    ImageView profile;
    @Bind(R.id.tabDots)
    TabLayout tabLayout;
    GalleryPagerAdapter _adapter;
    RelativeLayout history,about,committee,blisting,eventAndNews,celebration,prayer;
    RelativeLayout directory,matrimony,photos,chat,socialwall,suggestion,help,address_printing,panchang;
    SQLiteDatabase db;RelativeLayout directors;
    /**
     * Row count of the sqlite_master lookup for Profile_table: 0 when the table does not exist, 1
     * when it does.
     */
    int count;
    Call<cardwrapper> cardwrapperCall;
    Toolbar toolbar;TextView toolbar_title;
    Call<Setting_wrapper> setting_wrapperCall;
    /**
     * SpouseVisiblity holds "1" or "0" as set by the drawer switch; u_id is the ID of the last
     * Profile_table row read by find_UID, and stays null if no row was read.
     */
    String SpouseVisiblity;String u_id;
    private boolean isAutoScroll = false;
    private boolean isStopByTouch = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        find_UID();
        // This local variable shadows the toolbar field, which stays null; the drawer toggle below
        // is attached to this first toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A single-colour list gives white item text in every state.
        navigationView.setItemTextColor(ColorStateList.valueOf(Color.WHITE));

        // Each row is a state set, and a ColorStateList returns the colour of the first row that
        // matches a view's state.
        int[][] state = new int[4][1];
        state[0] = new int[]{-android.R.attr.state_enabled};
        state[1] = new int[]{android.R.attr.state_enabled};
        state[2] = new int[]{-android.R.attr.state_checked};
        state[3] = new int[]{android.R.attr.state_pressed};

        ColorStateList csl1 = new ColorStateList(state, new int[]{Color.WHITE, Color.WHITE, Color.WHITE,Color.WHITE});

        // Any item is either enabled or not, so one of the first two rows always matches; with all
        // four colours white, the icons are white in every state.
        int[][] states = new int[4][1];
        states[0] = new int[]{-android.R.attr.state_enabled}; // disabled
        states[1] = new int[]{android.R.attr.state_enabled}; // enabled
        states[2] = new int[]{-android.R.attr.state_checked}; // unchecked
        states[3] = new int[]{android.R.attr.state_pressed};  // pressed

        ColorStateList csl2 = new ColorStateList(states, new int[]{Color.WHITE, Color.WHITE, Color.WHITE,Color.WHITE});
        navigationView.setItemIconTintList(csl2);
        // The switch lives inside the action view of the nav_Settings item, so that item must
        // carry an action view containing R.id.switchButton, otherwise this chain throws a
        // NullPointerException.
        final android.view.Menu menu = navigationView.getMenu();
        SwitchCompat switchcompat = (SwitchCompat) MenuItemCompat.getActionView(menu.findItem(R.id.nav_Settings))
                .findViewById(R.id.switchButton);
        // Each change sends exactly one request: checked sends "1" and unchecked sends "0", with
        // the field set before the call reads it.
        switchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpouseVisiblity = "1";
                    SetSpouserVisiblity();
                }
                else {SpouseVisiblity = "0";
                    SetSpouserVisiblity();
                }

            }});

        // Retrofit instance with Gson turning JSON bodies into model objects.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        // The request is asynchronous: enqueue returns at once, so images is normally still empty
        // when it is printed on the next line, and the pager fills only when the callback runs.
        GetCard();
        System.out.println("images name"+images);
        DisplayGrid();
        profile = (ImageView) findViewById(R.id.ibtn_profile);
        profile.setOnClickListener(this);
        // Pixel size of the default display, for example 1080 by 1920 on a typical phone.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        history=(RelativeLayout)findViewById(R.id.menu_ibtn_history);
        about= (RelativeLayout) findViewById(R.id.menu_ibtn_about);
        committee= (RelativeLayout) findViewById(R.id.menu_ibtn_committee);
        blisting= (RelativeLayout) findViewById(R.id.menu_ibtn_blisting);
        eventAndNews= (RelativeLayout) findViewById(R.id.ibtn_eventAndNews);
        celebration= (RelativeLayout) findViewById(R.id.ibtn_celebration);
        directory= (RelativeLayout) findViewById(R.id.ibtn_directory);
        chat= (RelativeLayout) findViewById(R.id.btn_chat);
        socialwall= (RelativeLayout) findViewById(R.id.btn_socialwall);
        prayer= (RelativeLayout) findViewById(R.id.menu_ibtn_prayer);
        panchang= (RelativeLayout) findViewById(R.id.menu_ibtn_panchang);
        matrimony= (RelativeLayout) findViewById(R.id.ibtn_matrimony);
        photos= (RelativeLayout) findViewById(R.id.ibtn_photos);
        suggestion= (RelativeLayout) findViewById(R.id.menu_ibtn_suggestion);
        help= (RelativeLayout) findViewById(R.id.menu_ibtn_help);
        directors= (RelativeLayout) findViewById(R.id.menu_ibtn_directors);

        // Half the screen width wide and width/2.5 tall, so two tiles fill a row; for a width of
        // 1080 that is 540 by 432 pixels, since (int)(1080 / 2.5) = 432.
        LinearLayout.LayoutParams rel_btn=new LinearLayout.LayoutParams(width/2, (int) (width /2.5 ));
        // The same params object is shared by all sixteen tiles, so a change to it reaches each of
        // them.
        history.setLayoutParams(rel_btn);
        about.setLayoutParams(rel_btn);
        committee.setLayoutParams(rel_btn);
        blisting.setLayoutParams(rel_btn);
        eventAndNews.setLayoutParams(rel_btn);
        celebration.setLayoutParams(rel_btn);
        directory.setLayoutParams(rel_btn);
        chat.setLayoutParams(rel_btn);
        socialwall.setLayoutParams(rel_btn);
        prayer.setLayoutParams(rel_btn);
        panchang.setLayoutParams(rel_btn);
        matrimony.setLayoutParams(rel_btn);
        photos.setLayoutParams(rel_btn);
        suggestion.setLayoutParams(rel_btn);
        directors.setLayoutParams(rel_btn);
        help.setLayoutParams(rel_btn);
        // Because every tile holds this shared object, margins set after assignment still apply,
        // since the first layout pass runs after onCreate returns.
        rel_btn.setMargins(3, 3, 3, 3);


        // All sixteen tiles, plus the profile button, route to onClick, which tells them apart by
        // view id.
        history.setOnClickListener(this);
        about.setOnClickListener(this);
        committee.setOnClickListener(this);
        blisting.setOnClickListener(this);
        eventAndNews.setOnClickListener(this);
        celebration.setOnClickListener(this);
        directory.setOnClickListener(this);
        matrimony.setOnClickListener(this);
        photos.setOnClickListener(this);
        chat.setOnClickListener(this);
        socialwall.setOnClickListener(this);
        prayer.setOnClickListener(this);
        panchang.setOnClickListener(this);
        suggestion.setOnClickListener(this);
        help.setOnClickListener(this);
        directors.setOnClickListener(this);

        // The second toolbar replaces the first as the support action bar, and the visible title
        // is written into a separate TextView.
        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("fenrezo");
        setSupportActionBar(toolbar1);

        // The optional "Mob" extra is only logged; nothing else here reads it.
        Bundle b=getIntent().getExtras();
        if(b!=null)
        {String Mobile=b.getString("Mob");
            System.out.println("Mobile in menu...."+Mobile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_profile:
                // The profile button needs no network: it checks sqlite_master for Profile_table,
                // so a missing table (count 0) opens OTPActivity and an existing one opens
                // ProfileActivity.
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                count = cursor.getCount();
                if (cursor!=null) {
                    if (count <= 0) {
                        cursor.close();
                        Intent in = new Intent(this, OTPActivity.class);
                        startActivity(in);
                    } else {
                        cursor.close();
                        Intent in = new Intent(this, ProfileActivity.class);
                        startActivity(in);
                    }
                }
                // The database is closed only after the cursor is closed on both branches.
                db.close();
                break;
            // From here on, each case follows the same pattern: it starts its activity only when
            // the network is available.
            case R.id.ibtn_eventAndNews:
                if(NetworkUtils.isNetworkAvailable(this)) {
                    Intent int_Event = new Intent(this, EventDetailActivity.class);
                    startActivity(int_Event);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ibtn_directory:
                if(NetworkUtils.isNetworkAvailable(this)) {
                    Intent int_directory = new Intent(this, DirectoryActivity.class);
                    startActivity(int_directory);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ibtn_photos:
                if(NetworkUtils.isNetworkAvailable(this)) {
                    Intent int_photo = new Intent(this, YearActivity.class);
                    startActivity(int_photo);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ibtn_celebration:
                if(NetworkUtils.isNetworkAvailable(this)) {
                    Intent int_celebration = new Intent(this, CelebrationActivity.class);
                    startActivity(int_celebration);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ibtn_matrimony:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    // Matrimony is referenced by its fully qualified name because it is not
                    // imported above.
                    Intent int_Mat = new Intent(this, fenrezo.Matrimony.MatrimonyActivity.class);
                    startActivity(int_Mat);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_blisting:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent int_blisting = new Intent(this, BusinessListingCategoryListActivity.class);
                    startActivity(int_blisting);
                }else{
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_suggestion:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent iii = new Intent(getApplicationContext(), SuggestionActivity.class);
                    startActivity(iii);
                }else {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_committee:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent int_committee = new Intent(this, CommiteeActivity.class);
                    startActivity(int_committee);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_help:
                if(NetworkUtils.isNetworkAvailable(this)) {
                    Intent iii = new Intent(getApplicationContext(), Help.class);
                    startActivity(iii);
                }else {
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_chat:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent int_chat = new Intent(this, Chat.class);
                    startActivity(int_chat);
                }else{
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_ibtn_prayer:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent iii = new Intent(getApplicationContext(), PrayerActivity.class);
                    startActivity(iii);
                }else {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_panchang:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent iii = new Intent(getApplicationContext(), JainPanchang.class);
                    startActivity(iii);
                }else {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_about:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent int_about = new Intent(this, About.class);
                    startActivity(int_about);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;

            // History and directors share MemberlistActivity, and the "type" extra ("history" or
            // "directors") tells it which list to show.
            case R.id.menu_ibtn_history:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent int_history= new Intent(this, MemberlistActivity.class);
                    int_history.putExtra("type","history");
                    startActivity(int_history);
                }else{
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_ibtn_directors:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent iii= new Intent(getApplicationContext(), MemberlistActivity.class);
                    iii.putExtra("type","directors");
                    startActivity(iii);
                }else{
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_socialwall:
                if(NetworkUtils.isNetworkAvailable(this)) {

                    Intent iii = new Intent(getApplicationContext(), OfferActivity.class);
                    startActivity(iii);
                }else {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Builds the grid from two parallel nine-element arrays of the same background drawable and
     * the headings, both passed to menu_grid_adapter.
     */
    public void DisplayGrid() {
        int[] menu_images = {
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
                R.drawable.menu_bg,
        };

        String[] menu_headings = {
                "Profile",
                "Events & News",
                "Celebration",
                "Events",
                "Directory",
                "Committee",
                "Matrimony",
                "About",
                "Help"
        };
        adapter = new menu_grid_adapter(this, menu_images, menu_headings);
        grid_menu.setAdapter(adapter);
    }

    /**
     * Requests the cards with argument "1". A successful response with status "1" appends each
     * card's image URL to images, then creates a fresh GalleryPagerAdapter and attaches it and the
     * dot tabs to the pager. Any other status does nothing, an HTTP error logs its error body, and
     * a transport failure shows a toast.
     */
    public void GetCard() {
        cardwrapperCall = ApiManager.getService().getCards("1");
        cardwrapperCall.enqueue(new retrofit2.Callback<cardwrapper>() {
            @Override
            public void onResponse(Call<cardwrapper> call, Response<cardwrapper> response) {
                if (response.isSuccessful()) {
                    System.out.println("Card Status");
                    cardwrapper model = response.body();
                    System.out.println("Card Status menu-->"+model.getStatus());
                    // Status arrives as a string, so "1" is compared with equals, not as a number.
                    if (model.getStatus().equals("1")) {
                        ArrayList<String> images1 = new ArrayList<String>(model.getResult().size());
                        List<cardresponse> photolist = model.getResult();
                        strURL = new String[photolist.size()];
                        event_name=new String[photolist.size()];
                        // URLs are appended in response order, so page i shows the image of card
                        // i.
                        for (int i = 0; i < photolist.size(); i++) {
                           images.add(photolist.get(i).getImage());
                        }
                        System.out.println("images" + images);
                        eventname=new ArrayList<>();
                        // A new adapter is built so the pager rereads getCount from the now-filled
                        // images list.
                        _adapter = new GalleryPagerAdapter(Menu.this);
                        _adapter.notifyDataSetChanged();
                        _pager.setAdapter(_adapter);
                        // A limit equal to the page count keeps every page instantiated; with 5
                        // images, 5 pages on each side of the current one stay alive, so no page
                        // is destroyed and reloaded while scrolling.
                        _pager.setOffscreenPageLimit(images.size());
                        // setupWithViewPager creates one tab per adapter page, and these tabs
                        // serve as the page-indicator dots.
                        tabLayout.setupWithViewPager(_pager);
                    }
                } else {
                    try {
                        // Reading the error body can throw IOException, which is caught and
                        // printed.
                        System.out.println("error in card" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                }
            }

            @Override
            public void onFailure(Call<cardwrapper> call, Throwable t) {


                // onFailure runs when the request gets no HTTP response at all, for example when
                // there is no connectivity.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menudrawer, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings action is reported as handled without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_news) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_Event = new Intent(this, EventDetailActivity.class);
                startActivity(int_Event);

            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        } else if (id == R.id.nav_directory) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_directory = new Intent(this, DirectoryActivity.class);
                startActivity(int_directory);
            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        } else if (id == R.id.nav_photo) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_photo = new Intent(this, PhotoActivity.class);
                startActivity(int_photo);
            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        } else if (id == R.id.nav_celebration) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_celebration = new Intent(this, CelebrationActivity.class);
                startActivity(int_celebration);
            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        } else if (id == R.id.nav_events) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_events = new Intent(this, EventlistActivity.class);
                startActivity(int_events);
            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        }

        else if (id == R.id.nav_business_listing) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_blisting = new Intent(this, BusinessListing.class);
                startActivity(int_blisting);
            }else{Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();}
        }
        else if (id == R.id.nav_suggestion) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent iii = new Intent(getApplicationContext(), SuggestionActivity.class);
                startActivity(iii);
            }else {Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();}
        }
        else if (id == R.id.nav_committee) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_committee = new Intent(this, CommiteeActivity.class);
                startActivity(int_committee);
            }else{Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();}
        }
        else if (id == R.id.nav_help) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent iii = new Intent(getApplicationContext(), Help.class);
                startActivity(iii);
            }else{Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();}
        }
        else if (id == R.id.nav_chat) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent int_chat = new Intent(this, Chat.class);
                startActivity(int_chat);
            }else{Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();}


        }
        else if (id == R.id.nav_directors) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                Intent iii = new Intent(getApplicationContext(), MemberlistActivity.class);
                iii.putExtra("type", "directors");
                startActivity(iii);
            }else{
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        }

        else if (id == R.id.nav_myfav) {
            if(NetworkUtils.isNetworkAvailable(this)) {

                Intent iii = new Intent(getApplicationContext(), MyFavouriteActivity.class);
                startActivity(iii);
            }else{
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_feedback) {
            if(NetworkUtils.isNetworkAvailable(this)) {

                Intent iii = new Intent(getApplicationContext(), FeedbackListActivity.class);
                startActivity(iii);
            }else{
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_offers) {
            if(NetworkUtils.isNetworkAvailable(this)) {

                Intent iii = new Intent(getApplicationContext(), OfferActivity.class);
                startActivity(iii);
            }else{
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.nav_profile) {
            // Same Profile_table existence check as the profile tile: a missing table opens
            // OTPActivity, and an existing one opens ProfileNewActivity here.
            db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
            count = cursor.getCount();
            if (cursor!=null) {
                if (count <= 0) {
                    cursor.close();
                    Intent in = new Intent(this, OTPActivity.class);
                    startActivity(in);
                } else {
                    cursor.close();
                    Intent in = new Intent(this, ProfileNewActivity.class);
                    startActivity(in);
                }
            }
            db.close();
        }else if (id == R.id.nav_notification_Settings) {
             // Opens the system settings screen with request code 0; unlike most items it is not
             // gated on network availability.
             Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 0);
        }
        else if (id == R.id.nav_about) {
            if(NetworkUtils.isNetworkAvailable(this)) {

                Intent int_about = new Intent(this, About.class);
                startActivity(int_about);
            }else{Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();}
        }


        // Closing the drawer on every path means no branch above has to do it itself.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows a progress dialog, then posts the visibility with arguments "1", u_id and
     * SpouseVisiblity. The dialog is hidden on every outcome, whether a successful response, an
     * HTTP error or a failure; only a successful response with status "1" reports "Information
     * Updated", and any other status reports "Unable to update".
     */
    public void SetSpouserVisiblity() {
        fenrezo.utils.Utility.showProgressDialog(this, "Loading...");
        // u_id comes from find_UID in onCreate and is null when Profile_table had no rows.
        setting_wrapperCall = ApiManager.getService().SetSpouseVisiblity("1", u_id, SpouseVisiblity );
        setting_wrapperCall.enqueue(new retrofit2.Callback<Setting_wrapper>() {
            @Override
            public void onResponse(Call<Setting_wrapper> call, Response<Setting_wrapper> response) {
                if (response.isSuccessful()) {
                    fenrezo.utils.Utility.hideProgressBar();
                    Setting_wrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        Toast.makeText(getApplicationContext(), "Information Updated", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Unable to update", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    fenrezo.utils.Utility.hideProgressBar();
                }
            }
            @Override
            public void onFailure(Call<Setting_wrapper> call, Throwable t) {
                fenrezo.utils.Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads Profile_table and keeps the ID column of the last row, since each loop pass overwrites
     * u_id; with rows A then B, u_id ends as B's ID. With no rows, moveToFirst is false and u_id
     * is left unchanged. The select needs Profile_table to exist, because SQLite rejects a query
     * on a missing table with an exception.
     */
    public void find_UID(){
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = this.db.rawQuery("select * from Profile_table", null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {

                    u_id = c.getString(c.getColumnIndex("ID"));

                } while (c.moveToNext());
            }
        }
        // The cursor is closed before the database that produced it.
        c.close();
        this.db.close();
    }

    /**
     * Inner adapter that reads the outer images list for its page count and URLs and the outer
     * _pager for page jumps, so it must be created after images is filled; GetCard builds a new
     * one on each successful response.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            _context = context;
            // LayoutInflater is needed to get layout view from our xml
            _inflater =
                    (LayoutInflater) _context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One page per card image
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so the root of
            // pager_gallery_item must be a LinearLayout or this cast throws ClassCastException.
            return view == ((LinearLayout) object);
        }

        /**
         * Inflates one page, attaches it to the container, loads images.get(position) into its
         * image view with Glide, and returns the view as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflate the layout
            View itemView = _inflater.inflate(R.layout.pager_gallery_item,
                    container, false);
            // The layout is inflated with attachToRoot false and added here by hand, so the
            // ViewPager controls when each page joins and leaves the container.
            container.addView(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(220, 220);
            ImageView thumbView = new ImageView(_context);

            thumbView.setLayoutParams(params);

            // Tapping this thumbnail would move the pager to its page, with position captured from
            // the call that built it.
            thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to this page
                    _pager.setCurrentItem(position);
                }
            });

            // Locate ImageView
            ImageView imageView = (ImageView) itemView
                    .findViewById(R.id.image);

            TextView v = (TextView) itemView.findViewById(R.id.card_name);
            // Glide fetches the URL asynchronously and fills the view when the image arrives, so
            // the page shows first without its image.
            Glide.with(_context).load(images.get(position)).into(imageView);

            return itemView;
        }

        /**
         * The object passed in is the view that instantiateItem returned, removed here when the
         * pager drops the page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove the page view from the ViewPager
            container.removeView((LinearLayout) object);
        }

    }
}
