/*
 * Holds the two views of the activity_point_order_history layout, a RecyclerView and a
 * SmartRefreshLayout, behind a root LinearLayout. inflate builds the tree, bind finds
 * point_order_recycler and then point_order_refresh, and the binding is constructed only when both
 * are found.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointOrderHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView pointOrderRecycler;

  public final SmartRefreshLayout pointOrderRefresh;

  private ActivityPointOrderHistoryBinding(LinearLayout rootView, RecyclerView pointOrderRecycler,
      SmartRefreshLayout pointOrderRefresh) {
    this.rootView = rootView;
    this.pointOrderRecycler = pointOrderRecycler;
    this.pointOrderRefresh = pointOrderRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPointOrderHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPointOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled after inflation, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_point_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointOrderHistoryBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id
    // already set to the view that was not found.
    missingId: {
      id = R.id.point_order_recycler;
      RecyclerView pointOrderRecycler = rootView.findViewById(R.id.point_order_recycler);
      if (pointOrderRecycler == null) {
        break missingId;
      }

      id = R.id.point_order_refresh;
      SmartRefreshLayout pointOrderRefresh = rootView.findViewById(R.id.point_order_refresh);
      if (pointOrderRefresh == null) {
        break missingId;
      }

      return new ActivityPointOrderHistoryBinding((LinearLayout) rootView, pointOrderRecycler,
          pointOrderRefresh);
    }
    // A NullPointerException naming the missing view is thrown instead of returning a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
