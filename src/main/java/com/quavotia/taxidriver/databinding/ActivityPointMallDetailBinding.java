/*
 * Gives typed access to the views of the activity_point_mall_detail layout: a Banner, the included
 * title bar and five TextViews. The inflate overloads inflate the layout without attaching and
 * pass the root to bind, which looks up each view in turn and builds the binding only once all
 * seven are present. A missing view stops construction with an exception carrying the resource
 * name of that view.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.youth.banner.Banner;

public final class ActivityPointMallDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner bannerDialogAd;

  /**
   * Built in bind by wrapping the included view, so callers reach the title bar's views through
   * this nested binding.
   */
  public final BaseTitleWhiteBinding include;

  public final TextView mallDetailBtn;

  public final TextView mallDetailDes;

  public final TextView mallDetailDetail;

  public final TextView mallDetailJifen;

  public final TextView mallDetailName;

  private ActivityPointMallDetailBinding(LinearLayout rootView, Banner bannerDialogAd,
      BaseTitleWhiteBinding include, TextView mallDetailBtn, TextView mallDetailDes,
      TextView mallDetailDetail, TextView mallDetailJifen, TextView mallDetailName) {
    this.rootView = rootView;
    this.bannerDialogAd = bannerDialogAd;
    this.include = include;
    this.mallDetailBtn = mallDetailBtn;
    this.mallDetailDes = mallDetailDes;
    this.mallDetailDetail = mallDetailDetail;
    this.mallDetailJifen = mallDetailJifen;
    this.mallDetailName = mallDetailName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPointMallDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPointMallDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from parent's
    // layout params without adding it; the optional addView follows.
    View root = inflater.inflate(R.layout.activity_point_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointMallDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.xining.taxidriver.R.id.banner_dialog_ad;
      Banner bannerDialogAd = rootView.findViewById(com.xining.taxidriver.R.id.banner_dialog_ad);
      if (bannerDialogAd == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested binding is made as soon as include is found, before the later TextViews are
      // checked, so it is created even if a later lookup then fails and no outer binding is
      // returned.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.mall_detail_btn;
      TextView mallDetailBtn = rootView.findViewById(R.id.mall_detail_btn);
      if (mallDetailBtn == null) {
        break missingId;
      }

      id = R.id.mall_detail_des;
      TextView mallDetailDes = rootView.findViewById(R.id.mall_detail_des);
      if (mallDetailDes == null) {
        break missingId;
      }

      id = R.id.mall_detail_detail;
      TextView mallDetailDetail = rootView.findViewById(R.id.mall_detail_detail);
      if (mallDetailDetail == null) {
        break missingId;
      }

      id = R.id.mall_detail_jifen;
      TextView mallDetailJifen = rootView.findViewById(R.id.mall_detail_jifen);
      if (mallDetailJifen == null) {
        break missingId;
      }

      id = R.id.mall_detail_name;
      TextView mallDetailName = rootView.findViewById(R.id.mall_detail_name);
      if (mallDetailName == null) {
        break missingId;
      }

      return new ActivityPointMallDetailBinding((LinearLayout) rootView, bannerDialogAd,
          binding_include, mallDetailBtn, mallDetailDes, mallDetailDetail, mallDetailJifen,
          mallDetailName);
    }
    // getResourceName turns the recorded ID into a readable package:type/name string for the
    // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
