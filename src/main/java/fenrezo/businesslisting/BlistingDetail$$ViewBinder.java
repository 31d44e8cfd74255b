/*
 * Wires a BlistingDetail activity's views to its fields and click methods when ButterKnife.bind is
 * called on it. bind looks up ten views by id and assigns each to a field of the target. It then
 * attaches click listeners that call back, more_detail, photo, workinghrs and map. unbind clears
 * only those ten fields; the listeners stay attached to their views.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class BlistingDetail$$ViewBinder<T extends BlistingDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted description
    // names the field in the error. That means every bound id must exist in the activity's layout.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.list_family, "field 'list_family'");
    target.list_family = finder.castView(view, R.id.list_family, "field 'list_family'");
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
    // The arrow view is fetched only to attach a listener; no field keeps it. The description
    // names the method that the click will reach.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap triggers the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.back();
      }
    });
    // The remaining buttons follow the same pattern. Each one calls a single public, no-argument
    // method on the target.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'more_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.more_detail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_photo, "method 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.photo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_working_hrs, "method 'workinghrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.workinghrs();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map, "method 'map'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.map();
      }
    });
  }

  /**
   * Nulling the fields drops the target's references to the bound views. The click listeners set
   * in bind are not removed and still point at target.
   */
  @Override public void unbind(T target) {
    target.list_family = null;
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
