/*
 * Connects the views of Fav_detailActivity's layout to its fields and click methods when
 * ButterKnife.bind runs, and clears those fields again on unbind. bind finds each view by resource
 * id in the source and casts it to the field's declared type. It then stores the view on the
 * target. Four views also get debounced click listeners that call the activity's jain, nonjain,
 * back and home methods. The ids, field names and called methods here must match the activity's
 * @Bind and @OnClick annotations.
 */
package fenrezo.MyFavourite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.belvatix.R;

/**
 * The type parameter lets this binder serve Fav_detailActivity or any subclass of it, since every
 * access goes through target.
 */
public class Fav_detailActivity$$ViewBinder<T extends fenrezo.MyFavourite.Fav_detailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source, which is the activity itself when bound from
   * onCreate. findRequiredView throws with the quoted description when an id is absent from the
   * layout set before binding. Every id listed here must therefore exist there, or binding fails
   * at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then castView casts it to the field's type; a view of the
    // wrong class fails here with the same field description.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txt_event_name'");
    target.txt_event_name = finder.castView(view, R.id.txt_event_name, "field 'txt_event_name'");
    view = finder.findRequiredView(source, R.id.event_viewpager, "field '_pager'");
    target._pager = finder.castView(view, R.id.event_viewpager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.txt_event_coordinator, "field 'event_cordinator'");
    target.event_cordinator = finder.castView(view, R.id.txt_event_coordinator, "field 'event_cordinator'");
    view = finder.findRequiredView(source, R.id.lnr_coordinator, "field 'lnr_coordinator'");
    target.lnr_coordinator = finder.castView(view, R.id.lnr_coordinator, "field 'lnr_coordinator'");
    view = finder.findRequiredView(source, R.id.lnr_veneu, "field 'lnr_veneu'");
    target.lnr_veneu = finder.castView(view, R.id.lnr_veneu, "field 'lnr_veneu'");
    view = finder.findRequiredView(source, R.id.lnr_description, "field 'lnr_description'");
    target.lnr_description = finder.castView(view, R.id.lnr_description, "field 'lnr_description'");
    view = finder.findRequiredView(source, R.id.lnr_event, "field 'lnr_event'");
    target.lnr_event = finder.castView(view, R.id.lnr_event, "field 'lnr_event'");
    view = finder.findRequiredView(source, R.id.btn_event_location, "field 'map'");
    target.map = finder.castView(view, R.id.btn_event_location, "field 'map'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_sponser_name, "field 'txt_sponser_name'");
    target.txt_sponser_name = finder.castView(view, R.id.txt_sponser_name, "field 'txt_sponser_name'");
    view = finder.findRequiredView(source, R.id.img_sponser, "field 'img_sponser'");
    target.img_sponser = finder.castView(view, R.id.img_sponser, "field 'img_sponser'");
    view = finder.findRequiredView(source, R.id.lnr_date, "field 'lnr_date'");
    target.lnr_date = finder.castView(view, R.id.lnr_date, "field 'lnr_date'");
    view = finder.findRequiredView(source, R.id.lnr_time, "field 'lnr_time'");
    target.lnr_time = finder.castView(view, R.id.lnr_time, "field 'lnr_time'");
    view = finder.findRequiredView(source, R.id.lnr_sponser, "field 'lnr_sponser'");
    target.lnr_sponser = finder.castView(view, R.id.lnr_sponser, "field 'lnr_sponser'");
    // The two food checkboxes are both stored and wired. The listener runs after the CheckBox has
    // toggled its own checked state, so jain and nonjain read the new state.
    view = finder.findRequiredView(source, R.id.jainfood, "field 'chk_jainfood' and method 'jain'");
    target.chk_jainfood = finder.castView(view, R.id.jainfood, "field 'chk_jainfood'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later pass
    // of the main thread, so a quick double tap reaches the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.jain();
        }
      });
    view = finder.findRequiredView(source, R.id.nonjainfood, "field 'chk_nonjainfood' and method 'nonjain'");
    target.chk_nonjainfood = finder.castView(view, R.id.nonjainfood, "field 'chk_nonjainfood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.nonjain();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_fav, "field 'addfav'");
    target.addfav = finder.castView(view, R.id.btn_add_fav, "field 'addfav'");
    // The back arrow and home icon have no field, only a listener, so nothing about them is
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.home();
        }
      });
  }

  /**
   * Nulls each view field so the activity no longer holds the views after unbinding; listeners
   * attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.txt_event_name = null;
    target._pager = null;
    target.event_cordinator = null;
    target.lnr_coordinator = null;
    target.lnr_veneu = null;
    target.lnr_description = null;
    target.lnr_event = null;
    target.map = null;
    target.txt_date = null;
    target.txt_time = null;
    target.txt_sponser_name = null;
    target.img_sponser = null;
    target.lnr_date = null;
    target.lnr_time = null;
    target.lnr_sponser = null;
    target.chk_jainfood = null;
    target.chk_nonjainfood = null;
    target.addfav = null;
  }
}
