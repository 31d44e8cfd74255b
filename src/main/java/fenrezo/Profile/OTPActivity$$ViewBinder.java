/*
 * Connects three buttons of an OTPActivity to its click methods. For each button id, bind looks up
 * the required view in the source and sets a debouncing listener whose doClick calls the matching
 * target method, so taps that come in quick succession produce one call.
 */
package fenrezo.Profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class OTPActivity$$ViewBinder<T extends fenrezo.Profile.OTPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_get_register, "method 'btn_get_registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_get_registerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_otp, "method 'getotpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getotpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_login, "method 'btn_get_loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_get_loginClick();
      }
    });
  }

  /**
   * Left empty because bind stores no views in target fields, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
