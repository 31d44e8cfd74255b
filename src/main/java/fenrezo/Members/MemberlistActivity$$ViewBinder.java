/*
 * Wires a MemberlistActivity to its layout. bind looks up three required views by id and casts
 * them into the activity's list_member, list_history and txt_title fields. It then attaches click
 * listeners to the arrow and home icons that call back() and home(). The description strings name
 * the field or method that each id feeds. unbind clears only the three view fields; the click
 * listeners stay on their views.
 */
package fenrezo.Members;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class MemberlistActivity$$ViewBinder<T extends MemberlistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_member, "field 'list_member'");
    target.list_member = finder.castView(view, R.id.list_member, "field 'list_member'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'list_history'");
    target.list_history = finder.castView(view, R.id.list_history, "field 'list_history'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so a
    // double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.home();
      }
    });
  }

  /**
   * Only the fields are nulled, so the target must not touch its views after unbind.
   */
  @Override public void unbind(T target) {
    target.list_member = null;
    target.list_history = null;
    target.txt_title = null;
  }
}
