/*
 * Holds direct references to the views of the driver-license layout so an activity can use them
 * without repeated lookups. Callers either call one of the two inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up each required view by
 * ID in a fixed order. It then either builds the holder with all of them or throws an exception
 * naming the first ID that was not found. Once built, the object only keeps final references and
 * does not itself change any view.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.BaselineLayout;
import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityDriverLicenseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it is given to LinearLayout, so
   * a root of another view class fails with ClassCastException at that cast rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so swapping a view
   * later means building a new binding from a new root.
   */
  @NonNull
  public final BaselineLayout baselineDriverlicense1;

  @NonNull
  public final BaselineLayout baselineQualificationCertificate1;

  @NonNull
  public final BaselineLayout baselineQualificationCertificate2;

  /**
   * Like every field here, this is the exact object found in the layout, so listeners or state set
   * on it act on the live screen.
   */
  @NonNull
  public final Button btnDriverlicense;

  @NonNull
  public final LinearLayout cl1;

  /**
   * Five text inputs. The binding only stores them; any reading or checking of their text happens
   * in the code that uses this object.
   */
  @NonNull
  public final EditText etDriverLicense1;

  @NonNull
  public final EditText etDriverLicense11;

  @NonNull
  public final EditText etDriverLicense2;

  @NonNull
  public final EditText etDriverLicense3;

  @NonNull
  public final EditText etDriverLicense4;

  /**
   * ConstraintLayout Group objects. Setting a Group's visibility is applied to every view it
   * references in the layout, so one call here can show or hide several of the views below at
   * once.
   */
  @NonNull
  public final Group groupDriverlicense1;

  @NonNull
  public final Group groupDriverlicense2;

  @NonNull
  public final Group groupQualificationCertificate21;

  @NonNull
  public final Group groupQualificationCertificate22;

  /**
   * Image views are kept as ImageView rather than a narrower class, so a layout may use any
   * ImageView subclass under these IDs.
   */
  @NonNull
  public final ImageView ivDriverLicenseChange;

  @NonNull
  public final ImageView ivDriverlicense1;

  @NonNull
  public final ImageView ivDriverlicense10;

  @NonNull
  public final ImageView ivDriverlicense2;

  @NonNull
  public final ImageView ivQualificationCertificate211;

  @NonNull
  public final ImageView ivQualificationCertificate22;

  @NonNull
  public final ImageView ivQualificationCertificateChange21;

  @NonNull
  public final ImageView ivQualificationCertificateChange32;

  @NonNull
  public final LinearLayout llDriverlicense;

  /**
   * The scroll container is bound like any other view. Code that scrolls the page, for example to
   * bring an input into sight, can call it directly.
   */
  @NonNull
  public final NestedScrollView nsvDriverLicense;

  /**
   * Looked up under the layout ID tool_title, so the field name and the ID differ; a search for
   * this view in the layout must use the ID form.
   */
  @NonNull
  public final CustomToolBar toolTitle;

  /**
   * Plain text views. Code that fills or restyles labels on the page reaches them through these
   * fields.
   */
  @NonNull
  public final TextView tvDriverLicense1;

  @NonNull
  public final TextView tvDriverLicense2;

  @NonNull
  public final TextView tvDriverLicense3;

  @NonNull
  public final TextView tvDriverLicense4;

  @NonNull
  public final TextView tvDriverLicense5;

  @NonNull
  public final TextView tvDriverLicense51;

  @NonNull
  public final TextView tvDriverLicense6;

  @NonNull
  public final TextView tvDriverLicense61;

  @NonNull
  public final TextView tvDriverLicense7;

  @NonNull
  public final TextView tvDriverLicense8;

  @NonNull
  public final TextView tvDriverLicense9;

  @NonNull
  public final TextView tvQualificationCertificate2;

  @NonNull
  public final TextView tvQualificationCertificate21;

  @NonNull
  public final TextView tvQualificationCertificate3;

  @NonNull
  public final TextView tvQualificationCertificate31;

  @NonNull
  public final TextView tvQualificationCertificate44;

  @NonNull
  public final TextView tvQualificationCertificate51;

  @NonNull
  public final TextView tvQualificationCertificate71;

  /**
   * A further set of TextView references, bound and checked exactly like the others above.
   */
  @NonNull
  public final TextView tvVStep1;

  @NonNull
  public final TextView tvVStep11;

  @NonNull
  public final TextView tvVStep2;

  @NonNull
  public final TextView tvVStep21;

  @NonNull
  public final TextView tvVStep3;

  @NonNull
  public final TextView tvVStep31;

  /**
   * Typed only as View, so bind accepts any view class carrying these IDs and performs no narrower
   * cast for them.
   */
  @NonNull
  public final View vDriverLicense1;

  @NonNull
  public final View vDriverLicense2;

  @NonNull
  public final View vDriverLicense3;

  @NonNull
  public final View vDriverLicense31;

  @NonNull
  public final View vDriverLicense4;

  @NonNull
  public final View vDriverLicense5;

  @NonNull
  public final View vDriverLicense6;

  /**
   * The parameters must stay in the same order as the argument list in bind. Many neighbours share
   * a type, so a swapped pair would still compile but would point fields at the wrong views.
   */
  private ActivityDriverLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull BaselineLayout baselineDriverlicense1,
      @NonNull BaselineLayout baselineQualificationCertificate1,
      @NonNull BaselineLayout baselineQualificationCertificate2, @NonNull Button btnDriverlicense,
      @NonNull LinearLayout cl1, @NonNull EditText etDriverLicense1,
      @NonNull EditText etDriverLicense11, @NonNull EditText etDriverLicense2,
      @NonNull EditText etDriverLicense3, @NonNull EditText etDriverLicense4,
      @NonNull Group groupDriverlicense1, @NonNull Group groupDriverlicense2,
      @NonNull Group groupQualificationCertificate21,
      @NonNull Group groupQualificationCertificate22, @NonNull ImageView ivDriverLicenseChange,
      @NonNull ImageView ivDriverlicense1, @NonNull ImageView ivDriverlicense10,
      @NonNull ImageView ivDriverlicense2, @NonNull ImageView ivQualificationCertificate211,
      @NonNull ImageView ivQualificationCertificate22,
      @NonNull ImageView ivQualificationCertificateChange21,
      @NonNull ImageView ivQualificationCertificateChange32, @NonNull LinearLayout llDriverlicense,
      @NonNull NestedScrollView nsvDriverLicense, @NonNull CustomToolBar toolTitle,
      @NonNull TextView tvDriverLicense1, @NonNull TextView tvDriverLicense2,
      @NonNull TextView tvDriverLicense3, @NonNull TextView tvDriverLicense4,
      @NonNull TextView tvDriverLicense5, @NonNull TextView tvDriverLicense51,
      @NonNull TextView tvDriverLicense6, @NonNull TextView tvDriverLicense61,
      @NonNull TextView tvDriverLicense7, @NonNull TextView tvDriverLicense8,
      @NonNull TextView tvDriverLicense9, @NonNull TextView tvQualificationCertificate2,
      @NonNull TextView tvQualificationCertificate21, @NonNull TextView tvQualificationCertificate3,
      @NonNull TextView tvQualificationCertificate31,
      @NonNull TextView tvQualificationCertificate44,
      @NonNull TextView tvQualificationCertificate51,
      @NonNull TextView tvQualificationCertificate71, @NonNull TextView tvVStep1,
      @NonNull TextView tvVStep11, @NonNull TextView tvVStep2, @NonNull TextView tvVStep21,
      @NonNull TextView tvVStep3, @NonNull TextView tvVStep31, @NonNull View vDriverLicense1,
      @NonNull View vDriverLicense2, @NonNull View vDriverLicense3, @NonNull View vDriverLicense31,
      @NonNull View vDriverLicense4, @NonNull View vDriverLicense5, @NonNull View vDriverLicense6) {
    this.rootView = rootView;
    this.baselineDriverlicense1 = baselineDriverlicense1;
    this.baselineQualificationCertificate1 = baselineQualificationCertificate1;
    this.baselineQualificationCertificate2 = baselineQualificationCertificate2;
    this.btnDriverlicense = btnDriverlicense;
    this.cl1 = cl1;
    this.etDriverLicense1 = etDriverLicense1;
    this.etDriverLicense11 = etDriverLicense11;
    this.etDriverLicense2 = etDriverLicense2;
    this.etDriverLicense3 = etDriverLicense3;
    this.etDriverLicense4 = etDriverLicense4;
    this.groupDriverlicense1 = groupDriverlicense1;
    this.groupDriverlicense2 = groupDriverlicense2;
    this.groupQualificationCertificate21 = groupQualificationCertificate21;
    this.groupQualificationCertificate22 = groupQualificationCertificate22;
    this.ivDriverLicenseChange = ivDriverLicenseChange;
    this.ivDriverlicense1 = ivDriverlicense1;
    this.ivDriverlicense10 = ivDriverlicense10;
    this.ivDriverlicense2 = ivDriverlicense2;
    this.ivQualificationCertificate211 = ivQualificationCertificate211;
    this.ivQualificationCertificate22 = ivQualificationCertificate22;
    this.ivQualificationCertificateChange21 = ivQualificationCertificateChange21;
    this.ivQualificationCertificateChange32 = ivQualificationCertificateChange32;
    this.llDriverlicense = llDriverlicense;
    this.nsvDriverLicense = nsvDriverLicense;
    this.toolTitle = toolTitle;
    this.tvDriverLicense1 = tvDriverLicense1;
    this.tvDriverLicense2 = tvDriverLicense2;
    this.tvDriverLicense3 = tvDriverLicense3;
    this.tvDriverLicense4 = tvDriverLicense4;
    this.tvDriverLicense5 = tvDriverLicense5;
    this.tvDriverLicense51 = tvDriverLicense51;
    this.tvDriverLicense6 = tvDriverLicense6;
    this.tvDriverLicense61 = tvDriverLicense61;
    this.tvDriverLicense7 = tvDriverLicense7;
    this.tvDriverLicense8 = tvDriverLicense8;
    this.tvDriverLicense9 = tvDriverLicense9;
    this.tvQualificationCertificate2 = tvQualificationCertificate2;
    this.tvQualificationCertificate21 = tvQualificationCertificate21;
    this.tvQualificationCertificate3 = tvQualificationCertificate3;
    this.tvQualificationCertificate31 = tvQualificationCertificate31;
    this.tvQualificationCertificate44 = tvQualificationCertificate44;
    this.tvQualificationCertificate51 = tvQualificationCertificate51;
    this.tvQualificationCertificate71 = tvQualificationCertificate71;
    this.tvVStep1 = tvVStep1;
    this.tvVStep11 = tvVStep11;
    this.tvVStep2 = tvVStep2;
    this.tvVStep21 = tvVStep21;
    this.tvVStep3 = tvVStep3;
    this.tvVStep31 = tvVStep31;
    this.vDriverLicense1 = vDriverLicense1;
    this.vDriverLicense2 = vDriverLicense2;
    this.vDriverLicense3 = vDriverLicense3;
    this.vDriverLicense31 = vDriverLicense31;
    this.vDriverLicense4 = vDriverLicense4;
    this.vDriverLicense5 = vDriverLicense5;
    this.vDriverLicense6 = vDriverLicense6;
  }

  /**
   * Returns LinearLayout, a narrower type than the View the interface asks for. Callers that hold
   * this class directly can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching. With a null parent the
   * inflater has no container to build layout parameters from, so the root's layout attributes
   * take effect only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null
   * because parent.addView is called on it; with false, parent only supplies layout parameters for
   * the root.
   */
  @NonNull
  public static ActivityDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. That makes inflate
    // return the layout root itself rather than the parent, which is the view bind must search
    // from and cast.
    View root = inflater.inflate(R.layout.activity_driver_license, parent, false);
    // Attaching is done by hand after inflating, so the returned root is still the layout root and
    // not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its exception when a view is
    // missing.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one from a fragment or adapter. It requires that
   * rootView be a LinearLayout and that every ID below be found in it; findViewById checks the
   * root itself and then its descendants.
   */
  @NonNull
  public static ActivityDriverLicenseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below needs.
    int id;
    // Each break jumps past the return to the error path after the block. The block never ends
    // normally, because its last statement returns the built binding.
    missingId: {
      // Example: if this lookup succeeds but the next one returns null, id then holds that next ID
      // at the break. The exception names it, and no later lookup is tried, so only the first
      // missing view is reported per call.
      id = R.id.baselineDriverlicense1;
      BaselineLayout baselineDriverlicense1 = rootView.findViewById(id);
      if (baselineDriverlicense1 == null) {
        break missingId;
      }

      id = R.id.baselineQualificationCertificate1;
      BaselineLayout baselineQualificationCertificate1 = rootView.findViewById(id);
      if (baselineQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.baselineQualificationCertificate2;
      BaselineLayout baselineQualificationCertificate2 = rootView.findViewById(id);
      if (baselineQualificationCertificate2 == null) {
        break missingId;
      }

      // From here the IDs are read from two R classes in turn. The lookup, null check and error
      // report work the same whichever class supplies the value assigned to id.
      id = com.xining.taxidriver.R.id.btnDriverlicense;
      Button btnDriverlicense = rootView.findViewById(id);
      if (btnDriverlicense == null) {
        break missingId;
      }

      id = R.id.cl1;
      LinearLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.etDriverLicense1;
      EditText etDriverLicense1 = rootView.findViewById(id);
      if (etDriverLicense1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.etDriverLicense11;
      EditText etDriverLicense11 = rootView.findViewById(id);
      if (etDriverLicense11 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.etDriverLicense2;
      EditText etDriverLicense2 = rootView.findViewById(id);
      if (etDriverLicense2 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.etDriverLicense3;
      EditText etDriverLicense3 = rootView.findViewById(id);
      if (etDriverLicense3 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.etDriverLicense4;
      EditText etDriverLicense4 = rootView.findViewById(id);
      if (etDriverLicense4 == null) {
        break missingId;
      }

      // Group lookups use the same findViewById search. A Group counts as found when it is present
      // in the layout, regardless of which views it references.
      id = com.xining.taxidriver.R.id.groupDriverlicense1;
      Group groupDriverlicense1 = rootView.findViewById(id);
      if (groupDriverlicense1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.groupDriverlicense2;
      Group groupDriverlicense2 = rootView.findViewById(id);
      if (groupDriverlicense2 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.groupQualificationCertificate21;
      Group groupQualificationCertificate21 = rootView.findViewById(id);
      if (groupQualificationCertificate21 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.groupQualificationCertificate22;
      Group groupQualificationCertificate22 = rootView.findViewById(id);
      if (groupQualificationCertificate22 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivDriverLicenseChange;
      ImageView ivDriverLicenseChange = rootView.findViewById(id);
      if (ivDriverLicenseChange == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense1;
      ImageView ivDriverlicense1 = rootView.findViewById(id);
      if (ivDriverlicense1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivDriverlicense10;
      ImageView ivDriverlicense10 = rootView.findViewById(id);
      if (ivDriverlicense10 == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense2;
      ImageView ivDriverlicense2 = rootView.findViewById(id);
      if (ivDriverlicense2 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivQualificationCertificate211;
      ImageView ivQualificationCertificate211 = rootView.findViewById(id);
      if (ivQualificationCertificate211 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivQualificationCertificate22;
      ImageView ivQualificationCertificate22 = rootView.findViewById(id);
      if (ivQualificationCertificate22 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivQualificationCertificateChange21;
      ImageView ivQualificationCertificateChange21 = rootView.findViewById(id);
      if (ivQualificationCertificateChange21 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ivQualificationCertificateChange32;
      ImageView ivQualificationCertificateChange32 = rootView.findViewById(id);
      if (ivQualificationCertificateChange32 == null) {
        break missingId;
      }

      id = R.id.llDriverlicense;
      LinearLayout llDriverlicense = rootView.findViewById(id);
      if (llDriverlicense == null) {
        break missingId;
      }

      id = R.id.nsvDriverLicense;
      NestedScrollView nsvDriverLicense = rootView.findViewById(id);
      if (nsvDriverLicense == null) {
        break missingId;
      }

      // The only lookup whose ID name is not the field name; the constructor still receives it as
      // toolTitle, in the matching position.
      id = com.xining.taxidriver.R.id.tool_title;
      CustomToolBar toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense1;
      TextView tvDriverLicense1 = rootView.findViewById(id);
      if (tvDriverLicense1 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense2;
      TextView tvDriverLicense2 = rootView.findViewById(id);
      if (tvDriverLicense2 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense3;
      TextView tvDriverLicense3 = rootView.findViewById(id);
      if (tvDriverLicense3 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvDriverLicense4;
      TextView tvDriverLicense4 = rootView.findViewById(id);
      if (tvDriverLicense4 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense5;
      TextView tvDriverLicense5 = rootView.findViewById(id);
      if (tvDriverLicense5 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense51;
      TextView tvDriverLicense51 = rootView.findViewById(id);
      if (tvDriverLicense51 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense6;
      TextView tvDriverLicense6 = rootView.findViewById(id);
      if (tvDriverLicense6 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense61;
      TextView tvDriverLicense61 = rootView.findViewById(id);
      if (tvDriverLicense61 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvDriverLicense7;
      TextView tvDriverLicense7 = rootView.findViewById(id);
      if (tvDriverLicense7 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense8;
      TextView tvDriverLicense8 = rootView.findViewById(id);
      if (tvDriverLicense8 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvDriverLicense9;
      TextView tvDriverLicense9 = rootView.findViewById(id);
      if (tvDriverLicense9 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate2;
      TextView tvQualificationCertificate2 = rootView.findViewById(id);
      if (tvQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate21;
      TextView tvQualificationCertificate21 = rootView.findViewById(id);
      if (tvQualificationCertificate21 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate3;
      TextView tvQualificationCertificate3 = rootView.findViewById(id);
      if (tvQualificationCertificate3 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate31;
      TextView tvQualificationCertificate31 = rootView.findViewById(id);
      if (tvQualificationCertificate31 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvQualificationCertificate44;
      TextView tvQualificationCertificate44 = rootView.findViewById(id);
      if (tvQualificationCertificate44 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvQualificationCertificate51;
      TextView tvQualificationCertificate51 = rootView.findViewById(id);
      if (tvQualificationCertificate51 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvQualificationCertificate71;
      TextView tvQualificationCertificate71 = rootView.findViewById(id);
      if (tvQualificationCertificate71 == null) {
        break missingId;
      }

      id = R.id.tvVStep1;
      TextView tvVStep1 = rootView.findViewById(id);
      if (tvVStep1 == null) {
        break missingId;
      }

      id = R.id.tvVStep11;
      TextView tvVStep11 = rootView.findViewById(id);
      if (tvVStep11 == null) {
        break missingId;
      }

      id = R.id.tvVStep2;
      TextView tvVStep2 = rootView.findViewById(id);
      if (tvVStep2 == null) {
        break missingId;
      }

      id = R.id.tvVStep21;
      TextView tvVStep21 = rootView.findViewById(id);
      if (tvVStep21 == null) {
        break missingId;
      }

      id = R.id.tvVStep3;
      TextView tvVStep3 = rootView.findViewById(id);
      if (tvVStep3 == null) {
        break missingId;
      }

      id = R.id.tvVStep31;
      TextView tvVStep31 = rootView.findViewById(id);
      if (tvVStep31 == null) {
        break missingId;
      }

      // These lookups are stored as plain View, so only the presence of a view with each ID is
      // checked and not its class.
      id = R.id.vDriverLicense1;
      View vDriverLicense1 = rootView.findViewById(id);
      if (vDriverLicense1 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense2;
      View vDriverLicense2 = rootView.findViewById(id);
      if (vDriverLicense2 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense3;
      View vDriverLicense3 = rootView.findViewById(id);
      if (vDriverLicense3 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense31;
      View vDriverLicense31 = rootView.findViewById(id);
      if (vDriverLicense31 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense4;
      View vDriverLicense4 = rootView.findViewById(id);
      if (vDriverLicense4 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense5;
      View vDriverLicense5 = rootView.findViewById(id);
      if (vDriverLicense5 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense6;
      View vDriverLicense6 = rootView.findViewById(id);
      if (vDriverLicense6 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to LinearLayout is the one type check on
      // the root, and the arguments follow the constructor's order one for one.
      return new ActivityDriverLicenseBinding((LinearLayout) rootView, baselineDriverlicense1,
          baselineQualificationCertificate1, baselineQualificationCertificate2, btnDriverlicense,
          cl1, etDriverLicense1, etDriverLicense11, etDriverLicense2, etDriverLicense3,
          etDriverLicense4, groupDriverlicense1, groupDriverlicense2, groupQualificationCertificate21,
          groupQualificationCertificate22, ivDriverLicenseChange, ivDriverlicense1,
          ivDriverlicense10, ivDriverlicense2, ivQualificationCertificate211,
          ivQualificationCertificate22, ivQualificationCertificateChange21,
          ivQualificationCertificateChange32, llDriverlicense, nsvDriverLicense, toolTitle,
          tvDriverLicense1, tvDriverLicense2, tvDriverLicense3, tvDriverLicense4, tvDriverLicense5,
          tvDriverLicense51, tvDriverLicense6, tvDriverLicense61, tvDriverLicense7, tvDriverLicense8,
          tvDriverLicense9, tvQualificationCertificate2, tvQualificationCertificate21,
          tvQualificationCertificate3, tvQualificationCertificate31, tvQualificationCertificate44,
          tvQualificationCertificate51, tvQualificationCertificate71, tvVStep1, tvVStep11, tvVStep2,
          tvVStep21, tvVStep3, tvVStep31, vDriverLicense1, vDriverLicense2, vDriverLicense3,
          vDriverLicense31, vDriverLicense4, vDriverLicense5, vDriverLicense6);
    }
    // getResourceName turns the numeric ID into its readable package, type and entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails right away when any required view is absent, so callers never receive a binding with a
    // null field. The message carries the resource name of the first missing view found in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
