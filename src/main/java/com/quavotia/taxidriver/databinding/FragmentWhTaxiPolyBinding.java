/*
 * Binds the fragment_wh_taxi_poly layout. It uses the same two list ids as FragmentWhTaxiBinding
 * and adds a TextView with the tv_income_info id. inflate creates the tree and calls bind. bind
 * resolves the RecyclerView, the SmartRefreshLayout and then the TextView, and builds the binding
 * only if all three exist. Otherwise it throws with the name of the first missing view.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWhTaxiPolyBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  @NonNull
  public final TextView tvIncomeInfo;

  private FragmentWhTaxiPolyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWaterBillDate, @NonNull SmartRefreshLayout srlWaterBillDate,
      @NonNull TextView tvIncomeInfo) {
    this.rootView = rootView;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
    this.tvIncomeInfo = tvIncomeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for putting getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attaching is decided separately by the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_wh_taxi_poly, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's id.
    missingId: {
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

      // The text view is checked last, so the message names it only when both list views were
      // found.
      id = com.xining.taxidriver.R.id.tv_income_info;
      TextView tvIncomeInfo = (TextView) rootView.findViewById(id);
      if (tvIncomeInfo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentWhTaxiPolyBinding((LinearLayout) rootView, rvWaterBillDate,
          srlWaterBillDate, tvIncomeInfo);
    }
    // Reached only via break; the resource name of the failed id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
