/*
 * Shows business subcategories as rows of an adapter-backed list. Each row is inflated from the
 * layout id given to the constructor, or reused when a recycled view is supplied, and its
 * txt_category_name label gets the item's subcategory name. The drop-down list uses the same row
 * view.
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

import fenrezo.businesslisting.subcategory_response;

public class Profile_sub_cat_adapter extends ArrayAdapter<subcategory_response> {
    Context context;
    int layoutResourceId;
    List<subcategory_response> items;
    final ArrayList<String> checkedSize = new ArrayList<>();

    public Profile_sub_cat_adapter(Context context, int resource, List<subcategory_response> items) {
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
     * list does itself. A non-null convertView skips inflation and only has its text replaced.
     */
    public View getView(final int position, View converview, ViewGroup parent) {
        subcategory_response rowitem = getItem(position);

        if (converview == null) {
            LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converview = minflater.inflate(layoutResourceId, parent, false/*attachToRoot*/);
        }

        TextView txt_cat = (TextView)converview.findViewById(R.id.txt_category_name);
        txt_cat.setText(rowitem.getSubCategoryName());

        return converview;
    }



}
