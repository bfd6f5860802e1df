/*
 * Binds the fragment_wh_taxi layout, whose LinearLayout root holds a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and calls bind. bind looks up both children by id
 * and throws an exception naming the first one it cannot find. The finished binding exposes the
 * two children as final fields and the root through getRoot.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWhTaxiBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails if the layout's root uses another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  private FragmentWhTaxiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWaterBillDate, @NonNull SmartRefreshLayout srlWaterBillDate) {
    this.rootView = rootView;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; it is attached below when attachToParent is
    // set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wh_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhTaxiBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and id then names the view that was missing.
    missingId: {
      // The RecyclerView is looked up first, so if both views are absent the message names
      // rv_water_bill_date.
      id = com.xining.taxidriver.R.id.rv_water_bill_date;
      RecyclerView rvWaterBillDate = (RecyclerView) rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.srl_water_bill_date;
      SmartRefreshLayout srlWaterBillDate = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      // Both children are known to be non-null at this point, which matches the @NonNull fields.
      return new FragmentWhTaxiBinding((LinearLayout) rootView, rvWaterBillDate, srlWaterBillDate);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
