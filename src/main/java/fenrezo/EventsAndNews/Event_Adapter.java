/*
 * An ArrayAdapter that renders Event_RowItems into rows of a layout chosen by the caller, for an
 * adapter view such as ListView. getView reuses convertView when one is given and inflates the
 * layout otherwise. It then copies title, short description, date and place into four TextViews
 * looked up by id.
 */
package fenrezo.EventsAndNews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

public class Event_Adapter extends ArrayAdapter<Event_RowItems> {


	Context context;
	/**
	 * The layout used for every row; it must contain the four Event_ ids read in getView.
	 */
	int layoutResourceId;
	List<Event_RowItems> items;

	public Event_Adapter(Context context, int resourceid,
			List<Event_RowItems> items) {
		super(context, resourceid, items);
		this.context = context;
		this.layoutResourceId = resourceid;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Event_RowItems rowitem = getItem(position);
		// A recycled row already holds the layout, so inflation happens only for new rows; the
		// findViewById lookups still run on every call.
		if (convertView == null) {
			LayoutInflater minflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false applies the parent's layout params without
			// adding the row, since the adapter view adds it itself.
			convertView = minflater.inflate(layoutResourceId, parent, false);
		}

		TextView eventTitle    = (TextView) convertView.findViewById(R.id.Event_txttitle);
		TextView eventShortDescription = (TextView) convertView.findViewById(R.id.Event_txtshortDescription);
		TextView eventDate      = (TextView) convertView.findViewById(R.id.Event_txtDate);
		TextView eventPlace     = (TextView) convertView.findViewById(R.id.Event_txtPlace);

		eventTitle.setText(rowitem.getEventTitle());
		eventShortDescription.setText(rowitem.getEventShortDescription());
		eventDate.setText(rowitem.getEventDate());
		eventPlace.setText(rowitem.getEventPlace());

		return convertView;
	}

}
