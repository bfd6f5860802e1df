/*
 * Binds a CashOutActivity's view fields to views found under a root view and routes clicks on four
 * of them to the activity's onViewClicked(View). unbind later reverses both steps. The constructor
 * fills the activity's fields and keeps its own references to the four clickable views, so that
 * unbind can detach their listeners. Build it once, with the activity or a root view, and call
 * unbind at most once, because a second call throws.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CashOutActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other three view fields
   * play the same role for their own views.
   */
  private View view7f090912;

  private View view7f0911ad;

  private View view7f090e31;

  private View view7f0904fb;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the quoted text names
    // the field and method in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912 = view;
    // The listener passes the clicked view through, so onViewClicked must branch on the view's id
    // to tell the four click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    view7f0911ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashoutAmt1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_amt1, "field 'tvCashoutAmt1'", TextView.class);
    target.tvCashoutAmt2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_amt2, "field 'tvCashoutAmt2'", TextView.class);
    target.tvCashoutAmt3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_amt3, "field 'tvCashoutAmt3'", TextView.class);
    target.llCashout = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_cashout, "field 'llCashout'", LinearLayout.class);
    // rlCashout is bound like the title views: it gets a field and a click listener that forwards
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.rl_cashout, "field 'rlCashout' and method 'onViewClicked'");
    target.rlCashout = Utils.castView(view, com.quavotia.taxidriver.R.id.rl_cashout, "field 'rlCashout'", RelativeLayout.class);
    view7f090e31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_cashout, "field 'btnCashout' and method 'onViewClicked'");
    target.btnCashout = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_cashout, "field 'btnCashout'", Button.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCashout = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rv_cashout, "field 'rvCashout'", RecyclerView.class);
    target.srlCashout = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.srl_cashout, "field 'srlCashout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared first; a second unbind then
    // hits the null check and throws IllegalStateException.
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.tvCashoutAmt1 = null;
    target.tvCashoutAmt2 = null;
    target.tvCashoutAmt3 = null;
    target.llCashout = null;
    target.rlCashout = null;
    target.btnCashout = null;
    target.rvCashout = null;
    target.srlCashout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f0911ad.setOnClickListener(null);
    view7f0911ad = null;
    view7f090e31.setOnClickListener(null);
    view7f090e31 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
  }
}
