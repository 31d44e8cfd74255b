/*
 * Binds the ImageView with id img_news_detail into the activity's img_news field on bind, and sets
 * it to null on unbind.
 */
package fenrezo.EventsAndNews;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class EventListItemDetails$$ViewBinder<T extends EventListItemDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.img_news_detail, "field 'img_news'");
    target.img_news = finder.castView(view, R.id.img_news_detail, "field 'img_news'");
  }

  @Override public void unbind(T target) {
    target.img_news = null;
  }
}
