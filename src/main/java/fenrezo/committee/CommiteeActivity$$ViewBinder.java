/*
 * Connects a CommiteeActivity to its layout. bind looks up the list and no-record views by id and
 * stores them in the target's fields, and sends search-button taps to btn_dirSearchClick through a
 * debouncing listener. unbind clears only the two view fields.
 */
package fenrezo.committee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class CommiteeActivity$$ViewBinder<T extends CommiteeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dir, "field 'list_dir'");
    target.list_dir = finder.castView(view, R.id.list_dir, "field 'list_dir'");
    view = finder.findRequiredView(source, R.id.txt_no_record_com, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record_com, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.btn_dirSearch, "method 'btn_dirSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_dirSearchClick();
      }
    });
  }

  /**
   * The click listener is left on the search button; only the two field references are dropped.
   */
  @Override public void unbind(T target) {
    target.list_dir = null;
    target.txt_no_record = null;
  }
}
