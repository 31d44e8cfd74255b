/*
 * Connects CelebrationActivity's view fields to its layout: bind finds three required views by id,
 * casts each into its field, and makes the wishes button call myWishes on click. unbind clears
 * those three fields, so the target must not use them again until bind runs.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class CelebrationActivity$$ViewBinder<T extends CelebrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cel_mywishes, "field 'btn_cel_mywishes' and method 'myWishes'");
    target.btn_cel_mywishes = finder.castView(view, R.id.btn_cel_mywishes, "field 'btn_cel_mywishes'");
    // Rapid repeated taps on the wishes button trigger only one myWishes call, because the
    // debouncing listener ignores clicks that arrive soon after one it has already handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.myWishes();
        }
      });
    view = finder.findRequiredView(source, R.id.list_mywishes, "field 'list_mywishes'");
    target.list_mywishes = finder.castView(view, R.id.list_mywishes, "field 'list_mywishes'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txtnorecordmywishes'");
    target.txtnorecordmywishes = finder.castView(view, R.id.txt_no_record, "field 'txtnorecordmywishes'");
  }

  @Override public void unbind(T target) {
    target.btn_cel_mywishes = null;
    target.list_mywishes = null;
    target.txtnorecordmywishes = null;
  }
}
