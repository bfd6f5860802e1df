/*
 * Binds the fragment_verification_number layout to eight typed fields: the root, a nested
 * ConstraintLayout, a PhoneNewCode input, an ImageView, three TextViews and a CustomToolBar. The
 * inflate overloads create the view tree, and bind resolves every child in a fixed order. If any
 * child is missing, bind stops at that child and throws an exception that names its resource.
 * Callers keep the returned instance and read its public fields. No field is reassigned after
 * construction.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.lib_common.wigets.PhoneNewCode;
import com.quavotia.taxidriver.R;

public final class FragmentVerificationNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different object from clReset, which is a ConstraintLayout found
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final PhoneNewCode etVerificationCode;

  @NonNull
  public final ImageView ivCodeRefresh;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSendCodeToPhoneTip;

  @NonNull
  public final TextView tvSureUpTip;

  @NonNull
  public final CustomToolBar verificationToolBar;

  private FragmentVerificationNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReset, @NonNull PhoneNewCode etVerificationCode,
      @NonNull ImageView ivCodeRefresh, @NonNull TextView tvGetCode,
      @NonNull TextView tvSendCodeToPhoneTip, @NonNull TextView tvSureUpTip,
      @NonNull CustomToolBar verificationToolBar) {
    this.rootView = rootView;
    this.clReset = clReset;
    this.etVerificationCode = etVerificationCode;
    this.ivCodeRefresh = ivCodeRefresh;
    this.tvGetCode = tvGetCode;
    this.tvSendCodeToPhoneTip = tvSendCodeToPhoneTip;
    this.tvSureUpTip = tvSureUpTip;
    this.verificationToolBar = verificationToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are taken into account here; attaching is handled separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_verification_number, parent, false);
    // If this is true while parent is null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared throw with id still
    // set. For example, a missing tv_get_code breaks after the fourth assignment, so the message
    // reports tv_get_code.
    missingId: {
      // Some ids are read from com.xining.taxidriver.R and others from this package's R. A lookup
      // succeeds only if that id value matches a view in the inflated layout.
      id = com.xining.taxidriver.R.id.cl_reset;
      ConstraintLayout clReset = (ConstraintLayout) rootView.findViewById(id);
      if (clReset == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.et_verification_code;
      // Each cast trusts the layout's view type; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      PhoneNewCode etVerificationCode = (PhoneNewCode) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_code_refresh;
      ImageView ivCodeRefresh = (ImageView) rootView.findViewById(id);
      if (ivCodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code_to_phone_tip;
      TextView tvSendCodeToPhoneTip = (TextView) rootView.findViewById(id);
      if (tvSendCodeToPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_sure_up_tip;
      TextView tvSureUpTip = (TextView) rootView.findViewById(id);
      if (tvSureUpTip == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.verificationToolBar;
      CustomToolBar verificationToolBar = (CustomToolBar) rootView.findViewById(id);
      if (verificationToolBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so every @NonNull field is actually
      // non-null.
      return new FragmentVerificationNumberBinding((ConstraintLayout) rootView, clReset,
          etVerificationCode, ivCodeRefresh, tvGetCode, tvSendCodeToPhoneTip, tvSureUpTip,
          verificationToolBar);
    }
    // Runs only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
