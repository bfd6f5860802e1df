/*
 * Connects WalletNewActivity's view fields to its layout and routes six click targets to its
 * onClick. The constructor looks up every view at once, and Butter Knife's required-view checks
 * fail there if an id is missing or of the wrong type. Four of the click targets have no activity
 * field and are held only in this class. unbind nulls the activity's fields, detaches all six
 * listeners, and may run only once.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for WalletNewActivity: looks up and casts the annotated views and sends
 * clicks on the six click targets to onClick.
 */
public class WalletNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind detects this and throws.
   */
  private WalletNewActivity target;

  /**
   * Every clicked view is held here, including those with no activity field, so unbind can clear
   * its listener.
   */
  private View viewTvWalletWithdraw;
  private View viewIvBasetitleLeft;
  private View viewTvWalletDetails;
  private View viewLlBankContent;
  private View viewTvH5;
  private View viewTvBasetitleRight;

  public WalletNewActivity_ViewBinding(WalletNewActivity target) {
    // Searches the whole view tree under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WalletNewActivity_ViewBinding(final WalletNewActivity target, View source) {
    this.target = target;

    View view;
    // The display-only fields come first, each found and cast in one typed lookup.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.ivIconBlank = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_icon_blank, "field 'ivIconBlank'", ImageView.class);
    target.tvBlankName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_blank_name, "field 'tvBlankName'", TextView.class);
    target.tvBlankNo = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_blank_no, "field 'tvBlankNo'", TextView.class);
    target.tvIncomeIn = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_income_in, "field 'tvIncomeIn'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The withdraw text, back arrow, details text and tv_h5 exist here only as click targets; the
    // activity gets no reference to them.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_wallet_withdraw, "method 'onClick'");
    viewTvWalletWithdraw = view;
    // Debounced like the other targets, so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.xining.taxidriver.R.id.iv_basetitle_left, "method 'onClick'");
    viewIvBasetitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_wallet_details, "method 'onClick'");
    viewTvWalletDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBankContent and tvBasetitleRight serve as both click targets and fields, so after the
    // lookup they are also cast into the activity.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_bank_content, "field 'llBankContent' and method 'onClick'");
    target.llBankContent = Utils.castView(view, com.quavotia.taxidriver.R.id.ll_bank_content, "field 'llBankContent'", LinearLayout.class);
    viewLlBankContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_h5, "method 'onClick'");
    viewTvH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.xining.taxidriver.R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onClick'");
    target.tvBasetitleRight = Utils.castView(view, com.xining.taxidriver.R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    viewTvBasetitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy because the field is nulled before the activity's views are cleared.
    WalletNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.ivIconBlank = null;
    target.tvBlankName = null;
    target.tvBlankNo = null;
    target.tvIncomeIn = null;
    target.tvBalance = null;
    target.llBankContent = null;
    target.tvTotal = null;
    target.tvBasetitleRight = null;

    // The listeners are removed through the saved views, which drops each listener's reference to
    // the activity now that its fields are null.
    viewTvWalletWithdraw.setOnClickListener(null);
    viewTvWalletWithdraw = null;
    viewIvBasetitleLeft.setOnClickListener(null);
    viewIvBasetitleLeft = null;
    viewTvWalletDetails.setOnClickListener(null);
    viewTvWalletDetails = null;
    viewLlBankContent.setOnClickListener(null);
    viewLlBankContent = null;
    viewTvH5.setOnClickListener(null);
    viewTvH5 = null;
    viewTvBasetitleRight.setOnClickListener(null);
    viewTvBasetitleRight = null;
  }
}
