/*
 * Connects the working-hours screen's views to WorkingHrsActivity. bind stores the hours label and
 * hours value in the target's fields and makes taps on the arrow call back(). unbind nulls both
 * fields.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class WorkingHrsActivity$$ViewBinder<T extends fenrezo.businesslisting.WorkingHrsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    target.txt_label_hrs = finder.castView(view, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    view = finder.findRequiredView(source, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    target.txt_hrs = finder.castView(view, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    // The arrow is wired only for its click, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txt_label_hrs = null;
    target.txt_hrs = null;
  }
}
