/*
 * Connects Fav_questionActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it into the activity's field, and attaches click listeners that forward to the
 * activity's handler methods. unbind clears the view fields. bind must run before the activity
 * touches any bound field. The description strings are what the finder reports when a view is
 * missing or has the wrong type.
 */
package fenrezo.MyFavourite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class Fav_questionActivity$$ViewBinder<T extends Fav_questionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.edt_people, "field 'edt_people'");
    target.edt_people = finder.castView(view, R.id.edt_people, "field 'edt_people'");
    // One lookup of the self checkbox serves two purposes: its view fills chkself, and its click
    // calls checkboxself.
    view = finder.findRequiredView(source, R.id.self, "field 'chkself' and method 'checkboxself'");
    target.chkself = finder.castView(view, R.id.self, "field 'chkself'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after the first, so
    // a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.checkboxself();
      }
    });
    view = finder.findRequiredView(source, R.id.bus, "field 'chkbus' and method 'checkboxbus'");
    target.chkbus = finder.castView(view, R.id.bus, "field 'chkbus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.checkboxbus();
      }
    });
    // The arrow, home_icon and btnsennd views get no field; only their click handlers are bound.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.home();
      }
    });
    view = finder.findRequiredView(source, R.id.btnsennd, "method 'btnsend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnsend();
      }
    });
  }

  /**
   * Only the four field references are nulled, and the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.edt_people = null;
    target.chkself = null;
    target.chkbus = null;
  }
}
