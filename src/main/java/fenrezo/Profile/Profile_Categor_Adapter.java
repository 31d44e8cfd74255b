/*
 * Shows business categories as rows of an adapter-backed list. Each row is inflated from the
 * layout id given to the constructor, or reused when a recycled view is supplied, and its
 * txt_category_name label gets the item's category text. The drop-down list uses exactly the same
 * row view.
 */
package fenrezo.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import fenrezo.businesslisting.category_response;

public class Profile_Categor_Adapter extends ArrayAdapter<category_response> {
    Context context;
    int layoutResourceId;
    List<category_response> items;
    final ArrayList<String> checkedSize = new ArrayList<>();

    public Profile_Categor_Adapter(Context context, int resource, List<category_response> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Inflating with attachToRoot false returns the row without adding it to parent, which the
     * list does itself. A non-null convertView skips inflation.
     */
    public View getView(final int position, View converview, ViewGroup parent) {
        category_response rowitem = getItem(position);

        if (converview == null) {
            LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converview = minflater.inflate(layoutResourceId, parent, false/*attachToRoot*/);
        }
        TextView txt_cat = (TextView)converview.findViewById(R.id.txt_category_name);
        txt_cat.setText(rowitem.getCategory());

        return converview;
    }

    /**
     * An overload that takes an index, separate from ArrayAdapter's getPosition(item); it returns
     * the index unchanged, so 3 gives 3.
     */
    public int getPosition(int position) {
        return position;
    }



}
