/*
 * Shows a newly assigned immediate order and lets the driver act on it. initData reads order_id
 * from the intent, asks the presenter for the order details, starts a repeating voice prompt,
 * rewrites the stored driver_status and starts a location request. The presenter's reply arrives
 * in orderDetails, which fills the pickup texts. When the order status is "100", it also saves the
 * order number and creates an OrderManager. The two buttons depend on that OrderManager: with it
 * they start navigation or jump to the next order screen, and without it they show an error or the
 * current status. onPause and onDestroy stop the prompt and release speech, and onDestroy also
 * releases the OrderManager.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.common.model.tts.SpeechManager;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.lib_map.interfaces.CustomLocationListener;
import com.quavotia.lib_map.model.CustomLocation;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.main.bean.SettingPopBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.contract.ImmediatOrderContract;
import com.quavotia.taxidriver.mvp.order.ordermanager.OrderManager;
import com.quavotia.taxidriver.mvp.order.presenter.ImmediatorderPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ImmediatOrderActivity extends BaseActivity<ImmediatorderPresenter> implements ImmediatOrderContract.View {


    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_immorder_title)
    TextView tvImmorderTitle;
    @BindView(R.id.tv_immorder_location)
    TextView tvImmorderLocation;
    @BindView(R.id.tv_immorder_distance)
    TextView tvImmorderDistance;
    @BindView(R.id.tv_immorder_time)
    TextView tvImmorderTime;
    @BindView(R.id.tv_immorder1)
    TextView tvImmorder1;
    @BindView(R.id.tv_immorder2)
    TextView tvImmorder2;
    @BindView(R.id.tv_immorder3)
    TextView tvImmorder3;
    @BindView(R.id.btn_immorder1)
    Button btnImmorder1;
    @BindView(R.id.btn_immorder2)
    Button btnImmorder2;

    /**
     * Created in initData. It is released and set to null in both onPause and onDestroy, and the
     * null checks there keep the second release from running.
     */
    private SpeechManager ttsManager;
    /**
     * Raw intent extra; it may be null or empty.
     */
    private String order_id;

    /**
     * Subscription for the repeating voice prompt; disposed in onPause and again in onDestroy.
     */
    private Disposable mDisposable;
    private OrderDetailsBean orderDetailsBean;

    /**
     * Non-null only after orderDetails saw status "100". Both button handlers branch on it.
     */
    private OrderManager orderManager;


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_immediat_order;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Set to true in onPause. The prompt reads it to choose which audio file to play.
     */
    private boolean isOnpause = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("即时单开始");
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");

        HashMap<String,Object> paramsMap = new HashMap<>();
        // A missing or empty id is sent to the presenter as "0".
        paramsMap.put("order_id",TextUtils.isEmpty(order_id) ? "0" : order_id);
        mPresenter.getOrderDetails(paramsMap);


        ttsManager = new SpeechManager();
        ttsManager.initTts();

        // Reads the stored popup settings; their isAccept flag decides which audio prompt
        // speakOrder plays.
        SettingPopBean settingPopBean = (SettingPopBean) DataHelper.getDeviceData("setting_pop_switch");
        speakOrder(settingPopBean.isAccept());


        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
        LogUtils.i2("ImmediatOrderActivity     driverStatus  ==  " + driverStatus);
        // A stored "2" is rewritten as "3", and any other value becomes "6".
        if (driverStatus.equals("2")) {
            LogUtils.i2("driverStatus 111111  ==  " + driverStatus);
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "3");
        } else {
            LogUtils.i2("driverStatus 222222  ==  " + driverStatus);
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "6");
        }

        // Both location callbacks are empty, so the results of this request are not used on this
        // screen.
        LocationHelperByBDMap mLocationHelperByBDMap = new LocationHelperByBDMap(new CustomLocationListener() {
            @Override
            public void handleLocation(CustomLocation location) {

            }

            @Override
            public void handleErr(String errorMsg) {

            }
        },true);
        //开启定位
        mLocationHelperByBDMap.doLocation();
    }






    private void speakOrder(boolean isorder) {
        // intervalRange(0, 10, 0, 8, SECONDS) emits the 10 values 0 to 9: the first at once, then
        // one every 8 seconds. The prompt therefore plays at 0, 8, 16 … 72 seconds, then the
        // stream completes.
        mDisposable = Flowable.intervalRange(0, 10, 0, 8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The appoint-order file plays only while isorder is true and the activity
                        // has not paused; any other case plays the rush-order file.
                        if (isorder && !isOnpause)
                            ttsManager.startSpeakLocal("audio_appoint_order_succ.m4a", false);
                        else
                            ttsManager.startSpeakLocal("audio_rush_order_succ.m4a", false);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe();
    }



    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this view so it can call back into orderDetails with the response.
        mPresenter = new ImmediatorderPresenter(this);
    }

    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left,R.id.btn_immorder1, R.id.btn_immorder2})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_immorder1:
                //导航
                if (null != orderManager) {
                    // Starts navigation with the constants for "from this screen" and "picking up
                    // the passenger".
                    orderManager.goNavigation(orderManager.NAVIGATION_FROM_IMMEDIATORDER_201, orderManager.NAVIGATION_TYPE_PICKUPPASSAGER_301);
                } else if (null == orderDetailsBean) {
                    showMsg("请求失败，请稍后重试");
                } else {
                    // Details loaded but no OrderManager (status other than "100"): shows the
                    // order id and status instead, for example "状态：12【200】" for id 12 and status
                    // 200.
                    showMsg(String.format("状态：%1$s【%2$s】", orderDetailsBean.getOrder_id(), orderDetailsBean.getOrder_status().getStatus()));
                }

                break;
            case R.id.btn_immorder2:
                if (null != orderManager) {
                    // Passes the current order status to orderJumpTo, then closes this screen so
                    // it is not left behind the next one.
                    orderManager.orderJumpTo(orderDetailsBean.getOrder_status().getStatus(), null);
                    finish();
                } else if (null == orderDetailsBean) {
                    showMsg("请求失败，请稍后重试");
                } else {
                    showMsg(String.format("状态：%1$s【%2$s】", orderDetailsBean.getOrder_id(), orderDetailsBean.getOrder_status().getStatus()));
                }
                break;

            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
        }
    }

    @Override
    public void orderDetails(OrderDetailsBean responeData) {
        // Stored even when null, so the button handlers can tell a failed request (null) apart
        // from an order that is not in status "100".
        orderDetailsBean = responeData;
        if (null != orderDetailsBean) {

            // Only status "100" saves the order number under "ordering_order_no" and creates the
            // OrderManager that the buttons use.
            if (orderDetailsBean.getOrder_status().getStatus().equals("100")) {
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), "ordering_order_no", String.valueOf(order_id));
                orderManager = new OrderManager(this, orderDetailsBean);


            }


            String start_point_address = orderDetailsBean.getStart_point_address();//上车点地址
            String start_point_name = orderDetailsBean.getStart_point_name();
            // With address "A" and name "B", this shows "上车点：A(B)".
            tvImmorderLocation.setText(String.format("上车点：%1$s(%2$s)", start_point_address, start_point_name));

            //司机上车距离
            tvImmorderDistance.setText("计算中...");

            //司机上车时间
            tvImmorderTime.setText("计算中...");

            //通话费
            tvImmorder1.setText(orderDetailsBean.getOrder_charge() == null ? "0" : orderDetailsBean.getOrder_charge().getPhone_call_fee());

            // These two amounts are always shown as "0"; only the call fee comes from the order
            // data.
            tvImmorder2.setText("0");
            tvImmorder3.setText("0");
        }
    }

    @Override
    protected void onPause() {
        // Set first so that any prompt value still delivered after this point takes the
        // non-appoint branch.
        isOnpause = true;
        if (null != ttsManager) {
            ttsManager.release();
            ttsManager = null;
        }
        // Disposing stops the interval, so no later prompts are emitted.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Repeats the pause cleanup. The null checks on ttsManager make that part harmless if
        // onPause already ran, and RxJava treats a repeated dispose as a no-op.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (ttsManager != null) {
            ttsManager.release();
            ttsManager = null;
        }
        // The OrderManager exists only for status "100" orders, hence the null check before
        // release.
        if (null != orderManager) {
            orderManager.release();
            orderManager = null;
        }
        super.onDestroy();
    }
}
