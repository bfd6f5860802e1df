/*
 * Binds the authentication-refused layout, exposing its ten child views (a button, two layouts, a
 * toolbar, four texts and two plain views) as final fields beside a private ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. bind resolves every child by ID in a fixed order and constructs the
 * binding only when all are present. The first absent view stops the lookups and becomes a
 * NullPointerException carrying its resource name.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityAuthenticationRefusedBinding implements ViewBinding {
  /**
   * The top element of the layout, returned by getRoot without further checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuthenticationRefused;

  /**
   * A ConstraintLayout here, unlike the LinearLayout that the commit screen binds under the same
   * name cl1.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final LinearLayout llAuthenticationRefused;

  @NonNull
  public final CustomToolBar toolAuthenticationRefused;

  @NonNull
  public final TextView tvAuthenticationRefused1;

  @NonNull
  public final TextView tvAuthenticationRefused2;

  @NonNull
  public final TextView tvAuthenticationRefused3;

  @NonNull
  public final TextView tvAuthenticationRefused4;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View vAuthenticationRefused1;

  @NonNull
  public final View vAuthenticationRefused2;

  /**
   * Reached only from bind, after all ten lookups have returned non-null.
   */
  private ActivityAuthenticationRefusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuthenticationRefused, @NonNull ConstraintLayout cl1,
      @NonNull LinearLayout llAuthenticationRefused,
      @NonNull CustomToolBar toolAuthenticationRefused, @NonNull TextView tvAuthenticationRefused1,
      @NonNull TextView tvAuthenticationRefused2, @NonNull TextView tvAuthenticationRefused3,
      @NonNull TextView tvAuthenticationRefused4, @NonNull View vAuthenticationRefused1,
      @NonNull View vAuthenticationRefused2) {
    this.rootView = rootView;
    this.btnAuthenticationRefused = btnAuthenticationRefused;
    this.cl1 = cl1;
    this.llAuthenticationRefused = llAuthenticationRefused;
    this.toolAuthenticationRefused = toolAuthenticationRefused;
    this.tvAuthenticationRefused1 = tvAuthenticationRefused1;
    this.tvAuthenticationRefused2 = tvAuthenticationRefused2;
    this.tvAuthenticationRefused3 = tvAuthenticationRefused3;
    this.tvAuthenticationRefused4 = tvAuthenticationRefused4;
    this.vAuthenticationRefused1 = vAuthenticationRefused1;
    this.vAuthenticationRefused2 = vAuthenticationRefused2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationRefusedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so the result is a detached root without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationRefusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent create layout params for the
    // root, while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authentication_refused, parent, false);
    if (attachToParent) {
      // Attaching happens only here, and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationRefusedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // A break from any null check lands right after this block, with id naming the view that was
    // not found.
    missingId: {
      // IDs here mix com.xining R (button, toolbar, texts 1, 2 and 4) and com.quavotia R (cl1, the
      // LinearLayout, text 3 and both plain views); each must match the layout's own ID.
      id = com.xining.taxidriver.R.id.btnAuthenticationRefused;
      // findViewById searches the root and its descendants. A view with this ID but a different
      // class throws ClassCastException at this assignment instead of taking the missing-view
      // path.
      MaterialButton btnAuthenticationRefused = rootView.findViewById(id);
      if (btnAuthenticationRefused == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.llAuthenticationRefused;
      LinearLayout llAuthenticationRefused = rootView.findViewById(id);
      if (llAuthenticationRefused == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.toolAuthenticationRefused;
      CustomToolBar toolAuthenticationRefused = rootView.findViewById(id);
      if (toolAuthenticationRefused == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationRefused1;
      TextView tvAuthenticationRefused1 = rootView.findViewById(id);
      if (tvAuthenticationRefused1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationRefused2;
      TextView tvAuthenticationRefused2 = rootView.findViewById(id);
      if (tvAuthenticationRefused2 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationRefused3;
      TextView tvAuthenticationRefused3 = rootView.findViewById(id);
      if (tvAuthenticationRefused3 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationRefused4;
      TextView tvAuthenticationRefused4 = rootView.findViewById(id);
      if (tvAuthenticationRefused4 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationRefused1;
      // Any view class is accepted here, so only a missing ID, not a wrong type, can fail this
      // step.
      View vAuthenticationRefused1 = rootView.findViewById(id);
      if (vAuthenticationRefused1 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationRefused2;
      View vAuthenticationRefused2 = rootView.findViewById(id);
      if (vAuthenticationRefused2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different top-level view type throws
      // ClassCastException even though every child was found.
      return new ActivityAuthenticationRefusedBinding((ConstraintLayout) rootView,
          btnAuthenticationRefused, cl1, llAuthenticationRefused, toolAuthenticationRefused,
          tvAuthenticationRefused1, tvAuthenticationRefused2, tvAuthenticationRefused3,
          tvAuthenticationRefused4, vAuthenticationRefused1, vAuthenticationRefused2);
    }
    // For example, if the first six lookups succeed and tvAuthenticationRefused3 is absent, id
    // holds R.id.tvAuthenticationRefused3 and the message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
