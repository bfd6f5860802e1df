/*
 * Runs the driver's screen for one ongoing order, from heading to the pickup point through
 * carrying the passenger until arrival at the destination, and drives its UI from the order's
 * status string ("000"/"007"/"100", "110", "200"). initViews registers this activity as a socket
 * observer and attaches the Baidu navigation map, and initData asks the presenter for order
 * details. The orderDetails callback creates the OrderManager, renders the status through changeUi
 * and registers the order with the navigation SDK's car-use manager. A slide gesture, a
 * destination search dialog and socket pushes then move the order forward through presenter calls,
 * whose callbacks update the shared orderDetailsBean, orderManager and pending-destination fields
 * before calling changeUi again. The screen ends by handing off to professional navigation or to
 * the collection screen, and onDestroy tears down the timers, the map and light navigation.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNCarNaviListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNLightNaviManager;
import com.baidu.navisdk.adapter.IBNMapManager;
import com.baidu.navisdk.adapter.IBNUseCarManager;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.adapter.sl.BNWayPointInfo;
import com.google.gson.Gson;
import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.common.dialog.BaseDialog;
import com.quavotia.common.common.dialog.MessageDialog;
import com.quavotia.common.common.dialog.NomalDialog;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.model.tts.SpeechManager;
import com.quavotia.common.util.BasicUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.common.utils.MultiClickUtils;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.DensityUtils;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.lib_common.app.utils.RxTimerUtils;
import com.quavotia.lib_common.app.utils.TimeFormatUtils;
import com.quavotia.lib_common.wigets.MultiClickListener;
import com.quavotia.lib_common.wigets.SlideRightViewDragHelper;
import com.quavotia.lib_map.utils.AMapUtil;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.lib_permission.PermissionManager;
import com.quavotia.lib_permission.annotation.IPermission;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.common.widgets.PermissionSettingDialog;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.bean.PassengerPositionBean;
import com.quavotia.taxidriver.mvp.order.contract.PickUpPassengerContract;
import com.quavotia.taxidriver.mvp.order.ordermanager.OrderManager;
import com.quavotia.taxidriver.mvp.order.presenter.PickUpPassagerPresenter;
import com.quavotia.taxidriver.mvp.order.ui.view.CountDownCircleProgressbar;
import com.quavotia.taxidriver.mvp.order.ui.view.SearchAddressDialog;
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean;
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.quavotia.taxidriver.utils.SpeechCcUtil;
import com.quavotia.taxidriver.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 前往业户指定起点 （即订单的起点）
 */

