/*
 * Connects the category screen's views to the activity. bind looks up the grid, the list and the
 * two toggle icons in the source by resource id, stores each in the matching field of the target,
 * and makes taps on the icons call grid() and list(). unbind sets those four fields back to null.
 * The activity triggers bind from ButterKnife.bind(this), so every id here must exist in its
 * layout.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class BusinessListingCategoryListActivity$$ViewBinder<T extends fenrezo.businesslisting.BusinessListingCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception built from the description string when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.grid_category, "field 'grid_category'");
    target.grid_category = finder.castView(view, R.id.grid_category, "field 'grid_category'");
    view = finder.findRequiredView(source, R.id.list_category, "field 'list_category'");
    target.list_category = finder.castView(view, R.id.list_category, "field 'list_category'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'img_grid' and method 'grid'");
    target.img_grid = finder.castView(view, R.id.img_grid, "field 'img_grid'");
    // The listener goes on the same view just stored in img_grid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.grid();
      }
    });
    view = finder.findRequiredView(source, R.id.img_list, "field 'img_list' and method 'list'");
    target.img_list = finder.castView(view, R.id.img_list, "field 'img_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.list();
      }
    });
  }

  @Override public void unbind(T target) {
    target.grid_category = null;
    target.list_category = null;
    target.img_grid = null;
    target.img_list = null;
  }
}
