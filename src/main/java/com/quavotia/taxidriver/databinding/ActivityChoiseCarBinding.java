/*
 * Binds the activity_choise_car layout, holding its 15 child views in public final fields under a
 * ConstraintLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * fetches each view by ID, in declaration order, and builds the instance only when every lookup
 * succeeded. If any lookup fails, it throws with the resource name of the first ID it could not
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivityChoiseCarBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChoisecarNext;

  /**
   * The five cl fields are typed LinearLayout, so the views carrying these IDs must be
   * LinearLayouts or subclasses, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout clChoisecar1;

  @NonNull
  public final LinearLayout clChoisecar2;

  @NonNull
  public final LinearLayout clChoisecar3;

  @NonNull
  public final LinearLayout clChoisecar4;

  @NonNull
  public final LinearLayout clChoisecar5;

  /**
   * Only the EditText reference is stored; any text in it is read from the live view each time.
   */
  @NonNull
  public final EditText etChoisecar;

  @NonNull
  public final ImageView ivChoisecar2;

  @NonNull
  public final ImageView ivChoisecar3;

  @NonNull
  public final ImageView ivChoisecar4;

  @NonNull
  public final ImageView ivChoisecar5;

  @NonNull
  public final ImageView ivChoisecarClear;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvChoisecar1;

  @NonNull
  public final TextView tvChoisecarName;

  /**
   * Reachable only through bind, which has already verified every argument is non-null.
   */
  private ActivityChoiseCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChoisecarNext, @NonNull LinearLayout clChoisecar1,
      @NonNull LinearLayout clChoisecar2, @NonNull LinearLayout clChoisecar3,
      @NonNull LinearLayout clChoisecar4, @NonNull LinearLayout clChoisecar5,
      @NonNull EditText etChoisecar, @NonNull ImageView ivChoisecar2,
      @NonNull ImageView ivChoisecar3, @NonNull ImageView ivChoisecar4,
      @NonNull ImageView ivChoisecar5, @NonNull ImageView ivChoisecarClear, @NonNull TextView text1,
      @NonNull TextView tvChoisecar1, @NonNull TextView tvChoisecarName) {
    this.rootView = rootView;
    this.btnChoisecarNext = btnChoisecarNext;
    this.clChoisecar1 = clChoisecar1;
    this.clChoisecar2 = clChoisecar2;
    this.clChoisecar3 = clChoisecar3;
    this.clChoisecar4 = clChoisecar4;
    this.clChoisecar5 = clChoisecar5;
    this.etChoisecar = etChoisecar;
    this.ivChoisecar2 = ivChoisecar2;
    this.ivChoisecar3 = ivChoisecar3;
    this.ivChoisecar4 = ivChoisecar4;
    this.ivChoisecar5 = ivChoisecar5;
    this.ivChoisecarClear = ivChoisecarClear;
    this.text1 = text1;
    this.tvChoisecar1 = tvChoisecar1;
    this.tvChoisecarName = tvChoisecarName;
  }

  /**
   * Same object the constructor received, typed as ConstraintLayout for cast-free use.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root without layout params from a parent until something
   * adds it.
   */
  @NonNull
  public static ActivityChoiseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own root and bind can cast
    // it directly.
    View root = inflater.inflate(R.layout.activity_choise_car, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before testing, so after a break it holds exactly the ID that
   * failed. For example, if the five cl views and et_choisecar are found but iv_choisecar2 is not,
   * the message names iv_choisecar2.
   */
  @NonNull
  public static ActivityChoiseCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_choisecar_next;
      Button btnChoisecarNext = rootView.findViewById(id);
      if (btnChoisecarNext == null) {
        break missingId;
      }

      id = R.id.cl_choisecar1;
      LinearLayout clChoisecar1 = rootView.findViewById(id);
      if (clChoisecar1 == null) {
        break missingId;
      }

      id = R.id.cl_choisecar2;
      LinearLayout clChoisecar2 = rootView.findViewById(id);
      if (clChoisecar2 == null) {
        break missingId;
      }

      id = R.id.cl_choisecar3;
      LinearLayout clChoisecar3 = rootView.findViewById(id);
      if (clChoisecar3 == null) {
        break missingId;
      }

      id = R.id.cl_choisecar4;
      LinearLayout clChoisecar4 = rootView.findViewById(id);
      if (clChoisecar4 == null) {
        break missingId;
      }

      id = R.id.cl_choisecar5;
      LinearLayout clChoisecar5 = rootView.findViewById(id);
      if (clChoisecar5 == null) {
        break missingId;
      }

      id = R.id.et_choisecar;
      EditText etChoisecar = rootView.findViewById(id);
      if (etChoisecar == null) {
        break missingId;
      }

      id = R.id.iv_choisecar2;
      ImageView ivChoisecar2 = rootView.findViewById(id);
      if (ivChoisecar2 == null) {
        break missingId;
      }

      id = R.id.iv_choisecar3;
      ImageView ivChoisecar3 = rootView.findViewById(id);
      if (ivChoisecar3 == null) {
        break missingId;
      }

      id = R.id.iv_choisecar4;
      ImageView ivChoisecar4 = rootView.findViewById(id);
      if (ivChoisecar4 == null) {
        break missingId;
      }

      id = R.id.iv_choisecar5;
      ImageView ivChoisecar5 = rootView.findViewById(id);
      if (ivChoisecar5 == null) {
        break missingId;
      }

      id = R.id.iv_choisecar_clear;
      ImageView ivChoisecarClear = rootView.findViewById(id);
      if (ivChoisecarClear == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_choisecar1;
      TextView tvChoisecar1 = rootView.findViewById(id);
      if (tvChoisecar1 == null) {
        break missingId;
      }

      id = R.id.tv_choisecar_name;
      TextView tvChoisecarName = rootView.findViewById(id);
      if (tvChoisecarName == null) {
        break missingId;
      }

      // All 15 lookups passed; the ConstraintLayout cast fails if bind was handed a root of
      // another type.
      return new ActivityChoiseCarBinding((ConstraintLayout) rootView, btnChoisecarNext,
          clChoisecar1, clChoisecar2, clChoisecar3, clChoisecar4, clChoisecar5, etChoisecar,
          ivChoisecar2, ivChoisecar3, ivChoisecar4, ivChoisecar5, ivChoisecarClear, text1,
          tvChoisecar1, tvChoisecarName);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message so the
    // missing view is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
