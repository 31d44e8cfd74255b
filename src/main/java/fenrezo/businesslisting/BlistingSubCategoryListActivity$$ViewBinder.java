/*
 * Connects the views of BlistingSubCategoryListActivity's layout to its fields and click methods.
 * bind looks up each id in source and casts it into the matching field. It also wires img_grid,
 * img_list and arrow to grid(), list() and back(), and unbind clears the seven fields again. bind
 * must run before the activity touches any bound field.
 */
package fenrezo.businesslisting;

import android.view.View;

import butterknife.ButterKnife;

import com.belvatix.R;

public class BlistingSubCategoryListActivity$$ViewBinder<T extends BlistingSubCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from
    // source, so every one of these views has to exist in the layout.
    view = finder.findRequiredView(source, R.id.grid_subcategory, "field 'grid_subcategory'");
    target.grid_subcategory = finder.castView(view, R.id.grid_subcategory, "field 'grid_subcategory'");
    view = finder.findRequiredView(source, R.id.list_subcategory, "field 'list_subcategory'");
    target.list_subcategory = finder.castView(view, R.id.list_subcategory, "field 'list_subcategory'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'img_grid' and method 'grid'");
    target.img_grid = finder.castView(view, R.id.img_grid, "field 'img_grid'");
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap normally reaches grid() only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.grid();
      }
    });
    view = finder.findRequiredView(source, R.id.img_list, "field 'img_list' and method 'list'");
    target.img_list = finder.castView(view, R.id.img_list, "field 'img_list'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.list();
      }
    });
    view = finder.findRequiredView(source, R.id.category_img, "field 'img_category'");
    target.img_category = finder.castView(view, R.id.category_img, "field 'img_category'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'txt_category_name'");
    target.txt_category_name = finder.castView(view, R.id.category_name, "field 'txt_category_name'");
    // arrow is bound only to a method, with no field, which is why unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.grid_subcategory = null;
    target.list_subcategory = null;
    target.txt_no_record = null;
    target.img_grid = null;
    target.img_list = null;
    target.img_category = null;
    target.txt_category_name = null;
  }
}
