/*
 * Provides typed access to the item_point_order layout: a LinearLayout root with the ImageView
 * iv_point_order and the TextViews tv_point_order_name, tv_point_order_num and
 * tv_point_order_time. The inflate overloads build that tree and hand it to bind. bind checks the
 * four ids in that order and constructs the binding only when all are present; a missing one
 * aborts with a NullPointerException carrying its resource name.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ItemPointOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointOrder;

  @NonNull
  public final TextView tvPointOrderName;

  @NonNull
  public final TextView tvPointOrderNum;

  @NonNull
  public final TextView tvPointOrderTime;

  /**
   * Private, so every instance comes from bind, with all four views already checked against null.
   */
  private ItemPointOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPointOrder,
      @NonNull TextView tvPointOrderName, @NonNull TextView tvPointOrderNum,
      @NonNull TextView tvPointOrderTime) {
    this.rootView = rootView;
    this.ivPointOrder = ivPointOrder;
    this.tvPointOrderName = tvPointOrderName;
    this.tvPointOrderNum = tvPointOrderNum;
    this.tvPointOrderTime = tvPointOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is: parent only provides matching layout
    // parameters, and the addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.item_point_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it holds the failing id. For example, a
    // missing tv_point_order_num stops the search after two successful lookups and is the id
    // reported.
    missingId: {
      id = R.id.iv_point_order;
      ImageView ivPointOrder = rootView.findViewById(id);
      if (ivPointOrder == null) {
        break missingId;
      }

      id = R.id.tv_point_order_name;
      TextView tvPointOrderName = rootView.findViewById(id);
      if (tvPointOrderName == null) {
        break missingId;
      }

      id = R.id.tv_point_order_num;
      TextView tvPointOrderNum = rootView.findViewById(id);
      if (tvPointOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_point_order_time;
      TextView tvPointOrderTime = rootView.findViewById(id);
      if (tvPointOrderTime == null) {
        break missingId;
      }

      return new ItemPointOrderBinding((LinearLayout) rootView, ivPointOrder, tvPointOrderName,
          tvPointOrderNum, tvPointOrderTime);
    }
    // getResourceName gives the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
