/*
 * Wraps the views of the authentication-commit layout in one object, so callers reach its six
 * child views through final fields instead of looking each one up. Either inflate overload
 * inflates the layout and passes the root to bind. bind collects every child by ID and builds the
 * object only when all of them are found; otherwise it throws, naming the missing view's resource.
 * getRoot then returns the same root that bind received.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityAuthenticationCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final LinearLayout cl1;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final CustomToolBar toolAuthenticationCommit;

  @NonNull
  public final TextView tvAuthenticationCommit;

  @NonNull
  public final TextView tvAuthenticationCommit1;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityAuthenticationCommitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReturnHome, @NonNull LinearLayout cl1, @NonNull ImageView ivSuccess,
      @NonNull CustomToolBar toolAuthenticationCommit, @NonNull TextView tvAuthenticationCommit,
      @NonNull TextView tvAuthenticationCommit1) {
    this.rootView = rootView;
    this.btnReturnHome = btnReturnHome;
    this.cl1 = cl1;
    this.ivSuccess = ivSuccess;
    this.toolAuthenticationCommit = toolAuthenticationCommit;
    this.tvAuthenticationCommit = tvAuthenticationCommit;
    this.tvAuthenticationCommit1 = tvAuthenticationCommit1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root view itself, while inflating with true
    // would return the parent. The parent is still passed so that layout params can be built for
    // the root.
    View root = inflater.inflate(R.layout.activity_authentication_commit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so attachToParent true with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCommitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, which
    // skips the return below.
    missingId: {
      // This ID and the toolbar's come from the com.xining R class while the others use
      // com.quavotia R; both must resolve to the IDs used in the inflated layout.
      id = com.xining.taxidriver.R.id.btn_return_home;
      Button btnReturnHome = rootView.findViewById(id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.cl1;
      LinearLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.toolAuthenticationCommit;
      CustomToolBar toolAuthenticationCommit = rootView.findViewById(id);
      if (toolAuthenticationCommit == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationCommit;
      TextView tvAuthenticationCommit = rootView.findViewById(id);
      if (tvAuthenticationCommit == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationCommit1;
      TextView tvAuthenticationCommit1 = rootView.findViewById(id);
      if (tvAuthenticationCommit1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityAuthenticationCommitBinding((LinearLayout) rootView, btnReturnHome, cl1,
          ivSuccess, toolAuthenticationCommit, tvAuthenticationCommit, tvAuthenticationCommit1);
    }
    // For example, if only cl1 is absent, id holds R.id.cl1 and the message ends with a name of
    // the form package:id/cl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
