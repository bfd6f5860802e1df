/*
 * Holds typed, non-null references to the views of the activity_qualification_certificate layout,
 * so callers can reach them without repeated lookups. Construction runs one way: an inflate
 * overload turns the layout resource into a view tree, bind walks that tree with findViewById once
 * per field, and the private constructor stores the results. Because bind checks each lookup
 * before calling the constructor, every public field is non-null for the life of the object. A
 * layout lacking any of the ids makes bind throw instead of returning a partial object. All
 * references are final, so a binding stays tied to the one tree it was built from, and inflating
 * again yields a new, separate binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.BaselineLayout;
import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; the rest of the API is the static
 * factories and the public final view fields. Instances can only come from bind, since the
 * constructor is private.
 */
public final class ActivityQualificationCertificateBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. It is the same object handed
   * to bind, cast to ConstraintLayout there, so the layout's root element must be a
   * ConstraintLayout or bind fails with ClassCastException even after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is set once in the constructor and never reassigned; code
   * that needs a different view must build a new binding rather than change this one.
   */
  @NonNull
  public final BaselineLayout baselineDriverlicense1;

  @NonNull
  public final BaselineLayout baselineQualificationCertificate1;

  @NonNull
  public final BaselineLayout baselineQualificationCertificate2;

  @NonNull
  public final Button btnQualificationCertificate;

  /**
   * Found by R.id.cl1 rather than taken from the root parameter, so it refers to whatever view
   * carries that id; findViewById can match the root itself as well as a descendant.
   */
  @NonNull
  public final ConstraintLayout cl1;

  /**
   * The EditText fields hold input widgets of the layout; their text is read through the widget
   * itself, since the binding stores views only and keeps no copy of any entered value.
   */
  @NonNull
  public final EditText etDriverLicense4;

  @NonNull
  public final EditText etDriverLicense5;

  @NonNull
  public final EditText etDriverLicense6;

  @NonNull
  public final EditText etDriverLicense7;

  @NonNull
  public final EditText etDriverLicense8;

  @NonNull
  public final EditText etQualificationCertificate1;

  @NonNull
  public final EditText etQualificationCertificate2;

  @NonNull
  public final EditText etQualificationCertificate3;

  @NonNull
  public final EditText etQualificationCertificate4;

  /**
   * Group fields are ConstraintLayout helpers: a visibility change on a Group is applied to each
   * view it references, so one call can hide or show a whole set of views instead of touching them
   * field by field.
   */
  @NonNull
  public final Group groupDriverlicense1;

  @NonNull
  public final Group groupDriverlicense2;

  @NonNull
  public final Group groupQualificationCertificate1;

  @NonNull
  public final Group groupQualificationCertificate2;

  @NonNull
  public final ImageView ivDriverLicenseChange;

  @NonNull
  public final ImageView ivDriverlicense;

  @NonNull
  public final ImageView ivDriverlicense3;

  @NonNull
  public final ImageView ivDriverlicense4;

  @NonNull
  public final ImageView ivDriverlicense5;

  @NonNull
  public final ImageView ivQualificationCertificate1;

  @NonNull
  public final ImageView ivQualificationCertificate11;

  @NonNull
  public final ImageView ivQualificationCertificate12;

  @NonNull
  public final ImageView ivQualificationCertificate2;

  @NonNull
  public final ImageView ivQualificationCertificateChange1;

  @NonNull
  public final ImageView ivQualificationCertificateChange2;

  @NonNull
  public final LinearLayout llQualificationCertificate;

  /**
   * A NestedScrollView accepts only one direct child, which limits how the layout can be
   * rearranged around it without making inflation fail.
   */
  @NonNull
  public final NestedScrollView nsvQualificationCertificate;

  /**
   * Typed as CustomToolBar, a class from another package of this program, so the element carrying
   * this id must be that class or a subclass; a different view type there makes the implicit cast
   * in bind fail.
   */
  @NonNull
  public final CustomToolBar toolQualificationCertificate;

  /**
   * The field name is camelCase while its resource id is tv_confirm_sure; the pairing is made
   * explicitly in bind, so renaming either side means updating that lookup too.
   */
  @NonNull
  public final TextView tvConfirmSure;

  @NonNull
  public final TextView tvDriverLicense1;

  @NonNull
  public final TextView tvDriverLicense10;

  @NonNull
  public final TextView tvDriverLicense11;

  @NonNull
  public final TextView tvDriverLicense12;

  @NonNull
  public final TextView tvDriverLicense13;

  @NonNull
  public final TextView tvDriverLicense2;

  @NonNull
  public final TextView tvDriverLicense3;

  @NonNull
  public final TextView tvDriverLicense4;

  @NonNull
  public final TextView tvDriverLicense9;

  @NonNull
  public final TextView tvQualificationCertificate1;

  @NonNull
  public final TextView tvQualificationCertificate2;

  @NonNull
  public final TextView tvQualificationCertificate21;

  @NonNull
  public final TextView tvQualificationCertificate3;

  @NonNull
  public final TextView tvQualificationCertificate31;

  @NonNull
  public final TextView tvQualificationCertificate4;

  @NonNull
  public final TextView tvQualificationCertificate41;

  @NonNull
  public final TextView tvQualificationCertificate6;

  @NonNull
  public final TextView tvQualificationCertificate7;

  @NonNull
  public final TextView tvQualificationCertificate71;

  @NonNull
  public final TextView tvQualificationCertificate8;

  @NonNull
  public final TextView tvQualificationCertificate9;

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
   * Declared as plain View, so only View methods are available on these fields, and any element
   * type in the layout satisfies their lookups.
   */
  @NonNull
  public final View vDriverLicense10;

  @NonNull
  public final View vDriverLicense6;

  @NonNull
  public final View vDriverLicense7;

  @NonNull
  public final View vDriverLicense8;

  @NonNull
  public final View vDriverLicense9;

  @NonNull
  public final View vQualificationCertificate1;

  @NonNull
  public final View vQualificationCertificate2;

  @NonNull
  public final View vQualificationCertificate3;

  @NonNull
  public final View vQualificationCertificate4;

  @NonNull
  public final View vQualificationCertificate5;

  @NonNull
  public final View vQualificationCertificate6;

  private ActivityQualificationCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout baselineDriverlicense1,
      @NonNull BaselineLayout baselineQualificationCertificate1,
      @NonNull BaselineLayout baselineQualificationCertificate2,
      @NonNull Button btnQualificationCertificate, @NonNull ConstraintLayout cl1,
      @NonNull EditText etDriverLicense4, @NonNull EditText etDriverLicense5,
      @NonNull EditText etDriverLicense6, @NonNull EditText etDriverLicense7,
      @NonNull EditText etDriverLicense8, @NonNull EditText etQualificationCertificate1,
      @NonNull EditText etQualificationCertificate2, @NonNull EditText etQualificationCertificate3,
      @NonNull EditText etQualificationCertificate4, @NonNull Group groupDriverlicense1,
      @NonNull Group groupDriverlicense2, @NonNull Group groupQualificationCertificate1,
      @NonNull Group groupQualificationCertificate2, @NonNull ImageView ivDriverLicenseChange,
      @NonNull ImageView ivDriverlicense, @NonNull ImageView ivDriverlicense3,
      @NonNull ImageView ivDriverlicense4, @NonNull ImageView ivDriverlicense5,
      @NonNull ImageView ivQualificationCertificate1,
      @NonNull ImageView ivQualificationCertificate11,
      @NonNull ImageView ivQualificationCertificate12,
      @NonNull ImageView ivQualificationCertificate2,
      @NonNull ImageView ivQualificationCertificateChange1,
      @NonNull ImageView ivQualificationCertificateChange2,
      @NonNull LinearLayout llQualificationCertificate,
      @NonNull NestedScrollView nsvQualificationCertificate,
      @NonNull CustomToolBar toolQualificationCertificate, @NonNull TextView tvConfirmSure,
      @NonNull TextView tvDriverLicense1, @NonNull TextView tvDriverLicense10,
      @NonNull TextView tvDriverLicense11, @NonNull TextView tvDriverLicense12,
      @NonNull TextView tvDriverLicense13, @NonNull TextView tvDriverLicense2,
      @NonNull TextView tvDriverLicense3, @NonNull TextView tvDriverLicense4,
      @NonNull TextView tvDriverLicense9, @NonNull TextView tvQualificationCertificate1,
      @NonNull TextView tvQualificationCertificate2, @NonNull TextView tvQualificationCertificate21,
      @NonNull TextView tvQualificationCertificate3, @NonNull TextView tvQualificationCertificate31,
      @NonNull TextView tvQualificationCertificate4, @NonNull TextView tvQualificationCertificate41,
      @NonNull TextView tvQualificationCertificate6, @NonNull TextView tvQualificationCertificate7,
      @NonNull TextView tvQualificationCertificate71,
      @NonNull TextView tvQualificationCertificate8, @NonNull TextView tvQualificationCertificate9,
      @NonNull TextView tvVStep1, @NonNull TextView tvVStep11, @NonNull TextView tvVStep2,
      @NonNull TextView tvVStep21, @NonNull TextView tvVStep3, @NonNull TextView tvVStep31,
      @NonNull View vDriverLicense10, @NonNull View vDriverLicense6,
      @NonNull View vDriverLicense7, @NonNull View vDriverLicense8,
      @NonNull View vDriverLicense9, @NonNull View vQualificationCertificate1,
      @NonNull View vQualificationCertificate2, @NonNull View vQualificationCertificate3,
      @NonNull View vQualificationCertificate4, @NonNull View vQualificationCertificate5,
      @NonNull View vQualificationCertificate6) {
    // Plain field stores with no checks; the constructor relies on bind having already validated
    // every argument.
    this.rootView = rootView;
    this.baselineDriverlicense1 = baselineDriverlicense1;
    this.baselineQualificationCertificate1 = baselineQualificationCertificate1;
    this.baselineQualificationCertificate2 = baselineQualificationCertificate2;
    this.btnQualificationCertificate = btnQualificationCertificate;
    this.cl1 = cl1;
    this.etDriverLicense4 = etDriverLicense4;
    this.etDriverLicense5 = etDriverLicense5;
    this.etDriverLicense6 = etDriverLicense6;
    this.etDriverLicense7 = etDriverLicense7;
    this.etDriverLicense8 = etDriverLicense8;
    this.etQualificationCertificate1 = etQualificationCertificate1;
    this.etQualificationCertificate2 = etQualificationCertificate2;
    this.etQualificationCertificate3 = etQualificationCertificate3;
    this.etQualificationCertificate4 = etQualificationCertificate4;
    this.groupDriverlicense1 = groupDriverlicense1;
    this.groupDriverlicense2 = groupDriverlicense2;
    this.groupQualificationCertificate1 = groupQualificationCertificate1;
    this.groupQualificationCertificate2 = groupQualificationCertificate2;
    this.ivDriverLicenseChange = ivDriverLicenseChange;
    this.ivDriverlicense = ivDriverlicense;
    this.ivDriverlicense3 = ivDriverlicense3;
    this.ivDriverlicense4 = ivDriverlicense4;
    this.ivDriverlicense5 = ivDriverlicense5;
    this.ivQualificationCertificate1 = ivQualificationCertificate1;
    this.ivQualificationCertificate11 = ivQualificationCertificate11;
    this.ivQualificationCertificate12 = ivQualificationCertificate12;
    this.ivQualificationCertificate2 = ivQualificationCertificate2;
    this.ivQualificationCertificateChange1 = ivQualificationCertificateChange1;
    this.ivQualificationCertificateChange2 = ivQualificationCertificateChange2;
    this.llQualificationCertificate = llQualificationCertificate;
    this.nsvQualificationCertificate = nsvQualificationCertificate;
    this.toolQualificationCertificate = toolQualificationCertificate;
    this.tvConfirmSure = tvConfirmSure;
    this.tvDriverLicense1 = tvDriverLicense1;
    this.tvDriverLicense10 = tvDriverLicense10;
    this.tvDriverLicense11 = tvDriverLicense11;
    this.tvDriverLicense12 = tvDriverLicense12;
    this.tvDriverLicense13 = tvDriverLicense13;
    this.tvDriverLicense2 = tvDriverLicense2;
    this.tvDriverLicense3 = tvDriverLicense3;
    this.tvDriverLicense4 = tvDriverLicense4;
    this.tvDriverLicense9 = tvDriverLicense9;
    this.tvQualificationCertificate1 = tvQualificationCertificate1;
    this.tvQualificationCertificate2 = tvQualificationCertificate2;
    this.tvQualificationCertificate21 = tvQualificationCertificate21;
    this.tvQualificationCertificate3 = tvQualificationCertificate3;
    this.tvQualificationCertificate31 = tvQualificationCertificate31;
    this.tvQualificationCertificate4 = tvQualificationCertificate4;
    this.tvQualificationCertificate41 = tvQualificationCertificate41;
    this.tvQualificationCertificate6 = tvQualificationCertificate6;
    this.tvQualificationCertificate7 = tvQualificationCertificate7;
    this.tvQualificationCertificate71 = tvQualificationCertificate71;
    this.tvQualificationCertificate8 = tvQualificationCertificate8;
    this.tvQualificationCertificate9 = tvQualificationCertificate9;
    this.tvVStep1 = tvVStep1;
    this.tvVStep11 = tvVStep11;
    this.tvVStep2 = tvVStep2;
    this.tvVStep21 = tvVStep21;
    this.tvVStep3 = tvVStep3;
    this.tvVStep31 = tvVStep31;
    this.vDriverLicense10 = vDriverLicense10;
    this.vDriverLicense6 = vDriverLicense6;
    this.vDriverLicense7 = vDriverLicense7;
    this.vDriverLicense8 = vDriverLicense8;
    this.vDriverLicense9 = vDriverLicense9;
    this.vQualificationCertificate1 = vQualificationCertificate1;
    this.vQualificationCertificate2 = vQualificationCertificate2;
    this.vQualificationCertificate3 = vQualificationCertificate3;
    this.vQualificationCertificate4 = vQualificationCertificate4;
    this.vQualificationCertificate5 = vQualificationCertificate5;
    this.vQualificationCertificate6 = vQualificationCertificate6;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root, the same instance bind
   * received, so repeated calls return one object and never inflate again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_ attributes have
   * no parent to be resolved against and the caller must attach the returned root itself, for
   * example through getRoot.
   */
  @NonNull
  public static ActivityQualificationCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false even when the caller asked to attach: with true,
    // LayoutInflater.inflate returns the parent instead of the inflated layout, and bind would
    // then search and cast the parent. A non-null parent here still lets the root get layout
    // params generated by that parent.
    View root = inflater.inflate(R.layout.activity_qualification_certificate, parent, false);
    // Attaching happens by hand after inflation. Precondition: when attachToParent is true, parent
    // must be non-null, otherwise addView is called on null and throws NullPointerException before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups stay inside this layout's tree
    // even when the parent already holds other views with the same ids.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout holding all the ids below, not
   * only one just inflated here. Each id is looked up in turn; the first null result leaves the
   * labeled block and becomes an exception naming that id, so the method either returns a fully
   * filled binding or throws.
   */
  @NonNull
  public static ActivityQualificationCertificateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope after a break; it
    // always holds the id of the lookup in progress.
    int id;
    // A labeled block rather than a loop: break missingId jumps straight past the closing brace,
    // skipping the constructor call, and that jump is the only way to reach the throw.
    missingId: {
      // The id is recorded before the lookup so that, if this call returns null, the break leaves
      // exactly this id in the variable. Example: if this lookup succeeds and the next one fails,
      // id equals R.id.baselineQualificationCertificate1 when the message is built.
      id = R.id.baselineDriverlicense1;
      // findViewById checks the root itself and then its descendants, returning the first match;
      // its generic result is cast to the declared variable type at assignment, so a view of an
      // unrelated class under this id throws ClassCastException here instead of reaching the null
      // check.
      BaselineLayout baselineDriverlicense1 = rootView.findViewById(R.id.baselineDriverlicense1);
      if (baselineDriverlicense1 == null) {
        break missingId;
      }

      id = R.id.baselineQualificationCertificate1;
      BaselineLayout baselineQualificationCertificate1 = rootView.findViewById(R.id.baselineQualificationCertificate1);
      if (baselineQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.baselineQualificationCertificate2;
      BaselineLayout baselineQualificationCertificate2 = rootView.findViewById(R.id.baselineQualificationCertificate2);
      if (baselineQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.btnQualificationCertificate;
      Button btnQualificationCertificate = rootView.findViewById(R.id.btnQualificationCertificate);
      if (btnQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(R.id.cl1);
      if (cl1 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, the same as the field declarations, and stop at the first
      // missing id. If both etDriverLicense4 and tvVStep1 were absent, only etDriverLicense4 would
      // be reported because it is checked earlier; fixing one missing id can therefore reveal
      // another on the next run.
      id = R.id.etDriverLicense4;
      EditText etDriverLicense4 = rootView.findViewById(R.id.etDriverLicense4);
      if (etDriverLicense4 == null) {
        break missingId;
      }

      id = R.id.etDriverLicense5;
      EditText etDriverLicense5 = rootView.findViewById(R.id.etDriverLicense5);
      if (etDriverLicense5 == null) {
        break missingId;
      }

      id = R.id.etDriverLicense6;
      EditText etDriverLicense6 = rootView.findViewById(R.id.etDriverLicense6);
      if (etDriverLicense6 == null) {
        break missingId;
      }

      id = R.id.etDriverLicense7;
      EditText etDriverLicense7 = rootView.findViewById(R.id.etDriverLicense7);
      if (etDriverLicense7 == null) {
        break missingId;
      }

      id = R.id.etDriverLicense8;
      EditText etDriverLicense8 = rootView.findViewById(R.id.etDriverLicense8);
      if (etDriverLicense8 == null) {
        break missingId;
      }

      id = R.id.etQualificationCertificate1;
      EditText etQualificationCertificate1 = rootView.findViewById(R.id.etQualificationCertificate1);
      if (etQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.etQualificationCertificate2;
      EditText etQualificationCertificate2 = rootView.findViewById(R.id.etQualificationCertificate2);
      if (etQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.etQualificationCertificate3;
      EditText etQualificationCertificate3 = rootView.findViewById(R.id.etQualificationCertificate3);
      if (etQualificationCertificate3 == null) {
        break missingId;
      }

      id = R.id.etQualificationCertificate4;
      EditText etQualificationCertificate4 = rootView.findViewById(R.id.etQualificationCertificate4);
      if (etQualificationCertificate4 == null) {
        break missingId;
      }

      // Group lookups go through the same null check as ordinary widgets; a Group found here is
      // itself a View in the tree.
      id = R.id.groupDriverlicense1;
      Group groupDriverlicense1 = rootView.findViewById(R.id.groupDriverlicense1);
      if (groupDriverlicense1 == null) {
        break missingId;
      }

      id = R.id.groupDriverlicense2;
      Group groupDriverlicense2 = rootView.findViewById(R.id.groupDriverlicense2);
      if (groupDriverlicense2 == null) {
        break missingId;
      }

      id = R.id.groupQualificationCertificate1;
      Group groupQualificationCertificate1 = rootView.findViewById(R.id.groupQualificationCertificate1);
      if (groupQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.groupQualificationCertificate2;
      Group groupQualificationCertificate2 = rootView.findViewById(R.id.groupQualificationCertificate2);
      if (groupQualificationCertificate2 == null) {
        break missingId;
      }

      // Lookups fail only on absence: a view that is present but hidden, or an image view with no
      // drawable, still passes the check.
      id = R.id.ivDriverLicenseChange;
      ImageView ivDriverLicenseChange = rootView.findViewById(R.id.ivDriverLicenseChange);
      if (ivDriverLicenseChange == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense;
      ImageView ivDriverlicense = rootView.findViewById(R.id.ivDriverlicense);
      if (ivDriverlicense == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense3;
      ImageView ivDriverlicense3 = rootView.findViewById(R.id.ivDriverlicense3);
      if (ivDriverlicense3 == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense4;
      ImageView ivDriverlicense4 = rootView.findViewById(R.id.ivDriverlicense4);
      if (ivDriverlicense4 == null) {
        break missingId;
      }

      id = R.id.ivDriverlicense5;
      ImageView ivDriverlicense5 = rootView.findViewById(R.id.ivDriverlicense5);
      if (ivDriverlicense5 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificate1;
      ImageView ivQualificationCertificate1 = rootView.findViewById(R.id.ivQualificationCertificate1);
      if (ivQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificate11;
      ImageView ivQualificationCertificate11 = rootView.findViewById(R.id.ivQualificationCertificate11);
      if (ivQualificationCertificate11 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificate12;
      ImageView ivQualificationCertificate12 = rootView.findViewById(R.id.ivQualificationCertificate12);
      if (ivQualificationCertificate12 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificate2;
      ImageView ivQualificationCertificate2 = rootView.findViewById(R.id.ivQualificationCertificate2);
      if (ivQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificateChange1;
      ImageView ivQualificationCertificateChange1 = rootView.findViewById(R.id.ivQualificationCertificateChange1);
      if (ivQualificationCertificateChange1 == null) {
        break missingId;
      }

      id = R.id.ivQualificationCertificateChange2;
      ImageView ivQualificationCertificateChange2 = rootView.findViewById(R.id.ivQualificationCertificateChange2);
      if (ivQualificationCertificateChange2 == null) {
        break missingId;
      }

      id = R.id.llQualificationCertificate;
      LinearLayout llQualificationCertificate = rootView.findViewById(R.id.llQualificationCertificate);
      if (llQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.nsvQualificationCertificate;
      NestedScrollView nsvQualificationCertificate = rootView.findViewById(R.id.nsvQualificationCertificate);
      if (nsvQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.toolQualificationCertificate;
      CustomToolBar toolQualificationCertificate = rootView.findViewById(R.id.toolQualificationCertificate);
      if (toolQualificationCertificate == null) {
        break missingId;
      }

      // The only lookup whose resource id is snake_case; the variable and field are still named
      // tvConfirmSure, so searching the layout for the field name alone will not find this view.
      id = R.id.tv_confirm_sure;
      TextView tvConfirmSure = rootView.findViewById(R.id.tv_confirm_sure);
      if (tvConfirmSure == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense1;
      TextView tvDriverLicense1 = rootView.findViewById(R.id.tvDriverLicense1);
      if (tvDriverLicense1 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense10;
      TextView tvDriverLicense10 = rootView.findViewById(R.id.tvDriverLicense10);
      if (tvDriverLicense10 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense11;
      TextView tvDriverLicense11 = rootView.findViewById(R.id.tvDriverLicense11);
      if (tvDriverLicense11 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense12;
      TextView tvDriverLicense12 = rootView.findViewById(R.id.tvDriverLicense12);
      if (tvDriverLicense12 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense13;
      TextView tvDriverLicense13 = rootView.findViewById(R.id.tvDriverLicense13);
      if (tvDriverLicense13 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense2;
      TextView tvDriverLicense2 = rootView.findViewById(R.id.tvDriverLicense2);
      if (tvDriverLicense2 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense3;
      TextView tvDriverLicense3 = rootView.findViewById(R.id.tvDriverLicense3);
      if (tvDriverLicense3 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense4;
      TextView tvDriverLicense4 = rootView.findViewById(R.id.tvDriverLicense4);
      if (tvDriverLicense4 == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense9;
      TextView tvDriverLicense9 = rootView.findViewById(R.id.tvDriverLicense9);
      if (tvDriverLicense9 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate1;
      TextView tvQualificationCertificate1 = rootView.findViewById(R.id.tvQualificationCertificate1);
      if (tvQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate2;
      TextView tvQualificationCertificate2 = rootView.findViewById(R.id.tvQualificationCertificate2);
      if (tvQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate21;
      TextView tvQualificationCertificate21 = rootView.findViewById(R.id.tvQualificationCertificate21);
      if (tvQualificationCertificate21 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate3;
      TextView tvQualificationCertificate3 = rootView.findViewById(R.id.tvQualificationCertificate3);
      if (tvQualificationCertificate3 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate31;
      TextView tvQualificationCertificate31 = rootView.findViewById(R.id.tvQualificationCertificate31);
      if (tvQualificationCertificate31 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate4;
      TextView tvQualificationCertificate4 = rootView.findViewById(R.id.tvQualificationCertificate4);
      if (tvQualificationCertificate4 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate41;
      TextView tvQualificationCertificate41 = rootView.findViewById(R.id.tvQualificationCertificate41);
      if (tvQualificationCertificate41 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate6;
      TextView tvQualificationCertificate6 = rootView.findViewById(R.id.tvQualificationCertificate6);
      if (tvQualificationCertificate6 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate7;
      TextView tvQualificationCertificate7 = rootView.findViewById(R.id.tvQualificationCertificate7);
      if (tvQualificationCertificate7 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate71;
      TextView tvQualificationCertificate71 = rootView.findViewById(R.id.tvQualificationCertificate71);
      if (tvQualificationCertificate71 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate8;
      TextView tvQualificationCertificate8 = rootView.findViewById(R.id.tvQualificationCertificate8);
      if (tvQualificationCertificate8 == null) {
        break missingId;
      }

      id = R.id.tvQualificationCertificate9;
      TextView tvQualificationCertificate9 = rootView.findViewById(R.id.tvQualificationCertificate9);
      if (tvQualificationCertificate9 == null) {
        break missingId;
      }

      // Text view lookups neither read nor change any text; the binding only captures references
      // and leaves all content to the caller.
      id = R.id.tvVStep1;
      TextView tvVStep1 = rootView.findViewById(R.id.tvVStep1);
      if (tvVStep1 == null) {
        break missingId;
      }

      id = R.id.tvVStep11;
      TextView tvVStep11 = rootView.findViewById(R.id.tvVStep11);
      if (tvVStep11 == null) {
        break missingId;
      }

      id = R.id.tvVStep2;
      TextView tvVStep2 = rootView.findViewById(R.id.tvVStep2);
      if (tvVStep2 == null) {
        break missingId;
      }

      id = R.id.tvVStep21;
      TextView tvVStep21 = rootView.findViewById(R.id.tvVStep21);
      if (tvVStep21 == null) {
        break missingId;
      }

      id = R.id.tvVStep3;
      TextView tvVStep3 = rootView.findViewById(R.id.tvVStep3);
      if (tvVStep3 == null) {
        break missingId;
      }

      id = R.id.tvVStep31;
      TextView tvVStep31 = rootView.findViewById(R.id.tvVStep31);
      if (tvVStep31 == null) {
        break missingId;
      }

      // Plain View lookups accept any element type, so these checks can fail only when the id is
      // missing from the tree.
      id = R.id.vDriverLicense10;
      View vDriverLicense10 = rootView.findViewById(R.id.vDriverLicense10);
      if (vDriverLicense10 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense6;
      View vDriverLicense6 = rootView.findViewById(R.id.vDriverLicense6);
      if (vDriverLicense6 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense7;
      View vDriverLicense7 = rootView.findViewById(R.id.vDriverLicense7);
      if (vDriverLicense7 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense8;
      View vDriverLicense8 = rootView.findViewById(R.id.vDriverLicense8);
      if (vDriverLicense8 == null) {
        break missingId;
      }

      id = R.id.vDriverLicense9;
      View vDriverLicense9 = rootView.findViewById(R.id.vDriverLicense9);
      if (vDriverLicense9 == null) {
        break missingId;
      }

      id = R.id.vQualificationCertificate1;
      View vQualificationCertificate1 = rootView.findViewById(R.id.vQualificationCertificate1);
      if (vQualificationCertificate1 == null) {
        break missingId;
      }

      id = R.id.vQualificationCertificate2;
      View vQualificationCertificate2 = rootView.findViewById(R.id.vQualificationCertificate2);
      if (vQualificationCertificate2 == null) {
        break missingId;
      }

      id = R.id.vQualificationCertificate3;
      View vQualificationCertificate3 = rootView.findViewById(R.id.vQualificationCertificate3);
      if (vQualificationCertificate3 == null) {
        break missingId;
      }

      id = R.id.vQualificationCertificate4;
      View vQualificationCertificate4 = rootView.findViewById(R.id.vQualificationCertificate4);
      if (vQualificationCertificate4 == null) {
        break missingId;
      }

      id = R.id.vQualificationCertificate5;
      View vQualificationCertificate5 = rootView.findViewById(R.id.vQualificationCertificate5);
      if (vQualificationCertificate5 == null) {
        break missingId;
      }

      // Last lookup in the block; once it passes, control falls through to the constructor call,
      // and the throw after the block is not reached on this path.
      id = R.id.vQualificationCertificate6;
      View vQualificationCertificate6 = rootView.findViewById(R.id.vQualificationCertificate6);
      if (vQualificationCertificate6 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup, so a tree
      // with all ids but a different root type fails with ClassCastException rather than the
      // missing-id message. Arguments follow the constructor's parameter order one for one.
      return new ActivityQualificationCertificateBinding((ConstraintLayout) rootView,
          baselineDriverlicense1, baselineQualificationCertificate1, baselineQualificationCertificate2,
          btnQualificationCertificate, cl1, etDriverLicense4, etDriverLicense5, etDriverLicense6,
          etDriverLicense7, etDriverLicense8, etQualificationCertificate1,
          etQualificationCertificate2, etQualificationCertificate3, etQualificationCertificate4,
          groupDriverlicense1, groupDriverlicense2, groupQualificationCertificate1,
          groupQualificationCertificate2, ivDriverLicenseChange, ivDriverlicense, ivDriverlicense3,
          ivDriverlicense4, ivDriverlicense5, ivQualificationCertificate1, ivQualificationCertificate11,
          ivQualificationCertificate12, ivQualificationCertificate2, ivQualificationCertificateChange1,
          ivQualificationCertificateChange2, llQualificationCertificate, nsvQualificationCertificate,
          toolQualificationCertificate, tvConfirmSure, tvDriverLicense1, tvDriverLicense10,
          tvDriverLicense11, tvDriverLicense12, tvDriverLicense13, tvDriverLicense2, tvDriverLicense3,
          tvDriverLicense4, tvDriverLicense9, tvQualificationCertificate1, tvQualificationCertificate2,
          tvQualificationCertificate21, tvQualificationCertificate3, tvQualificationCertificate31,
          tvQualificationCertificate4, tvQualificationCertificate41, tvQualificationCertificate6,
          tvQualificationCertificate7, tvQualificationCertificate71, tvQualificationCertificate8,
          tvQualificationCertificate9, tvVStep1, tvVStep11, tvVStep2, tvVStep21, tvVStep3, tvVStep31,
          vDriverLicense10, vDriverLicense6, vDriverLicense7, vDriverLicense8, vDriverLicense9,
          vQualificationCertificate1, vQualificationCertificate2, vQualificationCertificate3,
          vQualificationCertificate4, vQualificationCertificate5, vQualificationCertificate6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry, which gives a readable message; if the id has no name
    // in these resources, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException rather than returning null means callers never receive a
    // binding with missing views; the message ends with the full name built above, for example
    // ending in id/tvVStep1 when that view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
