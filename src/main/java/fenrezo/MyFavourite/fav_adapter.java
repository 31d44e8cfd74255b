/*
 * Fills each row of a list of Events with its name, place, parsed day and short month name, and a
 * coloured RSVP label, reusing a recycled row view when the list supplies one. The event date
 * string is parsed with the pattern yyyy-MM-dd into fields that every row shares, so they hold
 * only the values of the row drawn last. Tapping a row starts Fav_detailActivity with the row's
 * details as extras, plus the Events object at that position in the list given to the constructor.
 */
package fenrezo.MyFavourite;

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

import fenrezo.EventsRsvp.Events;

public class fav_adapter extends ArrayAdapter<Events> {
    Context context;
    int layoutResourceId;
    List<Events> items;
    /**
     * Scratch values shared by all rows; each getView call overwrites them, so they describe only
     * the last row drawn.
     */
    String eventdate,day,monthname;
  int year1,month1,day1,hr,min;
    Events events;


    public fav_adapter(Context context, int resource, List<Events> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }

    @Override
    public View getView(final int position, View cov, ViewGroup parent) {
        final Events rowitem = getItem(position);
        View converview = cov;
        // A null convertView means no recycled row is available, so a new one is inflated without
        // attaching it to the parent; the ListView adds it itself.
        if (converview == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            converview = minflater.inflate(layoutResourceId, parent, false);
        }

        TextView eventTitle = (TextView) converview.findViewById(R.id.title);

        TextView eventPlace = (TextView) converview.findViewById(R.id.event_loc);
        eventTitle.setText(rowitem.getEventName());
        eventPlace.setText(rowitem.getEventPlace());
        TextView eventrsvp = (TextView) converview.findViewById(R.id.txt_rsvp_status_event);
        TextView eventmonth = (TextView) converview.findViewById(R.id.txt_month);
        TextView eventday = (TextView) converview.findViewById(R.id.txt_day);

        // Visibility is set on both branches because a recycled row may still be GONE from an
        // earlier item; null and the empty string both hide the field.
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

        SimpleDateFormat sdf;

        // Parsing stops after the day and ignores any trailing text, so the parsed time is
        // midnight and hr and min come out as 0.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            // year1, day1 and monthname are fields; when parsing throws, the row shows no month or
            // day rather than those of the last row that parsed.
            c.setTime(sdf.parse(rowitem.getEventDate()));
            year1 = c.get(Calendar.YEAR);
            System.out.println("YEAR1 in event adapter" + year1);
            // Calendar months count from 0, so an event in March gives month1 2, while monthname
            // below formats the same instant as the default locale's short month name.
            month1 = c.get(Calendar.MONTH);
            System.out.println("month1 in event adapter" + month1);
            day1 = c.get(Calendar.DAY_OF_MONTH);
            System.out.println("day1 in event adapter" + day1);
            hr = c.get(Calendar.HOUR);
            min = c.get(Calendar.MINUTE);


            monthname=new SimpleDateFormat("MMM").format(c.getTime());
            System.out.println(new SimpleDateFormat("MMM").format(c.getTime()));


            System.out.println("date"+new SimpleDateFormat("MMM").format(c.getTime()));

        } catch (ParseException e) {
            monthname = "";
            day1 = 0;
        }

        // Joins the day, zero-based month and year with dashes, so day 5 of March gives 5-2-
        // followed by the year, which is not the input pattern.
        eventdate=day1+"-"+month1+"-"+year1;

        eventmonth.setText(monthname);
        // Calendar never reports day 0, so 0 only comes from the catch block and leaves the day
        // label blank.
        eventday.setText(day1 == 0 ? "" : String.valueOf(day1));


        // Only "yes" and "no" set a text and colour. Any other status leaves the label empty.
        eventrsvp.setText("");
        if (rowitem.getStatus() != null) {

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
        RelativeLayout rel_event=(RelativeLayout) converview.findViewById(R.id.rel_row_event);
        // A new listener is set on every call, so a recycled row's click uses the rowitem and
        // position captured for the item it now shows.
        rel_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), Fav_detailActivity.class);
                intent.putExtra("eventtime", rowitem.getEventTime());
                intent.putExtra("eventdate", rowitem.getEventDate());
                intent.putExtra("eventplace", rowitem.getEventPlace());
                intent.putExtra("eventid", rowitem.getId());
                intent.putExtra("status", rowitem.getStatus());
                intent.putExtra("latitude", rowitem.getLatitude());
                System.out.println("latitude event-->" + rowitem.getLatitude());
                intent.putExtra("longitude", rowitem.getLongitude());
                intent.putExtra("desc", rowitem.getEvent_description());
                intent.putExtra("eventname", rowitem.getEventName());
                events=new Events();
                // The extra carries the element at position in the list passed to the constructor,
                // the same list handed to ArrayAdapter as its backing data.
                events=items.get(position);
                intent.putExtra("productdetails",events);
                v.getContext().startActivity(intent);
            }
        });

        return converview;
    }


}
