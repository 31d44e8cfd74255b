/*
 * Feeds a list of Blisting_RowItem objects to an adapter view, one blisting_row layout per item
 * showing its image, name, email, phone and category. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, and loads the image with Glide.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class Blisting_Adapter extends ArrayAdapter<Blisting_RowItem>{

    Context context;

    /**
     * resourceid only reaches ArrayAdapter; getView always inflates blisting_row itself.
     */
    public Blisting_Adapter(Context context,  int resourceid,List<Blisting_RowItem> items) {
        super(context,  resourceid,items);
        this.context=context;

    }

    /*private view holder class*/
    private class ViewHolder {
        /**
         * Caches the row's child views so findViewById runs once per inflated row, not on every
         * bind.
         */
        ImageView img;
        TextView name;
        TextView emai,phn,cat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        final Blisting_RowItem rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // Inflated with a null root, so the row's XML layout parameters are not resolved
            // against parent.
            convertView = mInflater.inflate(R.layout.blisting_row, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txt_blisting_name);
            holder.img = (ImageView) convertView.findViewById(R.id.img_blisting_img);
            holder.emai= (TextView) convertView.findViewById(R.id.txt_blisting_Email);
            holder.phn =(TextView) convertView.findViewById(R.id.txt_blisting_Phone);
            holder.cat = (TextView) convertView.findViewById(R.id.txt_blisting_Category);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Every field is rewritten on each call because a recycled row still shows the previous
        // item's values.
        Glide.with(context).load(rowItem.getImg()).into(holder.img);
        holder.emai.setText(rowItem.getEmail());
        holder.phn.setText(rowItem.getPhone());
        holder.name.setText(rowItem.getName());
        holder.cat.setText(rowItem.getCategory());
        return convertView;
    }
}
