/*
 * Wires six views of a ProfileActivity into its fields. bind looks up each required id in the
 * source, casts the view to the field's type and assigns it. The six cover the add-family list,
 * its title, the business category and subcategory spinners, and their two labels. unbind sets
 * each of those fields back to null so the activity no longer holds the views.
 */
package fenrezo.Profile;

import android.view.View;

import butterknife.ButterKnife;

import com.belvatix.R;

public class ProfileActivity$$ViewBinder<T extends fenrezo.Profile.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclr_addfamily, "field 'recyclerView'");
    // castView converts the found view to the field's declared type; the description string names
    // the field in the exception ButterKnife raises if the lookup or the cast fails.
    target.recyclerView = finder.castView(view, R.id.recyclr_addfamily, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.addfamily_title, "field 'addfamily_title'");
    target.addfamily_title = finder.castView(view, R.id.addfamily_title, "field 'addfamily_title'");
    view = finder.findRequiredView(source, R.id.spin_business_cat, "field 'spin_category'");
    target.spin_category = finder.castView(view, R.id.spin_business_cat, "field 'spin_category'");
    view = finder.findRequiredView(source, R.id.spin_business_subcat, "field 'spin_sub_category'");
    target.spin_sub_category = finder.castView(view, R.id.spin_business_subcat, "field 'spin_sub_category'");
    view = finder.findRequiredView(source, R.id.txt_category, "field 'txt_category'");
    target.txt_category = finder.castView(view, R.id.txt_category, "field 'txt_category'");
    view = finder.findRequiredView(source, R.id.txt_sub_cat, "field 'txt_sub_cat'");
    target.txt_sub_cat = finder.castView(view, R.id.txt_sub_cat, "field 'txt_sub_cat'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be released once the activity is unbound.
    target.recyclerView = null;
    target.addfamily_title = null;
    target.spin_category = null;
    target.spin_sub_category = null;
    target.txt_category = null;
    target.txt_sub_cat = null;
  }
}
