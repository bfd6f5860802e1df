/*
 * Connects InitiateCollectionActivity's fields to the views in its layout and sends seven clicks
 * to its single onViewClicked handler. The constructor looks up every view by id and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field, so that
 * unbind can later detach its listener. unbind clears both the activity's fields and those
 * listeners, and may run only once. Lookups are required: a missing id or a wrong widget type
 * stops construction with an error naming the field.
 */
package com.quavotia.taxidriver.mvp.paybill.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.taxidriver.R;

/**
 * Binds the views of InitiateCollectionActivity and routes its seven clicks to onViewClicked,
 * in the shape of the tree's other binders.
 */
public class InitiateCollectionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private InitiateCollectionActivity target;

  /**
   * Each view_ field keeps a clickable view so unbind can remove its listener after the activity's
   * own field is cleared. tv_doubt has no activity field, so view_tv_doubt is its only reference.
   */
  private View view_iv_order_details_phone;

  private View view_tv_basetitle_right;

  private View view_iv_basetitle_left;

  private View view_btn_initiate_app;

  private View view_btn_initiate_cash;

  private View view_tv_more;

  private View view_tv_doubt;

  /**
   * Binds against the window's decor view, so the activity's content view must already be in place
   * when this runs.
   */
  public InitiateCollectionActivity_ViewBinding(InitiateCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitiateCollectionActivity_ViewBinding(final InitiateCollectionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, then cast into the field, saved, and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view_iv_basetitle_left = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap gives one onViewClicked call. The handler tells the seven views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    view_tv_basetitle_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone' and method 'onViewClicked'");
    target.ivCommonOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone'", ImageView.class);
    view_iv_order_details_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.iv_common_order_details3, "field 'ivCommonOrderDetails3'", ImageView.class);
    target.tvCommonOrderDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details1, "field 'tvCommonOrderDetails1'", TextView.class);
    target.tvCommonOrderDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details2, "field 'tvCommonOrderDetails2'", TextView.class);
    target.tvCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details3, "field 'tvCommonOrderDetails3'", TextView.class);
    target.tvCommonOrderDetails30 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details30, "field 'tvCommonOrderDetails30'", TextView.class);
    target.tvCommonOrderDetailsTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details_time_disc, "field 'tvCommonOrderDetailsTimeDisc'", TextView.class);
    target.txUnitAmt = Utils.findRequiredViewAsType(source, R.id.tx_unit_amt, "field 'txUnitAmt'", TextView.class);
    // These four fee fields are bound as EditText; a layout that made any of them a plain TextView
    // would fail the cast check.
    target.etHighSpeedAmt = Utils.findRequiredViewAsType(source, R.id.et_high_speed_amt, "field 'etHighSpeedAmt'", EditText.class);
    target.etParkingFeeAmt = Utils.findRequiredViewAsType(source, R.id.et_parking_fee_amt, "field 'etParkingFeeAmt'", EditText.class);
    target.etRoadFeeAmt = Utils.findRequiredViewAsType(source, R.id.et_road_fee_amt, "field 'etRoadFeeAmt'", EditText.class);
    target.etOtherFeeAmt = Utils.findRequiredViewAsType(source, R.id.et_other_fee_amt, "field 'etOtherFeeAmt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_initiate_app, "field 'btnInitiateApp' and method 'onViewClicked'");
    target.btnInitiateApp = Utils.castView(view, R.id.btn_initiate_app, "field 'btnInitiateApp'", Button.class);
    view_btn_initiate_app = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_initiate_cash, "field 'btnInitiateCash' and method 'onViewClicked'");
    target.btnInitiateCash = Utils.castView(view, R.id.btn_initiate_cash, "field 'btnInitiateCash'", Button.class);
    view_btn_initiate_cash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnInitiateCode is bound but given no listener, so its clicks never reach onViewClicked.
    target.btnInitiateCode = Utils.findRequiredViewAsType(source, R.id.btn_initiate_code, "field 'btnInitiateCode'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view_tv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
    target.tvInitiateDis = Utils.findRequiredViewAsType(source, R.id.tv_initiate_dis, "field 'tvInitiateDis'", TextView.class);
    // tv_doubt is looked up only for its click, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.tv_doubt, "method 'onViewClicked'");
    view_tv_doubt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // below.
    InitiateCollectionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.ivCommonOrderDetailsPhone = null;
    target.ivCommonOrderDetails3 = null;
    target.tvCommonOrderDetails1 = null;
    target.tvCommonOrderDetails2 = null;
    target.tvCommonOrderDetails3 = null;
    target.tvCommonOrderDetails30 = null;
    target.tvCommonOrderDetailsTimeDisc = null;
    target.txUnitAmt = null;
    target.etHighSpeedAmt = null;
    target.etParkingFeeAmt = null;
    target.etRoadFeeAmt = null;
    target.etOtherFeeAmt = null;
    target.btnInitiateApp = null;
    target.btnInitiateCash = null;
    target.btnInitiateCode = null;
    target.tvMore = null;
    target.ll3 = null;
    target.ll4 = null;
    target.tvFailHint = null;
    target.tvInitiateDis = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null by this point. This also drops each listener's reference to the activity.
    view_iv_order_details_phone.setOnClickListener(null);
    view_iv_order_details_phone = null;
    view_tv_basetitle_right.setOnClickListener(null);
    view_tv_basetitle_right = null;
    view_iv_basetitle_left.setOnClickListener(null);
    view_iv_basetitle_left = null;
    view_btn_initiate_app.setOnClickListener(null);
    view_btn_initiate_app = null;
    view_btn_initiate_cash.setOnClickListener(null);
    view_btn_initiate_cash = null;
    view_tv_more.setOnClickListener(null);
    view_tv_more = null;
    view_tv_doubt.setOnClickListener(null);
    view_tv_doubt = null;
  }
}
