/*
 * Binds the RecyclerView with id event_list into the activity's list field on bind, and sets that
 * field back to null on unbind.
 */
package fenrezo.EventsAndNews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belvatix.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when no view with this id exists
    // in the layout.
    view = finder.findRequiredView(source, R.id.event_list, "field 'list'");
    target.list = finder.castView(view, R.id.event_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
