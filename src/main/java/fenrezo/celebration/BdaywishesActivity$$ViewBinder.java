/*
 * Wires BdaywishesActivity to its layout. It finds the upload image and the message field and
 * stores them on the activity. It also attaches debounced click handlers that call uploadpic,
 * cancel and confirm. unbind clears only the two stored fields, so the click listeners stay on
 * their views.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class BdaywishesActivity$$ViewBinder<T extends BdaywishesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sugg_uploadpic, "field 'img_upload' and method 'uploadpic'");
    target.img_upload = finder.castView(view, R.id.sugg_uploadpic, "field 'img_upload'");
    // A single lookup of the upload image both fills img_upload and receives the handler that
    // calls uploadpic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.uploadpic();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_dg_msg, "field 'edt_msg'");
    target.edt_msg = finder.castView(view, R.id.edt_dg_msg, "field 'edt_msg'");
    // The cancel and confirm buttons are looked up only to attach their handlers. No target field
    // holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_cancel_dialog, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_dialog, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_upload = null;
    target.edt_msg = null;
  }
}
