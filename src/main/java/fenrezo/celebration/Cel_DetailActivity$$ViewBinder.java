/*
 * Attaches six views from an inflated layout to fields of a Cel_DetailActivity, and later detaches
 * them. bind finds each required view by resource id, casts it to the field's declared type and
 * assigns it to the target. unbind sets the same six fields back to null. The activity's
 * ButterKnife.bind(this) call is what runs this binder.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class Cel_DetailActivity$$ViewBinder<T extends Cel_DetailActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView throws when the id is not found in source, and the quoted field name appears
   * in that error. So a layout without any one of these ids fails here, before the activity uses
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spousename, "field 'tv_spousename'");
    target.tv_spousename = finder.castView(view, R.id.tv_spousename, "field 'tv_spousename'");
    view = finder.findRequiredView(source, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    target.txt_spouse_name = finder.castView(view, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    view = finder.findRequiredView(source, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    target.txt_spouse_img = finder.castView(view, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    // The field is named img_spouse but is looked up by the id img_spouse_img. Renaming either one
    // means changing both lines of the pair.
    view = finder.findRequiredView(source, R.id.img_spouse_img, "field 'img_spouse'");
    target.img_spouse = finder.castView(view, R.id.img_spouse_img, "field 'img_spouse'");
    view = finder.findRequiredView(source, R.id.list_family, "field 'list_family'");
    target.list_family = finder.castView(view, R.id.list_family, "field 'list_family'");
    view = finder.findRequiredView(source, R.id.txt_label_family, "field 'txt_label_family'");
    target.txt_label_family = finder.castView(view, R.id.txt_label_family, "field 'txt_label_family'");
  }

  /**
   * Clears exactly the six fields that bind assigns. Any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.tv_spousename = null;
    target.txt_spouse_name = null;
    target.txt_spouse_img = null;
    target.img_spouse = null;
    target.list_family = null;
    target.txt_label_family = null;
  }
}
