/*
 * Binds the under-review layout, exposing eight child views as final fields next to a private
 * ConstraintLayout root. Its field names reuse the refused-screen IDs, with an extra text field,
 * tvAuthenticationRefused12, and a single plain view. Both inflate overloads inflate this layout
 * and pass the root to bind. bind resolves the children by ID in declaration order and throws with
 * the resource name of the first one it cannot find.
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

public final class ActivityAuthenticationUnderReviewBinding implements ViewBinding {
  /**
   * Given back by getRoot exactly as bind received it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuthenticationRefused;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final LinearLayout llAuthenticationRefused;

  @NonNull
  public final CustomToolBar toolAuthenticationRefused;

  @NonNull
  public final TextView tvAuthenticationRefused1;

  /**
   * Looked up between texts 1 and 2, so when it is missing it is reported before text 2 is
   * checked.
   */
  @NonNull
  public final TextView tvAuthenticationRefused12;

  @NonNull
  public final TextView tvAuthenticationRefused2;

  /**
   * A plain View, so only the presence of the ID matters, not the widget class.
   */
  @NonNull
  public final View vAuthenticationRefused1;

  /**
   * Only bind constructs instances, after confirming each view exists.
   */
  private ActivityAuthenticationUnderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuthenticationRefused, @NonNull ConstraintLayout cl1,
      @NonNull LinearLayout llAuthenticationRefused,
      @NonNull CustomToolBar toolAuthenticationRefused, @NonNull TextView tvAuthenticationRefused1,
      @NonNull TextView tvAuthenticationRefused12, @NonNull TextView tvAuthenticationRefused2,
      @NonNull View vAuthenticationRefused1) {
    this.rootView = rootView;
    this.btnAuthenticationRefused = btnAuthenticationRefused;
    this.cl1 = cl1;
    this.llAuthenticationRefused = llAuthenticationRefused;
    this.toolAuthenticationRefused = toolAuthenticationRefused;
    this.tvAuthenticationRefused1 = tvAuthenticationRefused1;
    this.tvAuthenticationRefused12 = tvAuthenticationRefused12;
    this.tvAuthenticationRefused2 = tvAuthenticationRefused2;
    this.vAuthenticationRefused1 = vAuthenticationRefused1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationUnderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the root itself. The parent, if given, only contributes
    // layout params at this point.
    View root = inflater.inflate(R.layout.activity_authentication_under_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called
      // without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationUnderReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each break exits to the throw below, carrying the ID of the view that was not found.
    missingId: {
      // Button, toolbar and texts 1, 12 and 2 use com.xining R IDs, while cl1, the LinearLayout
      // and the plain view use com.quavotia R; all must match this layout.
      id = com.xining.taxidriver.R.id.btnAuthenticationRefused;
      // The assignment casts the result to MaterialButton, so a view of another class with this ID
      // throws ClassCastException rather than taking the missing-view path.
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

      id = com.xining.taxidriver.R.id.tvAuthenticationRefused12;
      TextView tvAuthenticationRefused12 = rootView.findViewById(id);
      if (tvAuthenticationRefused12 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationRefused2;
      TextView tvAuthenticationRefused2 = rootView.findViewById(id);
      if (tvAuthenticationRefused2 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationRefused1;
      View vAuthenticationRefused1 = rootView.findViewById(id);
      if (vAuthenticationRefused1 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class fails here after all eight
      // lookups pass.
      return new ActivityAuthenticationUnderReviewBinding((ConstraintLayout) rootView,
          btnAuthenticationRefused, cl1, llAuthenticationRefused, toolAuthenticationRefused,
          tvAuthenticationRefused1, tvAuthenticationRefused12, tvAuthenticationRefused2,
          vAuthenticationRefused1);
    }
    // For example, if tvAuthenticationRefused12 is absent, id holds R.id.tvAuthenticationRefused12
    // and getResourceName gives a name of the form package:id/tvAuthenticationRefused12 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
