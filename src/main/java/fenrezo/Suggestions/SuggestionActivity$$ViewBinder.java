/*
 * Connects SuggestionActivity to its layout. It looks up four required views and stores the image
 * view and the text field in the activity's fields. It routes clicks on the image, cancel and
 * confirm views to uploadpic, cancel and confirm. Every click goes through
 * DebouncingOnClickListener, which ignores rapid repeat taps, so one tap on confirm starts one
 * send.
 */
package fenrezo.Suggestions;

import android.view.View;

import com.belvatix.R;

public class SuggestionActivity$$ViewBinder<T extends fenrezo.Suggestions.SuggestionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The image view is both a field and a click target, which is why its error description
        // names both.
        view = finder.findRequiredView(source, R.id.sugg_uploadpic, "field 'img_upload' and method 'uploadpic'");
        target.img_upload = finder.castView(view, R.id.sugg_uploadpic, "field 'img_upload'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.uploadpic();
            }
        });
        view = finder.findRequiredView(source, R.id.edt_dg_msg, "field 'edt_suggestion'");
        target.edt_suggestion = finder.castView(view, R.id.edt_dg_msg, "field 'edt_suggestion'");
        view = finder.findRequiredView(source, R.id.btn_cancel_dialog, "method 'cancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.cancel();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm_dialog, "method 'confirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.confirm();
            }
        });
    }

    /**
     * Clears only the two fields; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.img_upload = null;
        target.edt_suggestion = null;
    }
}
