/*
 * Binds the fragment_work layout, whose root is a SmartRefreshLayout, to eighteen child fields.
 * The children are containers, lists, text views, buttons, a loading view, a status view and a
 * TaxiGrabASingleView. inflate builds the tree and hands it to bind, which resolves each child by
 * id in a fixed order. The root is cast directly and stored twice, as rootView and as srlWork, so
 * both names refer to one object. A failed lookup jumps to a shared throw whose message names the
 * first absent id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.statusview.BaseLoadingView;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.common.widgets.HomeStatusView;
import com.quavotia.taxidriver.mvp.widget.TaxiGrabASingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same SmartRefreshLayout instance as srlWork.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clWorkBottomContent;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button diid;

  @NonNull
  public final HomeStatusView hsvFmWork;

  @NonNull
  public final LinearLayout llActionRoot;

  @NonNull
  public final LinearLayout llFmWorkOrdering;

  @NonNull
  public final LinearLayout llGrabExceptionRoot;

  @NonNull
  public final BaseLoadingView loadingFmWork;

  /**
   * The NestedScrollView is a descendant of the root, not the root itself; bind finds it with the
   * nsvFmWork id.
   */
  @NonNull
  public final NestedScrollView nsvFmWork;

  @NonNull
  public final RecyclerView rvFmWorkNews;

  @NonNull
  public final RecyclerView rvFmWorkRush;

  /**
   * Not found by id: bind passes the cast root here, so this and rootView always refer to the same
   * object.
   */
  @NonNull
  public final SmartRefreshLayout srlWork;

  @NonNull
  public final TaxiGrabASingleView taxiGrab;

  @NonNull
  public final TextView tvExceptionContent;

  @NonNull
  public final TextView tvFmWorkOrderingHandle;

  @NonNull
  public final TextView tvFmWorkRealName;

  @NonNull
  public final TextView tvGoDetails;

  @NonNull
  public final TextView tvHomeOrderInfo;

  /**
   * Like diid, this is required to be a Button at the update_time id.
   */
  @NonNull
  public final Button updateTime;

  /**
   * The rootView and srlWork parameters are separate, but bind passes the same instance to both.
   */
  private FragmentWorkBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clWorkBottomContent, @NonNull Button diid,
      @NonNull HomeStatusView hsvFmWork, @NonNull LinearLayout llActionRoot,
      @NonNull LinearLayout llFmWorkOrdering, @NonNull LinearLayout llGrabExceptionRoot,
      @NonNull BaseLoadingView loadingFmWork, @NonNull NestedScrollView nsvFmWork,
      @NonNull RecyclerView rvFmWorkNews, @NonNull RecyclerView rvFmWorkRush,
      @NonNull SmartRefreshLayout srlWork, @NonNull TaxiGrabASingleView taxiGrab,
      @NonNull TextView tvExceptionContent, @NonNull TextView tvFmWorkOrderingHandle,
      @NonNull TextView tvFmWorkRealName, @NonNull TextView tvGoDetails,
      @NonNull TextView tvHomeOrderInfo, @NonNull Button updateTime) {
    this.rootView = rootView;
    this.clWorkBottomContent = clWorkBottomContent;
    this.diid = diid;
    this.hsvFmWork = hsvFmWork;
    this.llActionRoot = llActionRoot;
    this.llFmWorkOrdering = llFmWorkOrdering;
    this.llGrabExceptionRoot = llGrabExceptionRoot;
    this.loadingFmWork = loadingFmWork;
    this.nsvFmWork = nsvFmWork;
    this.rvFmWorkNews = rvFmWorkNews;
    this.rvFmWorkRush = rvFmWorkRush;
    this.srlWork = srlWork;
    this.taxiGrab = taxiGrab;
    this.tvExceptionContent = tvExceptionContent;
    this.tvFmWorkOrderingHandle = tvFmWorkOrderingHandle;
    this.tvFmWorkRealName = tvFmWorkRealName;
    this.tvGoDetails = tvGoDetails;
    this.tvHomeOrderInfo = tvHomeOrderInfo;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the SmartRefreshLayout root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params while attaching stays false; the flag
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its findViewById call. A break therefore leaves id equal to the
    // missing view's id, which the code after the block reports.
    missingId: {
      // Ids come from two R classes, this package's and com.xining.taxidriver.R. Each lookup
      // succeeds only if that id value exists in the inflated fragment_work tree.
      id = R.id.cl_work_bottom_content;
      ConstraintLayout clWorkBottomContent = (ConstraintLayout) rootView.findViewById(id);
      if (clWorkBottomContent == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.diid;
      Button diid = (Button) rootView.findViewById(id);
      if (diid == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.hsvFmWork;
      HomeStatusView hsvFmWork = (HomeStatusView) rootView.findViewById(id);
      if (hsvFmWork == null) {
        break missingId;
      }

      id = R.id.ll_action_root;
      LinearLayout llActionRoot = (LinearLayout) rootView.findViewById(id);
      if (llActionRoot == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.llFmWorkOrdering;
      LinearLayout llFmWorkOrdering = (LinearLayout) rootView.findViewById(id);
      if (llFmWorkOrdering == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.llGrabExceptionRoot;
      LinearLayout llGrabExceptionRoot = (LinearLayout) rootView.findViewById(id);
      if (llGrabExceptionRoot == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.loadingFmWork;
      BaseLoadingView loadingFmWork = (BaseLoadingView) rootView.findViewById(id);
      if (loadingFmWork == null) {
        break missingId;
      }

      id = R.id.nsvFmWork;
      NestedScrollView nsvFmWork = (NestedScrollView) rootView.findViewById(id);
      if (nsvFmWork == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.rvFmWorkNews;
      RecyclerView rvFmWorkNews = (RecyclerView) rootView.findViewById(id);
      if (rvFmWorkNews == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.rvFmWorkRush;
      RecyclerView rvFmWorkRush = (RecyclerView) rootView.findViewById(id);
      if (rvFmWorkRush == null) {
        // The root cast that follows runs only after the ten lookups above have succeeded.
        break missingId;
      }

      // The root view itself serves as srlWork
      SmartRefreshLayout rootSmartRefreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume after the root cast. A missing view from here on still reaches the same
      // throw, because srlWork has no id check of its own.
      id = com.xining.taxidriver.R.id.taxi_grab;
      TaxiGrabASingleView taxiGrab = (TaxiGrabASingleView) rootView.findViewById(id);
      if (taxiGrab == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvExceptionContent;
      TextView tvExceptionContent = (TextView) rootView.findViewById(id);
      if (tvExceptionContent == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvFmWorkOrderingHandle;
      TextView tvFmWorkOrderingHandle = (TextView) rootView.findViewById(id);
      if (tvFmWorkOrderingHandle == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvFmWorkRealName;
      TextView tvFmWorkRealName = (TextView) rootView.findViewById(id);
      if (tvFmWorkRealName == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tvGoDetails;
      TextView tvGoDetails = (TextView) rootView.findViewById(id);
      if (tvGoDetails == null) {
        break missingId;
      }

      // tv_home_order_info and update_time are checked last. They appear in the message only if
      // every earlier view was found.
      id = com.xining.taxidriver.R.id.tv_home_order_info;
      TextView tvHomeOrderInfo = (TextView) rootView.findViewById(id);
      if (tvHomeOrderInfo == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.update_time;
      Button updateTime = (Button) rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      // rootSmartRefreshLayout fills both the rootView and srlWork slots. If the inflated root is
      // not a SmartRefreshLayout, the cast above throws ClassCastException before any exception
      // naming a missing id.
      return new FragmentWorkBinding(rootSmartRefreshLayout, clWorkBottomContent, diid,
          hsvFmWork, llActionRoot, llFmWorkOrdering, llGrabExceptionRoot, loadingFmWork, nsvFmWork,
          rvFmWorkNews, rvFmWorkRush, rootSmartRefreshLayout, taxiGrab, tvExceptionContent,
          tvFmWorkOrderingHandle, tvFmWorkRealName, tvGoDetails, tvHomeOrderInfo, updateTime);
    }
    // Reached only through break. getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
