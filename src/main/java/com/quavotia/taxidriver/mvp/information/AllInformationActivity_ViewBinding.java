/*
 * Connects AllInformationActivity's view fields and its click handler to the views of an inflated
 * layout, following ButterKnife's Unbinder contract. The constructor looks up each id under one
 * source view, checks the view against the field's declared type, and assigns it directly into the
 * activity's fields. It also hooks four clickable views to the activity's single onClick method.
 * The binding keeps the activity and those four clickable views as state, and unbind uses them to
 * clear every assigned field and detach the listeners. unbind may run only once per binding
 * instance.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.taxidriver.mvp.widget.ExpandLayout;
import com.xining.taxidriver.R;

public class AllInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AllInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on iv_basetitle_left. The next three
   * fields do the same for ll_driver, ll_drivingLicense and ll_driving_cyxx.
   */
  private View ivBasetitleLeftView;

  private View llDriverView;

  private View llDrivingLicenseView;

  private View llDrivingCyxxView;

  /**
   * Binds against the window's decor view, so each id is searched for across the whole window
   * content. The activity's layout must already be set, or the required lookups throw.
   */
  public AllInformationActivity_ViewBinding(AllInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllInformationActivity_ViewBinding(final AllInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. A layout that lacks the view therefore fails at bind time, not later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    // castView rejects a view that is not an ImageView with an exception naming the field, instead
    // of a bare ClassCastException later.
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
    // then forwards to doClick. All four click sources end in the same target.onClick, so the
    // activity can tell them apart only by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Every field below
    // follows the same rule: a missing id or wrong view type throws while binding.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    // Ids from here on come from the com.quavotia.taxidriver R class while the title ids use
    // com.xining.taxidriver.R; both must resolve to the ids in the inflated layout.
    target.cbDriver = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cb_driver, "field 'cbDriver'", CheckBox.class);
    // Each section is bound as a CheckBox plus an ExpandLayout: cbDriver with expandView,
    // cbDriverLicense with expandLicense, and cbDriverCyxx with expandCyxx. The containers
    // ll_driver, ll_drivingLicense and ll_driving_cyxx are bound at the end, for clicks only.
    target.expandView = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.expand_driver, "field 'expandView'", ExpandLayout.class);
    target.tvUsernameValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_username_value, "field 'tvUsernameValue'", TextView.class);
    target.tvSurnameValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_surname_value, "field 'tvSurnameValue'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
    target.tvCardnoValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cardno_value, "field 'tvCardnoValue'", TextView.class);
    target.tvCclqTimeValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cclq_time_value, "field 'tvCclqTimeValue'", TextView.class);
    target.tvDriverPictureName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_driver_picture_name, "field 'tvDriverPictureName'", TextView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.cbDriverLicense = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cb_driverLicense, "field 'cbDriverLicense'", CheckBox.class);
    target.tvCarNoValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_car_no_value, "field 'tvCarNoValue'", TextView.class);
    target.tvRegisterTimeValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_register_time_value, "field 'tvRegisterTimeValue'", TextView.class);
    target.tvCarOwnerValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_car_owner_value, "field 'tvCarOwnerValue'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_driver_certificates_name, "field 'tvDriverName'", TextView.class);
    target.tvRchePictureName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_rche_picture_name, "field 'tvRchePictureName'", TextView.class);
    target.tvFWJDKH_name = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_fwjdkh_picture_name, "field 'tvFWJDKH_name'", TextView.class);
    target.ivDriverCertificatesPicture = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_driver_certificates_picture, "field 'ivDriverCertificatesPicture'", ImageView.class);
    target.expandLicense = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.expand_License, "field 'expandLicense'", ExpandLayout.class);
    target.cbDriverCyxx = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cb_driver_cyxx, "field 'cbDriverCyxx'", CheckBox.class);
    target.tvClssdValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_clssd_value, "field 'tvClssdValue'", TextView.class);
    target.tvSsgsValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_ssgs_value, "field 'tvSsgsValue'", TextView.class);
    target.tvJdkhValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_jdkh_value, "field 'tvJdkhValue'", TextView.class);
    target.tvJdkhDateValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_jdkh_date_value, "field 'tvJdkhDateValue'", TextView.class);
    target.ivJdkhPicture = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_fwjdkh_picture, "field 'ivJdkhPicture'", ImageView.class);
    target.ivRchePicture = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_rche_picture, "field 'ivRchePicture'", ImageView.class);
    target.expandCyxx = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.expand_cyxx, "field 'expandCyxx'", ExpandLayout.class);
    // These two are declared as CardView although their ids start with ll_. The layout must
    // therefore use a CardView for them, or the type check throws.
    target.llDrivingLicenseContent = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_drivingLicense_content, "field 'llDrivingLicenseContent'", CardView.class);
    target.llPracticeInfoContent = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_practice_info_content, "field 'llPracticeInfoContent'", CardView.class);
    target.infoHead = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_head, "field 'infoHead'", ImageView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_name, "field 'infoName'", TextView.class);
    target.infoIdcard = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_idcard, "field 'infoIdcard'", TextView.class);
    target.infoBindCar = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_bind_car, "field 'infoBindCar'", TextView.class);
    target.infoCompany = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.info_company, "field 'infoCompany'", TextView.class);
    // ll_tuigong is checked as a LinearLayout, unlike the two ll_ ids above that are checked as
    // CardView.
    target.llTuiGong = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_tuigong, "field 'llTuiGong'", LinearLayout.class);
    target.tvTuiGong = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_tuigong, "field 'tvTuiGong'", TextView.class);
    // Bound for the click only: no activity field receives this view. It is kept in llDriverView
    // solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only binding for ll_drivingLicense, routed to the shared onClick.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_drivingLicense, "method 'onClick'");
    llDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only binding. Every listener registered in this constructor calls target.onClick
    // with the clicked view.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_driving_cyxx, "method 'onClick'");
    llDrivingCyxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field before anything else, so a second unbind call finds
    // null and throws instead of running again.
    AllInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity keeps no view references
    // after unbinding. This list must match the constructor's assignments one for one.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.cbDriver = null;
    target.expandView = null;
    target.tvUsernameValue = null;
    target.tvSurnameValue = null;
    target.tvSexValue = null;
    target.tvCardnoValue = null;
    target.tvCclqTimeValue = null;
    target.tvDriverPictureName = null;
    target.ivDriver = null;
    target.cbDriverLicense = null;
    target.tvCarNoValue = null;
    target.tvRegisterTimeValue = null;
    target.tvCarOwnerValue = null;
    target.tvDriverName = null;
    target.tvRchePictureName = null;
    target.tvFWJDKH_name = null;
    target.ivDriverCertificatesPicture = null;
    target.expandLicense = null;
    target.cbDriverCyxx = null;
    target.tvClssdValue = null;
    target.tvSsgsValue = null;
    target.tvJdkhValue = null;
    target.tvJdkhDateValue = null;
    target.ivJdkhPicture = null;
    target.ivRchePicture = null;
    target.expandCyxx = null;
    target.llDrivingLicenseContent = null;
    target.llPracticeInfoContent = null;
    target.infoHead = null;
    target.infoPhone = null;
    target.infoName = null;
    target.infoIdcard = null;
    target.infoBindCar = null;
    target.infoCompany = null;
    target.llTuiGong = null;
    target.tvTuiGong = null;

    // Detaching each listener releases the anonymous listener that captures the activity, and then
    // the saved view reference is dropped. These four fields are non-null only between
    // construction and unbind.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llDrivingLicenseView.setOnClickListener(null);
    llDrivingLicenseView = null;
    llDrivingCyxxView.setOnClickListener(null);
    llDrivingCyxxView = null;
  }
}