@RuntimePermissions
public class PickupPassengerActivity extends BaseActivity<PickUpPassagerPresenter> implements PickUpPassengerContract.View, OrderSocketObserve {
    private final String TAG = PickupPassengerActivity.class.getSimpleName();
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.slide_action_helper)
    SlideRightViewDragHelper passengerSlideHelper;
    @BindView(R.id.cl_delivery_passager)
    ConstraintLayout clDeliveryPassenger;
    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(R.id.iv_pickuppass_location)
    ImageView ivPickuppassLocation;
    @BindView(R.id.tv_pickuppass_left)
    TextView tvPickuppassLeft;
    @BindView(R.id.tv_pickuppass_add)
    TextView tvPickuppassAdd;
    @BindView(R.id.tv_shentu)
    TextView tvShentu;
    @BindView(R.id.tv_pickuppass_time)
    TextView tvPickuppassTime;
    @BindView(R.id.tv_pickuppass_time_disc)
    TextView tvPickuppassTimeDisc;
    @BindView(R.id.tv_pickuppass_waittimes)
    TextView tvPickuppassWaittimes;
    @BindView(R.id.tv_pickuppass_cancelorder)
    TextView tvPickuppassCancelorder;
    @BindView(R.id.btn_pickuppass_cancelorder)
    Button btnPickuppassCancelorder;
    @BindView(R.id.ll_pickuppass_cancelorder)
    LinearLayout llPickuppassCancelorder;
    @BindView(R.id.ll_pickuppass_navigation)
    LinearLayout llPickuppassNavigation;
    @BindView(R.id.iv_pickuppass_icon)
    ImageView ivPickuppassIcon;
    @BindView(R.id.iv_pickuppass_phone)
    ImageView PickuppassPhone;
    @BindView(R.id.tv_arrive_up)
    TextView tvArriveUp;
    @BindView(R.id.tv_deliverypass_choose_address)
    TextView tvDeliverypassChoiseAddress;
    @BindView(R.id.ll_deliverypass_change)
    LinearLayout llDeliverypassChange;
    @BindView(R.id.cl_popup)
    ConstraintLayout clPopup;
    @BindView(R.id.tv_connect_tip)
    TextView tvConnectTip;
    @BindView(R.id.tv_passenger_slide_tip_content)
    TextView tvSlideTipContent;
    private static final int LOCATION_CODE = 102;
    private String approvalNumber;
    private MapView mapView;
    private BaiduMap aMap;
    private Overlay startSiteMarker;
    /**
     * Pending destination coordinates. The search dialog, the passenger-change socket push and
     * arrivingEndPoint write them, and modifyDestinationSuccess and arrivedEndPoint later copy
     * them into the OrderManager's order bean.
     */
    private double newEndLat, newEndLon;// 更改终点的地址
    private String newAddress, newAddressName;
    private String newUid;
    private LatLng mEndPoint;
    private boolean isArriveStartPoint = false;
    /**
     * Null until the first orderDetails callback arrives, which is why the click, call and
     * navigation paths check it before use.
     */
    private OrderManager orderManager;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Cached status string, set in orderDetails and changeUi. onActivityResult compares it with
     * the status returned from navigation.
     */
    private String orderStatus;
    /**
     * Checked in onActivityResult together with the result code 102 before any navigation result
     * is handled.
     */
    public final static int REQUESTCODE_NAVITION = 101;
    /**
     * Polling timer for the passenger's position. It is non-null only while polling, so
     * getPassengerPosition can skip creating a second timer on later changeUi calls. It is
     * cancelled in the "200" branch of changeUi and in onDestroy.
     */
    private Timer mTimer;
    /**
     * Passenger polling starts DELAY (100 ms) after scheduling and then repeats every PERIOD (3000
     * ms).
     */
    private static final long DELAY = 100;
    private static final long PERIOD = 3000L;

    private VerificationNumberFragment verificationDialog;
    private SearchAddressDialog searchAddressDialog;
    private SpeechManager mSpeachManager;
    private App trackApp;
    /**
     * Formatted waiting time from the last TimerNext tick. While it is empty, the label shows
     * "计算中...".
     */
    private String timeCount; // 已等待时长

    private RxTimerUtils rxTimerUtils; //RxJava2 间隔1秒执行事件

    /**
     * Both values keep "0.00" until handlerPassengerLocation receives a pair in which neither
     * value is empty.
     */
    private String mPassageLat = "0.00", mPassageLon = "0.00";
    private LatLng passagerLocationLatLng; // 乘客的当前位置（上报乘客的位置） 

    /**
     * The three navigation managers are fetched once from the SDK factory when the activity is
     * constructed and are shared by every lifecycle method below.
     */
    private final IBNUseCarManager ibnUseCarManager = BaiduNaviManagerFactory.getUseCarManager();
    private final IBNLightNaviManager lightNaviManager = BaiduNaviManagerFactory.getLightNaviManager();
    private final IBNMapManager mapManager = BaiduNaviManagerFactory.getMapManager();

    /**
     * Set to true just before handing off to professional navigation. onDestroy passes it to the
     * light navigation manager and stops light navigation only while it is still false.
     */
    private boolean isSwitchToNavi = false;

    /**
     * Main-thread handler that only logs when it receives message 2; it ignores every other
     * message. onPause unregisters it from the car-use manager.
     */
    private final Handler carHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 2：算路失败
            if (msg.what == 2) {
                int index = msg.arg1;
                LogCcUtils.i(TAG, "算路失败");
            }
        }
    };

    /**
     * Route and progress callbacks from the car-use manager. They are registered in onResume and
     * unregistered in onPause, so they only arrive while this screen is in the foreground.
     */
    private final BNCarNaviListener bnCarNaviListener = new BNCarNaviListener() {
        @Override
        public void onRoutePlanStart() {
            LogCcUtils.i("bnCarNaviListener", "算路开始 start");
        }

        @Override
        public void onRoutePlanSuccess() {
            // After every successful route plan, the route visibility and start/end icon are
            // re-applied and the status UI is rendered again from the current order bean.
            LogCcUtils.i("bnCarNaviListener", "算路成功");
            setIconState();
            changeUi();

        }

        @Override
        public void onRoutePlanFailed(int errorCode) {
            super.onRoutePlanFailed(errorCode);
            LogCcUtils.i("bnCarNaviListener", "算路失败 errorCode：" + errorCode);
        }

        @Override
        public void onUserLocationUpdate(BNRoutePlanNode node) {
        }

        @Override
        public void onStartYawing() {
            super.onStartYawing();
            LogCcUtils.i("bnCarNaviListener", "开始偏航");
        }

        @Override
        public void onRemainInfoUpdate(int distance, int time) {
            //距终点剩余距离distance（单位：米）和预计剩余时间time（单位：秒）
            String distanceString = AMapUtil.getFriendlyLength(distance);
            // Distance is in metres and time in seconds, as the comment above says. Both are
            // turned into readable text by the map utility helpers and written into the same label
            // that onPointRemainInfoUpdate uses, so whichever callback fires last is the one
            // shown.
            String timeString = AMapUtil.getFriendlyTime(time, distance);
            String remainInfo = String.format("预计剩余%1$s %2$s", distanceString, timeString);
            tvPickuppassTime.setText(remainInfo);
        }

        @Override
        public void onPointRemainInfoUpdate(int i, int i1, BNWayPointInfo bnWayPointInfo) {
            //距离目的地剩余距离distance（单位：米）和预计剩余时间time（单位：秒）
            String distanceString = AMapUtil.getFriendlyLength(i);
            // Same formatting as onRemainInfoUpdate, but driven by the per-waypoint remaining
            // values i (distance) and i1 (time).
            String timeString = AMapUtil.getFriendlyTime(i1, i);
            String remainInfo = String.format("预计剩余%1$s %2$s", distanceString, timeString);
            tvPickuppassTime.setText(remainInfo);
        }

        @Override
        public void onMainRouteChanged(int type) {
            // A main-route change can alter which icon and route should be shown, so setIconState
            // runs again before the change type is logged.
            setIconState();
            LogCcUtils.i("bnCarNaviListener", "路线变更type：" + type);
        }

        @Override
        public void onArrivedWayPoin(BNWayPointInfo wayPointInfo, int index) {
            LogCcUtils.i("bnCarNaviListener", "到达途径点" + wayPointInfo.getNode().getName());
        }

        @Override
        public void onArriveDest() {
            LogCcUtils.i("bnCarNaviListener", "到达目的地");
        }

        @Override
        public void syncPassengerRouteInfo(boolean b) {
            LogCcUtils.i("bnCarNaviListener", "路线同步success：" + b);
        }

        @Override
        public void endPositionChangeStart(BNRoutePlanNode bnRoutePlanNode) {
            LogCcUtils.i("bnCarNaviListener", "终点变更");
        }

        @Override
        public void endPositionChangeEnd(boolean b, int i) {
            LogCcUtils.i("bnCarNaviListener", "终点变更：" + b);
        }

        @Override
        public void startPositionChangeStart() {
            LogCcUtils.i("BNCarNaviListener", "起点变更");
        }

        @Override
        public void startPositionChangeEnd(boolean b, int i) {
            LogCcUtils.i("bnCarNaviListener", "起点变更：" + b);
        }

        @Override
        public void wayPositionChangeStart() {
            LogCcUtils.i("bnCarNaviListener", "途径点变更");
        }

        @Override
        public void wayPositionChangeEnd(boolean b, int i) {
            LogCcUtils.i("bnCarNaviListener", "途径点变更：" + b);
        }

    };


    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Subscribes to socket pushes, such as the passenger changing the destination, for this
        // screen's lifetime. onDestroy removes the matching registration.
        NettyClient.getInstance().registerDecoderObserve(this);
        // The SDK map view must be placed into map_container before light navigation is created on
        // the next line.
        initMapView();
        lightNaviManager.onCreate(this);
        initSpeak();

        tvBasetitleRight.setVisibility(View.VISIBLE);
        tvBasetitleRight.setText("订单详情");
        passengerSlideHelper.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                // The slide action branches on the current status: "100" reports arrival at the
                // pickup point, "110" runs the passenger verification, and "200" reports arrival
                // at the destination. Any other status does nothing. If details have not loaded
                // yet, the slide only asks for them again.
                if (orderDetailsBean != null) {
                    if (TextUtils.equals(orderDetailsBean.getOrder_status().getStatus(), "100")) {
                        // 到达上车点
                        arrivingStartPoint();
                    } else if (TextUtils.equals(orderDetailsBean.getOrder_status().getStatus(), "110")) {
                        // 乘客已上车
                        passengerInCar();
                    } else if (TextUtils.equals(orderDetailsBean.getOrder_status().getStatus(), "200")) {
                        // 到达下车点
                        arrivingEndPoint();
                    }
                } else {
                    HashMap<String, Object> dataQuery = new HashMap<>();
                    dataQuery.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
                    mPresenter.getOrderDetails(dataQuery);
                }
            }
        });

        // Picking an address stores the pending destination fields and sends them to the server.
        // The screen itself is only updated later, when modifyDestinationSuccess runs.
        tvDeliverypassChoiseAddress.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                searchAddressDialog = new SearchAddressDialog();
                searchAddressDialog.setOnItemClick((lat, lng, addressName, address, uid) -> {
                    if (null != searchAddressDialog) {
                        searchAddressDialog.dismiss();
                    }
                    newEndLat = lat;
                    newEndLon = lng;
                    newAddressName = addressName;
                    newAddress = address;
                    newUid = uid;
                    changeEndPoint(address, newAddressName, newEndLat, newEndLon, newUid);
                });
                searchAddressDialog.show(getSupportFragmentManager(), SearchAddressDialog.class.getSimpleName());
            }
        });

        // Second entry point to the same destination search flow as the text link above, with
        // identical handling of the chosen place.
        llDeliverypassChange.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                searchAddressDialog = new SearchAddressDialog();
                searchAddressDialog.setOnItemClick((lat, lng, addressName, address, uid) -> {
                    if (null != searchAddressDialog) {
                        searchAddressDialog.dismiss();
                    }
                    newEndLat = lat;
                    newEndLon = lng;
                    newAddressName = addressName;
                    newAddress = address;
                    newUid = uid;
                    changeEndPoint(address, newAddressName, newEndLat, newEndLon, newUid);
                });
                searchAddressDialog.show(getSupportFragmentManager(), SearchAddressDialog.class.getSimpleName());
            }
        });

        // Placeholder wait text. Real values appear only once arrivedStartPoint starts the
        // per-second counter.
        tvPickuppassWaittimes.setText(String.format("已等%1$s", "计算中..."));
    }

    private void initSpeak() {
        // Speech is set up here because handler820TypeIsPassengerChangeEndLocation later speaks
        // through mSpeachManager. onDestroy releases it.
        mSpeachManager = SpeechManager.Companion.getInstans();
        mSpeachManager.initTts();
    }

    /**
     * 业务跳转的前往修改目的地接口
     */
    private void changeEndPoint(String address, String endPointName, double endLat, double endLon, String uid) {
        // Uses order id "0" when details are not loaded, and sends the coordinates as strings. The
        // server response comes back through modifyDestinationSuccess.
        HashMap<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
        mapQuery.put("end_point_address", address);
        mapQuery.put("end_point_lat", String.valueOf(endLat));
        mapQuery.put("end_point_lng", String.valueOf(endLon));
        mapQuery.put("end_point_name", endPointName);
        mapQuery.put("uid", uid);
        mPresenter.modifyDestination(mapQuery);
    }

    @Override
    public void handlerPassengerLocation(String lat, String lon) {
        // An empty latitude or longitude leaves the previous pair untouched, so the two values
        // always change together.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            mPassageLat = lat;
            mPassageLon = lon;
        }
    }

    /**
     * 向服务器申请到达下车点
     */
    private void arrivingEndPoint() {
        LogCcUtils.i(TAG, "到达下车点");
        // When a current located position exists, it is sent as the drop-off point and also stored
        // in the pending destination fields, which arrivedEndPoint then writes into the order
        // bean. Without a location, only the order id is sent. Coordinates here are sent as
        // doubles, not strings.
        HashMap<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
        if (LocationHelperByBDMap.customLocation != null) {
            newAddress = LocationHelperByBDMap.customLocation.getAddress();
            newAddressName = LocationHelperByBDMap.customLocation.getAddressName();
            newEndLat = LocationHelperByBDMap.customLocation.getLatitude();
            newEndLon = LocationHelperByBDMap.customLocation.getLongitude();
            mapQuery.put("end_point_address", newAddress);
            mapQuery.put("end_point_lat", newEndLat);
            mapQuery.put("end_point_lng", newEndLon);
            mapQuery.put("end_point_name", newAddressName);
        }

        mPresenter.arrivedEndPoint(mapQuery);
    }

    private void passengerInCar() {
        // 乘客已上车
        verificationDialog = new VerificationNumberFragment();
        verificationDialog.setPassengerPhone(orderDetailsBean.getPassenger_tail_number());
        verificationDialog.setOnSuccessListener(() -> {
            if (null != verificationDialog) {
                verificationDialog.dismiss();
            }
            SpeechCcUtil.getInstance().startSpeakFileLocal("audio_received_passenger.m4a");
            HashMap<String, Object> mapQuery = new HashMap<>();
            mapQuery.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
            mPresenter.pickUpPassenger(mapQuery);
        });
        verificationDialog.show(getSupportFragmentManager(), VerificationNumberFragment.class.getSimpleName());
    }

    private void arrivingStartPoint() {
        if (orderDetailsBean == null) {
            // The toast is only a notice. The arrival audio and the request still go out, using
            // order id "0" when details are absent.
            ToastUtils.showShortToast("网络状态不好，请稍后重试");
        }
        // 到达上车点
        SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_arrive_on_point.m4a");
        HashMap<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
        mPresenter.arrivedStartPoint(mapQuery);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given this view so that its results come back through the
        // PickUpPassengerContract.View callbacks in this class.
        mPresenter = new PickUpPassagerPresenter(this);
    }

    @Override
    protected void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The order id comes from the stored ongoing order. The response arrives in orderDetails,
        // which builds the rest of the screen.
        hashMap.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        mPresenter.getOrderDetails(hashMap);
    }

    private void changeUi() {
        LogUtils.i("TAG", " 根据订单状态，修改UI界面 changeUi: " + new Gson().toJson(orderDetailsBean));
        // Assumes orderDetailsBean is set. An empty status returns before any view is changed.
        orderStatus = orderDetailsBean.getOrder_status().getStatus();
        if (TextUtils.isEmpty(orderStatus)) return;
        switch (orderStatus) {
            case "000":
            case "007":
            // Statuses "000", "007" and "100" all show the pickup leg and start polling for the
            // passenger's position.
            case "100":
                // 前往上车点
                tvSlideTipContent.setText("到达上车点");
                tvPickuppassAdd.setText(orderDetailsBean.getStart_point_name());
                tvPickuppassAdd.setSelected(true);
                tvBasetitle.setText("接乘客");
                tvConnectTip.setVisibility(View.VISIBLE);
                Map<String, Object> dataQuery = new HashMap<>();
                // This request keys the order id as "orderNo", while the other requests in this
                // class use "order_id".
                dataQuery.put("orderNo", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
                getPassengerPosition(dataQuery);
                break;
            // Status "110" shows the start-point marker and sends the arrived-at-start request
            // again for this order, as onActivityResult also does when navigation reports "110".
            case "110":
                tvSlideTipContent.setText("接到乘客");
                tvConnectTip.setVisibility(View.INVISIBLE);
                // 获取开始行程位置
                addStartSite();
                Map<String, Object> params = new HashMap<>();
                params.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
                mPresenter.arrivedStartPoint(params);
                tvBasetitle.setText("接乘客");
                break;
            // For status "200", a destination counts as missing when either coordinate is empty or
            // exactly "0". A missing destination shows the start marker and the address picker
            // panel. A set destination removes the start marker, shows the trip popup, sends SDK
            // state 4 (getOrderState("200")) and stops the passenger polling.
            case "200":
                // 到达下车点
                // 行程中. 修改文案
                tvConnectTip.setVisibility(View.INVISIBLE);
                tvBasetitle.setText("行程中");
                tvSlideTipContent.setText("到达目的地");
                // 每次判断一下 目的地是否有值
                if (TextUtils.isEmpty(orderDetailsBean.getEnd_point_lat()) ||
                        orderDetailsBean.getEnd_point_lat().equals("0")
                        || TextUtils.isEmpty(orderDetailsBean.getEnd_point_lng()) ||
                        orderDetailsBean.getEnd_point_lng().equals("0")) {
                    // 目的地没有值
                    addStartSite();
                    clPopup.setVisibility(View.GONE);
                    llDeliverypassChange.setVisibility(View.GONE);
                    clDeliveryPassenger.setVisibility(View.VISIBLE);
                } else {
                    // 目的地有值
                    if (startSiteMarker != null) {
                        startSiteMarker.remove();
                    }
                    // 目的地是否有值
                    clPopup.setVisibility(View.VISIBLE);
                    llDeliverypassChange.setVisibility(View.VISIBLE);
                    clDeliveryPassenger.setVisibility(View.GONE);
                    ibnUseCarManager.updateOrder(orderDetailsBean.getOrder_id(), getOrderState("200"));
                    tvPickuppassAdd.setText(orderDetailsBean.getEnd_point_name());
                    tvPickuppassAdd.setSelected(true);

                    //销毁定时任务, 关闭passager定时获取位置 并且隐藏图标
                    if (null != mTimer) {
                        // Clearing the map removes the passenger marker drawn by drawMarker. This
                        // only happens when a polling timer was running.
                        aMap.clear();
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定时获取乘客的位置
     */
    private void getPassengerPosition(Map<String, Object> params) {
        // The null check keeps repeated changeUi calls from stacking several polling timers, since
        // the same call is made on every render of the pickup leg.
        if (null == mTimer) {
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread every PERIOD milliseconds, reusing
                    // the same parameter map each time.
                    mPresenter.getPassengerPosition(params);
                }
            };
            mTimer.schedule(timerTask, DELAY, PERIOD);
        }
    }


    private void addStartSite() {
        // The start marker is built once from the order's start coordinates (strings converted
        // with BasicUtils.stringToDouble) and then kept in startSiteMarker, so later calls add
        // nothing.
        if (startSiteMarker == null) {
            LatLng startLatlng = new LatLng(BasicUtils.stringToDouble(orderDetailsBean.getStart_point_lat()), BasicUtils.stringToDouble(orderDetailsBean.getStart_point_lng()));
            MarkerOptions ooA = new MarkerOptions()
                    .position(startLatlng)
                    .icon(BitmapDescriptorFactory
                            .fromView(LayoutInflater.from(this).inflate(R.layout.marker_start_point, null)));
            startSiteMarker = mapView.getMap().addOverlay(ooA);
        }
    }

    private void initMapView() {
        // Any exception during map setup is caught and printed, which leaves aMap unset.
        try {
            mapContainer = (FrameLayout) findViewById(R.id.map_container);
            /**
             * 给bnaviSDKManager设置所要展示的view
             */
            mapManager.attach(mapContainer);
            mapView = mapManager.getMapView();

            if (null == mapView) {
                return;
            }
            setMapViewVisible(true);
            /**
             * 使用BNaviModuleManager获取百度地图处理类，如果在开发中需要获取百度地图对象，请使用BaiduMap aMap = bdMap.getMap();
             * 来获取百度地图对象
             */
            aMap = mapView.getMap();
            // The map's approval number is read from the SDK map and shown in the tvShentu label.
            approvalNumber = aMap.getMapApprovalNumber();
            tvShentu.setText("审图号:" + approvalNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMapViewVisible(boolean isVisible) {
        // The map view is fetched again from the SDK. If it currently sits in another parent, it
        // is moved into mapContainer before the container's visibility is set.
        if (null == mapContainer || null == mapView) {
            return;
        }
        mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        if (null == mapView) {
            return;
        }

        if (null != mapView.getParent() && null != mapView.getParent() && mapView.getParent() != mapContainer) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
            mapContainer.addView(mapView);
        }
        mapContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_pickuppass_location, R.id.iv_pickuppass_phone, R.id.ll_pickuppass_navigation,
            R.id.iv_basetitle_left, R.id.tv_basetitle_right, R.id.btn_pickuppass_cancelorder})
    public void onViewClicked(View view) {
        // Click handler for the buttons bound through @OnClick above, dispatching on the view id.
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                // 返回
                finish();
                break;
            case R.id.tv_basetitle_right:
                // 去详情页面
                if (orderManager != null) {
                    orderManager.goOrderDetails();
                }
                break;
            case R.id.iv_pickuppass_location:
                // 跳转到当前位置
                goMoveCamera();
                break;
            case R.id.iv_pickuppass_phone:
                // 拨打电话
                PickupPassengerActivityPermissionsDispatcher.callPassengerWithPermissionCheck(this);
                break;
            case R.id.ll_pickuppass_navigation:
                // 导航
                if (orderManager == null) {
                    Toast.makeText(PickupPassengerActivity.this, "此单不支持导航", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lightNaviManager.startProfessionalNavi()) {
                    isSwitchToNavi = true;
                    BaiduNaviManagerFactory.getProfessionalNaviSettingManager().useOldSetting(true);
                    if (TextUtils.equals(orderDetailsBean.getOrder_status().getStatus(), "100")) {
                        // 导航去上车点
                        orderManager.goNavigation(orderManager.NAVIGATION_FROM_PICKUPPASSAGER_202, orderManager.NAVIGATION_TYPE_PICKUPPASSAGER_301);
                    } else {
                        // 导航去目的地
                        orderManager.goNavigation(orderManager.NAVIGATION_FROM_PICKUPPASSAGER_202, 302);
                    }
                    finish();
                }
                break;
            case R.id.btn_pickuppass_cancelorder:
                // 取消订单
                orderManager.cancelOrder(102);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        PickupPassengerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPassenger() {
        // Reached only after CALL_PHONE has been granted through the generated
        // ...WithPermissionCheck call. A missing OrderManager or an empty mobile number shows
        // "暂无电话" instead of dialing.
        if (orderManager == null || TextUtils.isEmpty(orderDetailsBean.getMobile())) {
            Toast.makeText(PickupPassengerActivity.this, "暂无电话", Toast.LENGTH_SHORT).show();
            return;
        }
        orderManager.phoneCall(orderDetailsBean.getMobile());
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void callPassengerDenied() {
        showMsg(R.string.permissions_rationale_denied);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleCallPassenger(PermissionRequest request) {
        // Before asking again, PermissionsDispatcher shows the CALL_PHONE rationale through
        // showRationaleDialog.
        showRationaleDialog(R.string.permissions_rationale_call, request);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onPermissionNeverAskAgain() {
        // When the user has chosen never to be asked again, the only option left is the app's
        // settings dialog.
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.dadianhua));
    }

    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        // The dialog cannot be dismissed without a choice. The positive button resumes the pending
        // permission request and the negative button cancels it.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialog, button) -> request.cancel())
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    @IPermission(LOCATION_CODE)
    private void goMoveCamera() {
        String[] PERMISSION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Both fine and coarse location must be held before the camera recentres on the driver
        // through backLocation. Otherwise permissions are requested with LOCATION_CODE.
        if (PermissionManager.hasPermissions(this, PERMISSION)) {
            lightNaviManager.backLocation();
        } else {
            PermissionManager.requestPermissions(this, LOCATION_CODE, PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the navigation request code with result code 102 and a non-null intent. It
        // restarts light navigation and refreshes the icons. If navigation reports "110" while the
        // local status differs, for example local "100", the arrived-at-start request is sent;
        // with local "110" nothing more is sent.
        if (requestCode == REQUESTCODE_NAVITION && resultCode == 102) {
            if (data == null) return;
            String orderStatusCode = data.getStringExtra("orderStatus");
            lightNaviManager.startLightNavi();
            setIconState();
            if (null != orderStatusCode && orderStatusCode.equals("110") && !orderStatus.equals(orderStatusCode)) {
                HashMap<String, Object> mapQuery = new HashMap<>();
                mapQuery.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
                mPresenter.arrivedStartPoint(mapQuery);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These car-icon offset and image settings are applied on every onStart, before the light
        // navigation manager's own onStart.
        BaiduNaviManagerFactory.getLightNaviSettingManager().setCarIconOffsetForLightNavi(0, -400);
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageStatus(true, 0);
        lightNaviManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lightNaviManager.onResume();
        // Registering the route listener on resume pairs with its removal in onPause.
        ibnUseCarManager.registerCarNaviListener(bnCarNaviListener);
        mapManager.onResume();
    }

    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // Scans running services, with no limit on the count, and matches by fully qualified class
        // name. It returns false if the ActivityManager service is unavailable.
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : mServiceList) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }

        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (carHandler != null) {
            // Mirrors onResume: the SDK stops delivering car messages and route callbacks while
            // the screen is paused.
            ibnUseCarManager.unregisterUseCarHandler(carHandler);
        }
        ibnUseCarManager.unRegisterCarNaviListener(bnCarNaviListener);
        mapManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lightNaviManager.onStop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pickup_passenger;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: socket observer, wait-time counter, polling timer (the map
        // is cleared while aMap is still set), OrderManager, speech, map detachment and finally
        // light navigation.
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        destroyRxTimer();
        if (null != mTimer) {
            aMap.clear();
            mTimer.cancel();
            mTimer = null;
        }

        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }
        if (aMap != null) {
            aMap = null;
        }
        //销毁语音进程
        if (mSpeachManager != null) {
            mSpeachManager.release();
            mSpeachManager = null;
        }

        mapManager.detach(mapContainer);
        // Light navigation is stopped only when this screen is not handing over to professional
        // navigation; onDestroy is told which case applies either way.
        if (!isSwitchToNavi) {
            lightNaviManager.stopLightNavi(isSwitchToNavi);
        }
        lightNaviManager.onDestroy(isSwitchToNavi);
        LogUtils.i("TAG", "pickpassager >> onDestroy: ");
    }

    /**
     * 获取接乘客订单的详情的接口返回
     */
    @Override
    public void orderDetails(OrderDetailsBean mOrderDetailsBean) {
        // Every details response replaces the bean and creates a new OrderManager. Without a
        // current located position, the method returns before changeUi and before the order is
        // registered with the navigation SDK.
        orderDetailsBean = mOrderDetailsBean;
        if (null != orderDetailsBean) {
            orderManager = new OrderManager(this, orderDetailsBean);
            orderStatus = this.orderDetailsBean.getOrder_status().getStatus();

            if (LocationHelperByBDMap.customLocation == null) return;
            changeUi();

            BNOrderInfo bnOrderInfo = new BNOrderInfo(); //创建BNOrderInfo对象
            bnOrderInfo.orderState = getOrderState(orderStatus);
            bnOrderInfo.setOrderId(orderDetailsBean.getOrder_id());
            // The order's SDK state comes from getOrderState, and the driver id comes from the
            // stored user's service card number.
            bnOrderInfo.driverId = UserInfoStore.INSTANCE.getUserInfo().getService_card_no();
            bnOrderInfo.companyServerId = "YOUR_COMPANY_SERVER_ID";

            BNRoutePlanNode currentNode = new BNRoutePlanNode.Builder()
                    .longitude(LocationHelperByBDMap.customLocation.getLongitude())
                    .latitude(LocationHelperByBDMap.customLocation.getLatitude())
                    .build();
            BNRoutePlanNode pickUpPersonNode = new BNRoutePlanNode.Builder()
                    .longitude(BasicUtils.stringToDouble(orderDetailsBean.getStart_point_lng()))
                    .latitude(BasicUtils.stringToDouble(orderDetailsBean.getStart_point_lat()))
                    .build();
            // An end node is added only when both end coordinates are non-empty and not "0". For
            // example, an end latitude of "0" registers the order with start, current and pickup
            // nodes only.
            if (!TextUtils.isEmpty(orderDetailsBean.getEnd_point_lat()) && !orderDetailsBean.getEnd_point_lat().equals("0")
                    && !TextUtils.isEmpty(orderDetailsBean.getEnd_point_lng()) && !orderDetailsBean.getEnd_point_lng().equals("0")) {
                bnOrderInfo.endNode = new BNRoutePlanNode.Builder()
                        .id(orderDetailsBean.getEndUid())
                        .longitude(BasicUtils.stringToDouble(orderDetailsBean.getEnd_point_lng()))
                        .latitude(BasicUtils.stringToDouble(orderDetailsBean.getEnd_point_lat())).build();
            }
            // The start node and the current-location node are the same driver position, while the
            // pickup node is the order's start point.
            bnOrderInfo.startNode = currentNode;
            bnOrderInfo.curLocationNode = currentNode;
            bnOrderInfo.pickupNode = pickUpPersonNode;

            if (bnOrderInfo.isValid()) { //判断orderInfo信息是否校验合法
                // The order is added with an empty waypoint list, and the map styling in
                // initBdView is applied only when the SDK accepts the order as valid.
                List<BNRoutePlanNode> list = new ArrayList<>();
                LogCcUtils.i("addOrder ---> ", list.toString());
                ibnUseCarManager.addOrder(bnOrderInfo, list);

                initBdView();
                LogCcUtils.i(TAG, "注册订单成功！！！！");
            }
        }
    }

    /**
     * 业务跳转的修改到达上车点接口
     */
    @Override
    public void arrivedStartPoint(long time) {
        // Marks arrival at the pickup point locally: starts the wait display from the server's
        // time, sets status "110" on the bean, passes it to the OrderManager and tells the SDK
        // state 3.
        clPopup.setVisibility(View.GONE);
        showArrivedStartPoint(time);
        orderDetailsBean.getOrder_status().setStatus("110");
        orderManager.notifyOrderDetailsBean(orderDetailsBean);
        ibnUseCarManager.updateOrder(orderDetailsBean.getOrder_id(), getOrderState("110"));
        tvSlideTipContent.setText("接到乘客");
    }

    /**
     * 业务跳转的修改到达下车点接口
     */
    @Override
    public void arrivedEndPoint() {
        // Both the OrderManager and the order details are required; without them the driver sees
        // "请稍后重试" and nothing changes.
        if (orderManager == null || orderDetailsBean == null) {
            ToastUtils.showShortToast("请稍后重试");
            return;
        }
        // If isClickAllowed(2000) returns false, the call is dropped and nothing happens.
        if (!MultiClickUtils.INSTANCE.isClickAllowed(2000)) {
            LogCcUtils.i("jscTAG", "行程中两秒内关闭");
            return;
        }

        ibnUseCarManager.updateOrder(orderDetailsBean.getOrder_id(), 5);
        // The pending destination, either the located position set by arrivingEndPoint or a chosen
        // address, is written into the manager's order bean before the collection screen opens.
        orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
        orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
        orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
        orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detials", orderDetailsBean);
        bundle.putBoolean("complete_anorder", true);
        // Every activity except MainActivity is closed before the collection screen opens with the
        // order bundle.
        ActivityHelper.INSTANCE.killAllActivityExceptOne(MainActivity.class);
        readyGoThenKill(InitiateCollectionActivity.class, bundle);
    }

    /**
     * 前往修改目的地接口的回调
     */
    @Override
    public void modifyDestinationSuccess() {
        // The pending destination fields are applied here. When the manager's bean has an empty
        // end latitude or longitude, the end point is added to the SDK; otherwise the order's end
        // position is updated. Unlike changeUi, "0" counts as present here, so a bean with end lat
        // "0" takes the update path.
        mEndPoint = new LatLng(newEndLat, newEndLon);
        tvPickuppassAdd.setText(newAddressName);
        BNRoutePlanNode.Builder endPointNode = new BNRoutePlanNode.Builder();
        endPointNode.id(newUid).latitude(newEndLat).longitude(newEndLon);
        if (TextUtils.isEmpty(orderManager.mOrderDetailsBean.getEnd_point_lat()) || TextUtils.isEmpty(orderManager.mOrderDetailsBean.getEnd_point_lng())) {
            ibnUseCarManager.addEndPoint(endPointNode.build());
        } else {
            ibnUseCarManager.updateOrderEndPosition(orderManager.mOrderDetailsBean.getOrder_id(), endPointNode.build());
        }
        orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
        orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
        orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
        orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));
        if (null != searchAddressDialog) {
            if (searchAddressDialog.getShowsDialog())
                searchAddressDialog.dismiss();
        }
        // changeUi re-renders from the status, so in status "200" the now-set destination switches
        // the panels and stops passenger polling.
        changeUi();


    }

    /**
     * 获取乘客位置的接口返回 间隔3秒获取乘客的位置
     */
    @Override
    public void getPassengerPosition(PassengerPositionBean bean) {
        // Every poll clears all overlays first. A marker is drawn only when available is "true",
        // so any other reply leaves the map without a passenger marker. The coordinates are parsed
        // with Double.parseDouble and must be numeric text.
        aMap.clear();
        if ("true".equals(bean.getAvailable())) {
            drawMarker(new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
        }
    }

    /**
     * 弹出修改终点提醒框 倒计时结束后自动关闭
     */
    private BaseDialog endPointChangeDialog;
    private CountDownCircleProgressbar countDownProgress;

    private void showEndPointChangeDialog() {
        // While the notice is already showing, a new change only restarts its countdown instead of
        // opening a second dialog.
        if (endPointChangeDialog != null && endPointChangeDialog.isShowing()) {
            if (countDownProgress != null) {
                countDownProgress.reStart();
            }
            return;
        }

        endPointChangeDialog = new NomalDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_end_point_change_notify)
                .setOnClickListener(R.id.tv_know, (dialog, view) -> {
                    if (countDownProgress != null) {
                        countDownProgress.stop();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .create();
        endPointChangeDialog.show();

        // The countdown view is looked up inside the shown dialog. When it finishes, the dialog
        // dismisses itself; the "tv_know" button stops the countdown and dismisses it earlier.
        countDownProgress = endPointChangeDialog.findViewById(R.id.countDownProgress);
        if (countDownProgress != null) {
            countDownProgress.setCountdownFinishListener(() -> {
                if (endPointChangeDialog != null) {
                    endPointChangeDialog.dismiss();
                }
            });
            countDownProgress.start();
        }
    }

    private BaseDialog jumpNaviChangeDialog;
    private TextView countDownText;

    /**
     * 6秒后关闭的弹框，关闭后跳转导航
     */
    private void showJumpNaviDialog() {
        jumpNaviChangeDialog = new NomalDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_jump_navi)
                .create();
        jumpNaviChangeDialog.show();
        countDownText = jumpNaviChangeDialog.findViewById(R.id.tv_countdown_time);
        if (countDownText != null) {
            // intervalRange(1, 6, 0, 1s) emits 1 to 6, one per second, starting at once, so the
            // label reads 5, 4, 3, 2, 1, 0. On completion the dialog closes and the same
            // professional-navigation handoff as the navigation button runs.
            Flowable.intervalRange(1, 6, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(number -> countDownText.setText(String.format("%s", 6 - number)))
                    .doOnComplete(() -> {
                        if (jumpNaviChangeDialog != null && jumpNaviChangeDialog.isShowing()) {
                            jumpNaviChangeDialog.dismiss();
                        }
                        if (orderManager == null) {
                            Toast.makeText(PickupPassengerActivity.this, "此单不支持导航", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (lightNaviManager.startProfessionalNavi()) {
                            isSwitchToNavi = true;
                            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().useOldSetting(true);
                            if (TextUtils.equals(orderDetailsBean.getOrder_status().getStatus(), "100")) {
                                // 导航去上车点
                                orderManager.goNavigation(orderManager.NAVIGATION_FROM_PICKUPPASSAGER_202, orderManager.NAVIGATION_TYPE_PICKUPPASSAGER_301);
                            } else {
                                // 导航去目的地
                                orderManager.goNavigation(orderManager.NAVIGATION_FROM_PICKUPPASSAGER_202, 302);
                            }
                            finish();
                        }
                    })
                    .subscribe();
        }

    }


    /**
     * 绘制marker
     */
    private Overlay mMarker;

    public void drawMarker(LatLng latlng) {
        if (latlng == null) {
            return;
        }
        // A null position is ignored. Each call inflates a fresh marker view and adds a new
        // overlay at zIndex 100, keeping the latest one in mMarker; getPassengerPosition's clear()
        // is what removes older markers.
        View view = ViewGroup.inflate(this, R.layout.item_current_gps, null);
        MarkerOptions ooA = new MarkerOptions();
        ooA.position(latlng)
                .icon(BitmapDescriptorFactory
                        .fromView(view))
                .zIndex(100);
        mMarker = aMap.addOverlay(ooA);
    }

    private void showArrivedStartPoint(long time) {
        llPickuppassCancelorder.setVisibility(View.VISIBLE);

        // Under 180 the cancel text is shown with the orange wait colour. At 180 or more, the
        // button marked for reporting a passenger no-show replaces it and the wait text turns
        // dark. Both branches then start the counter from time.
        if (time >= 180) {
            btnPickuppassCancelorder.setVisibility(View.VISIBLE); //提交用户爽约
            tvPickuppassCancelorder.setVisibility(View.GONE);
            tvPickuppassCancelorder.setText(mContext.getResources().getString(R.string.pickuppassenger5));
            tvPickuppassWaittimes.setTextColor(mContext.getResources().getColor(R.color.color2C364E));
            updateTimeCount(time);
        } else {
            btnPickuppassCancelorder.setVisibility(View.GONE); //取消按钮
            tvPickuppassWaittimes.setTextColor(mContext.getResources().getColor(R.color.colorFA893E));
            tvPickuppassCancelorder.setText(mContext.getResources().getString(R.string.pickuppassenger3));
            tvPickuppassCancelorder.setVisibility(View.VISIBLE);
            updateTimeCount(time);
        }
    }

    /**
     * Each call cancels the previous timer before creating a new one and storing it in the field.
     */
    private void updateTimeCount(long time) {
        destroyRxTimer();
        rxTimerUtils = new RxTimerUtils();
        rxTimerUtils.interval(1000, new TimerNext(this, time));
    }

    /**
     * Per-tick callback for the wait counter. The activity is taken from the weak reference once,
     * in the constructor, and kept in mActivity for every tick.
     */
    private static class TimerNext implements RxTimerUtils.IRxNext {
        private WeakReference<PickupPassengerActivity> weakReference;
        private PickupPassengerActivity mActivity;
        private final long time;

        public TimerNext(PickupPassengerActivity activity, long time) {
            weakReference = new WeakReference(activity);
            this.time = time;
            if (null == mActivity) {
                mActivity = this.weakReference.get();
            }
        }

        @Override
        public void doNext(long number) {
            // The total wait is time + number. With time 170, ticks 0 to 9 stay below 180, and
            // tick 10 reaches 180 and switches to the no-show layout. In the lower branch the
            // label is written before timeCount is updated, so it shows the previous tick's value,
            // and "计算中..." on the first tick.
            if (number + time >= 180) {
                mActivity.timeCount = TimeFormatUtils.startPointTimeFormat(time + number);
                mActivity.tvPickuppassWaittimes.setText(String.format("已等%1$s", TextUtils.isEmpty(mActivity.timeCount) ? "计算中..." : mActivity.timeCount));
                mActivity.btnPickuppassCancelorder.setVisibility(View.VISIBLE);
                mActivity.tvPickuppassCancelorder.setText(mActivity.getResources().getString(R.string.pickuppassenger5)); //提交用户爽约
                mActivity.tvPickuppassCancelorder.setVisibility(View.GONE);
                mActivity.tvPickuppassWaittimes.setTextColor(mActivity.getResources().getColor(R.color.color2C364E)); //字体颜色
            } else {
                mActivity.tvPickuppassWaittimes.setText(String.format("已等%1$s", TextUtils.isEmpty(mActivity.timeCount) ? "计算中..." : mActivity.timeCount));
                mActivity.timeCount = TimeFormatUtils.startPointTimeFormat(time + number);
                mActivity.btnPickuppassCancelorder.setVisibility(View.GONE); //取消按钮
                mActivity.tvPickuppassCancelorder.setVisibility(View.VISIBLE);
                mActivity.tvPickuppassWaittimes.setTextColor(mActivity.getResources().getColor(R.color.colorFA893E));
                mActivity.tvPickuppassCancelorder.setText(mActivity.getResources().getString(R.string.pickuppassenger3));
            }
        }
    }

    @Override
    public void handler820TypeIsPassengerChangeEndLocation(HartBackBean bean) {
        // Acts only when the pushed address, longitude and latitude are all non-empty. Both
        // coordinates must parse as doubles. As in modifyDestinationSuccess, the SDK end point is
        // added when the bean has no end coordinates and updated otherwise. Then the change is
        // spoken, the notice dialog is shown and changeUi runs.
        if (!TextUtils.isEmpty(bean.getEnd_point_address()) && !TextUtils.isEmpty(bean.getEnd_point_ln()) && !TextUtils.isEmpty(bean.getEnd_point_lat())) {
            newEndLat = Double.parseDouble(bean.getEnd_point_lat());
            newEndLon = Double.parseDouble(bean.getEnd_point_ln());
            newAddressName = bean.getEnd_point_address();
            tvPickuppassAdd.setText(newAddressName);
            BNRoutePlanNode.Builder endPointNode = new BNRoutePlanNode.Builder();
            endPointNode.latitude(newEndLat).longitude(newEndLon);
            if (TextUtils.isEmpty(orderManager.mOrderDetailsBean.getEnd_point_lat()) || TextUtils.isEmpty(orderManager.mOrderDetailsBean.getEnd_point_lng()))
                ibnUseCarManager.addEndPoint(endPointNode.build());
            else ibnUseCarManager.updateOrderEndPosition(orderManager.mOrderDetailsBean.getOrder_id(), endPointNode.build());
            orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
            orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
            orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
            orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));
            mSpeachManager.startSpeak("乘客已修改目的地至" + newAddressName);

            showEndPointChangeDialog();
            changeUi();
        }
    }

    @Override
    public void pickUpPassenger() {
        // Marks the passenger as picked up: hides the cancel area, sets status "200", passes the
        // bean to the OrderManager and chooses the panel by whether a destination exists, using
        // the same empty-or-"0" test as changeUi.
        llPickuppassCancelorder.setVisibility(View.GONE);
        orderDetailsBean.getOrder_status().setStatus("200");
        orderManager.notifyOrderDetailsBean(orderDetailsBean);

        if (TextUtils.isEmpty(orderDetailsBean.getEnd_point_lat()) || orderDetailsBean.getEnd_point_lat().equals("0") ||
                TextUtils.isEmpty(orderDetailsBean.getEnd_point_lng()) || orderDetailsBean.getEnd_point_lng().equals("0")) {
            // 没有终点信息
            clPopup.setVisibility(View.GONE);
            llDeliverypassChange.setVisibility(View.GONE);
            clDeliveryPassenger.setVisibility(View.VISIBLE);
        } else {
            // 添加了终点信息
            clPopup.setVisibility(View.VISIBLE);
            clDeliveryPassenger.setVisibility(View.GONE);
        }
        changeUi();
        // The wait-time counter is stopped last, after changeUi has rendered the trip state.
        destroyRxTimer();

    }

    private void routePlanToNavi(List<BNRoutePlanNode> list) {
        // Cruise mode is stopped before route planning starts. In the handler, 1002 (success, per
        // its comment) starts pickup navigation and finishes this screen, 1000 and 1003 only show
        // toasts, 8000 is ignored, and any other code shows "未知".
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) { //判断巡航服务是否开启
            BaiduNaviManagerFactory.getCruiserManager().stopCruise(); //停止巡航服务
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1, null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            //开始算路的回调 - begin 开始算路，会回调该接口
                            case 1000:
                                ToastUtils.showShortToast("算路开始");
                                break;
                            //开始算路的回调 - success 算路成功会回调该接口
                            case 1002:
                                ToastUtils.showShortToast("算路成功");
                                // 路线规划成功，开始导航
                                // 取路线规划结果数据
                                Bundle bundle = (Bundle) msg.obj;
                                if (bundle != null) {
                                    String trafficInfo = bundle.getString("traffic_limit_info");
                                    LogCcUtils.e("OnSdkDemo", "info = " + trafficInfo);
                                }
                                ToastUtils.showShortToast("算路成功准备进入导航");
                                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().useOldSetting(true);
                                // 导航去上车点
                                orderManager.goNavigation(orderManager.NAVIGATION_FROM_PICKUPPASSAGER_202, orderManager.NAVIGATION_TYPE_PICKUPPASSAGER_301);
                                finish();
                                break;
                            //开始算路的回调 - error 算路失败后会回调该接口
                            case 1003:
                                //算路失败
                                ToastUtils.showShortToast("算路失败");
                                break;
                            case 8000:
                                // 不做处理
                                break;
                            default:
                                ToastUtils.showShortToast("未知");
                                //其他情况
                                break;
                        }
                    }
                });
    }

    private void quiteDialog(String msg) {
        // The dialog shows only the confirm button, since setCancelShow is false, and cannot be
        // dismissed by tapping outside it. Both listeners simply close it.
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(msg)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelShow(false);
        builder.setCancelable(false);
        builder
                .setCancelClickListener((dialog, view) -> {
                    dialog.dismiss();
                })
                .setConfirmClickListener((dialog, view) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void initBdView() {
        // Two of the route margins are given as 20 and 150 dp converted to pixels, and the other
        // two as a raw 100. Multi-route is set to the SDK's current value.
        BaiduNaviManagerFactory.getLightNaviSettingManager().setRouteMargin(100, DensityUtils.dp2px(this, 20), 100, DensityUtils.dp2px(this, 150));
        BaiduNaviManagerFactory.getLightNaviManager().setViewSegmentStatus(true);
        BaiduNaviManagerFactory.getCommonSettingManager().setMultiRouteEnable(BaiduNaviManagerFactory.getCommonSettingManager().isMultiRouteEnable());
        initCommonSetting();
    }

    private void initCommonSetting() {

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Turning off inScaled decodes each icon at its native pixel size instead of scaling it to
        // the screen density. The start and end icons are both passed with index 2; setIconState
        // later chooses which of the two to set for each status.
        option.inScaled = false;
        //设置车标
        BaiduNaviManagerFactory.getCommonSettingManager()
                .setDIYImageToMap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_car, option), 0);
        //设置自比例化
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageStatus(false, 1);
        //设置起点图标
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_start_point, option), 2);
        //设置终点图标
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_end_point, option), 2);

    }

    private void setIconState() {
        try {
            if (orderDetailsBean == null) {
                ToastUtils.showShortToast("订单数据异常");
                return;
            }
            String orderState = orderDetailsBean.getOrder_status().getStatus();
            // The route is shown only for statuses "100", "110" and "200". The start icon is used
            // for "100", for "110", or when the SDK reports a connection order; otherwise the end
            // icon is used. For example, "200" with no connection order gets the end icon, and
            // "100" gets the start icon. An exception in that step falls back to the end icon.
            if (TextUtils.equals(orderState, "100") || TextUtils.equals(orderState, "110") || TextUtils.equals(orderState, "200")) {
                lightNaviManager.showRoute(true);
            } else {
                lightNaviManager.showRoute(false);
            }
            //这里设置起点终点的图标
            try {
                if (!TextUtils.equals(orderState, "100") && ibnUseCarManager.getConnectionOrder() == null && !TextUtils.equals(orderState, "110")) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inScaled = false;
                    BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_end_point, option), 2);
                } else {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inScaled = false;
                    BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start_point, option), 2);
                }
            } catch (Exception e) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inScaled = false;
                BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_end_point, option), 2);
            }
            // The SDK's order state is refreshed from the same status after the icons are set; an
            // outer exception is only printed.
            BaiduNaviManagerFactory.getUseCarManager().updateOrder(orderDetailsBean.getOrder_id(), getOrderState(orderState));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getOrderState(String orderStatus) {
        // Maps the status string to the navigation SDK's order state: "100" gives 2, "110" gives
        // 3, "200" gives 4, and anything else, including null, gives -1.
        return TextUtils.equals(orderStatus, "100") ? 2 :
                TextUtils.equals(orderStatus, "110") ? 3 :
                        TextUtils.equals(orderStatus, "200") ? 4 : -1;
    }

    private void destroyRxTimer() {
        // Clearing the field after cancel makes repeated calls from updateTimeCount,
        // pickUpPassenger and onDestroy harmless.
        if (null != rxTimerUtils) {
            rxTimerUtils.cancel();
            rxTimerUtils = null;
        }
    }

    @OnClick
    public void onViewClicked() {
    }
}
