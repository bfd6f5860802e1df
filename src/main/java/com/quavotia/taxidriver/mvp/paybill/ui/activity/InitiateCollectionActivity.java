/*
 * Drives the screen where the driver asks the passenger to pay for the current order. On start it
 * registers for socket messages and requests wallet info. The wallet callback then requests the
 * order details and the calculated fee. The details callback in turn asks which collection options
 * are allowed, and that answer enables the buttons. The app button adds the calculated fee to the
 * extra fees, and the cash button uses only the first field. Either path passes through a confirm
 * dialog to confirmPay. The payment-notification callback then updates the stored driver status,
 * clears the stored order keys and opens the pay status screen.
 */
package com.quavotia.taxidriver.mvp.paybill.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.common.dialog.ConfirmReceiptDialog;
import com.quavotia.common.model.net.CommonNetConstant;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.model.tts.SpeechManager;
import com.quavotia.common.utils.DecimalUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.common.widgets.CollectionPopupView01;
import com.quavotia.taxidriver.common.widgets.CollectionPopupView02;
import com.quavotia.taxidriver.mvp.bnavigation.BdNavigationActivity;
import com.quavotia.taxidriver.mvp.order.bean.CalculateFeeBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderCollctionType;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.ordermanager.OrderManager;
import com.quavotia.taxidriver.mvp.paybill.contract.InitiateCollectionContract;
import com.quavotia.taxidriver.mvp.paybill.presenter.InitiateCollectionPresenter;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean;
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.quavotia.taxidriver.utils.SpeechCcUtil;
import com.quavotia.taxidriver.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * @说明:   向乘客发起收款
 */
public class InitiateCollectionActivity extends BaseActivity<InitiateCollectionPresenter> implements InitiateCollectionContract.View, WalletContract.View, OrderSocketObserve {


    private final String TAG = "jsc_CollectionActivity";
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;

