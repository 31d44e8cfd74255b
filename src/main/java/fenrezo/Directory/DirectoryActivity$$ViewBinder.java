/*
 * Connects DirectoryActivity's views when bind runs. It stores the required list_dir view in the
 * activity's field and gives btn_dirSearch a debounced click listener that calls
 * btn_dirSearchClick.
 */
package fenrezo.Directory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class DirectoryActivity$$ViewBinder<T extends DirectoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dir, "field 'list_dir'");
    target.list_dir = finder.castView(view, R.id.list_dir, "field 'list_dir'");
    view = finder.findRequiredView(source, R.id.btn_dirSearch, "method 'btn_dirSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_dirSearchClick();
      }
    });
  }

  /**
   * Only the list_dir field is cleared here; the search button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.list_dir = null;
  }
}
