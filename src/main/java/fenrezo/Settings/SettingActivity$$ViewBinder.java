/*
 * Looks up the required switch view in the source and stores it in the activity's spouse_switch
 * field on bind. Unbind sets that field back to null.
 */
package fenrezo.Settings;

import android.view.View;

import com.belvatix.R;

public class SettingActivity$$ViewBinder<T extends fenrezo.Settings.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switchButton, "field 'spouse_switch'");
        target.spouse_switch = finder.castView(view, R.id.switchButton, "field 'spouse_switch'");
    }

    @Override public void unbind(T target) {
        target.spouse_switch = null;
    }
}
