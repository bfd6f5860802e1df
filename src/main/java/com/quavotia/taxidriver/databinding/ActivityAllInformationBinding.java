/*
 * A view binding for the activity_all_information layout: it holds typed, final references to
 * views inside one inflated LinearLayout tree, so callers do not need to call findViewById
 * themselves. Both inflate overloads funnel into bind, which looks up every required id in a fixed
 * order and hands the results to the private constructor. bind throws on the first id it cannot
 * find, so a returned instance never holds a null field. The view with the include id is not
 * stored as a View; it is wrapped in its own BaseTitleWhiteBinding, and callers reach the title
 * views through that nested object.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.widget.CircleImageView;
import com.quavotia.taxidriver.mvp.widget.ExpandLayout;

public final class ActivityAllInformationBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout. getRoot returns this same object on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDriver;

  @NonNull
  public final CheckBox cbDriverCyxx;

  @NonNull
  public final CheckBox cbDriverLicense;

  @NonNull
  public final ExpandLayout expandCyxx;

  @NonNull
  public final ExpandLayout expandDriver;

  @NonNull
  public final ExpandLayout expandLicense;

  /**
   * A nested binding rather than a view, built by BaseTitleWhiteBinding.bind over the included
   * subtree. Use its own fields to reach the title's child views.
   */
  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final TextView infoBindCar;

  @NonNull
  public final TextView infoCompany;

  @NonNull
  public final CircleImageView infoHead;

  @NonNull
  public final TextView infoIdcard;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoPhone;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final ImageView ivDriverCertificatesPicture;

  @NonNull
  public final ImageView ivFwjdkhPicture;

  @NonNull
  public final ImageView ivRchePicture;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llDrivingCyxx;

  @NonNull
  public final LinearLayout llDrivingLicense;

  /**
   * Declared as CardView even though its name starts with ll. The type comes from the declared
   * field and the matching local in bind, not from the name.
   */
  @NonNull
  public final CardView llDrivingLicenseContent;

  @NonNull
  public final CardView llPracticeInfoContent;

  @NonNull
  public final LinearLayout llTuigong;

  @NonNull
  public final TextView tvCarNoValue;

  @NonNull
  public final TextView tvCarOwnerValue;

  @NonNull
  public final TextView tvCardnoValue;

  @NonNull
  public final TextView tvCclqTimeValue;

  @NonNull
  public final TextView tvClssdValue;

  @NonNull
  public final TextView tvDriverCertificatesName;

  @NonNull
  public final TextView tvDriverPictureName;

  @NonNull
  public final TextView tvFwjdkhPictureName;

  @NonNull
  public final TextView tvJdkhDateValue;

  @NonNull
  public final TextView tvJdkhValue;

  @NonNull
  public final TextView tvRchePictureName;

  @NonNull
  public final TextView tvRegisterTimeValue;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvSsgsValue;

  @NonNull
  public final TextView tvSurnameValue;

  @NonNull
  public final TextView tvTuigong;

  @NonNull
  public final TextView tvUsernameValue;

  private ActivityAllInformationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDriver,
      @NonNull CheckBox cbDriverCyxx, @NonNull CheckBox cbDriverLicense,
      @NonNull ExpandLayout expandCyxx, @NonNull ExpandLayout expandDriver,
      @NonNull ExpandLayout expandLicense, @NonNull BaseTitleWhiteBinding include,
      @NonNull TextView infoBindCar, @NonNull TextView infoCompany,
      @NonNull CircleImageView infoHead, @NonNull TextView infoIdcard, @NonNull TextView infoName,
      @NonNull TextView infoPhone, @NonNull ImageView ivDriver,
      @NonNull ImageView ivDriverCertificatesPicture, @NonNull ImageView ivFwjdkhPicture,
      @NonNull ImageView ivRchePicture, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llDrivingCyxx, @NonNull LinearLayout llDrivingLicense,
      @NonNull CardView llDrivingLicenseContent, @NonNull CardView llPracticeInfoContent,
      @NonNull LinearLayout llTuigong, @NonNull TextView tvCarNoValue,
      @NonNull TextView tvCarOwnerValue, @NonNull TextView tvCardnoValue,
      @NonNull TextView tvCclqTimeValue, @NonNull TextView tvClssdValue,
      @NonNull TextView tvDriverCertificatesName, @NonNull TextView tvDriverPictureName,
      @NonNull TextView tvFwjdkhPictureName, @NonNull TextView tvJdkhDateValue,
      @NonNull TextView tvJdkhValue, @NonNull TextView tvRchePictureName,
      @NonNull TextView tvRegisterTimeValue, @NonNull TextView tvSexValue,
      @NonNull TextView tvSsgsValue, @NonNull TextView tvSurnameValue,
      @NonNull TextView tvTuigong, @NonNull TextView tvUsernameValue) {
    // Plain field assignments with no copying or checks. Every field points into the one view tree
    // whose root is stored here.
    this.rootView = rootView;
    this.cbDriver = cbDriver;
    this.cbDriverCyxx = cbDriverCyxx;
    this.cbDriverLicense = cbDriverLicense;
    this.expandCyxx = expandCyxx;
    this.expandDriver = expandDriver;
    this.expandLicense = expandLicense;
    this.include = include;
    this.infoBindCar = infoBindCar;
    this.infoCompany = infoCompany;
    this.infoHead = infoHead;
    this.infoIdcard = infoIdcard;
    this.infoName = infoName;
    this.infoPhone = infoPhone;
    this.ivDriver = ivDriver;
    this.ivDriverCertificatesPicture = ivDriverCertificatesPicture;
    this.ivFwjdkhPicture = ivFwjdkhPicture;
    this.ivRchePicture = ivRchePicture;
    this.llDriver = llDriver;
    this.llDrivingCyxx = llDrivingCyxx;
    this.llDrivingLicense = llDrivingLicense;
    this.llDrivingLicenseContent = llDrivingLicenseContent;
    this.llPracticeInfoContent = llPracticeInfoContent;
    this.llTuigong = llTuigong;
    this.tvCarNoValue = tvCarNoValue;
    this.tvCarOwnerValue = tvCarOwnerValue;
    this.tvCardnoValue = tvCardnoValue;
    this.tvCclqTimeValue = tvCclqTimeValue;
    this.tvClssdValue = tvClssdValue;
    this.tvDriverCertificatesName = tvDriverCertificatesName;
    this.tvDriverPictureName = tvDriverPictureName;
    this.tvFwjdkhPictureName = tvFwjdkhPictureName;
    this.tvJdkhDateValue = tvJdkhDateValue;
    this.tvJdkhValue = tvJdkhValue;
    this.tvRchePictureName = tvRchePictureName;
    this.tvRegisterTimeValue = tvRegisterTimeValue;
    this.tvSexValue = tvSexValue;
    this.tvSsgsValue = tvSsgsValue;
    this.tvSurnameValue = tvSurnameValue;
    this.tvTuigong = tvTuigong;
    this.tvUsernameValue = tvUsernameValue;
  }

  /**
   * Satisfies ViewBinding. An Activity would typically pass this to setContentView after
   * inflate(inflater).
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then ignores the layout_* attributes
   * on the layout's root element, because there is no parent to resolve them against.
   */
  @NonNull
  public static ActivityAllInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. With parent null and attachToParent true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAllInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching. With true, LayoutInflater.inflate would
    // return the parent rather than the layout's root, and bind needs the root. The parent is
    // still used so the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.activity_all_information, parent, false);
    // The attach step happens after inflation and before binding. The view tree is therefore
    // already inside the parent when bind walks it, but bind only searches from root downward.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root LinearLayout of this layout. A different view type fails the cast in
   * the constructor call with ClassCastException. A view that lacks any required id fails with the
   * NullPointerException below. findViewById also matches rootView itself as well as its
   * descendants.
   */
  @NonNull
  public static ActivityAllInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit. Each lookup first stores its id in id, and any
    // null result breaks out of the block, so after the block id holds the first missing id.
    // Example: if info_head is absent, the break happens with id equal to R.id.info_head. None of
    // the later lookups run, and the exception names info_head. Only the return at the end leaves
    // the block when nothing is missing.
    missingId: {
      id = R.id.cb_driver;
      // findViewById infers the target type from the variable. If the view with this id exists but
      // is some other class, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      CheckBox cbDriver = rootView.findViewById(id);
      if (cbDriver == null) {
        break missingId;
      }

      id = R.id.cb_driver_cyxx;
      CheckBox cbDriverCyxx = rootView.findViewById(id);
      if (cbDriverCyxx == null) {
        break missingId;
      }

      id = R.id.cb_driverLicense;
      CheckBox cbDriverLicense = rootView.findViewById(id);
      if (cbDriverLicense == null) {
        break missingId;
      }

      id = R.id.expand_cyxx;
      ExpandLayout expandCyxx = rootView.findViewById(id);
      if (expandCyxx == null) {
        break missingId;
      }

      id = R.id.expand_driver;
      ExpandLayout expandDriver = rootView.findViewById(id);
      if (expandDriver == null) {
        break missingId;
      }

      id = R.id.expand_License;
      ExpandLayout expandLicense = rootView.findViewById(id);
      if (expandLicense == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only the nested binding needs to know its type.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null. Any view missing inside
      // the included subtree is reported by BaseTitleWhiteBinding.bind itself, before the lookups
      // below run.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.info_bind_car;
      TextView infoBindCar = rootView.findViewById(id);
      if (infoBindCar == null) {
        break missingId;
      }

      id = R.id.info_company;
      TextView infoCompany = rootView.findViewById(id);
      if (infoCompany == null) {
        break missingId;
      }

      id = R.id.info_head;
      // Must be a CircleImageView, or a subclass of it, in the inflated layout; a plain ImageView
      // with this id fails the implicit cast.
      CircleImageView infoHead = rootView.findViewById(id);
      if (infoHead == null) {
        break missingId;
      }

      id = R.id.info_idcard;
      TextView infoIdcard = rootView.findViewById(id);
      if (infoIdcard == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_phone;
      TextView infoPhone = rootView.findViewById(id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      ImageView ivDriver = rootView.findViewById(id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_driver_certificates_picture;
      ImageView ivDriverCertificatesPicture = rootView.findViewById(id);
      if (ivDriverCertificatesPicture == null) {
        break missingId;
      }

      id = R.id.iv_fwjdkh_picture;
      ImageView ivFwjdkhPicture = rootView.findViewById(id);
      if (ivFwjdkhPicture == null) {
        break missingId;
      }

      id = R.id.iv_rche_picture;
      ImageView ivRchePicture = rootView.findViewById(id);
      if (ivRchePicture == null) {
        break missingId;
      }

      id = R.id.ll_driver;
      LinearLayout llDriver = rootView.findViewById(id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.ll_driving_cyxx;
      LinearLayout llDrivingCyxx = rootView.findViewById(id);
      if (llDrivingCyxx == null) {
        break missingId;
      }

      id = R.id.ll_drivingLicense;
      LinearLayout llDrivingLicense = rootView.findViewById(id);
      if (llDrivingLicense == null) {
        break missingId;
      }

      // Looked up as a CardView, matching the field type, despite the ll prefix in the id.
      id = R.id.ll_drivingLicense_content;
      CardView llDrivingLicenseContent = rootView.findViewById(id);
      if (llDrivingLicenseContent == null) {
        break missingId;
      }

      id = R.id.ll_practice_info_content;
      CardView llPracticeInfoContent = rootView.findViewById(id);
      if (llPracticeInfoContent == null) {
        break missingId;
      }

      // This container and tv_tuigong below are still required views: a layout variant without
      // them makes bind throw, not skip.
      id = R.id.ll_tuigong;
      LinearLayout llTuigong = rootView.findViewById(id);
      if (llTuigong == null) {
        break missingId;
      }

      id = R.id.tv_car_no_value;
      TextView tvCarNoValue = rootView.findViewById(id);
      if (tvCarNoValue == null) {
        break missingId;
      }

      id = R.id.tv_car_owner_value;
      TextView tvCarOwnerValue = rootView.findViewById(id);
      if (tvCarOwnerValue == null) {
        break missingId;
      }

      id = R.id.tv_cardno_value;
      TextView tvCardnoValue = rootView.findViewById(id);
      if (tvCardnoValue == null) {
        break missingId;
      }

      id = R.id.tv_cclq_time_value;
      TextView tvCclqTimeValue = rootView.findViewById(id);
      if (tvCclqTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_clssd_value;
      TextView tvClssdValue = rootView.findViewById(id);
      if (tvClssdValue == null) {
        break missingId;
      }

      id = R.id.tv_driver_certificates_name;
      TextView tvDriverCertificatesName = rootView.findViewById(id);
      if (tvDriverCertificatesName == null) {
        break missingId;
      }

      id = R.id.tv_driver_picture_name;
      TextView tvDriverPictureName = rootView.findViewById(id);
      if (tvDriverPictureName == null) {
        break missingId;
      }

      id = R.id.tv_fwjdkh_picture_name;
      TextView tvFwjdkhPictureName = rootView.findViewById(id);
      if (tvFwjdkhPictureName == null) {
        break missingId;
      }

      id = R.id.tv_jdkh_date_value;
      TextView tvJdkhDateValue = rootView.findViewById(id);
      if (tvJdkhDateValue == null) {
        break missingId;
      }

      id = R.id.tv_jdkh_value;
      TextView tvJdkhValue = rootView.findViewById(id);
      if (tvJdkhValue == null) {
        break missingId;
      }

      id = R.id.tv_rche_picture_name;
      TextView tvRchePictureName = rootView.findViewById(id);
      if (tvRchePictureName == null) {
        break missingId;
      }

      id = R.id.tv_register_time_value;
      TextView tvRegisterTimeValue = rootView.findViewById(id);
      if (tvRegisterTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = rootView.findViewById(id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_ssgs_value;
      TextView tvSsgsValue = rootView.findViewById(id);
      if (tvSsgsValue == null) {
        break missingId;
      }

      id = R.id.tv_surname_value;
      TextView tvSurnameValue = rootView.findViewById(id);
      if (tvSurnameValue == null) {
        break missingId;
      }

      id = R.id.tv_tuigong;
      TextView tvTuigong = rootView.findViewById(id);
      if (tvTuigong == null) {
        break missingId;
      }

      id = R.id.tv_username_value;
      TextView tvUsernameValue = rootView.findViewById(id);
      if (tvUsernameValue == null) {
        break missingId;
      }

      // This return is the single success exit. The cast to LinearLayout is unchecked until
      // runtime, and the arguments must follow the constructor's parameter order exactly.
      return new ActivityAllInformationBinding((LinearLayout) rootView, cbDriver, cbDriverCyxx,
          cbDriverLicense, expandCyxx, expandDriver, expandLicense, binding_include, infoBindCar,
          infoCompany, infoHead, infoIdcard, infoName, infoPhone, ivDriver,
          ivDriverCertificatesPicture, ivFwjdkhPicture, ivRchePicture, llDriver, llDrivingCyxx,
          llDrivingLicense, llDrivingLicenseContent, llPracticeInfoContent, llTuigong,
          tvCarNoValue, tvCarOwnerValue, tvCardnoValue, tvCclqTimeValue, tvClssdValue,
          tvDriverCertificatesName, tvDriverPictureName, tvFwjdkhPictureName, tvJdkhDateValue,
          tvJdkhValue, tvRchePictureName, tvRegisterTimeValue, tvSexValue, tvSsgsValue,
          tvSurnameValue, tvTuigong, tvUsernameValue);
    }
    // Converts the numeric id captured at the break into its resource name, which has the form
    // package:type/entry. The message therefore names the view instead of showing a number.
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise of bind for every
    // caller. This includes both inflate overloads, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
