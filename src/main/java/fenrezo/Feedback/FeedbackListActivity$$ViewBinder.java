/*
 * Connects the feedback list screen's views to its fields after the layout is inflated. bind finds
 * each required view by id and casts it into the matching field on the target, then attaches a
 * debounced click handler to the add icon that calls addfeddback. unbind clears the three fields
 * again.
 */
package fenrezo.Feedback;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class FeedbackListActivity$$ViewBinder<T extends FeedbackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is absent from the
    // layout, so each of these ids must exist in it.
    view = finder.findRequiredView(source, R.id.list_feedback, "field 'list_feedback'");
    target.list_feedback = finder.castView(view, R.id.list_feedback, "field 'list_feedback'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    // The add icon is looked up only to attach its click handler; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_add_fedback, "method 'addfeddback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addfeddback();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list_feedback = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}
