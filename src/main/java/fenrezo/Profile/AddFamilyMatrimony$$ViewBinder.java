/*
 * Connects AddFamilyMatrimony's view fields and click handlers to its inflated layout, and
 * releases those fields again. bind looks up each view by id, casts it to the field's declared
 * type and stores it on the target. A required view that is missing makes the lookup throw, naming
 * the field in the message. Several views also receive a debounced click listener that calls a
 * method on the target. unbind nulls the same view fields, so it belongs after bind and after the
 * last use of those views.
 */
package fenrezo.Profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class AddFamilyMatrimony$$ViewBinder<T extends AddFamilyMatrimony> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; the activity passes itself through
   * ButterKnife.bind(this) in onCreate. The one local view is reused for every lookup, so each
   * listener is attached to the view found just before it, before the next lookup overwrites the
   * variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the binding for the error raised when the id is absent from
    // the layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.addfamily_profedit_FirstName, "field 'fNameEdt'");
    target.fNameEdt = finder.castView(view, R.id.addfamily_profedit_FirstName, "field 'fNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Middle, "field 'mNameEdt'");
    target.mNameEdt = finder.castView(view, R.id.addfamily_profedit_Middle, "field 'mNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_LastName, "field 'lNameEdt'");
    target.lNameEdt = finder.castView(view, R.id.addfamily_profedit_LastName, "field 'lNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_mobile, "field 'mobileEdt'");
    target.mobileEdt = finder.castView(view, R.id.addfamily_profedit_mobile, "field 'mobileEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Email, "field 'emailEdt'");
    target.emailEdt = finder.castView(view, R.id.addfamily_profedit_Email, "field 'emailEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_birthdate, "field 'bDateEdt'");
    target.bDateEdt = finder.castView(view, R.id.addfamily_profedit_birthdate, "field 'bDateEdt'");
    // Tapping the birth date field calls showDatePicker, which shows the dialog built in
    // setDateTimeField; onCreate builds that dialog before any tap can arrive.
    // DebouncingOnClickListener drops further clicks, on any debounced view, that arrive before
    // the main thread re-enables clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.addfamily_profedit_comp, "field 'compnyEdt'");
    target.compnyEdt = finder.castView(view, R.id.addfamily_profedit_comp, "field 'compnyEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compphn, "field 'compnyPhnEdt'");
    target.compnyPhnEdt = finder.castView(view, R.id.addfamily_profedit_compphn, "field 'compnyPhnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compemail, "field 'companyEmailEdt'");
    target.companyEmailEdt = finder.castView(view, R.id.addfamily_profedit_compemail, "field 'companyEmailEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compaddress, "field 'compnyAddrEdt'");
    target.compnyAddrEdt = finder.castView(view, R.id.addfamily_profedit_compaddress, "field 'compnyAddrEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compcity, "field 'compnyCityEdt'");
    target.compnyCityEdt = finder.castView(view, R.id.addfamily_profedit_compcity, "field 'compnyCityEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_comppincode, "field 'companyPinEdt'");
    target.companyPinEdt = finder.castView(view, R.id.addfamily_profedit_comppincode, "field 'companyPinEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compwebsite, "field 'compnyWebEdt'");
    target.compnyWebEdt = finder.castView(view, R.id.addfamily_profedit_compwebsite, "field 'compnyWebEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compbusinesscat, "field 'compBusinessCatEdt'");
    target.compBusinessCatEdt = finder.castView(view, R.id.addfamily_profedit_compbusinesscat, "field 'compBusinessCatEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Resphone, "field 'resiPhnEdt'");
    target.resiPhnEdt = finder.castView(view, R.id.addfamily_profedit_Resphone, "field 'resiPhnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_ResAddress, "field 'resiAddrEdt'");
    target.resiAddrEdt = finder.castView(view, R.id.addfamily_profedit_ResAddress, "field 'resiAddrEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Rescity, "field 'resiCityEdt'");
    target.resiCityEdt = finder.castView(view, R.id.addfamily_profedit_Rescity, "field 'resiCityEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Respincode, "field 'resiPinEdt'");
    target.resiPinEdt = finder.castView(view, R.id.addfamily_profedit_Respincode, "field 'resiPinEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Resrajsthan, "field 'rajstanTwnEdt'");
    target.rajstanTwnEdt = finder.castView(view, R.id.addfamily_profedit_Resrajsthan, "field 'rajstanTwnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_update_save, "field 'btnSaveUpper'");
    target.btnSaveUpper = finder.castView(view, R.id.addfamily_update_save, "field 'btnSaveUpper'");
    // Both save buttons, this one and the bottom one below, end in the activity's
    // savebtnclickEvent, so they validate and save the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveupperbtnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.addfamily_btn_Save_prof, "field 'btnSaveBottom'");
    target.btnSaveBottom = finder.castView(view, R.id.addfamily_btn_Save_prof, "field 'btnSaveBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.savebtnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.addfamily_img_update, "field 'imgEditData'");
    target.imgEditData = finder.castView(view, R.id.addfamily_img_update, "field 'imgEditData'");
    // This view is bound both as a field and to a method, hence the combined description; its
    // click opens the camera or gallery chooser.
    view = finder.findRequiredView(source, R.id.addfamily_img_profile_image, "field 'imgProf' and method 'onChangeProfileIcon'");
    target.imgProf = finder.castView(view, R.id.addfamily_img_profile_image, "field 'imgProf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeProfileIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.addfamily_radiofemale, "field 'radio_btn_female'");
    target.radio_btn_female = finder.castView(view, R.id.addfamily_radiofemale, "field 'radio_btn_female'");
    // The female button calls radiomaleClick, which in the activity checks radio_btn_female; the
    // male button below calls radiofemaleClick, which checks radio_btn_male.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radiomaleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.addfamily_radiomale, "field 'radio_btn_male'");
    target.radio_btn_male = finder.castView(view, R.id.addfamily_radiomale, "field 'radio_btn_male'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radiofemaleClick();
      }
    });
    // The relation spinner, its text view and their two containers are bound as fields only; the
    // spinner's selection listener is installed by the activity's setSpinnerItems instead.
    view = finder.findRequiredView(source, R.id.spin_relation, "field 'relation_spinner'");
    target.relation_spinner = finder.castView(view, R.id.spin_relation, "field 'relation_spinner'");
    view = finder.findRequiredView(source, R.id.edt_relation, "field 'edt_relation'");
    target.edt_relation = finder.castView(view, R.id.edt_relation, "field 'edt_relation'");
    view = finder.findRequiredView(source, R.id.lnr_relation, "field 'lnr_relation'");
    target.lnr_relation = finder.castView(view, R.id.lnr_relation, "field 'lnr_relation'");
    view = finder.findRequiredView(source, R.id.lnr_spinner, "field 'lnr_spinner'");
    target.lnr_spinner = finder.castView(view, R.id.lnr_spinner, "field 'lnr_spinner'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_mob, "field 'member_phone'");
    target.member_phone = finder.castView(view, R.id.addfamily_profedit_mob, "field 'member_phone'");
    // findOptionalView returns null when the layout lacks this id, so the edit, back-arrow and
    // home listeners are attached only when their views exist; a missing one is skipped without
    // error.
    view = finder.findOptionalView(source, R.id.addfamily_edit_menu, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editbtnclick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.arrow, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The back arrow calls onBackPressed, which the activity overrides to open
          // ProfileNewActivity and finish, so the arrow and the system back key behave alike.
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.home_icon, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.homeBtnClick();
        }
      });
    }
  }

  /**
   * Nulls every view field that bind assigned; any use of these fields after unbind throws
   * NullPointerException. The optional edit, arrow and home views have no fields, so nothing is
   * cleared for them.
   */
  @Override public void unbind(T target) {
    target.fNameEdt = null;
    target.mNameEdt = null;
    target.lNameEdt = null;
    target.mobileEdt = null;
    target.emailEdt = null;
    target.bDateEdt = null;
    target.compnyEdt = null;
    target.compnyPhnEdt = null;
    target.companyEmailEdt = null;
    target.compnyAddrEdt = null;
    target.compnyCityEdt = null;
    target.companyPinEdt = null;
    target.compnyWebEdt = null;
    target.compBusinessCatEdt = null;
    target.resiPhnEdt = null;
    target.resiAddrEdt = null;
    target.resiCityEdt = null;
    target.resiPinEdt = null;
    target.rajstanTwnEdt = null;
    target.btnSaveUpper = null;
    target.btnSaveBottom = null;
    target.imgEditData = null;
    target.imgProf = null;
    target.radio_btn_female = null;
    target.radio_btn_male = null;
    target.relation_spinner = null;
    target.edt_relation = null;
    target.lnr_relation = null;
    target.lnr_spinner = null;
    target.member_phone = null;
  }
}
