/*
 * Shows a three-level expandable history of event photos fetched from the server. onCreate binds
 * views, queues the request and enlarges the touch areas of the back and home icons, and the
 * callback then fills the outer list with one group per result. ParentLevel turns each result into
 * a year row, and each of its events into a nested CustExpListview driven by a SecondLevelAdapter
 * over that single event. The nested level shows the event name above a fixed number of image
 * rows.
 */
package fenrezo.photos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventPhotoActivity extends AppCompatActivity {
    @Bind(R.id.list_event_photo)
    ExpandableListView list_event_photo;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    ImageView imgarrow, imghome;
    List<momentresponsenew> momentresponsenewList;
    Call<momentwrappernew> momentwrappernewCall;
    List<momentevent> momenteventsList;
    ParentLevel adapter;
    List<EveentNameList> eveentNameLists;

    /**
     * This is the fixed number of image rows under each event name in SecondLevelAdapter, whatever
     * the event holds.
     */
    public static final int SECOND_LEVEL_COUNT = 4;

    public static final int THIRD_LEVEL_COUNT = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photo);
        // This must run after setContentView so the annotated ids can be found in the inflated
        // layout, and txt_title relies on it just below.
        ButterKnife.bind(this);
        txt_title.setText("History");
        // The request is asynchronous, so the icons below are set up first; Retrofit delivers the
        // callback on the main thread only after onCreate returns.
        getPhotofromServer();
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posting defers the work until after layout, when getHitRect returns the icon's real
        // bounds in the parent rather than an empty rectangle.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Each side widens by 100 pixels, so a 48 by 48 hit rect at 0,0 becomes -100,-100
                // to 148,148.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A parent keeps a single TouchDelegate, so a later call on the same parent
                // replaces this one.
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // If a Menu instance is already in the task, CLEAR_TOP closes the activities above
                // it, and finish also removes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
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
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back arrow, this starts Menu without CLEAR_TOP, so any Menu already
                // lower in the stack stays beneath the new one.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

    }

    public void getPhotofromServer() {
        // The dialog is shown before the call is queued, and every callback branch hides it again:
        // success, error code or failure.
        Utility.showProgressDialog(EventPhotoActivity.this, "Loading...");
        // The argument "1" is passed to the service as is, and the results come back wrapped with
        // a status string.
        momentwrappernewCall = ApiManager.getService().geteEventPhotos("1");
        momentwrappernewCall.enqueue(new Callback<momentwrappernew>() {
            @Override
            public void onResponse(Call<momentwrappernew> call, Response<momentwrappernew> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    momentwrappernew model = response.body();
                    // Only a status of "1" fills the list; any other status leaves it empty
                    // without a message.
                    if (model.getStatus().equals("1")) {
                        momentresponsenewList = model.getResult();
                        momenteventsList = new ArrayList<>();
                        // Keeps the first result's events, when there is a result.
                        if (!momentresponsenewList.isEmpty()) {
                            momenteventsList = momentresponsenewList.get(0).getEvents();
                        }
                        // A fresh adapter is built on each response over the returned list itself,
                        // so each result becomes one outer group.
                        adapter = new ParentLevel(EventPhotoActivity.this, momentresponsenewList);
                        list_event_photo.setAdapter(adapter);
                    }

                } else {
                    Utility.hideProgressBar();
                    // Non-2xx HTTP replies are only logged to standard output, and the user sees
                    // no message.
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<momentwrappernew> call, Throwable t) {
                Utility.hideProgressBar();
                // This runs on transport errors such as no connection, and when the response
                // cannot be converted.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Builds a new one-element list holding a fixed event label on each call.
     */
    public ArrayList<EveentNameList> getEventName() {
        ArrayList<EveentNameList> results = new ArrayList<EveentNameList>();

        EveentNameList event = new EveentNameList();
        event.setEvent("2017-2018");
        results.add(event);



        return results;
    }

    /**
     * In this outer adapter, the groups are the server results labeled by year, and a group's
     * children are its events.
     */
    public class ParentLevel extends BaseExpandableListAdapter {

        private Context context;
        private List<momentevent> momentevents = new ArrayList<momentevent>();
        private List<momentresponsenew> groups;

        public ParentLevel(Context context, List<momentresponsenew> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<momentevent> chList = groups.get(groupPosition).getEvents();
            return chList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List<momentevent> chList = groups.get(groupPosition).getEvents();
            return chList.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions; because hasStableIds returns false, the list does not treat
            // them as lasting across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {


            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            momentresponsenew group = (momentresponsenew) getGroup(groupPosition);
            // A recycled row is reused when one is given, and row_group_year is inflated only
            // otherwise; the year text is set in either case.
            if (convertView == null) {
                LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inf.inflate(R.layout.row_group_year, null);
            }
            TextView txt_year = (TextView) convertView.findViewById(R.id.txt_year);
            txt_year.setText(group.getYear().toString());


            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            momentevent child = (momentevent) getChild(groupPosition, childPosition);


                // A new nested list is built on every call and convertView is ignored, so
                // scrolling recreates these rows instead of recycling them.
                CustExpListview SecondLevelexplv = new CustExpListview(EventPhotoActivity.this);
                // Each row is given its own event.
                SecondLevelexplv.setAdapter(new SecondLevelAdapter(
                        EventPhotoActivity.this, java.util.Collections.singletonList(child)));
                SecondLevelexplv.setGroupIndicator(null);
            return SecondLevelexplv;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }



    /**
     * An ExpandableListView subclass created from code with only a context, used as the view for
     * each outer child row.
     */
    public class CustExpListview extends ExpandableListView {
        int intGroupPosition, intChildPosition, intGroupid;

        public CustExpListview(Context context) {
            super(context);
        }
    }

    /**
     * In this inner adapter, each group is one event shown by name, with SECOND_LEVEL_COUNT image
     * rows beneath it.
     */
    public class SecondLevelAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<momentevent> groups2;

        public SecondLevelAdapter(Context context, List<momentevent> groups) {
            this.context = context;
            groups2 = groups;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The group's event is returned whatever childPosition is, so every image row under an
            // event shows that same event.
            return groups2.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            momentevent child = (momentevent) getChild(groupPosition, childPosition);

            // A new ImageView is made on each call; Glide loads the event's image URL into it
            // asynchronously, and the params make it fill the row.
            ImageView img = new ImageView(EventPhotoActivity.this);
            Glide.with(context)
                    .load(child.getImage().toString()).into(img);
            img.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT
            ));

            return img;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return SECOND_LEVEL_COUNT;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups2.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups2.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;

        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            momentevent child = (momentevent) getGroup(groupPosition);

            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated only when no recycled view is offered, and the event name is
                // rewritten on every call.
                convertView = mInflater.inflate(R.layout.row_photoevent, null);
            }

            TextView txt_event_name = (TextView) convertView.findViewById(R.id.txt_event_name_);
            txt_event_name.setText(child.getName().toString());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions; each adapter built here holds one event, so group id 0 always
            // refers to that event.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
