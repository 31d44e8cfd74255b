/*
 * Binds each Events item in a list to a row view and opens EventDetailActivity with that item's
 * data when the row is tapped. A row shows the item's name, place, day and short month name taken
 * from its date, and a colored RSVP label. getView reuses a recycled row when one is given and
 * otherwise inflates the layout passed to the constructor. The parsed date parts are kept in
 * adapter fields shared by every row, so each bind overwrites the values left by the previous one.
 */
package fenrezo.EventsRsvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EventAdapter extends ArrayAdapter<Events> {

    Context context;
    int layoutResourceId;
    List<Events> items;
    /**
     * Date parts of the row bound most recently; month1 is Calendar's zero-based month, so March
     * is stored as 2.
     */
    int year1, month1, day1, hr, min;
    String monthname, day,eventdate;
    Events events;

    public EventAdapter(Context context, int resource, List<Events> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }
    /**
     * Called by the list for each visible position; converview is either a previously used row or
     * null.
     */
    public View getView(final int position, View converview, ViewGroup parent) {


        final Events rowitem = getItem(position);
        if (converview == null)
        {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false lets the list add the row itself while still
            // applying the parent's layout params.
            converview = minflater.inflate(layoutResourceId, parent, false);
        }

        final TextView eventTitle = (TextView) converview.findViewById(R.id.title);
        final TextView eventPlace = (TextView) converview.findViewById(R.id.event_loc);
        eventTitle.setText(rowitem.getEventName());
        eventPlace.setText(rowitem.getEventPlace());

        TextView eventrsvp = (TextView) converview.findViewById(R.id.txt_rsvp_status_event);
        TextView eventmonth = (TextView) converview.findViewById(R.id.txt_month);
        TextView eventday = (TextView) converview.findViewById(R.id.txt_day);

        // Visibility is set in both branches because a recycled row may still carry GONE from an
        // earlier item.
        if (rowitem.getEventName() == null || rowitem.getEventName().equals("")) {
            eventTitle.setVisibility(View.GONE);
        } else {
            eventTitle.setVisibility(View.VISIBLE);
        }
        if (rowitem.getEventPlace() == null || rowitem.getEventPlace().equals("")) {
            eventPlace.setVisibility(View.GONE);
        } else {
            eventPlace.setVisibility(View.VISIBLE);
        }
        // The pattern has no time part, so a parsed date sits at midnight and hr and min both come
        // out as 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(rowitem.getEventDate()));
            year1 = c.get(c.YEAR);
            System.out.println("YEAR1 in event adapter" + year1);
            month1 = c.get(c.MONTH);
            System.out.println("month1 in event adapter" + month1);
            day1 = c.get(c.DAY_OF_MONTH);
            System.out.println("day1 in event adapter" + day1);
            hr = c.get(c.HOUR);
            min = c.get(c.MINUTE);
            // monthname is the abbreviated month name in the default locale; for example, an
            // English locale gives Mar when month1 is 2.
            monthname = new SimpleDateFormat("MMM").format(c.getTime());
            System.out.println(new SimpleDateFormat("MMM").format(c.getTime()));
            System.out.println("date" + new SimpleDateFormat("MMM").format(c.getTime()));
        } catch (ParseException e)
        {
            monthname = "";
            day1 = 0;
        }
        // On a ParseException the row shows no month or day, not those of the previous bind.
        eventdate = day1 + "-" + month1 + "-" + year1;

            eventmonth.setText(monthname);
            // Calendar days start at 1, so 0 here can only come from the catch branch, and it
            // leaves the day blank.
            eventday.setText(day1 == 0 ? "" : String.valueOf(day1));



        // Only "yes" and "no" show a label; null or any other value leaves it empty.
        eventrsvp.setText("");
        if (rowitem.getStatus() != null)
        {
            if (rowitem.getStatus().equals("yes")) {
                eventrsvp.setText("Going");
                eventrsvp.setTextColor(Color.parseColor("#327c1c"));
            } else if (rowitem.getStatus().equals("no")) {
                eventrsvp.setText("Not Going");
                eventrsvp.setTextColor(Color.parseColor("#e22920"));
            } else if (rowitem.getStatus().equals("")) {
                eventrsvp.setText("");
            }
        }

        RelativeLayout rel_event = (RelativeLayout) converview.findViewById(R.id.rel_row_event);
        // The listener captures this row's item and position, so a recycled row gets a new
        // listener on every bind and never opens an older item.
        rel_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),EventDetailActivity.class);
                // The fields go out as separate extras and also, under productdetails, as the
                // whole Events object; this putExtra overload accepts that only if Events is
                // Parcelable or Serializable.
                intent.putExtra("eventtime", rowitem.getEventTime());
                intent.putExtra("eventdate", rowitem.getEventDate());
                intent.putExtra("eventplace", rowitem.getEventPlace());
                intent.putExtra("eventid", rowitem.getId());
                intent.putExtra("status", rowitem.getStatus());
                intent.putExtra("latitude", rowitem.getLatitude());
                System.out.println("latitude event-->"+rowitem.getLatitude());
                intent.putExtra("longitude", rowitem.getLongitude());
                intent.putExtra("desc",rowitem.getEvent_description());
                intent.putExtra("eventname",rowitem.getEventName());

                events = new Events();
                events = items.get(position);
                intent.putExtra("productdetails",events);
                v.getContext().startActivity(intent);
            }
        });

        return converview;
    }


}
