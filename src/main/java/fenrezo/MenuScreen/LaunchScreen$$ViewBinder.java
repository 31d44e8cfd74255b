/*
 * Wires the tab layout and pager views from the launch layout into a LaunchScreen's fields, and
 * clears them again on unbind.
 */
package fenrezo.MenuScreen;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belvatix.R;

/**
 * Binds the views of {@link LaunchScreen} to its annotated fields.
 */
public class LaunchScreen$$ViewBinder<T extends LaunchScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id in source, failing if it is absent, then casts it to the field's type
   * before assigning it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_events, "field 'tabLayoutevents'");
    target.tabLayoutevents = finder.castView(view, R.id.tabLayout_events, "field 'tabLayoutevents'");
    view = finder.findRequiredView(source, R.id.pager_events, "field 'PagerEvents'");
    target.PagerEvents = finder.castView(view, R.id.pager_events, "field 'PagerEvents'");
  }

  @Override public void unbind(T target) {
    target.tabLayoutevents = null;
    target.PagerEvents = null;
  }
}
