/*
 * Binds the children of the activity_authenticationing layout to typed final fields, so callers
 * can reach them without their own findViewById calls. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up every required child by id and calls the private
 * constructor only after all of them are found. A missing child stops binding with an exception
 * that names its id. The object holds nothing but these view references, and getRoot returns the
 * top view for the caller to install or attach.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

/**
 * Instances come only from bind through the private constructor, so every field below is non-null
 * once an object exists.
 */
public final class ActivityAuthenticationingBinding implements ViewBinding {
  /**
   * Top-level view of the layout; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * Toolbar widget from the shared common widgets package; bind looks it up second, right after
   * cl1.
   */
  @NonNull
  public final CustomToolBar toolAuthenticationing;

  /**
   * Text views are bound one by one by their ids; if any of them is absent from the layout, bind
   * throws and no binding object is created.
   */
  @NonNull
  public final TextView tvAuthenticationing1;

  @NonNull
  public final TextView tvAuthenticationing2;

  @NonNull
  public final TextView tvAuthenticationing3;

  @NonNull
  public final TextView tvAuthenticationing31;

  @NonNull
  public final TextView tvAuthenticationing4;

  @NonNull
  public final TextView tvAuthenticationing41;

  @NonNull
  public final TextView tvAuthenticationing5;

  @NonNull
  public final TextView tvAuthenticationing51;

  @NonNull
  public final TextView tvAuthenticationing6;

  @NonNull
  public final TextView tvAuthenticationing61;

  @NonNull
  public final TextView tvAuthenticationing7;

  @NonNull
  public final TextView tvAuthenticationing71;

  @NonNull
  public final TextView tvAuthenticationing8;

  @NonNull
  public final TextView tvAuthenticationing81;

  @NonNull
  public final TextView tvAuthenticationing9;

  @NonNull
  public final TextView tvAuthenticationing91;

  /**
   * Typed as plain View, so only View methods are available on these seven references without a
   * cast.
   */
  @NonNull
  public final View vAuthenticationing1;

  @NonNull
  public final View vAuthenticationing2;

  @NonNull
  public final View vAuthenticationing3;

  @NonNull
  public final View vAuthenticationing4;

  @NonNull
  public final View vAuthenticationing5;

  @NonNull
  public final View vAuthenticationing6;

  @NonNull
  public final View vAuthenticationing7;

