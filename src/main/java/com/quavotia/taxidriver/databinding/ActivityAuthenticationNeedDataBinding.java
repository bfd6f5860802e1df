/*
 * Binds the authentication-need-data layout: a ConstraintLayout root holding a button, a
 * LinearLayout and a toolbar, each exposed as a final field. Both inflate overloads end in bind.
 * bind finds all three children by ID, or throws with the resource name of the first one it cannot
 * find.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityAuthenticationNeedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartCertification;

  @NonNull
  public final LinearLayout llDriverCertification;

  @NonNull
  public final CustomToolBar toolAuthenticationNeedData;

  private ActivityAuthenticationNeedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartCertification, @NonNull LinearLayout llDriverCertification,
      @NonNull CustomToolBar toolAuthenticationNeedData) {
    this.rootView = rootView;
    this.btnStartCertification = btnStartCertification;
    this.llDriverCertification = llDriverCertification;
    this.toolAuthenticationNeedData = toolAuthenticationNeedData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationNeedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationNeedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so the call returns the inflated root rather than the parent.
    // Adding the root to the parent is done separately, just below.
    View root = inflater.inflate(R.layout.activity_authentication_need_data, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationNeedDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, leaving id set to the
    // ID that failed.
    missingId: {
      // The button and toolbar IDs are read from com.xining R, the layout and the LinearLayout
      // from com.quavotia R; they must agree with the layout's IDs.
      id = com.xining.taxidriver.R.id.btn_start_certification;
      Button btnStartCertification = rootView.findViewById(id);
      if (btnStartCertification == null) {
        break missingId;
      }

      id = R.id.ll_driver_certification;
      LinearLayout llDriverCertification = rootView.findViewById(id);
      if (llDriverCertification == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.toolAuthenticationNeedData;
      CustomToolBar toolAuthenticationNeedData = rootView.findViewById(id);
      if (toolAuthenticationNeedData == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityAuthenticationNeedDataBinding((ConstraintLayout) rootView,
          btnStartCertification, llDriverCertification, toolAuthenticationNeedData);
    }
    // getResourceName turns the integer ID into a name such as package:id/ll_driver_certification.
    // An ID unknown to these resources throws Resources.NotFoundException before the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
