/*
 * Binds the photo grid screen's grid, title, event-name and no-record views into the activity, and
 * wires the back arrow's click to its back method.
 */
package fenrezo.photos;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class MomentbyyearActivity$$ViewBinder<T extends MomentbyyearActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when its id is missing, so every one
    // of these ids must be in the bound layout.
    view = finder.findRequiredView(source, R.id.grid_moment, "field 'grid_moment'");
    target.grid_moment = finder.castView(view, R.id.grid_moment, "field 'grid_moment'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_name_moment, "field 'txt_name_moment'");
    target.txt_name_moment = finder.castView(view, R.id.txt_name_moment, "field 'txt_name_moment'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling back on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.back();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.grid_moment = null;
    target.txt_title = null;
    target.txt_name_moment = null;
    target.txt_no_record = null;
  }
}
