/*
 * Typed view binding for the white title bar. bind looks up the back icon and the title under the
 * bar's root and keeps them in final fields, and getRoot hands back that root.
 */
package com.quavotia.taxidriver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

/** Handles for the views of R.layout.base_title_white, the white title bar screens include. */
public final class BaseTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBasetitleLeft;

  @NonNull
  public final TextView tvBasetitle;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private BaseTitleWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBasetitleLeft, @NonNull TextView tvBasetitle) {
    this.rootView = rootView;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.tvBasetitle = tvBasetitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleWhiteBinding bind(@NonNull View rootView) {
    // The root must be the layout's ConstraintLayout, or the cast fails; both ids are searched
    // only within it.
    return new BaseTitleWhiteBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_basetitle_left), rootView.findViewById(R.id.tv_basetitle));
  }
}
