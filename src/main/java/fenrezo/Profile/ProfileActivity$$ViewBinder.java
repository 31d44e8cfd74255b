package fenrezo.Profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvatix.R;

public class ProfileActivity$$ViewBinder<T extends fenrezo.Profile.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclr_addfamily, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclr_addfamily, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.addfamily_title, "field 'addfamily_title'");
    target.addfamily_title = (Button) finder.castView(view, R.id.addfamily_title, "field 'addfamily_title'");
    view = finder.findRequiredView(source, R.id.spin_business_cat, "field 'spin_category'");
    target.spin_category = (Spinner) finder.castView(view, R.id.spin_business_cat, "field 'spin_category'");
    view = finder.findRequiredView(source, R.id.spin_business_subcat, "field 'spin_sub_category'");
    target.spin_sub_category = (Spinner) finder.castView(view, R.id.spin_business_subcat, "field 'spin_sub_category'");
    view = finder.findRequiredView(source, R.id.txt_category, "field 'txt_category'");
    target.txt_category = (TextView) finder.castView(view, R.id.txt_category, "field 'txt_category'");
    view = finder.findRequiredView(source, R.id.txt_sub_cat, "field 'txt_sub_cat'");
    target.txt_sub_cat = (TextView) finder.castView(view, R.id.txt_sub_cat, "field 'txt_sub_cat'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.addfamily_title = null;
    target.spin_category = null;
    target.spin_sub_category = null;
    target.txt_category = null;
    target.txt_sub_cat = null;
  }
}
