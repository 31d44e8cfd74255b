/*
 * Connects the business detail screen's views to MoreDetailActivity. bind looks up two value views
 * and seven label views by id and stores each in the target's field of the same name. It also
 * makes taps on the toolbar arrow call back(). unbind nulls those nine fields. Every id must be
 * present in the activity's layout, or the lookup fails with an exception built from the
 * description string.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class MoreDetailActivity$$ViewBinder<T extends fenrezo.businesslisting.MoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the target field, which can differ from the id, as with txt_product
    // and txt_blist_detail_product.
    view = finder.findRequiredView(source, R.id.txt_blist_detail_product, "field 'txt_product'");
    target.txt_product = finder.castView(view, R.id.txt_blist_detail_product, "field 'txt_product'");
    view = finder.findRequiredView(source, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    target.txt_hrs = finder.castView(view, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    view = finder.findRequiredView(source, R.id.txt_label_cat, "field 'txt_label_cat'");
    target.txt_label_cat = finder.castView(view, R.id.txt_label_cat, "field 'txt_label_cat'");
    view = finder.findRequiredView(source, R.id.txt_label_email, "field 'txt_label_email'");
    target.txt_label_email = finder.castView(view, R.id.txt_label_email, "field 'txt_label_email'");
    view = finder.findRequiredView(source, R.id.txt_label_phn, "field 'txt_label_phn'");
    target.txt_label_phn = finder.castView(view, R.id.txt_label_phn, "field 'txt_label_phn'");
    view = finder.findRequiredView(source, R.id._txt_label_address, "field '_txt_label_address'");
    target._txt_label_address = finder.castView(view, R.id._txt_label_address, "field '_txt_label_address'");
    view = finder.findRequiredView(source, R.id.txt_labrl_founded, "field 'txt_labrl_founded'");
    target.txt_labrl_founded = finder.castView(view, R.id.txt_labrl_founded, "field 'txt_labrl_founded'");
    view = finder.findRequiredView(source, R.id.txt_label_product, "field 'txt_label_product'");
    target.txt_label_product = finder.castView(view, R.id.txt_label_product, "field 'txt_label_product'");
    view = finder.findRequiredView(source, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    target.txt_label_hrs = finder.castView(view, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    // The arrow is bound only for its click, so no field holds it and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, so the activity no longer references those views.
   */
  @Override public void unbind(T target) {
    target.txt_product = null;
    target.txt_hrs = null;
    target.txt_label_cat = null;
    target.txt_label_email = null;
    target.txt_label_phn = null;
    target._txt_label_address = null;
    target.txt_labrl_founded = null;
    target.txt_label_product = null;
    target.txt_label_hrs = null;
  }
}
