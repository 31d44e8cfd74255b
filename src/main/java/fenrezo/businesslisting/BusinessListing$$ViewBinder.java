/*
 * Binds BusinessListing's spinner and no-record text to their fields and routes taps on arrow to
 * back(); unbind clears the two fields but leaves the click listener in place.
 */
package fenrezo.businesslisting;

import android.view.View;

import butterknife.ButterKnife;

import com.belvatix.R;

public class BusinessListing$$ViewBinder<T extends BusinessListing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if spin_cat is missing from source.
    view = finder.findRequiredView(source, R.id.spin_cat, "field 'spin_category'");
    target.spin_category = finder.castView(view, R.id.spin_cat, "field 'spin_category'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.spin_category = null;
    target.txt_no_record = null;
  }
}
