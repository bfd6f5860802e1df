/*
 * Connects WalletActivity's annotated fields to views in its layout and routes taps on eight of
 * those views to onViewClicked. The constructor looks up each view by id, fails if one is missing
 * or of the wrong type, stores it in the activity, and keeps its own reference to every clickable
 * view. unbind reverses this: it nulls the activity's fields and detaches the listeners, and it
 * may run only once per binding.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks the binding as already released.
   */
  private WalletActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity field, so unbind can still
   * remove its listener after that field has been nulled.
   */
  private View ivBasetitleLeftView;
  private View rlWalletCardnumView;
  private View tvWalletCashoutRuleView;
  private View btnWalletCashoutView;
  private View tvBasetitleRightView;
  private View tvWalletCashoutListsView;
  private View llWalletLeftView;
  private View llWalletRightView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name on a
    // mismatch.
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier tap is still
    // being handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no separate reference,
    // since unbind has no listener to remove from them.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvWalletAmt1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_wallet_amt1, "field 'tvWalletAmt1'", TextView.class);
    target.tvWalletAmt2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_wallet_amt2, "field 'tvWalletAmt2'", TextView.class);
    target.tvWalletCardnum1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_wallet_cardnum1, "field 'tvWalletCardnum1'", TextView.class);
    target.ivWalletCard = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_wallet_card, "field 'ivWalletCard'", ImageView.class);
    target.tvWalletCardnum2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_wallet_cardnum2, "field 'tvWalletCardnum2'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.rl_wallet_cardnum, "field 'rlWalletCardnum' and method 'onViewClicked'");
    target.rlWalletCardnum = Utils.castView(view, com.quavotia.taxidriver.R.id.rl_wallet_cardnum, "field 'rlWalletCardnum'", RelativeLayout.class);
    rlWalletCardnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_wallet_cashout_rule, "field 'tvWalletCashoutRule' and method 'onViewClicked'");
    target.tvWalletCashoutRule = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_wallet_cashout_rule, "field 'tvWalletCashoutRule'", TextView.class);
    tvWalletCashoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_wallet_cashout, "field 'btnWalletCashout' and method 'onViewClicked'");
    target.btnWalletCashout = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_wallet_cashout, "field 'btnWalletCashout'", Button.class);
    btnWalletCashoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    tvBasetitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_wallet_cashout_lists, "field 'tvWalletCashoutLists' and method 'onViewClicked'");
    target.tvWalletCashoutLists = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_wallet_cashout_lists, "field 'tvWalletCashoutLists'", TextView.class);
    tvWalletCashoutListsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pending-withdrawals row and its text get no listeners; WalletActivity only shows, hides
    // and fills them.
    target.rvWalletCashoutLists = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rv_wallet_cashout_lists, "field 'rvWalletCashoutLists'", RelativeLayout.class);
    target.tvWalletCashingout = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_wallet_cashingout, "field 'tvWalletCashingout'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_wallet_left, "field 'llWalletLeft' and method 'onViewClicked'");
    target.llWalletLeft = Utils.castView(view, com.quavotia.taxidriver.R.id.ll_wallet_left, "field 'llWalletLeft'", LinearLayout.class);
    llWalletLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_wallet_right, "field 'llWalletRight' and method 'onViewClicked'");
    target.llWalletRight = Utils.castView(view, com.quavotia.taxidriver.R.id.ll_wallet_right, "field 'llWalletRight'", LinearLayout.class);
    llWalletRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means the binding counts as released even if a later
    // step in this method fails.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any use after unbind
    // fails with a null pointer instead of acting on a released layout.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvWalletAmt1 = null;
    target.tvWalletAmt2 = null;
    target.tvWalletCardnum1 = null;
    target.ivWalletCard = null;
    target.tvWalletCardnum2 = null;
    target.rlWalletCardnum = null;
    target.tvWalletCashoutRule = null;
    target.btnWalletCashout = null;
    target.tvBasetitleRight = null;
    target.tvWalletCashoutLists = null;
    target.rvWalletCashoutLists = null;
    target.tvWalletCashingout = null;
    target.llWalletLeft = null;
    target.llWalletRight = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null here; each listener captures the activity, so a listener left in place would keep the
    // activity reachable from its view.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    rlWalletCardnumView.setOnClickListener(null);
    rlWalletCardnumView = null;
    tvWalletCashoutRuleView.setOnClickListener(null);
    tvWalletCashoutRuleView = null;
    btnWalletCashoutView.setOnClickListener(null);
    btnWalletCashoutView = null;
    tvBasetitleRightView.setOnClickListener(null);
    tvBasetitleRightView = null;
    tvWalletCashoutListsView.setOnClickListener(null);
    tvWalletCashoutListsView = null;
    llWalletLeftView.setOnClickListener(null);
    llWalletLeftView = null;
    llWalletRightView.setOnClickListener(null);
    llWalletRightView = null;
  }
}
