/*
 * Renders each category_response as a row or grid cell, using the layout id passed by the
 * activity. getView fills the name and logo and makes a tap open the sub-category screen. In grid
 * mode it resizes the image square from the activity's static width. Drop-down rows use the same
 * view.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

public class Category_adapter extends ArrayAdapter<category_response> {
    int layoutResourceId;
    Context context;
    final ArrayList<String> checkedSize = new ArrayList<String>();
    List<category_response> items = null;

    public Category_adapter(Context context, int layoutResourceId, List<category_response> objects) {
        super(context, layoutResourceId, objects);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = objects;
    }

    /**
     * Spinner drop-downs get the same row as the main view.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, View converview, ViewGroup parent) {
        final category_response rowitem = getItem(position);
        // Reuses a recycled row when the parent supplies one. Otherwise it inflates the layout
        // chosen by the activity.
        if (converview == null) {
            LayoutInflater minflater = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            converview = minflater.inflate(layoutResourceId, parent, false);
        }
        final TextView txt_cat = (TextView) converview.findViewById(R.id.txt_category_name);
        ImageView img_category = (ImageView) converview.findViewById(R.id.img_category);
        RelativeLayout lnr_category = (RelativeLayout) converview.findViewById(R.id.lnr_category);
        txt_cat.setText(rowitem.getCategory());
        Glide.with(context).load(rowitem.getCategory_logo()).into(img_category);
        // The listener is replaced on every call, so a recycled view always opens its current
        // item. The id, name and logo travel as extras to BlistingSubCategoryListActivity.
        lnr_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             Intent intent = new Intent(v.getContext(), BlistingSubCategoryListActivity.class);
                intent.putExtra("category_id", rowitem.getId());
                intent.putExtra("category_name",rowitem.getCategory());
                intent.putExtra("category_img",rowitem.getCategory_logo());
                v.getContext().startActivity(intent);
            }
        });
        // In grid mode the image gets square params of half the screen width, with 3 px margins.
        // For example, a 1080-pixel-wide display gives 540x540.
        if(BusinessListingCategoryListActivity.flagView.equals("grid")) {
            RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(
                    BusinessListingCategoryListActivity.width / 2,
                    BusinessListingCategoryListActivity.width / 2);
            rel_btn.setMargins(3, 3, 3, 3);
            txt_cat.setPadding(5,5,5,5);
            img_category.setLayoutParams(rel_btn);
        }
        return converview;
    }
}
