/*
 * Connects SendCashoutActivity's view fields to the views of its layout and wires three click
 * listeners to its onViewClicked. The constructor does every lookup at once, and Butter Knife's
 * required-view checks fail there if an id is missing or has the wrong type. unbind nulls every
 * field and detaches the listeners, and may run only once.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for SendCashoutActivity: looks up and casts the annotated views and sends
 * clicks on the back arrow, "all" and the withdraw button to onViewClicked.
 */
public class SendCashoutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private SendCashoutActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewIvBasetitleLeft;
  private View viewTvSendCashoutAll;
  private View viewBtnSendCashout;

  public SendCashoutActivity_ViewBinding(SendCashoutActivity target) {
    // Binds against the activity window's decor view, so every id is searched in the whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SendCashoutActivity_ViewBinding(final SendCashoutActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one call. The description strings only appear in the
    // error raised when a view is missing or of the wrong type.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.etSendCashout = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_send_cashout, "field 'etSendCashout'", EditText.class);
    target.tvSendCashout1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_send_cashout1, "field 'tvSendCashout1'", TextView.class);
    target.tvSendCashout2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_send_cashout2, "field 'tvSendCashout2'", TextView.class);
    target.tvSendCashout3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_send_cashout3, "field 'tvSendCashout3'", TextView.class);
    target.rlCashoutAccount = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rl_cashout_account, "field 'rlCashoutAccount'", RelativeLayout.class);
    // A clickable view is fetched as a View, cast into the activity's field, remembered, and then
    // given its listener.
    view = Utils.findRequiredView(source, com.xining.taxidriver.R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, com.xining.taxidriver.R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    viewIvBasetitleLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_send_cashout_all, "field 'tvSendCashoutAll' and method 'onViewClicked'");
    target.tvSendCashoutAll = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_send_cashout_all, "field 'tvSendCashoutAll'", TextView.class);
    viewTvSendCashoutAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_send_cashout, "field 'btnSendCashout' and method 'onViewClicked'");
    target.btnSendCashout = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_send_cashout, "field 'btnSendCashout'", Button.class);
    viewBtnSendCashout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy because the field is nulled before the activity's views are cleared.
    SendCashoutActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.etSendCashout = null;
    target.tvSendCashoutAll = null;
    target.btnSendCashout = null;
    target.tvSendCashout1 = null;
    target.tvSendCashout2 = null;
    target.tvSendCashout3 = null;
    target.rlCashoutAccount = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null by this point; this also drops each listener's reference to the activity.
    viewIvBasetitleLeft.setOnClickListener(null);
    viewIvBasetitleLeft = null;
    viewTvSendCashoutAll.setOnClickListener(null);
    viewTvSendCashoutAll = null;
    viewBtnSendCashout.setOnClickListener(null);
    viewBtnSendCashout = null;
  }
}
