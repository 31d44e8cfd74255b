/*
 * Binds the history screen's expandable list and toolbar title views into the activity's fields,
 * and clears those fields again on unbind.
 */
package fenrezo.photos;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class EventPhotoActivity$$ViewBinder<T extends EventPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.list_event_photo, "field 'list_event_photo'");
    target.list_event_photo = finder.castView(view, R.id.list_event_photo, "field 'list_event_photo'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
  }

  @Override
  public void unbind(T target) {
    target.list_event_photo = null;
    target.txt_title = null;
  }
}
