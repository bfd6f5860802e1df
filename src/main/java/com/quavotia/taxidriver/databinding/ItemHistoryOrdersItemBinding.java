/*
 * Holds direct references to the fifteen id-tagged views of the item_history_orders_item layout,
 * whose root is a LinearLayout, so callers can fill a row without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required id in a fixed
 * order and calls the private constructor only when all are found; otherwise it throws, naming the
 * first missing id. Instances cannot change once built, and getRoot returns the same LinearLayout
 * that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ItemHistoryOrdersItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; a root of any other type makes bind fail with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistoryOrderTitle;

  @NonNull
  public final CardView cvHistoryOrder;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDotTime;

  @NonNull
  public final LinearLayout llItemHistoryOrderItem2;

  @NonNull
  public final TextView tvDskHint;

  @NonNull
  public final TextView tvItemHistoryOrderItem1;

  @NonNull
  public final TextView tvItemHistoryOrderItem2;

  @NonNull
  public final TextView tvItemHistoryOrderItem3;

  @NonNull
  public final TextView tvItemHistoryOrderItem4;

  @NonNull
  public final TextView tvItemHistoryOrderItem5;

  @NonNull
  public final TextView tvItemHistoryOrderTime;

  @NonNull
  public final TextView tvOrderhistoryTitleConstItem;

  @NonNull
  public final TextView tvOrderhistoryTitleDateItem;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked
   * against null; the constructor itself just stores them.
   */
  private ItemHistoryOrdersItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistoryOrderTitle, @NonNull CardView cvHistoryOrder,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDotTime,
      @NonNull LinearLayout llItemHistoryOrderItem2, @NonNull TextView tvDskHint,
      @NonNull TextView tvItemHistoryOrderItem1, @NonNull TextView tvItemHistoryOrderItem2,
      @NonNull TextView tvItemHistoryOrderItem3, @NonNull TextView tvItemHistoryOrderItem4,
      @NonNull TextView tvItemHistoryOrderItem5, @NonNull TextView tvItemHistoryOrderTime,
      @NonNull TextView tvOrderhistoryTitleConstItem,
      @NonNull TextView tvOrderhistoryTitleDateItem) {
    this.rootView = rootView;
    this.clHistoryOrderTitle = clHistoryOrderTitle;
    this.cvHistoryOrder = cvHistoryOrder;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDotTime = ivDotTime;
    this.llItemHistoryOrderItem2 = llItemHistoryOrderItem2;
    this.tvDskHint = tvDskHint;
    this.tvItemHistoryOrderItem1 = tvItemHistoryOrderItem1;
    this.tvItemHistoryOrderItem2 = tvItemHistoryOrderItem2;
    this.tvItemHistoryOrderItem3 = tvItemHistoryOrderItem3;
    this.tvItemHistoryOrderItem4 = tvItemHistoryOrderItem4;
    this.tvItemHistoryOrderItem5 = tvItemHistoryOrderItem5;
    this.tvItemHistoryOrderTime = tvItemHistoryOrderTime;
    this.tvOrderhistoryTitleConstItem = tvOrderhistoryTitleConstItem;
    this.tvOrderhistoryTitleDateItem = tvOrderhistoryTitleDateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the layout root's layout_ attributes into layout
   * parameters; use the three-argument form when the row goes into a container.
   */
  @NonNull
  public static ItemHistoryOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent while leaving the view detached. Attaching is left to the addView below, and only
    // happens when asked; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, from cl_history_order_title to
   * tv_orderhistory_title_date_item. For example, if iv_dot2 and tv_dsk_hint are both absent, the
   * break at iv_dot2 skips the rest, so only iv_dot2 is named in the exception.
   */
  @NonNull
  public static ItemHistoryOrdersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that just failed.
      id = R.id.cl_history_order_title;
      ConstraintLayout clHistoryOrderTitle = rootView.findViewById(id);
      if (clHistoryOrderTitle == null) {
        break missingId;
      }

      id = R.id.cv_history_order;
      CardView cvHistoryOrder = rootView.findViewById(id);
      if (cvHistoryOrder == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      ImageView ivDot1 = rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = rootView.findViewById(id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_time;
      ImageView ivDotTime = rootView.findViewById(id);
      if (ivDotTime == null) {
        break missingId;
      }

      id = R.id.ll_item_history_order_item2;
      LinearLayout llItemHistoryOrderItem2 = rootView.findViewById(id);
      if (llItemHistoryOrderItem2 == null) {
        break missingId;
      }

      id = R.id.tv_dsk_hint;
      TextView tvDskHint = rootView.findViewById(id);
      if (tvDskHint == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_item1;
      TextView tvItemHistoryOrderItem1 = rootView.findViewById(id);
      if (tvItemHistoryOrderItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_item2;
      TextView tvItemHistoryOrderItem2 = rootView.findViewById(id);
      if (tvItemHistoryOrderItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_item3;
      TextView tvItemHistoryOrderItem3 = rootView.findViewById(id);
      if (tvItemHistoryOrderItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_item4;
      TextView tvItemHistoryOrderItem4 = rootView.findViewById(id);
      if (tvItemHistoryOrderItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_item5;
      TextView tvItemHistoryOrderItem5 = rootView.findViewById(id);
      if (tvItemHistoryOrderItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item_history_order_time;
      TextView tvItemHistoryOrderTime = rootView.findViewById(id);
      if (tvItemHistoryOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderhistory_title_const_item;
      TextView tvOrderhistoryTitleConstItem = rootView.findViewById(id);
      if (tvOrderhistoryTitleConstItem == null) {
        break missingId;
      }

      id = R.id.tv_orderhistory_title_date_item;
      TextView tvOrderhistoryTitleDateItem = rootView.findViewById(id);
      if (tvOrderhistoryTitleDateItem == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemHistoryOrdersItemBinding((LinearLayout) rootView, clHistoryOrderTitle,
          cvHistoryOrder, ivDot1, ivDot2, ivDotTime, llItemHistoryOrderItem2, tvDskHint,
          tvItemHistoryOrderItem1, tvItemHistoryOrderItem2, tvItemHistoryOrderItem3,
          tvItemHistoryOrderItem4, tvItemHistoryOrderItem5, tvItemHistoryOrderTime,
          tvOrderhistoryTitleConstItem, tvOrderhistoryTitleDateItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as something like a name ending in id/iv_dot2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout lacking one of these ids fails
    // here at bind time rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
