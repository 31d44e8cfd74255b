/*
 * Assigns the expandable list view from the moments layout to a MomentsNewActivity field on bind
 * and nulls it on unbind.
 */
package fenrezo.MomentsNew;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.belvatix.R;

/**
 * Binds the views of {@link MomentsNewActivity} to its annotated fields.
 */
public class MomentsNewActivity$$ViewBinder<T extends MomentsNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id makes bind fail instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.list_expand_moment, "field 'list_moments'");
    target.list_moments = finder.castView(view, R.id.list_expand_moment, "field 'list_moments'");
  }

  @Override public void unbind(T target) {
    target.list_moments = null;
  }
}