    @BindView(R.id.iv_order_details_phone)
    ImageView ivCommonOrderDetailsPhone;
    @BindView(R.id.iv_common_order_details3)
    ImageView ivCommonOrderDetails3;
    @BindView(R.id.tv_common_order_details1)
    TextView tvCommonOrderDetails1;
    @BindView(R.id.tv_common_order_details2)
    TextView tvCommonOrderDetails2;
    @BindView(R.id.tv_common_order_details3)
    TextView tvCommonOrderDetails3;
    @BindView(R.id.tv_common_order_details30)
    TextView tvCommonOrderDetails30;
    @BindView(R.id.tv_common_order_details_time_disc)
    TextView tvCommonOrderDetailsTimeDisc;
    @BindView(R.id.tx_unit_amt)
    TextView txUnitAmt;
    @BindView(R.id.et_high_speed_amt)
    EditText etHighSpeedAmt;
    @BindView(R.id.et_parking_fee_amt)
    EditText etParkingFeeAmt;
    @BindView(R.id.et_road_fee_amt)
    EditText etRoadFeeAmt;
    @BindView(R.id.et_other_fee_amt)
    EditText etOtherFeeAmt;
    @BindView(R.id.btn_initiate_app)
    Button btnInitiateApp;
    @BindView(R.id.btn_initiate_cash)
    Button btnInitiateCash;
    @BindView(R.id.btn_initiate_code)
    Button btnInitiateCode;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv_fail_hint)
    TextView tvFailHint;
    @BindView(R.id.tv_initiate_dis)
    TextView tvInitiateDis;

    /**
     * Last trimmed text of the first fee field. The cash button and the meter-fee callback refresh
     * it before each use.
     */
    private String sendAmt;
    /**
     * Raw amount from the fee calculation callback, and null until that arrives. The app button
     * stores "0" here when it is still empty.
     */
    private String unitAmt;
    /**
     * Built only when order details arrive, so it is null before then; the phone and detail taps
     * check for that. onDestroy releases it and sets it back to null.
     */
    private OrderManager orderManager;
    /**
     * Starts as an empty bean so reads made before the details arrive do not hit null.
     * orderDetails replaces it only with a non-null bean.
     */
    private OrderDetailsBean orderDetailsBean = new OrderDetailsBean();

    /**
     * Set true here and not changed in this class, so it never blocks the meter-fee prefill on its
     * own.
     */
    private boolean isNeedShowAmt = true;


    /**
     * Stays false in this class; while false it does not block the meter-fee prefill.
     */
    private boolean isShowkeybord = false;
    /**
     * May be null; both places that dispose it check first, and the meter-fee path also clears it.
     */
    private Disposable mDisposable;

    private AlertDialog countDownDialog; //倒计时弹框
    private TextView tvCountdownTime;    // 倒计时的时间
    /**
     * Set by the wallet callback before order details are requested, so orderDetails reads the
     * value from that same wallet response.
     */
    private boolean isBidNull = false;                   // 钱包信息的bid为空时为true


    /**
     * Stored ordering order number, read each time a meter fee arrives and compared with the
     * message's order id.
     */
    private String orderingOrderNo;
    private SpeechManager speachManager;        //语音播放

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_initiate_collection;
    }


    /**
     * Pairs with the toggle below, which turns on the slide-in-from-right transition for this
     * screen.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }



    /**
     * Sets up the titles and fee fields once the views are bound. The QR code button starts
     * disabled until getCollectionType enables it. All four fields share one filter instance,
     * which works because the lambda holds no state.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Finishes any open navigation screen through ActivityHelper before this screen is set up.
        ActivityHelper.INSTANCE.finish(BdNavigationActivity.class);
        tvBasetitle.setText(getResources().getString(R.string.initiatecollection8));
        tvBasetitleRight.setText(getResources().getString(R.string.initiatecollection9));
        btnInitiateCode.setEnabled(false);      //收款二维码按钮
        btnInitiateCash.setEnabled(true);       //线下收款按钮

        etHighSpeedAmt.setFilters(new InputFilter[]{decimalFilter});
        etParkingFeeAmt.setFilters(new InputFilter[]{decimalFilter});
        etRoadFeeAmt.setFilters(new InputFilter[]{decimalFilter});
        etOtherFeeAmt.setFilters(new InputFilter[]{decimalFilter});


        initSpeak();
    }


    /**
     * 初始化语音播报
     */
    private void initSpeak() {
        // The manager is created and its TTS engine initialised once per screen, then kept in the
        // field.
        speachManager = new SpeechManager();
        speachManager.initTts();
    }


    /**
     * 禁止Edittext弹出系统软件盘，光标依然正常显示。
     */
    public void disableShowSoftInput() {
        // On API 10 or lower the input type is cleared. On newer versions each method name is
        // looked up by reflection in its own try, so a failed lookup of one name does not stop the
        // attempt with the other. Only the first fee field is affected.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            etHighSpeedAmt.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etHighSpeedAmt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(etHighSpeedAmt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers this screen as a socket observer, which onDestroy undoes, and starts the wallet
     * request that begins the callback chain.
     */
    @Override
    protected void initData() {
        NettyClient.getInstance().registerDecoderObserve(this);
        new WalletPresenter(this).getWalletAmt();

        //服务到达播放最终金额
        boolean complete_anorder = getIntent().getBooleanExtra("complete_anorder", false);
        LogCcUtils.i(TAG, "是否播报语音：" + complete_anorder);
        if (complete_anorder) {
            //服务到达播放 预估金额收费
            SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_reach_destination.m4a");
        }
    }

    // 获取钱包未收款信息后，在获取订单详情
    @Override
    public void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {
        // A null wallet bean still goes on to the order requests; isBidNull then stays false.
        if (walletAmtBean != null) {
            if (TextUtils.isEmpty(walletAmtBean.getBid())) {
                isBidNull = true;
            }
        }
        // Both requests use the order id from OrderingOrderStore. The fee calculation is always
        // asked for with the app pay type.
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        mPresenter.getOrderDetails(param);

        Map<String, Object> calculateFeeParam = new HashMap<>();
        calculateFeeParam.put("order_no", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        calculateFeeParam.put("pay_type", CommonNetConstant.PAY_TYPE_APP);
        //计算订单显示的金额
        mPresenter.getDriverCalculateFee(calculateFeeParam);
    }


    /**
     * Builds the countdown dialog on first use; later calls only show it again if it is hidden.
     * show() runs before setContentView on the window, because the window's content can only be
     * replaced once the dialog has been shown. The dialog cannot be dismissed with back or by
     * touching outside.
     */
    private void initLoading() {
        if (countDownDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TransparentDialog);
            View countDownView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_countdown, null);
            tvCountdownTime = countDownView.findViewById(R.id.tv_countdown_time);
            countDownDialog = builder.create();
            countDownDialog.setCanceledOnTouchOutside(false);
            countDownDialog.setCancelable(false);
            countDownDialog.show();
            countDownDialog.getWindow().setContentView(countDownView);
        } else {
            if (!countDownDialog.isShowing()) {
                countDownDialog.show();
            }
        }
    }

    /**
     * Shows the second explanation popup, which is destroyed when dismissed. The attach listener
     * registered here does nothing.
     */
    void collectionAmountPopupShow() {
        CollectionPopupView02 collectionPopupView02 = new CollectionPopupView02(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(collectionPopupView02)
                .show();
        collectionPopupView02.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
            @Override
            public void onViewAttachedToWindow(View v) {
            }
        });
    }


    @OnClick({R.id.iv_order_details_phone, R.id.tv_basetitle_right, R.id.iv_basetitle_left,
            R.id.btn_initiate_app, R.id.btn_initiate_cash, R.id.tv_more, R.id.tv_doubt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left:     //左上角关闭按钮
                finish();
                break;

            case R.id.iv_order_details_phone: //拨打电话
                // Calling needs both the manager and a mobile number, and neither exists until
                // order details have loaded.
                if (orderManager == null || TextUtils.isEmpty(orderDetailsBean.getMobile())) {
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                orderManager.phoneCall(orderDetailsBean.getMobile());
                break;
            case R.id.tv_basetitle_right:    //订单详情
                if (orderManager != null)
                    orderManager.goOrderDetails();
                else
                    ToastUtils.showShortToast("暂无详情，请稍后重试");
                break;
            // Shows the first explanation popup. When it detaches from the window on dismissal,
            // the listener below opens the second popup, so the two always appear in order.
            case R.id.tv_doubt:
                CollectionPopupView01 collectionPopupView01 = new CollectionPopupView01(this);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(collectionPopupView01)
                        .show();

                collectionPopupView01.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // 第一个弹框关闭后弹出第二个
                        collectionAmountPopupShow();
                    }
                });

                break;

            case R.id.btn_initiate_app:      //二维码支付收款
                // Each empty extra-fee field counts as "0", so Float.parseFloat never sees an
                // empty string. The field filters limit decimals but do not block a lone ".", which
                // is refused below as not an amount.
                String hightSpeed = "0";
                if (!TextUtils.isEmpty(etHighSpeedAmt.getText().toString())) {
                    hightSpeed = etHighSpeedAmt.getText().toString();
                }
                String parking = "0";
                if (!TextUtils.isEmpty(etParkingFeeAmt.getText().toString())) {
                    parking = etParkingFeeAmt.getText().toString();
                }
                String road = "0";
                if (!TextUtils.isEmpty(etRoadFeeAmt.getText().toString())) {
                    road = etRoadFeeAmt.getText().toString();
                }
                String other = "0";
                if (!TextUtils.isEmpty(etOtherFeeAmt.getText().toString())) {
                    other = etOtherFeeAmt.getText().toString();
                }

                // The default is written back to the field, so later taps also see "0" if the
                // calculated fee never arrived.
                if (TextUtils.isEmpty(unitAmt)) {
                    unitAmt = "0";
                }
                //总费用
                double sum;
                try {
                    sum = Float.parseFloat(unitAmt)
                            + Float.parseFloat(hightSpeed)
                            + Float.parseFloat(parking)
                            + Float.parseFloat(road)
                            + Float.parseFloat(other);
                } catch (NumberFormatException e) {
                    showMsg("请输入正确金额");
                    break;
                }


                // After the default above, unitAmt is never empty here. What decides the outcome
                // is whether StringUtils accepts it as a number.
                if (!TextUtils.isEmpty(unitAmt) && StringUtils.isDoubleOrFloat(unitAmt)) {
                    collection(String.format("%.2f", sum), CommonNetConstant.PAY_TYPE_APP);
                } else {
                    ToastUtils.showShortToast("请输入金额");
                }
                break;
            case R.id.btn_initiate_cash:     //线下收
                // The cash path reads only the high-speed field, which the meter fee may have
                // prefilled. Example: "12.3" is formatted to "12.30" before it reaches the dialog.
                sendAmt = etHighSpeedAmt.getText().toString().trim();
                if (!TextUtils.isEmpty(sendAmt) && StringUtils.isDoubleOrFloat(sendAmt)) {
                    String amount = String.format("%.2f", Float.parseFloat(sendAmt));
                    if (!TextUtils.isEmpty(amount)) {
                        showPopAmt(amount, CommonNetConstant.PAY_TYPE_CASH);
                    } else {
                        showMsg("请输入正确金额");
                    }
                } else {
                    ToastUtils.showShortToast("请输入金额");
                }

                break;

            // Shows the two hidden fee rows and hides the "more" link, which cannot be brought
            // back on this screen.
            case R.id.tv_more:
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Guards against an empty amount string before opening the confirm dialog.
     */
    private void collection(String amount, int payType) {
        if (!TextUtils.isEmpty(amount)) {
            showPopAmt(amount, payType);
        } else {
            showMsg("请输入正确金额");
        }
    }


    /**
     * 确认收款的调用接口,payType 2线上收款
     */
    private void confirmPay(String sendAmt, int payType) {
        if (orderDetailsBean == null) {
            ToastUtils.showShortToast("订单详情不能为空。");
            return;
        }

        LogCcUtils.i(TAG, "确定收款-收款方式" + (payType==CommonNetConstant.PAY_TYPE_APP?"App收款":"下线收款"));
        // The request carries the order id, the pay type and only those extra-fee fields that are
        // non-empty, each under its own key. Empty fields are left out rather than sent as "0".
        Map<String, Object> param = new HashMap<>();
        String hightSpeed = "0";
        if (!TextUtils.isEmpty(etHighSpeedAmt.getText().toString())) {
            hightSpeed = etHighSpeedAmt.getText().toString();
            param.put("highFee", hightSpeed);
        }
        String parking = "0";
        if (!TextUtils.isEmpty(etParkingFeeAmt.getText().toString())) {
            parking = etParkingFeeAmt.getText().toString();
            param.put("parkFee", parking);
        }
        String road = "0";
        if (!TextUtils.isEmpty(etRoadFeeAmt.getText().toString())) {
            road = etRoadFeeAmt.getText().toString();
            param.put("roadBridgeFee", road);
        }
        String other = "0";
        if (!TextUtils.isEmpty(etOtherFeeAmt.getText().toString())) {
            other = etOtherFeeAmt.getText().toString();
            param.put("ortherFee", other);
        }
        param.put("order_no", orderDetailsBean.getOrder_id());
        param.put("pay_type", payType);
        mPresenter.notificationPayment(param);
    }

    @Override
    public void reminderPaySuc() {
    }

    /**
     * 弹出开始收款的提示
     */
    private void showPopAmt(final String amount, int payType) {
        // Any pay type other than app is labelled as offline and changed to the cash type, so
        // confirmPay only ever receives these two types.
        String typeName = "线上收款";
        if (payType == CommonNetConstant.PAY_TYPE_APP) {
            typeName = "线上收款";
        } else {
            typeName = "线下收款";
            payType = CommonNetConstant.PAY_TYPE_CASH;
        }

        // A final copy is needed because the lambda cannot capture payType after it is reassigned.
        final int finalPayType = payType;
        new ConfirmReceiptDialog.Builder(this)
                .setContent1(String.format("收款金额:%s元", DecimalUtils.formatToTwoDecimalPlaces(amount)))
                .setContent2(String.format("收款方式:%s", typeName))
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelClickListener((dialog, view) -> dialog.dismiss())
                .setConfirmClickListener((dialog, view) -> {
                    // The dialog is dismissed before the request starts, so a second tap cannot
                    // confirm twice through this dialog.
                    dialog.dismiss();
                    confirmPay(amount, finalPayType);
                })
                .show();
    }

    /**
     * 通知乘客付款
     */
    @Override
    public void notificationPayment() {
        // A stored status of "3" or "2" becomes "2"; any other value becomes "1".
        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
        LogUtils.i2(" 调用取消订单接口     driverStatus == " + driverStatus);
        if (driverStatus.equals("3") || driverStatus.equals("2")) {
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "2");
        } else {
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "1");
        }

        // Removing the ordering order number means later meter-fee messages no longer match, so
        // they stop prefilling the field.
        DataHelper.removeSF(CommonUtils.getPublicApplication(), "ordering_order_no");
        DataHelper.removeSF(CommonUtils.getPublicApplication(), CommonNetConstant.ORDERID_SPEAK_KEY);


        // Passes the order id on to the pay status screen. finish() then removes this screen from
        // the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderDetailsBean.getOrder_id());
        Intent intent = new Intent(this, PayStatusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the fixed value 10.
     */
    private double miniMoney() {
        return 10;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so the socket stops calling back into a
        // destroyed screen.
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        if (mDisposable != null) {
            mDisposable.dispose();

        }

        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void getDriverCalculateFee(CalculateFeeBean calculateFeeBean) {
        // A null bean leaves unitAmt as it was; otherwise the raw string is kept for the sum and a
        // two-decimal copy is shown.
        if (calculateFeeBean != null) {
            unitAmt = calculateFeeBean.getAmount();
            txUnitAmt.setText("收款金额：" + DecimalUtils.formatToTwoDecimalPlaces(calculateFeeBean.getAmount()) + "元");
        }
    }

    @Override
    public void handler300Or600TypeIsBackMeterFee(HartBackBean hartBackBean) {
        LogUtils.i2("计价器金额返回   == " + hartBackBean.getMeter_fee());
        sendAmt = etHighSpeedAmt.getText().toString().trim();
        // Prefills only while the keyboard flag is false, prefill is allowed and the first field
        // is still empty, so the meter never overwrites a value the driver typed.
        if (!isShowkeybord && isNeedShowAmt && TextUtils.isEmpty(sendAmt)) {
            if (!TextUtils.isEmpty(hartBackBean.getMeter_fee())) {
                orderingOrderNo = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "ordering_order_no");
                // Messages for any other order are ignored, and so are all messages once the
                // stored order number has been cleared.
                if (!TextUtils.isEmpty(orderingOrderNo) &&
                        orderingOrderNo.equals(hartBackBean.getOrder_id())) {
                    //关闭弹框
                    if (null != mDisposable) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    if (null != countDownDialog) {
                        if (countDownDialog.isShowing()) {
                            countDownDialog.dismiss();
                        }
                    }

                    // setText passes through the decimal filter, so a meter fee with more than two
                    // decimals is dropped and the field stays empty.
                    etHighSpeedAmt.setText(hartBackBean.getMeter_fee());
                }

            }
        }
    }


    @Override
    protected void initPresenter() {
        // The presenter has to exist before initData runs, because the callback chain calls
        // mPresenter.
        super.initPresenter();
        mPresenter = new InitiateCollectionPresenter(this);
    }

    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        // A null bean only shows a toast; the old bean and manager stay in place.
        if (orderDetailsBean != null) {
            this.orderDetailsBean = orderDetailsBean;
            orderManager = new OrderManager(InitiateCollectionActivity.this, orderDetailsBean);
            orderManager.showPhoneNo(tvCommonOrderDetailsTimeDisc);
            tvCommonOrderDetails1.setText(TextUtils.isEmpty(this.orderDetailsBean.getCreate_date()) ? "未知" : this.orderDetailsBean.getCreate_date());
            tvCommonOrderDetails2.setText(TextUtils.isEmpty(this.orderDetailsBean.getStart_point_name()) ? "未知" : this.orderDetailsBean.getStart_point_name());

            // When neither a destination name nor an address exists, the fixed string is shown in
            // grey. Otherwise the name is preferred, then the address, then "未知地点".
            if (TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_name()) && TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_address())) {
                ivCommonOrderDetails3.setColorFilter(getResources().getColor(R.color.color9BA4B4));
                tvCommonOrderDetails3.setTextColor(getResources().getColor(R.color.color9BA4B4));
                tvCommonOrderDetails3.setText(getResources().getString(R.string.orderdetails10));
                tvCommonOrderDetails30.setTextColor(getResources().getColor(R.color.color9BA4B4));
            } else {
                tvCommonOrderDetails3.setText(TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_name()) ?
                        TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_address()) ? "未知地点" : this.orderDetailsBean.getEnd_point_address() :
                        this.orderDetailsBean.getEnd_point_name());
            }

            // For channel "2025" with a non-empty wallet bid, the code button is set to disabled
            // at this point.
            if (this.orderDetailsBean.getChannel().equals("2025")) {
                if (!isBidNull) {
                    btnInitiateCode.setEnabled(false);
                }
            }

            // 判断是否有线下收款选项(获取发起收款选项)
            Map<String, Object> map = new HashMap<>();
            map.put("orderChannel", this.orderDetailsBean.getChannel());
            map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo()); //班牌号
            mPresenter.getCollectionType(map);


        } else {
            ToastUtils.showShortToast("订单详情不能为空。");
        }
    }

    @Override
    public void getCollectionType(OrderCollctionType orderCollctionType) {
        // Type 3 enables the app and code buttons, and type 2 enables only the code button. Any
        // other value leaves the buttons as they are.
        if (orderCollctionType.getCollectionType() == 3) {
            btnInitiateApp.setEnabled(true);
            btnInitiateCode.setEnabled(true);
        } else {
            if (orderCollctionType.getCollectionType() == 2) {
                btnInitiateCode.setEnabled(true);
            }
        }
    }


    /**
     * 输入金额小数点后2个位
     */
    InputFilter decimalFilter = (source, start, end, spanned, dstart, dend) -> {
        // Checks the text as it would read after the edit, the typed text in place of the replaced
        // range, so the limit is one dot and two digits after it. Example: field "12.3" plus typed
        // "4" gives "12.34" and is allowed; typing "5" next gives "12.345", which has three digits
        // after the dot, so the edit is dropped.
        String newText = spanned.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + spanned.subSequence(dend, spanned.length());
        // Text without a dot is always accepted, whatever its length.
        if (newText.contains(".")) {
            int index = newText.indexOf(".");
            // Also rejects a second dot. Example: "1.2" plus typed "." gives "1.2.", where the
            // first and last dot differ, so the edit is dropped.
            if (newText.length() - index - 1 > 2 || index != newText.lastIndexOf(".")) {
                // Returning an empty string drops the typed characters. Returning null keeps the
                // edit unchanged.
                return "";
            }
        }
        return null;
    };


}
