/*
 * Maps the activity_interview layout, whose root must be a LinearLayout, to typed references for
 * three required child views. Both inflate overloads end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up the children in a fixed order and stops at the first
 * one it cannot find, throwing with that child's resource name. Otherwise it returns a holder
 * whose fields never change.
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

import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInterviewBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way to reach the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  private ActivityInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull RecyclerView rvWaterBillDate,
      @NonNull SmartRefreshLayout srlWaterBillDate) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while attaching stays in the caller's hands; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the child that was not found.
    int id;
    missingId: {
      // These ids come from the com.xining.taxidriver R class while the layout comes from
      // com.quavotia.taxidriver; a child whose id in the inflated layout differs from these values
      // is reported missing.
      id = com.xining.taxidriver.R.id.fl_bottom_content;
      FrameLayout flBottomContent = rootView.findViewById(id);
      if (flBottomContent == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new ActivityInterviewBinding((LinearLayout) rootView, flBottomContent, rvWaterBillDate,
          srlWaterBillDate);
    }
    // getResourceName returns the package:type/entry form; for a missing list the message ends in
    // id/rv_water_bill_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
