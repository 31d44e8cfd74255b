/*
 * Binds each Family entry to a row that shows the member's name, gender and relation, each next to
 * its own label. getView inflates the row layout given to the constructor only when the list
 * supplies no recycled view. It fills the three values, then hides or shows each value together
 * with its label. Setting visibility in both directions means a reused row never keeps the state
 * left by an earlier item.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

import fenrezo.Feedback.feedbackresponse;
import fenrezo.Profile.Family;

public class family_adapter extends ArrayAdapter<Family>{

	Context context;
	int layoutResourceId;
	List<Family> items;

	public family_adapter(Context context, int resource, List<Family> items) {
		super(context, resource, items);
		this.context = context;
		this.layoutResourceId = resource;
		this.items = items;
	}

	feedbackresponse feedback;


	@Override
	public View getView(int position, View converview, ViewGroup parent) {

		// getItem reads from the same list that is passed to the super constructor and kept in
		// items, so both refer to one data set.
		final Family rowitem = getItem(position);

		// A new row is inflated only when the list has no recycled view to hand back. Otherwise
		// the passed view is reused with its existing children, whose visibility is set again below.
		if (converview == null) {
			LayoutInflater minflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			converview = minflater.inflate(layoutResourceId, parent, false);
		}

		final TextView txt_name =  converview.findViewById(R.id.txt_name);
			final TextView txt_gender =  converview.findViewById(R.id.txt_gender);
		final TextView txt_relation =  converview.findViewById(R.id.txt_relation);
		final TextView txt_label_name = converview.findViewById(R.id.txt_label_name);
		final TextView txt_label_relation = converview.findViewById(R.id.txt_label_relation);
		final TextView txt_label_gender = converview.findViewById(R.id.txt_label_gender);
		txt_name.setText(rowitem.getMemberName());
		txt_gender.setText(rowitem.getMemberGender());
		txt_relation.setText(rowitem.getMemberRelation());

		// hide a value and its label when the value is missing, and show them otherwise
		if(rowitem.getMemberName()==null ||rowitem.getMemberName().equals("")) {
			txt_name.setVisibility(View.GONE);
			txt_label_name.setVisibility(View.GONE);
		} else {
			txt_name.setVisibility(View.VISIBLE);
			txt_label_name.setVisibility(View.VISIBLE);
		}
		// This is the same rule applied to gender. For example, a member with gender "" and
		// relation null shows only the name and its label. The VISIBLE branch matters because a
		// recycled row may arrive with these views still hidden.
		if(rowitem.getMemberGender()==null ||rowitem.getMemberGender().equals("")) {
			txt_gender.setVisibility(View.GONE);
			txt_label_gender.setVisibility(View.GONE);
		} else {
			txt_gender.setVisibility(View.VISIBLE);
			txt_label_gender.setVisibility(View.VISIBLE);
		}
		if(rowitem.getMemberRelation()==null ||rowitem.getMemberRelation().equals("")) {
			txt_relation.setVisibility(View.GONE);
			txt_label_relation.setVisibility(View.GONE);
		} else {
			txt_relation.setVisibility(View.VISIBLE);
			txt_label_relation.setVisibility(View.VISIBLE);
		}
		return converview;
	}

}
