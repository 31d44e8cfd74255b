/*
 * Looks up the WebView with id wv_gold_sponser for sponser1's field when bind runs, and clears
 * that field again in unbind.
 */
package fenrezo;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class sponser1$$ViewBinder<T extends sponser1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.wv_gold_sponser, "field 'wv_gold_sponser'");
    target.wv_gold_sponser = finder.castView(view, R.id.wv_gold_sponser, "field 'wv_gold_sponser'");
  }

  @Override public void unbind(T target) {
    target.wv_gold_sponser = null;
  }
}
