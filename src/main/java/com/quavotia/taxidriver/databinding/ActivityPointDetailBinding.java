/*
 * Holds typed references to the views of the activity_point_detail layout so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind, which finds every required view by ID, wraps the included title view in its own
 * BaseTitleWhiteBinding, and only then calls the private constructor. A binding exists only when
 * all ten views were found; otherwise bind throws before any instance is made. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clEmptyview;

  public final View emptyView;

  /**
   * Nested binding for the included title layout rather than a raw View, built in bind from the
   * view with ID include.
   */
  public final BaseTitleWhiteBinding include;

  public final ImageView ivEmptyView;

  public final TextView pointHuoqu;

  public final TextView pointZhichu;

  public final RecyclerView rvPointDetail;

  public final TextView selectYear;

  public final SmartRefreshLayout srlPointDetail;

  public final TextView tvEmptyView;

  private ActivityPointDetailBinding(LinearLayout rootView, ConstraintLayout clEmptyview,
      View emptyView, BaseTitleWhiteBinding include, ImageView ivEmptyView, TextView pointHuoqu,
      TextView pointZhichu, RecyclerView rvPointDetail, TextView selectYear,
      SmartRefreshLayout srlPointDetail, TextView tvEmptyView) {
    this.rootView = rootView;
    this.clEmptyview = clEmptyview;
    this.emptyView = emptyView;
    this.include = include;
    this.ivEmptyView = ivEmptyView;
    this.pointHuoqu = pointHuoqu;
    this.pointZhichu = pointZhichu;
    this.rvPointDetail = rvPointDetail;
    this.selectYear = selectYear;
    this.srlPointDetail = srlPointDetail;
    this.tvEmptyView = tvEmptyView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityPointDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPointDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only below and the returned
    // root is the layout's own root rather than the parent; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointDetailBinding bind(View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out of this block leaves id naming
    // the first view not found; for example, if empty_view is absent, id holds R.id.empty_view
    // while cl_emptyview was already found.
    missingId: {
      id = com.xining.taxidriver.R.id.cl_emptyview;
      ConstraintLayout clEmptyview = rootView.findViewById(com.xining.taxidriver.R.id.cl_emptyview);
      if (clEmptyview == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.ivEmptyView;
      ImageView ivEmptyView = rootView.findViewById(R.id.ivEmptyView);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.point_huoqu;
      TextView pointHuoqu = rootView.findViewById(R.id.point_huoqu);
      if (pointHuoqu == null) {
        break missingId;
      }

      id = R.id.point_zhichu;
      TextView pointZhichu = rootView.findViewById(R.id.point_zhichu);
      if (pointZhichu == null) {
        break missingId;
      }

      id = R.id.rv_point_detail;
      RecyclerView rvPointDetail = rootView.findViewById(R.id.rv_point_detail);
      if (rvPointDetail == null) {
        break missingId;
      }

      id = R.id.select_year;
      TextView selectYear = rootView.findViewById(R.id.select_year);
      if (selectYear == null) {
        break missingId;
      }

      id = R.id.srl_point_detail;
      SmartRefreshLayout srlPointDetail = rootView.findViewById(R.id.srl_point_detail);
      if (srlPointDetail == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvEmptyView;
      TextView tvEmptyView = rootView.findViewById(com.xining.taxidriver.R.id.tvEmptyView);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException even when all views exist.
      return new ActivityPointDetailBinding((LinearLayout) rootView, clEmptyview, emptyView,
          binding_include, ivEmptyView, pointHuoqu, pointZhichu, rvPointDetail, selectYear,
          srlPointDetail, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
