/*
 * Connects OfferActivity's three annotated fields to their views: bind looks up each required view
 * by id and casts it to the field's type, failing with the given field description if the view is
 * absent. unbind sets the same fields back to null.
 */
package fenrezo.Offer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class OfferActivity$$ViewBinder<T extends fenrezo.Offer.OfferActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_offer, "field 'list_offer'");
    target.list_offer = finder.castView(view, R.id.list_offer, "field 'list_offer'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
  }

  @Override public void unbind(T target) {
    target.list_offer = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}
