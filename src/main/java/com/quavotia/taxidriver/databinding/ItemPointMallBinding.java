/*
 * Holds the views of the item_point_mall layout, which has a CardView as its root. They are one
 * ImageView, mall_img, and four TextViews: mall_btn, mall_moneny, mall_subtitle and mall_title.
 * Both inflate overloads pass the new tree to bind, which searches the ids in that order and
 * constructs the binding only when all five exist; otherwise it throws NullPointerException with
 * the name of the first missing id. getRoot returns the CardView itself.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ItemPointMallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mallBtn;

  @NonNull
  public final ImageView mallImg;

  @NonNull
  public final TextView mallMoneny;

  @NonNull
  public final TextView mallSubtitle;

  @NonNull
  public final TextView mallTitle;

  private ItemPointMallBinding(@NonNull CardView rootView, @NonNull TextView mallBtn,
      @NonNull ImageView mallImg, @NonNull TextView mallMoneny,
      @NonNull TextView mallSubtitle, @NonNull TextView mallTitle) {
    this.rootView = rootView;
    this.mallBtn = mallBtn;
    this.mallImg = mallImg;
    this.mallMoneny = mallMoneny;
    this.mallSubtitle = mallSubtitle;
    this.mallTitle = mallTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView's own layout_ attributes are not converted to layout
    // parameters; supply a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure. If mall_img and mall_title are both absent, only mall_img
    // is reported, because the break at it skips the remaining checks.
    missingId: {
      id = R.id.mall_btn;
      TextView mallBtn = rootView.findViewById(id);
      if (mallBtn == null) {
        break missingId;
      }

      id = R.id.mall_img;
      ImageView mallImg = rootView.findViewById(id);
      if (mallImg == null) {
        break missingId;
      }

      id = R.id.mall_moneny;
      TextView mallMoneny = rootView.findViewById(id);
      if (mallMoneny == null) {
        break missingId;
      }

      id = R.id.mall_subtitle;
      TextView mallSubtitle = rootView.findViewById(id);
      if (mallSubtitle == null) {
        break missingId;
      }

      id = R.id.mall_title;
      TextView mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; any other type throws ClassCastException.
      return new ItemPointMallBinding((CardView) rootView, mallBtn, mallImg, mallMoneny,
          mallSubtitle, mallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
