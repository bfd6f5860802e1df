/*
 * Binds CashingoutListActivity's title icon, title text, list and refresh layout from a root view,
 * and forwards title-icon clicks to onViewClicked(). unbind clears the four fields and that one
 * listener, and throws if it is called a second time.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class CashingoutListActivity_ViewBinding implements Unbinder {
  private CashingoutListActivity target;

  private View view7f090912;

  public CashingoutListActivity_ViewBinding(CashingoutListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashingoutListActivity_ViewBinding(final CashingoutListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.rvCashingoutList = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rv_cashingout_list, "field 'rvCashingoutList'", RecyclerView.class);
    target.srlCashingoutList = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.srl_cashingout_list, "field 'srlCashingoutList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the field before anything else makes a repeated unbind fail at the null check
    // instead of touching views that are already cleared.
    CashingoutListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.rvCashingoutList = null;
    target.srlCashingoutList = null;

    // The listener is detached so the view no longer references the activity.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
  }
}
