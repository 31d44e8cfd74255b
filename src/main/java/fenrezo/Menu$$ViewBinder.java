/*
 * ButterKnife binder for Menu: bind looks up three required views in source by id, casts each to
 * its field's type and stores it on the target; unbind clears the same three fields.
 */
package fenrezo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.belvatix.R;

public class Menu$$ViewBinder<T extends Menu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so each of these ids
    // must exist in Menu's content view.
    view = finder.findRequiredView(source, R.id.grid_menu, "field 'grid_menu'");
    target.grid_menu = finder.castView(view, R.id.grid_menu, "field 'grid_menu'");
    view = finder.findRequiredView(source, R.id.menu_viewpager, "field '_pager'");
    target._pager = finder.castView(view, R.id.menu_viewpager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.tabDots, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabDots, "field 'tabLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to these views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.grid_menu = null;
    target._pager = null;
    target.tabLayout = null;
  }
}
