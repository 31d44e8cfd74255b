/*
 * A ButterKnife view binder for YearActivity. bind looks up three required views by id in the
 * source, casts them and stores them in the activity's fields. Note that txt_title takes the
 * toolbar_title view. The description strings appear in the error when a view is missing. unbind
 * sets the same three fields back to null.
 */
package fenrezo.photos;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class YearActivity$$ViewBinder<T extends YearActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_year, "field 'list_year'");
    target.list_year = finder.castView(view, R.id.list_year, "field 'list_year'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
  }

  @Override public void unbind(T target) {
    target.list_year = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}
