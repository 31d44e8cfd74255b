/*
 * Binds ReplyActivity's views and click handlers. bind looks up each required view in source,
 * assigns the img_upload and edt_msg fields, and attaches debounced click listeners that call
 * uploadpic, cancel and confirm on the target. unbind clears the two fields.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class ReplyActivity$$ViewBinder<T extends ReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The upload image view is used twice: its cast result fills img_upload, and the same view
    // gets the listener that calls uploadpic.
    view = finder.findRequiredView(source, R.id.sugg_uploadpic, "field 'img_upload' and method 'uploadpic'");
    target.img_upload = finder.castView(view, R.id.sugg_uploadpic, "field 'img_upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadpic();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_dg_msg, "field 'edt_msg'");
    target.edt_msg = finder.castView(view, R.id.edt_dg_msg, "field 'edt_msg'");
    // The cancel and confirm buttons are only looked up for their listeners and are not stored on
    // the target.
    view = finder.findRequiredView(source, R.id.btn_cancel_dialog, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_dialog, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.img_upload = null;
    target.edt_msg = null;
  }
}