  /**
   * Only stores references; all lookups and null checks happen in bind before this runs.
   */
  private ActivityAuthenticationingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull CustomToolBar toolAuthenticationing,
      @NonNull TextView tvAuthenticationing1, @NonNull TextView tvAuthenticationing2,
      @NonNull TextView tvAuthenticationing3, @NonNull TextView tvAuthenticationing31,
      @NonNull TextView tvAuthenticationing4, @NonNull TextView tvAuthenticationing41,
      @NonNull TextView tvAuthenticationing5, @NonNull TextView tvAuthenticationing51,
      @NonNull TextView tvAuthenticationing6, @NonNull TextView tvAuthenticationing61,
      @NonNull TextView tvAuthenticationing7, @NonNull TextView tvAuthenticationing71,
      @NonNull TextView tvAuthenticationing8, @NonNull TextView tvAuthenticationing81,
      @NonNull TextView tvAuthenticationing9, @NonNull TextView tvAuthenticationing91,
      @NonNull View vAuthenticationing1, @NonNull View vAuthenticationing2,
      @NonNull View vAuthenticationing3, @NonNull View vAuthenticationing4,
      @NonNull View vAuthenticationing5, @NonNull View vAuthenticationing6,
      @NonNull View vAuthenticationing7) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.toolAuthenticationing = toolAuthenticationing;
    this.tvAuthenticationing1 = tvAuthenticationing1;
    this.tvAuthenticationing2 = tvAuthenticationing2;
    this.tvAuthenticationing3 = tvAuthenticationing3;
    this.tvAuthenticationing31 = tvAuthenticationing31;
    this.tvAuthenticationing4 = tvAuthenticationing4;
    this.tvAuthenticationing41 = tvAuthenticationing41;
    this.tvAuthenticationing5 = tvAuthenticationing5;
    this.tvAuthenticationing51 = tvAuthenticationing51;
    this.tvAuthenticationing6 = tvAuthenticationing6;
    this.tvAuthenticationing61 = tvAuthenticationing61;
    this.tvAuthenticationing7 = tvAuthenticationing7;
    this.tvAuthenticationing71 = tvAuthenticationing71;
    this.tvAuthenticationing8 = tvAuthenticationing8;
    this.tvAuthenticationing81 = tvAuthenticationing81;
    this.tvAuthenticationing9 = tvAuthenticationing9;
    this.tvAuthenticationing91 = tvAuthenticationing91;
    this.vAuthenticationing1 = vAuthenticationing1;
    this.vAuthenticationing2 = vAuthenticationing2;
    this.vAuthenticationing3 = vAuthenticationing3;
    this.vAuthenticationing4 = vAuthenticationing4;
    this.vAuthenticationing5 = vAuthenticationing5;
    this.vAuthenticationing6 = vAuthenticationing6;
    this.vAuthenticationing7 = vAuthenticationing7;
  }

  /**
   * The covariant return type lets callers get the ConstraintLayout without a cast, while code
   * using the ViewBinding interface still sees a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which bind
    // needs; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_authenticationing, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each break jumps past the return to the code after the block, with id still holding the id
    // that failed.
    missingId: {
      // Lookup order decides which id is reported when several views are missing, because only the
      // first failure is named.
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.toolAuthenticationing;
      CustomToolBar toolAuthenticationing = rootView.findViewById(id);
      if (toolAuthenticationing == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing1;
      TextView tvAuthenticationing1 = rootView.findViewById(id);
      if (tvAuthenticationing1 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing2;
      TextView tvAuthenticationing2 = rootView.findViewById(id);
      if (tvAuthenticationing2 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing3;
      TextView tvAuthenticationing3 = rootView.findViewById(id);
      if (tvAuthenticationing3 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing31;
      TextView tvAuthenticationing31 = rootView.findViewById(id);
      if (tvAuthenticationing31 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing4;
      TextView tvAuthenticationing4 = rootView.findViewById(id);
      if (tvAuthenticationing4 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing41;
      TextView tvAuthenticationing41 = rootView.findViewById(id);
      if (tvAuthenticationing41 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing5;
      TextView tvAuthenticationing5 = rootView.findViewById(id);
      if (tvAuthenticationing5 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing51;
      TextView tvAuthenticationing51 = rootView.findViewById(id);
      if (tvAuthenticationing51 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing6;
      TextView tvAuthenticationing6 = rootView.findViewById(id);
      if (tvAuthenticationing6 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing61;
      TextView tvAuthenticationing61 = rootView.findViewById(id);
      if (tvAuthenticationing61 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing7;
      TextView tvAuthenticationing7 = rootView.findViewById(id);
      if (tvAuthenticationing7 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing71;
      TextView tvAuthenticationing71 = rootView.findViewById(id);
      if (tvAuthenticationing71 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing8;
      TextView tvAuthenticationing8 = rootView.findViewById(id);
      if (tvAuthenticationing8 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing81;
      TextView tvAuthenticationing81 = rootView.findViewById(id);
      if (tvAuthenticationing81 == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationing9;
      TextView tvAuthenticationing9 = rootView.findViewById(id);
      if (tvAuthenticationing9 == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvAuthenticationing91;
      TextView tvAuthenticationing91 = rootView.findViewById(id);
      if (tvAuthenticationing91 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing1;
      View vAuthenticationing1 = rootView.findViewById(id);
      if (vAuthenticationing1 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing2;
      View vAuthenticationing2 = rootView.findViewById(id);
      if (vAuthenticationing2 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing3;
      View vAuthenticationing3 = rootView.findViewById(id);
      if (vAuthenticationing3 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing4;
      View vAuthenticationing4 = rootView.findViewById(id);
      if (vAuthenticationing4 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing5;
      View vAuthenticationing5 = rootView.findViewById(id);
      if (vAuthenticationing5 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing6;
      View vAuthenticationing6 = rootView.findViewById(id);
      if (vAuthenticationing6 == null) {
        break missingId;
      }

      id = R.id.vAuthenticationing7;
      View vAuthenticationing7 = rootView.findViewById(id);
      if (vAuthenticationing7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityAuthenticationingBinding((ConstraintLayout) rootView, cl1,
          toolAuthenticationing, tvAuthenticationing1, tvAuthenticationing2, tvAuthenticationing3,
          tvAuthenticationing31, tvAuthenticationing4, tvAuthenticationing41, tvAuthenticationing5,
          tvAuthenticationing51, tvAuthenticationing6, tvAuthenticationing61, tvAuthenticationing7,
          tvAuthenticationing71, tvAuthenticationing8, tvAuthenticationing81, tvAuthenticationing9,
          tvAuthenticationing91, vAuthenticationing1, vAuthenticationing2, vAuthenticationing3,
          vAuthenticationing4, vAuthenticationing5, vAuthenticationing6, vAuthenticationing7);
    }
    // Turns the failing id into its full resource name of the form package:id/entry; an id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvAuthenticationing4 is the first view absent, the message ends with the
    // resource name for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
