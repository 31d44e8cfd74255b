/*
 * Wires MyFavouriteActivity to its layout. Four required views are cast into the activity's
 * fields: the list, the title, the pager and the empty-state text. The arrow and home icons get
 * click listeners that call back() and home(). unbind clears only those four field references, and
 * the listeners remain on their views.
 */
package fenrezo.MyFavourite;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class MyFavouriteActivity$$ViewBinder<T extends MyFavouriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_event, "field 'listevent'");
    target.listevent = finder.castView(view, R.id.list_event, "field 'listevent'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The event_pager id maps onto the field named _pager.
    view = finder.findRequiredView(source, R.id.event_pager, "field '_pager'");
    target._pager = finder.castView(view, R.id.event_pager, "field '_pager'");
    // The activity makes this text visible only when the server reports a status other than "1".
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    // Like the arrow, home_icon has no field; it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.home();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listevent = null;
    target.toolbar_title = null;
    target._pager = null;
    target.txt_no_record = null;
  }
}
