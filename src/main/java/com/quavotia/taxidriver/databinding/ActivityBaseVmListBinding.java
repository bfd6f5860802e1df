/*
 * Binds the activity_base_vm_list layout, whose root is a LinearLayout. The layout holds a
 * toolbar, top and bottom FrameLayouts, an empty-state FrameLayout, and a RecyclerView inside a
 * SmartRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves all six children by id before building the object, and throws with the first missing id
 * otherwise.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBaseVmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout containers, final references to views in the layout, which callers fill or toggle
   * themselves.
   */
  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flTopContent;

  /**
   * List view, a separate field from the SmartRefreshLayout looked up after it.
   */
  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  @NonNull
  public final CustomToolBar toolTitle;

  private ActivityBaseVmListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull FrameLayout flEmpty,
      @NonNull FrameLayout flTopContent, @NonNull RecyclerView rvWaterBillDate,
      @NonNull SmartRefreshLayout srlWaterBillDate, @NonNull CustomToolBar toolTitle) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.flEmpty = flEmpty;
    this.flTopContent = flTopContent;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseVmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseVmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout root that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_base_vm_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseVmListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Views are looked up in declaration order, so with several missing, fl_bottom_content is
      // reported before the others.
      id = com.xining.taxidriver.R.id.fl_bottom_content;
      FrameLayout flBottomContent = rootView.findViewById(id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.fl_empty;
      FrameLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.fl_top_content;
      FrameLayout flTopContent = rootView.findViewById(id);
      if (flTopContent == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.rv_water_bill_date;
      RecyclerView rvWaterBillDate = rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.srl_water_bill_date;
      SmartRefreshLayout srlWaterBillDate = rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tool_title;
      CustomToolBar toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityBaseVmListBinding((LinearLayout) rootView, flBottomContent, flEmpty,
          flTopContent, rvWaterBillDate, srlWaterBillDate, toolTitle);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
