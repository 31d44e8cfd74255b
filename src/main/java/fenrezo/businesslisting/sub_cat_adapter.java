/*
 * Shows subcategories as rows, each with a name and a logo that Glide loads from the item's logo
 * value. getDropDownView returns exactly what getView builds, so the spinner dropdown and the
 * plain list look the same. Tapping a row's container opens BusinessListing with the subcategory
 * id in the "category_id" extra.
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

public class sub_cat_adapter extends ArrayAdapter<subcategory_response>{

	Context context;
	int layoutResourceId;
	List<subcategory_response> items;

	public sub_cat_adapter(Context context, int resource, List<subcategory_response> items) {
		super(context, resource, items);
		this.context = context;
		this.layoutResourceId = resource;
		this.items = items;
	}

	final ArrayList<String> checkedSize = new ArrayList<>();


	/**
	 * The dropdown delegates to getView, which means dropdown rows also get the click listener
	 * that opens BusinessListing.
	 */
	@Override
	public View getDropDownView(final int position, View row, ViewGroup parent) {
		return getView(position, row, parent);
	}

	@Override
	public View getView(int position, View converview, ViewGroup parent) {

		final subcategory_response rowitem = getItem(position);

		if (converview == null) {
			LayoutInflater minflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			converview = minflater.inflate(layoutResourceId, parent, false);
		}

		final TextView txt_cat =  converview.findViewById(R.id.txt_category_name);
		final ImageView img_category =  converview.findViewById(R.id.img_category);
		final RelativeLayout lnr_category =  converview.findViewById(R.id.lnr_category);
		txt_cat.setText(rowitem.getSubCategoryName());
		// Loading into the ImageView of a reused row replaces any earlier Glide request for that
		// view, so an old logo does not land on the new item.
		Glide.with(context).load(rowitem.getSubcategoryLogo())
				.into(img_category);
		// The listener is set again on every bind, so it captures the current rowitem. Without
		// that, a recycled row would open the id of the item it used to show.
		lnr_category.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(v.getContext(),BusinessListing.class);
				i.putExtra("category_id",rowitem.getId());
				v.getContext().startActivity(i);
			}
		});
		return converview;
	}

}
