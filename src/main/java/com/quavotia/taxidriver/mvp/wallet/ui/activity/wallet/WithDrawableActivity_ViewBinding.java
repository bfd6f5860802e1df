/*
 * Connects the activity's annotated fields and click handler to views found in a layout tree, and
 * undoes that on unbind. The constructor looks up each required view, casts it to the field's
 * type, and gives the three clickable views a debouncing listener that forwards to the activity's
 * onClick. unbind may run only once: it clears the target, nulls every bound field and removes the
 * listeners from the three views it kept.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class WithDrawableActivity_ViewBinding implements Unbinder {
  private WithDrawableActivity target;

  private View tvApplyForWithdrawalView;

  private View ivBasetitleLeftView;

  private View llCheckSelectAllView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public WithDrawableActivity_ViewBinding(WithDrawableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawableActivity_ViewBinding(final WithDrawableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'tvEmptyDescription'", TextView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_water_bill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
    target.rbSelectAll = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rb_select_all, "field 'rbSelectAll'", CheckBox.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The apply button is both a field and a click target, so it is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_applyForWithdrawal, "field 'tvApplyForWithdrawal' and method 'onClick'");
    target.tvApplyForWithdrawal = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_applyForWithdrawal, "field 'tvApplyForWithdrawal'", TextView.class);
    tvApplyForWithdrawalView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap on apply dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and select-all row are only click targets, so just the view is kept for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onClick'");
    ivBasetitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_check_select_all, "method 'onClick'");
    llCheckSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawableActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyDescription = null;
    target.tvEmptyView = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;
    target.rbSelectAll = null;
    target.clEmptyview = null;
    target.tvTotal = null;
    target.tvApplyForWithdrawal = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    tvApplyForWithdrawalView.setOnClickListener(null);
    tvApplyForWithdrawalView = null;
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    llCheckSelectAllView.setOnClickListener(null);
    llCheckSelectAllView = null;
  }
}
