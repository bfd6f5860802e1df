/*
 * Runs the driver's work home screen. Pushed order messages reach handlerAllType once initData
 * registers this fragment with NettyClient, and each rush order is measured by driving distance
 * before it is grabbed automatically, listed for a manual grab, or announced. A rush order goes
 * from handleRushOrder through rushOrder into WattingDistanceOrderHelper; its exNextOrder callback
 * sets distancingOrderBean and starts a route search, and routePlanResultListener filters the
 * result by the SettingsStore.mails radius before showRushingOrderAdd takes over. In observe(),
 * most ViewModel LiveData values are re-posted onto LiveEventBus events, and the bus observers
 * further down do the actual work, so each re-post and its observer must change together.
 * mainDataList, rushOrderList, the speech queue and flags such as isForground, isShow and
 * isGoOrdering are shared state read across these callbacks.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.app.FragmentManager
import android.os.CountDownTimer
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.entity.OnEntityListener
import com.baidu.trace.model.OnTraceListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.common.constant.CommonConstant
import com.quavotia.common.model.bean.DriverNoticesBean
import com.quavotia.common.model.bean.NineBean
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.lib_map.utils.AMapUtil
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.permission.PermissionUtils
import com.quavotia.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.quavotia.taxidriver.model.adapter.RushOrderPolyAdapter
import com.quavotia.taxidriver.model.adapter.ServiceBannerAdapter
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.extensions.toDouble2
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.quavotia.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.common.utils.LogCcUtils as CcLog
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.dialog.AggregationDialog
import com.quavotia.taxidriver.utils.dialog.MeituanDialog
import com.quavotia.taxidriver.utils.dialog.SecondOrderConfirmDialog
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.disposables.Disposable
import android.util.Log
import android.view.View
import android.widget.TextView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.lib_common.app.utils.TimeFormatUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.HomeCarNumPopupView02
import com.quavotia.taxidriver.common.widgets.HomeCashPopupView01
import com.quavotia.taxidriver.mvp.extensions.show
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.common.widgets.SecurePopupView
import com.quavotia.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationingActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.RobOrderExceptionActivity
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.quavotia.taxidriver.mvp.upgps.NettyClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.ext.GSON
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.utils.showToast
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity
import com.quavotia.taxidriver.mvp.widget.TaxiGrabASingleView
import com.quavotia.taxidriver.utils.ToastUtils
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.model.bean.DriverInfo
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.taxidriver.mvp.extensions.toInt2
import com.quavotia.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TextSpanUtil
import kotlinx.android.synthetic.main.fragment_work.*
import android.os.Handler
import com.quavotia.common.common.constant.Constants
import com.quavotia.common.model.bean.ListenDistanceBean
import com.quavotia.common.model.bean.PhoneNoBean
import com.quavotia.common.model.bean.VoiceBroadcastBean
import com.quavotia.taxidriver.App
import com.quavotia.taxidriver.mvp.emptycar.RxTimerUtil
import com.quavotia.taxidriver.mvp.extensions.toDistance
import com.quavotia.taxidriver.utils.PickerViewUtils
import com.quavotia.taxidriver.utils.ZipCcUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.quavotia.lib_common.app.utils.CommonUtils
import com.quavotia.lib_common.app.utils.DataHelper
import com.quavotia.lib_update.utils.NotificationUtil
import com.quavotia.taxidriver.common.widgets.NotificationMsgPopup
import com.quavotia.taxidriver.common.widgets.NotificationRobMsgPopup
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.utils.NavigationHelper
import com.lxj.xpopup.core.PositionPopupView
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.net.Uri
import com.quavotia.common.utils.ActivityUtils
import com.quavotia.taxidriver.common.widgets.HomeBannerAdDialog
import com.quavotia.taxidriver.model.bean.HomeListBean
import com.quavotia.common.model.bean.OrderStatus
import com.quavotia.taxidriver.utils.dialog.CommonSingleBottomDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.taxidriver.mvp.web.H5JumpHelper
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioManager
import com.baidu.trace.model.LocationMode
import com.baidu.trace.model.PushMessage
import com.quavotia.common.model.requestbody.DriverLocationPoint
import com.quavotia.lib_update.utils.LogUtil
import com.quavotia.taxidriver.mvp.main.bean.StartEndSiteBean
import com.quavotia.taxidriver.mvp.main.ui.activity.ViewMapActivity

open class WorkFragment : BaseVMFragment<WorkViewModel>(), ISpeechCompleted,
    VolumeChangeObserver.VolumeChangeListener, PressRushOrderCallback,
    RushOrderTimeUpCallback, OrderSocketObserve {

    /**
     * Holds one fragment built when the class loads. getInstance returns that same object on every
     * call, so all callers share its fields and its view. TAG prefixes the route-search log lines.
     */
    companion object {
        private val instance: WorkFragment = WorkFragment()
        fun getInstance(): WorkFragment = instance
        const val TAG = "jsc_WorkFragment"
        const val REQUEST_CODE_DRIVER_NOTICE = 1011
    }

    var entityListener: OnEntityListener? = null
    /**
     * trace is only built by initTrace, and only when a service card number is stored. While it is
     * null, startTrace and stopTrace skip their work.
     */
    protected var trace: Trace? = null//轨迹服务
    var traceClient: LBSTraceClient? = null//轨迹服务客户端

    /**
     * Passed together with the stored service card number to the Trace constructor in initTrace.
     */
    val serviceId = 239364L
    /**
     * Backing list for workFmAdapter, handed to it in initRv and again in updateNewsList. Index 0
     * may be the current order, as itemType 1 or 2, ahead of itemType 3 news entries. Code checks
     * mainDataList[0].itemType before it touches index 0, and each insert or removal at 0 is
     * followed by the matching notify call.
     */
    private var mainDataList: MutableList<WorkFmItemBean> = mutableListOf()
    /**
     * Gate for orderInProgress. While it is false, the ordering bar and its countdown are skipped.
     * handleAcceptOrder sets it to false only for a push that arrives in the foreground. onResume
     * and the item countdown listener set it back to true.
     */
    private var needWaiteOrdering = true

    /**
     * True between onResume and onPause. It decides whether the in-progress countdown runs,
     * whether a "820" push opens the change dialog, and whether a "830" push is re-posted (only
     * while hidden).
     */
    private var isShow = true
    /**
     * Holds the 7-second ticker that onOrderAlertChanged starts while the app is in the
     * background. onResume and release dispose it and set it to null, and onResume also stops any
     * local clip at that moment.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mVolumeChangeObserver: VolumeChangeObserver
    private var mDriverNoticesBean: MutableList<DriverNoticesBean> = mutableListOf()
    /**
     * Counts automatic grabs fired while the app is in the background, in showRushingOrderAdd. A
     * grab in the foreground, or an EVENT_APP_FOREGROUND value of true, resets it to 0. A "500"
     * push with status 520 or 521 calls closeAudioExecute only while it is above 0.
     */
    private var isCloseAudioNum = 0
    /**
     * Last audit_status seen by onAuthInfoChanged, or -1 before the first result. The real-name
     * label click in initWidgets routes by it, so values it does not list do nothing.
     */
    private var authStatus = -1
    private var mainViewModel: MainViewModel? = null
    /**
     * needPayCount from the last today's-orders result. While it is above 0, thereIsNoOrder and
     * onOrderTodayChanged keep the ordering bar visible for pending payments even when no order is
     * in progress.
     */
    private var mPayCount = 0

    private var isSpeakingOrder = false//是否正在播报订单语音
    /**
     * Holds the audit_msg copied in onAuthInfoChanged. The real-name click passes it to
     * AuthenticationUnderReviewActivity when the audit status is 12.
     */
    private var audioMsg: String = ""//正在播报的语音
    private var isSpeaking = false//是否正在播报语音的标识

    /**
     * 检查商户是否授权过
     */
    var checkOpenMerchantFlag = true
    /**
     * Type string of the last push handled by handlerAllType. executeDealWith treats "300" as an
     * order in progress. onOrderTodayChanged shows the pending-payment bar only when this value is
     * not "300".
     */
    private var mType = ""

    private var mNavigationType = ""

    /**
     * End point chosen in changeEndPoint. The values wait here until changeEndPointSuccess comes
     * back through EVENT_UP_ADDRESS, and are then copied into the stored order and list item 0;
     * blank text becomes an empty string at that point.
     */
    private var mAddress: String? = null
    private var mAddressName: String? = null
    private var mEndLat = 0.0
    private var mEndLon = 0.0

    /**
     * 司机状态
     */
    private var currentDriverStatus = DriverStatus.GO_WORK

    /**
     * 司机当前是否在线
     */
    private var currentCarMachineOnline = false

    /**
     * 当前的抢单列表
     */
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()

    /**
     * Countdown started by orderInProgress. While it is not disposed, orderInProgress returns
     * early, so a second countdown cannot start on top of it. onPause and release dispose it.
     */
    var mDisposableOrderInProgress: Disposable? = null

    /**
     * 等待 测算距离的订单
     */
    private var waittingDistence: MutableList<HartBackBean> = mutableListOf()

    /**
     * Queue of listed rush orders waiting to be announced. addOrderHome appends to it;
     * speechCompleted drops the head and speaks again; cleanGrabASingleInfo and release empty it.
     * startSpeachRushOrder chooses the clip from the channel of the last entry.
     */
    private var waiteSpeechOrders: MutableList<HartBackBean> = mutableListOf()

    /**
     * 页面是否在前台显示或者 可见
     */
    private var isForground = true

    /**
     * Backing list for serviceBannerAdapter, which is built lazily on first use.
     */
    var adBeanList: MutableList<NineBean> = mutableListOf()

    /**
     * Cancellation dialog builder. showCancel creates it once and reuses it until release
     * dismisses it and sets it to null.
     */
    private var canDialog: MessageDialog.Builder? = null
    /**
     * Order whose route is being measured. It is set by the helper's exNextOrder callback and by
     * the auto-grab path in showRushingOrderAdd. The route callback writes distance and time into
     * whatever this field holds when the result arrives, so only one search should be pending at a
     * time. The dispatch records written later read their order id and repeat count from here.
     */
    private var distancingOrderBean: HartBackBean? = null
    private var fm: FragmentManager? = null
    private var isDistenceing = false
    /**
     * Set by executeDealWith for a "300" order, so the next GRAB_SUCCESS goes straight to
     * goOrdering instead of announcing and measuring. goOrdering and a "500" push clear it.
     */
    private var isGoOrdering = false
    /**
     * Selects the branch of the shared route callback. True means the result belongs to the order
     * just grabbed and updates list item 0. False means it belongs to distancingOrderBean. The
     * GRAB_SUCCESS observer sets it before calculateDistance; distanceOrder and the callback
     * itself clear it.
     */
    private var isRushedOrderDistance = false
    private var meituanDialog: MeituanDialog.Builder? = null
    /**
     * Last second reached by the in-progress countdown, from 0 to 10. It is kept across onPause,
     * so the next countdown resumes where it stopped. Once it reaches 10, orderInProgress does not
     * restart the countdown until goOrdering or a "500" push resets it to 0.
     */
    private var playRecordTime = 0L
    private var polyDialog: AggregationDialog.Builder? = null
    private lateinit var popupView: BasePopupView
    /**
     * Counts responses after a pull-to-refresh. setRefreshStatus stops the spinner from the second
     * response on.
     */
    private var refreshNum = 0
    /**
     * Built in initRv. handlerAllType, cleanGrabASingleInfo and release call it, so initView must
     * run before any of them.
     */
    lateinit var rushOrderAdapter: RushOrderPolyAdapter
    private var searchAddressDialog: SearchAddressDialog? = null
    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null
    private var securePop: BasePopupView? = null
    private var speakCountDown: CountDownTimer? = null
    private var speechManager: SpeechManager? = null
    private var startTraceListener: OnTraceListener? = null
    /**
     * Shared queue of rush orders waiting for a distance, obtained in initData. The route callback
     * reports each search outcome back to it through exOk or exDeleteTask, and the
     * EVENT_SECOND_ORDER_RESET observer also calls exDeleteTask.
     */
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    private lateinit var workFmAdapter: WorkFmAdapter

    /**
     * Created on first access with the current activity, so the first use has to happen while the
     * fragment is attached.
     */
    private val permissionStrategy: PermissionStrategy by lazy { PermissionStrategy.with(activity) }

    private val serviceBannerAdapter: ServiceBannerAdapter by lazy { ServiceBannerAdapter(adBeanList) }

    /**
     * 授权弹窗
     */
    fun authorizationShow() {
        // Runs after the cash and car-number guide popups close. Only when fine location is
        // already granted does it walk the authorization chain, stopping at the first step still
        // open: the poly guide event, then polyAuthorization, then meituanAuthorization. The home
        // ad from homeAdConfig is shown only when all of them are done. If the permission is
        // missing, nothing further is shown.
        homeGuideDialog {
            val permissions: MutableList<String> = arrayListOf()
            permissions.apply {
                add("android.permission.ACCESS_FINE_LOCATION")
            }
            // getFailPermissions returns the permissions still denied, so null or an empty list
            // means fine location is granted.
            val permissionList = PermissionUtils.getFailPermissions(activity, permissions)
            if (permissionList == null || permissionList.size <= 0) {
                if (!SettingsStore.guidePolyFrist) {
                    LogCcUtils.i("20220511", "没有开启 过聚合订单的授权")
                    LiveEventBus.get("IS_POLY_DIALOG", Boolean::class.java)
                        .post(true)
                } else if (!SettingsStore.polyChannelOpened) {//判断没有开启过聚合订单的开关
                    LogCcUtils.i("20220511", "没有 开启过聚合订单的授权")
                    polyAuthorization()
                } else if (!SettingsStore.meituanChannelOpened) {
                    LogCcUtils.i("20220511", "没有 开启过美团授权")
                    meituanAuthorization()
                } else {
                    LogCcUtils.i("20220511", "--所有授权已通过")
                    this.mainViewModel?.let { model -> model.homeAdConfig.value?.let { showAdPop(it) } }
                }
            }
        }
    }

    /**
     * Ids handed out by the diid button. The update_time button cancels a random one through
     * rushOrderAdapter.cancelRush and removes it from this list.
     */
    private var alreadyHaveOrderId: MutableList<String> = mutableListOf()
    /**
     * Fixed pool from which the diid button draws ids at random. The same id can be drawn twice,
     * and it then reaches the duplicate scan in showRushingOrderAdd like a repeated push.
     */
    private val idNumberList = listOf(
        "000000000000000001",
        "000000000000000002",
        "000000000000000003",
        "000000000000000004",
        "000000000000000005",
        "000000000000000006",
        "000000000000000007",
        "000000000000000008",
        "000000000000000009",
        "000000000000000010",
        "000000000000000011",
        "000000000000000012",
        "000000000000000013",
        "000000000000000014",
        "000000000000000015",
        "000000000000000016",
        "000000000000000017",
        "000000000000000018",
        "000000000000000019",
        "000000000000000020",
        "000000000000000021",
        "000000000000000022",
        "000000000000000023",
        "000000000000000024",
        "000000000000000025",
        "000000000000000026",
        "000000000000000027",
        "000000000000000028",
        "000000000000000029",
        "000000000000000030",
        "000000000000000031",
        "000000000000000032",
        "000000000000000033",
        "000000000000000034",
        "000000000000000035",
        "000000000000000036",
        "000000000000000037",
        "000000000000000038",
        "000000000000000039",
        "000000000000000040",
        "000000000000000041",
        "000000000000000042",
        "000000000000000043",
        "000000000000000044",
        "000000000000000045",
        "000000000000000046",
        "000000000000000047",
        "000000000000000048",
        "000000000000000049",
        "000000000000000050",
        "000000000000000051",
        "000000000000000052",
        "000000000000000053",
        "000000000000000054",
        "000000000000000055",
        "000000000000000056",
        "000000000000000057",
        "000000000000000058",
        "000000000000000059",
        "000000000000000060",
        "000000000000000061",
        "000000000000000062",
        "000000000000000063",
        "000000000000000064",
        "000000000000000065",
        "000000000000000066",
        "000000000000000067",
        "000000000000000068",
        "000000000000000069",
        "000000000000000070",
        "000000000000000071",
        "000000000000000072",
        "000000000000000073",
        "000000000000000074",
        "000000000000000075",
        "000000000000000076",
        "000000000000000077",
        "000000000000000078",
        "000000000000000079",
        "000000000000000080",
        "000000000000000081",
        "000000000000000082",
        "000000000000000083",
        "000000000000000084",
        "000000000000000085",
        "000000000000000086",
        "000000000000000087",
        "000000000000000088",
        "000000000000000089",
        "000000000000000090",
        "000000000000000091",
        "000000000000000092",
        "000000000000000093",
        "000000000000000094",
        "000000000000000095",
        "000000000000000096",
        "000000000000000097",
        "000000000000000098",
        "000000000000000099",
        "000000000000000100",
        "000000000000000101",
        "000000000000000102",
        "000000000000000103",
        "000000000000000104",
        "000000000000000105",
        "000000000000000106",
        "000000000000000107",
        "000000000000000108",
        "000000000000000109",
        "000000000000000110",
        "000000000000000111",
        "000000000000000112",
        "000000000000000113",
        "000000000000000114",
        "000000000000000115",
        "000000000000000116",
        "000000000000000117",
        "000000000000000118",
        "000000000000000119",
        "000000000000000120",
        "000000000000000121",
        "000000000000000122",
        "000000000000000123",
        "000000000000000124",
        "000000000000000125",
        "000000000000000126",
        "000000000000000127",
        "000000000000000128",
        "000000000000000129",
        "000000000000000130",
        "000000000000000131",
        "000000000000000132",
        "000000000000000133",
        "000000000000000134",
        "000000000000000135",
        "000000000000000136",
        "000000000000000137",
        "000000000000000138",
        "000000000000000139",
        "000000000000000140",
        "000000000000000141",
        "000000000000000142",
        "000000000000000143",
        "000000000000000144",
        "000000000000000145",
        "000000000000000146",
        "000000000000000147",
        "000000000000000148",
        "000000000000000149",
        "000000000000000150",
        "000000000000000151",
        "000000000000000152",
        "000000000000000153",
        "000000000000000154",
        "000000000000000155",
        "000000000000000156",
        "000000000000000157",
        "000000000000000158",
        "000000000000000159",
        "000000000000000160",
        "000000000000000161",
        "000000000000000162",
        "000000000000000163",
        "000000000000000164",
        "000000000000000165",
        "000000000000000166",
        "000000000000000167",
        "000000000000000168",
        "000000000000000169",
        "000000000000000170",
        "000000000000000171",
        "000000000000000172",
        "000000000000000173"
    )
    var orderIdTemp = 0                                                         // 测试使用的，给订单自定义ID

    /**
     * Result of the duplicate scan in showRushingOrderAdd. The route callback reads it right after
     * that call and skips the announcement when it is true.
     */
    private var isRepeatOrder = false//是否存在重复的订单
    /**
     * Distance of the last driving route, for whichever order it was measured. The filter log and
     * the spoken prompts in startSpeachRushOrder read it.
     */
    private var driverDistance = 0//接单和司机当前的距离

    /**
     * 驾车路线规划结果：测算司机到订单的距离和时间
     */
    private val routePlanResultListener =
        object : OnGetRoutePlanResultListener {
            // pathPlanning only starts driving searches, so every route result type other than
            // driving is left empty.
            override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {
            }

            override fun onGetTransitRouteResult(p0: TransitRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {
            }

            // Handles each driving search. On success it takes the first route line, and that
            // line's distance (metres) and duration go either to list item 0, for an order just
            // grabbed, or to distancingOrderBean, for a queued rush order. On a null result or an
            // error code, it drops the head of waittingDistence when SettingsStore.accept is off,
            // tells the helper to drop its current task, and writes a failure record for
            // distancingOrderBean.
            override fun onGetDrivingRouteResult(driveRouteResult: DrivingRouteResult?) {
                LogUtils.i(TAG + " 驾车的路线规划成功以后的回调onDriveRouteSearched-calculateDriveRouteAsyn")
                LogUtils.i(TAG, "驾车路径规划结果 " + driveRouteResult?.error)
                if (driveRouteResult != null && driveRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (driveRouteResult.routeLines != null
                        && driveRouteResult.routeLines.size > 0
                    ) {
                        // Only the first returned route line is measured, even when several lines
                        // come back.
                        val route: DrivingRouteLine = driveRouteResult.routeLines[0]
                        val distance = route.distance

                        val duration = route.duration
                        // Stored before branching, so the filter log and the later spoken prompt
                        // can quote this distance.
                        driverDistance = route.distance

                        // The flag is cleared straight away, so the next result follows the
                        // rush-order path.
                        if (isRushedOrderDistance) {
                            isRushedOrderDistance = false
                            // The order item may already be gone; nothing is updated then, and
                            // only an itemType 1 head item gets the new distance and time.
                            if (mainDataList.isEmpty()) return
                            if (mainDataList[0].itemType == 1) {
                                mainDataList[0].homeListBean.distence =
                                    AMapUtil.getFriendlyLength(distance)
                                mainDataList[0].homeListBean.expected_time =
                                    AMapUtil.getFriendlyTime(duration, distance)
                                workFmAdapter.notifyItemChanged(0)
                            }
                            return
                        } else {
                            distancingOrderBean?.let {
                                // Duration and distance are kept as raw numbers in text for
                                // driverGrabOrder in simulatePress, and as friendly text for
                                // display.
                                it.drive_duration = duration.toString()
                                it.drive_distance = distance.toString()
                                it.award_distance = AMapUtil.getFriendlyLength(distance)
                                it.award_time = AMapUtil.getFriendlyTime(duration, distance)
                                // exOk is called before the radius check, so the helper hears
                                // about kept and filtered orders alike.
                                wattingDistanceOrderHelper.exOk(it)
                                LogUtils.i(
                                    TAG + " 播报语音-是否重复" + isRepeatOrder + " 此单是否被抢过:" + it.is_Rob() + " 距离：$distance 米 "
                                )
                                val mails = SettingsStore.mails.toDouble2()
                                LogCcUtils.i("jsc_99" + mails * 1000 + " 高德距离:" + distance)
                                // Radius check. mails holds kilometres, and times 1000 it is
                                // compared with the route metres. For example, mails "3" gives
                                // 3000: a 2500 m route is shown and may be announced, while a 3200
                                // m route only gets a filter record quoting both values.
                                if ((SettingsStore.mails.toDouble2()) * 1000 >= distance) {
                                    LogCcUtils.d(TAG, " 执行任务算路 订单号 " + it.order_id)
                                    showRushingOrderAdd(it)
                                    // Only a new manual order is announced. A repeat flagged by
                                    // showRushingOrderAdd, an order whose is_Rob() is true, or
                                    // auto grab being on each skips the announcement.
                                    if (!isRepeatOrder && !it.is_Rob() && !UserInfoStore.autoGrab) {
                                        LogCcUtils.i(TAG, "没有重复订单才播报语音")
                                        startSpeachRushOrder()
                                    }
                                } else {
                                    CcLog.i(
                                        TAG,
                                        "此单距离为:$driverDistance 在${SettingsStore.mails.toDouble2()}公里之外的订单 不播报"
                                    )
                                    TaxiUtil.get().insertDispatchField(
                                        it.order_id,
                                        it.repeat_times,
                                        "接单距离过滤,过滤距离${SettingsStore.mails.toDouble2()}KM/实际距离${AMapUtil.getDispatchLength(driverDistance)}",
                                        "2"
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Failure path. waittingDistence is trimmed only here, from its head, and only
                    // when SettingsStore.accept is off.
                    if (!SettingsStore.accept && waittingDistence.size > 0) {
                        waittingDistence.removeAt(0)
                    }
                    LogUtils.e("驾车的路线规划成功-但是code有误-code:" + driveRouteResult?.error)
                    distancingOrderBean?.let {
                        // On failure the helper gets exDeleteTask instead of exOk, and the
                        // dispatch record stores the error code as text.
                        wattingDistanceOrderHelper.exDeleteTask()
                        TaxiUtil.get().insertDispatchField(
                            it.order_id,
                            it.repeat_times,
                            "高德路径规划搜索回调失败${driveRouteResult?.error}",
                            "2"
                        )
                    }
                }
            }

            override fun onGetIndoorRouteResult(p0: IndoorRouteResult?) {

            }

            override fun onGetBikingRouteResult(p0: BikingRouteResult?) {

            }

        }

    // 聚合授权 isForce是否强制弹出
    fun polyAuthorization(isForce: Boolean = false, clickListener: BaseDialog.onTowClickListener? = null) {
        // Three checks, each of which ends the flow. Already asked and not forced: run the dismiss
        // callback and show the home ad. Already opened: run the dismiss callback only. A stored
        // switch other than "0" and not forced: show the home ad. The dialog appears only after
        // all three pass. isForce skips the first and third checks but never the second.
        if (!SettingsStore.polyChannelFirst && !isForce) {
            clickListener?.alwaysDismiss()
            mainViewModel?.homeAdConfig?.value?.let {
                showAdPop(it)
            }
            LogCcUtils.i("20220511", "是否弹出过聚合授权框 避免首次进入App重复弹出${clickListener == null}")
            return
        }
        if (SettingsStore.polyChannelOpened) {
            clickListener?.alwaysDismiss() // 如果开启过就不弹出
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出")
            return
        }
        if (SettingsStore.polyChannelSwitch != "0" && !isForce) {
            mainViewModel?.homeAdConfig?.value?.let {
                showAdPop(it)
            }
            LogCcUtils.i("20220511", "开启过聚合弹框：${SettingsStore.polyChannelSwitch}")
            return
        }
        LogCcUtils.i(
            "20220511",
            "聚合是否开启授权过：${SettingsStore.meituanChannelOpened}-弹窗状态：${SettingsStore.meituanChannelSwitch}-是否强制弹出：$isForce"
        )
        CcLog.i(
            "jsc_WorkFragment",
            "聚合是否开启授权过：${SettingsStore.meituanChannelOpened}-弹窗状态：${SettingsStore.meituanChannelSwitch}-是否强制弹出：$isForce"
        )
        polyShow(clickListener)
    }

    /**
     * Shows the poly authorization dialog, first dismissing one already on screen so that only one
     * shows. Either button posts the channel switch for "51001", "1" on cancel and "2" on confirm,
     * and clears polyChannelFirst. Cancel also stores today's date in polyNotAuthorized, which
     * initData uses to ask again after 15 days. Confirm sets polyChannelOpened, after which
     * polyAuthorization returns early.
     */
    private fun polyShow(clickListener: BaseDialog.onTowClickListener? = null) {
        if (polyDialog?.isShowing == true) {
            polyDialog?.dismiss()
        }
        polyDialog = AggregationDialog.Builder(requireActivity())
            .setCancelClickListener { dialog, view ->
                mainViewModel?.setChannelListenSwitch("51001", "1")
                SettingsStore.polyChannelFirst = false
                UserInfoStore.polyNotAuthorized = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd")
                clickListener?.onOneClick()
                clickListener?.alwaysDismiss()
            }
            .setCancelable(false)
            .setConfirmClickListener { dialog, view ->
                mainViewModel?.setChannelListenSwitch("51001", "2")
                SettingsStore.polyChannelFirst = false
                SettingsStore.polyChannelOpened = true
                clickListener?.onTwoClick()
                clickListener?.alwaysDismiss()
            }


        LogCcUtils.i("20220511", "聚合授权框弹出")
        polyDialog?.show()
    }

    /**
     * 首页引导流程控制弹窗
     */
    private fun homeGuideDialog(listener: () -> Unit) {
        // Until cashOpened is set, shows the cash popup; when it detaches, homeCarNumShow shows
        // the car-number popup and sets cashOpened; when that one detaches, listener runs.
        // Detaching from the window is the close signal for both popups. Without an attached
        // activity, listener never runs. Once cashOpened is set, listener runs at once.
        if (!SettingsStore.cashOpened) {
            LogCcUtils.i("20220511", "开始弹首页引导系列框")
            activity?.let {
                val homeCashPopupView01 = HomeCashPopupView01(it) // 提现弹窗
                XPopup.Builder(activity)
                    .dismissOnTouchOutside(false) // 点击空白取消弹窗
                    .isDestroyOnDismiss(true) // 是否销毁
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(homeCashPopupView01)
                    .show()

                // 释放监听方法
                homeCashPopupView01.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {
                        homeCarNumShow(listener)
                    }

                    override fun onViewAttachedToWindow(v: View) {

                    }
                })
            }
        } else {
            listener()
        }
    }

    /**
     * 首次选择车牌号
     */
    fun homeCarNumShow(listener: () -> Unit) {
        // cashOpened is set before the popup is shown, so the guide sequence is not started again
        // later even if this popup stays open.
        SettingsStore.cashOpened = true
        activity?.let {
            val homeCarNumPopupView02 = HomeCarNumPopupView02(it) // 车牌号弹窗

            XPopup.Builder(activity)
                .dismissOnTouchOutside(false) // 点击空白取消弹窗
                .isDestroyOnDismiss(true) // 是否销毁
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(homeCarNumPopupView02)
                .show()
            homeCarNumPopupView02.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    listener()
                }

                override fun onViewAttachedToWindow(v: View) {

                }
            })
        }
    }

    // 美团授权 isForce是否强制弹出
    fun meituanAuthorization(clickListener: BaseDialog.onTowClickListener? = null, isForce: Boolean = false) {
        // Uses the same three checks as polyAuthorization, but each simply returns and shows no
        // ad; isForce again skips the first and third. From this method, the home ad appears only
        // through the dismiss listener added below.
        if (!SettingsStore.meituanChannelFirst && !isForce) {
            LogCcUtils.i("20220511", "是否弹出过美团授权框 避免首次进入App重复弹出-return")
            return
        }
        if (SettingsStore.meituanChannelOpened) {
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出-return")
            return
        }
        if (SettingsStore.meituanChannelSwitch != "0" && !isForce) {
            LogCcUtils.i("20220511", "美团弹框开启过：${SettingsStore.meituanChannelSwitch}")
            return
        }
        CcLog.i(
            "jsc_WorkFragment",
            "美团是否开启授权过：${SettingsStore.meituanChannelOpened}-弹窗状态：${SettingsStore.meituanChannelSwitch}-是否强制弹出：$isForce"
        )
        // Cancel posts switch "1" for channel "1001"; confirm posts "2" and sets
        // meituanChannelOpened. Both clear meituanChannelFirst, so the unforced dialog is not
        // offered again.
        meituanDialog = MeituanDialog.Builder(requireActivity())
            .setCancelClickListener { dialog, view ->
                mainViewModel?.setChannelListenSwitch("1001", "1")
                SettingsStore.meituanChannelFirst = false
                clickListener?.onOneClick()
            }
            .setCancelable(false)
            .setConfirmClickListener { dialog, view ->
                mainViewModel?.setChannelListenSwitch("1001", "2")
                SettingsStore.meituanChannelFirst = false
                SettingsStore.meituanChannelOpened = true
                clickListener?.onTwoClick()
            }
        if (!meituanDialog!!.isShowing) {
            meituanDialog?.show()
        }
        // After the dialog closes by either button, the home ad is shown when homeAdConfig already
        // holds a value.
        meituanDialog?.addOnDismissListener {
            LogCcUtils.i("20220511", "美团弹框已关闭")
            mainViewModel?.homeAdConfig?.value?.let {
                showAdPop(it)
            }
        }
    }

    /**
     * Each time the fragment becomes visible to the user, registration info is requested again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getMViewModel().getRegisterInfo_2()
        }
    }

    /**
     * Each return to the screen refreshes the warning row, registers the volume receiver, requests
     * registration info, today's orders and driver type, reopens the ordering gate and marks the
     * screen as shown. mVolumeChangeObserver is created in initData, so initData has to run before
     * the first onResume.
     */
    override fun onResume() {
        super.onResume()
        LogCcUtils.i("jsc_temp_0608", "onResume")
        audioGrabException()
        mVolumeChangeObserver.registerReceiver()
        getMViewModel().getRegisterInfo_2()
        needWaiteOrdering = true
        isShow = true
        getMViewModel().orderToday()
        getMViewModel().getDriverTypeInfo_2()
        // Ends the background ticker started by onOrderAlertChanged and stops any local clip still
        // playing from that path.
        if (mDisposable != null) {
            mDisposable!!.dispose()
            mDisposable = null
            speechManager?.stopSpeakLocal()
        }
        Log.i("jsc_WorkFragment", "onResume: ")
    }

    /**
     * 主页面隐藏时
     */
    override fun onPause() {
        // Hiding the screen ends the in-progress countdown but keeps playRecordTime, so the next
        // orderInProgress resumes from the same second; the handle label loses its seconds suffix.
        super.onPause()
        LogCcUtils.i("jsc_WorkFragment", "onPause: ")
        isShow = false
        mNavigationType = ""
        mDisposableOrderInProgress?.dispose()
        view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"
    }

    /**
     * 检查音量警告并显示抢单异常提示
     */
    private fun audioGrabException() {
        // The warning row is shown only when auto grab is on and checkHomeAudioWarn returns a
        // value above 0. The text receives "1" or "2" for those values, and "0" for any other
        // value, including negatives.
        val checkHomeAudioWarn = TaxiUtil.get().checkHomeAudioWarn(requireActivity())
        LogCcUtils.i("jsc_TaxiUtil", "警告是否显示：$checkHomeAudioWarn")
        val showGrabWarning = UserInfoStore.autoGrab && checkHomeAudioWarn > 0
        val grabExceptionRoot = view!!.findViewById<View>(R.id.llGrabExceptionRoot)

        grabExceptionRoot.show(showGrabWarning)
        when (checkHomeAudioWarn) {
            1 -> {
                view!!.findViewById<TextView>(R.id.tvExceptionContent).text =
                    getString(R.string.have_a_exception, "1")
            }
            2 -> {
                view!!.findViewById<TextView>(R.id.tvExceptionContent).text =
                    getString(R.string.have_a_exception, "2")
            }
            else -> {
                view!!.findViewById<TextView>(R.id.tvExceptionContent).text =
                    getString(R.string.have_a_exception, "0")
            }
        }
    }



    /**
     * Order of work: speech starts before any announcement can play; ad configurations are
     * requested; the volume observer is created before onResume registers it; the distance helper
     * listener is set before this fragment registers with NettyClient; and polling starts the
     * one-minute refresh. It ends with the 15-day poly reminder and, when secondOrderNum is 2, the
     * second-order warning.
     */
    override fun initData() {
        super.initData()

        speechManager = SpeechManager.instans
        speechManager?.initTts()

        // Requests the four ad configurations. The homeAdConfig result reaches showAdPop through
        // the observer in observe().
        mainViewModel?.getConfigNine(3, "open_app_ad")
        mainViewModel?.getConfigNine(2, "app_home_modal")
        mainViewModel?.getConfigNine(1, "home_banner_broadcast")
        mainViewModel?.getConfigNine(0, "home_banner_fixed")

        // Shown on every initData, and it cannot be closed by tapping outside.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(SecurePopupView(requireContext()))
            .show()

        requireView().findViewById<TextView>(R.id.tvExceptionContent).setOnClickListener {
            ActivityHelper.start(RobOrderExceptionActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.tvGoDetails).setOnClickListener {
            ActivityHelper.start(RobOrderExceptionActivity::class.java)
        }

        // The observer calls onVolumeChanged, which recomputes the warning row.
        mVolumeChangeObserver = VolumeChangeObserver(requireContext())
        mVolumeChangeObserver.setVolumeChangeListener(this)

        LiveEventBus.get("INFO_HOME_WORKFRAGMENT_INIT_COMPLETE", Boolean::class.java)
            .post(true)
        mViewModel.getReceivingOrderConfig()

        mViewModel.initWorkDatas()
        mViewModel.voiceBroadcast()

        initTrace()

        // 初始化定距操作类
        wattingDistanceOrderHelper = WattingDistanceOrderHelper.getInstance()
        // exNextOrder is the hand-over point of the rush pipeline: the order becomes
        // distancingOrderBean and its route search starts. noOrder needs no action here.
        wattingDistanceOrderHelper.setOnTaskListener(object :
            WattingDistanceOrderHelper.OnTaskListener {
            override fun exNextOrder(hartBackBean: HartBackBean?) {
                distancingOrderBean = hartBackBean
                LogCcUtils.d("jsc_WorkFragment", " 执行任务001 订单号 ${hartBackBean?.order_id}")
                distanceOrder(distancingOrderBean)
            }

            override fun noOrder() {
            }


        })

        // From this point handlerAllType and handlerCarMachineOnlineChange can be called; release
        // unregisters the observer.
        NettyClient.getInstance().registerDecoderObserve(this@WorkFragment)
        requestPermission()
        polling()

        // polyNotAuthorized holds the date on which the poly dialog was refused. When
        // TimeFormatUtils reports 15 or more days since then, the dialog is shown again and the
        // date is cleared, so each refusal brings at most one reminder.
        val polyNotAuthorized = UserInfoStore.polyNotAuthorized
        if (polyNotAuthorized.isNotEmpty()) {
            val day = TimeFormatUtils.timeIntervalDay(polyNotAuthorized)
            if (day >= 15) {
                polyShow()
                UserInfoStore.polyNotAuthorized = ""
            }
        }

        rvShowStatus()

        LogCcUtils.i("jsc_062", "自动抢单不确认次数：${UserInfoStore.secondOrderNum}")
        // If two automatic grabs were left unconfirmed earlier, the second-order warning is shown
        // again at start-up.
        if (UserInfoStore.secondOrderNum == 2) {
            secondConfirm2()
        }

    }

    override fun initView() {
        super.initView()
        // Made here, before observe() attaches to it.
        mainViewModel = MainViewModel()
        // initWidgets reads the view and builds both adapters, so the fragment view must already
        // exist at this point.
        initWidgets()
        // Restored from settings so that later online reports are compared against the last saved
        // state.
        currentCarMachineOnline = SettingsStore.getCarMachineOnline()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogCcUtils.i(
            "TAG_onActivityResult",
            "onActivityResult:requestCode" + requestCode + " -resultCode:" + resultCode
        )
        // Only request code 123 is handled. When workFloat is set, it is cleared and the float
        // hint dialog is shown, so the hint appears once.
        when (requestCode) {
            123 -> {
                if (UserInfoStore.workFloat) {
                    UserInfoStore.workFloat = false
                    permissionStrategy.floatHintDialog(false, object : FloatStrategyUntils.IAgreementState {})

                }
            }
            else -> {
            }
        }
    }

    /**
     * Runs only on the first launch. The flag is cleared before asking, so a denied or dismissed
     * request is not repeated. It also skips the request while the corner dialog is already
     * showing.
     */
    private fun requestPermission() {
        if (!UserInfoStore.isFirstRequest()) return
        UserInfoStore.setIsFirstRequest(false)

        if (!permissionStrategy.permissionCornerDialog.isShowing) {
            permissionStrategy
                .requestulti(
                    getString(R.string.privacy_storage_camera_photo),
                    PermissionConsumer(permissionStrategy, this),
                    3,
                    2
                )
        }
    }

    /**
     * After the notice permission flow finishes, background permission is requested only the first
     * time, guarded by whiteListFrist.
     */
    fun requestWhiteList() {
        permissionStrategy.noticePermission {
            requestWhiteReal()
        }
    }

    private fun requestWhiteReal() {
        if (UserInfoStore.whiteListFrist) {
            LogCcUtils.i("20220511", "请求白名单后台权限")
            UserInfoStore.whiteListFrist = false
            PermissionStrategy
                .with(activity).backgroundPermisson(false) {
                }
        } else {
            LogCcUtils.i("20220511", "不请求白名单后台权限-直接到-引导")
        }
    }

    /**
     * 处理调用接口传递过来的单笔订单
     */
    private fun distanceOrder(bean: HartBackBean?) {

        // A null order is ignored. Otherwise the shared route callback is told that this result
        // belongs to distancingOrderBean, and the order's start point is measured from the
        // driver's position.
        if (bean != null) {

            isRushedOrderDistance = false

            val startPointLat = bean.start_point_lat
            val startPointLng = bean.start_point_ln

            calculateDistance(startPointLat, startPointLng)
        }
    }

    /**
     * Linear search of rushOrderList that returns the first order with a matching id, or null.
     * With an empty list, 0..-1 is an empty range, so the result is null.
     */
    private fun getHartBackBeanToOrderId(orderId: String?): HartBackBean? {

        for (i in 0..rushOrderList.size - 1) {
            if (rushOrderList[i].order_id == orderId) {
                return rushOrderList[i]
            }
        }

        return null
    }

    private fun initWidgets() {

        // Builds an order with a random id from idNumberList, fixed start coordinates and the
        // standard countdown, then feeds it into the same distance queue that pushed orders use.
        requireView().findViewById<Button>(R.id.diid).setOnClickListener {
            orderIdTemp++
            val bean = HartBackBean().also {
                val tempId = idNumberList.random()
                // 保存已经存在的订单ID
                alreadyHaveOrderId.add(tempId)
                it.order_id = tempId
                it.start_point_lat = "39.894353"
                it.start_point_ln = "116.348764"
                it.start_point_name = "朗琴国际${idNumberList.random()}"
                it.count_down_time = CommonConstant.COUNTDOWN_TIMER
                it.is_enable = true
            }
            wattingDistanceOrderHelper.addOrder(bean)
        }

        // Cancels one random handed-out id through the adapter; with none left, only a log line is
        // written.
        requireView().findViewById<Button>(R.id.update_time).setOnClickListener {
            if (alreadyHaveOrderId.size > 0) {
                val id = alreadyHaveOrderId.random()
                rushOrderAdapter.cancelRush(id)

                alreadyHaveOrderId.remove(id)
            } else {
                LogCcUtils.i("jsc_TAG", "取消列表为空")
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_my_order).setOnClickListener {
            ActivityHelper.start(HistoryOrdersActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.tv_my_order).setOnClickListener {
            ActivityHelper.start(HistoryOrdersActivity::class.java)
        }
        // Routes by the last audit status. 1 and 6 open the same page; 5 and 12 pass their status
        // to the review page, and 12 also passes the audit message. Other values, including the
        // initial -1, do nothing.
        requireView().findViewById<TextView>(R.id.tvFmWorkRealName).setOnClickListener {
            when (authStatus) {
                1, 6 -> {
                    //跳转认证页面
                    AuthenticationingActivity.startActivity()
                }
                //跳转拒绝页面
                3 -> {
                    AuthenticationRefusedActivity.startActivity()
                }
                //获取基础资料APP显示待人工审核N分钟
                5 -> {
                    //跳转审核中页面
                    AuthenticationUnderReviewActivity.startActivity(5)
                }
                7 -> {
                    //跳转驳回页面
                    AuthenticationRefusedDismissActivity.startActivity()
                }
                //跳转审核中页面
                11 -> {
                    AuthenticationUnderReviewActivity.startActivity()
                }
                //跳转人工密核中页面
                12 -> {
                    AuthenticationUnderReviewActivity.startActivity(
                        12,
                        audioMsg
                    )
                }
                else -> {

                }
            }
        }

        searchAddressDialog = SearchAddressDialog()
        initRv()
        // Initial status in priority order: car machine online, then a saved PAUSE_ORDER, then any
        // non-blank car number (START_ORDER), else GO_WORK.
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).changeDriverStatus(
            when {
                SettingsStore.getCarMachineOnline() -> {
                    DriverStatus.CAR_MACHINE_ONLINE
                }
                SettingsStore.getCurrentDriverStatus() == DriverStatus.PAUSE_ORDER.name -> {
                    DriverStatus.PAUSE_ORDER
                }
                UserInfoStore.showCarNo.isNotBlank() -> {
                    DriverStatus.START_ORDER
                }
                else -> {
                    DriverStatus.GO_WORK
                }
            }
        )
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork)
            .addCarNo(UserInfoStore.showCarNo)
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).getAutoGrabView()
            .setOnClickListener {
                // Auto-grab toggle. Without an opened merchant account, only a notice is shown.
                // With auto grab on, it asks for the switch to be turned off; otherwise it asks
                // for it to be turned on. The outcome comes back through switchNoticeBean.
                if (checkOpenMerchantFlag) {
                    if (UserInfoStore.autoGrab) {
                        //自动抢单状态（播放过语音并关闭）
                        closeAudioExecute()
                    } else {
                        mViewModel.switchOperationNotice("1", "1")
                    }
                } else {
                    businessNoShow()
                }
            }

        //忽略
        requireView().findViewById<TextView>(R.id.tvFmWorkOrderingHandle).setOnClickListener {
            executeDealWith()
        }
        requireView().findViewById<LinearLayout>(R.id.llFmWorkOrdering).setOnClickListener {
            executeDealWith()
        }

        // refreshNum is reset so the spinner stops after two counted responses, from registration
        // info and today's orders. polling() cancels and re-registers timer 17, restarting its
        // schedule.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_work)
            .setOnRefreshListener {
                refreshNum = 0
                mViewModel.orderToday()
                mViewModel.getDriverTypeInfo_2()
                mViewModel.getRegisterInfo_2()
                polling()
            }
    }

    /**
     * Applies a confirmed switch. "1" plays the on clip, clears the listed rush orders and
     * refreshes the list visibility. Any other value plays the off clip only in the foreground.
     * autoGrab is stored after that, and the warning row is recomputed with the new value.
     */
    private fun setAutoGrabPlayStatus(operationType: String?) {
        when (operationType) {
            "1" -> {
                speechManager?.startSpeakLocal("audio_auto_open.m4a", true)
                cleanGrabASingleInfo()
                rvShowStatus()
            }
            else -> if (isForground) {
                speechManager?.startSpeakLocal("audio_auto_close.m4a", true)
            }
        }
        UserInfoStore.autoGrab = TextUtils.equals(operationType, "1")
        audioGrabException()
    }


    /**
     * Explains that auto grab stays off until the merchant account is opened; its only button
     * closes the dialog.
     */
    private fun businessNoShow() {
        MessageDialog.Builder(requireActivity())
            .setTitle("自动抢单未开启")
            .setContent("商户号开通后，可开启自动抢单功能")
            .setCancelShow(false)
            .setSingleConfirmText("确定")
            .setConfirmClickListener { dialog, _ ->
                dialog?.dismiss()
            }.show()
    }
    /**
     * Called from both the registration-info and the today's-orders observers. For example, after
     * a pull the first response makes refreshNum 1 and the second makes it 2, which stops the
     * spinner; responses from timed polling also count.
     */
    private fun setRefreshStatus() {
        LogCcUtils.i("jsc_0608", "首页下拉：${++refreshNum}")
        if (refreshNum >= 2) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_work).finishRefresh()
        }
    }


    /**
     * Shows the current car number and requests registration info again, so the header follows the
     * new car.
     */
    fun setCarNumberShow() {
        view!!.findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)
        mViewModel.getRegisterInfo_2()
    }

    /**
     * Two layers. The ViewModel observers below mostly re-post their values onto LiveEventBus, and
     * the bus observers after them act. accepted and checkOrderDetails use observeForever, so they
     * keep firing outside the view lifecycle.
     */
    override fun observe() {
        super.observe()
        mainViewModel?.apply {
            //获取广告弹窗内容
            homeAdConfig.observe(viewLifecycleOwner, ::showAdPop)
            // Any change closes the dialog and stores "2" when meituanSwitch is true, else "1".
            // Any value other than "0" makes meituanAuthorization return early unless forced.
            setMeituanChannelSwitch.observe(viewLifecycleOwner) {
                meituanDialog?.dismiss()
                if (meituanSwitch) {
                    SettingsStore.meituanChannelSwitch = "2"
                } else {
                    SettingsStore.meituanChannelSwitch = "1"
                }
            }
            // Same pattern for the poly channel: the dialog closes and the switch is stored as "2"
            // or "1".
            setPolyChannelSwitch.observe(viewLifecycleOwner) {
                polyDialog?.dismiss()
                SettingsStore.polyChannelSwitch = if (polySwitch) {
                    "2"
                } else {
                    "1"
                }
            }
        }
        mViewModel.apply {
            // The value pairs an operation type with a success flag; only a successful switch
            // changes the sound and the stored state.
            switchNoticeBean.observe(viewLifecycleOwner) {
                if (it.second) {
                    setAutoGrabPlayStatus(it.first)
                } else {
                    ToastUtils.showShortToast("设置失败")
                }
            }
            registerInfo.observe(viewLifecycleOwner) { onAuthInfoChanged(this@WorkFragment, this, it) }
            loadingStatus.observe(viewLifecycleOwner) { onLoadingChanged(this@WorkFragment, it) }
            orderTodayBean.observe(viewLifecycleOwner) { onOrderTodayChanged(this@WorkFragment, it) }
            driverTypeInfo.observe(viewLifecycleOwner) { onDriverInfoChanged(it) }
            driverError.observe(viewLifecycleOwner) { onLoginStatusChanged(this@WorkFragment, it) }
            // These two stay registered beyond the view, so their handlers read fields that may
            // outlive the view.
            accepted.observeForever { onOrderAlertChanged(this@WorkFragment, it) }
            checkOrderDetails.observeForever { onCheckOrderDetails(this@WorkFragment, it) }
            changeEndPointSuccess.observe(viewLifecycleOwner) {
                onChangeEndPoint(
                    this@WorkFragment,
                    it
                )
            }
            phoneNo.observe(viewLifecycleOwner) { onPhoneNo(this@WorkFragment, it) }
            driverNoticesBean.observe(viewLifecycleOwner) { onDriverNotices(it) }
            checkOpenMerchantBean.observe(viewLifecycleOwner) {
                onCheckOpenMerchant(
                    this@WorkFragment,
                    it
                )
            }
            driverOrderConfirm.observe(viewLifecycleOwner) {
                onDriverOrderConfirm(
                    this@WorkFragment,
                    it
                )
            }
            listenDistanceBean.observe(viewLifecycleOwner) { onListenDistance(this@WorkFragment, it) }
            voiceBroadcaseBean.observe(viewLifecycleOwner) { onVoiceBroadcast(it) }
        }

        // Bus events are relayed onto LiveEventBus events observed further down; "upgrad_over"
        // instead starts authorizationShow directly.
        Bus.observe<DriverStatus>(this, "change_order_status") { onChangeOrderStatus(this@WorkFragment, it) }
        Bus.observe<DriverStatus>(this, "update_driver_status") { onUpdateDriverStatus(this@WorkFragment, it) }
        Bus.observe<ChoiseCarSuccessBean>(this, "change_car_no") { onChangeCarNo(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "upgrad_over") { onUpgradOver(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "is_forground") { onIsForground(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "INFO_HOME_STATUS_REFRESH") { onHomeStatusRefresh(this@WorkFragment, it) }

        //听单成功
        LiveEventBus.get(Constants.Event.GRAB_SUCCESS, OrderDetailsBean::class.java)
            .observe(this) {
                // The stored ordering order is updated first. With the car machine online nothing
                // else happens. After executeDealWith has set isGoOrdering, the order goes to
                // goOrdering. Otherwise the grab is announced, recorded, measured with
                // isRushedOrderDistance set, and shown.
                OrderingOrderStore.upDateOrderingOrder(it)
                LogCcUtils.e("jsc_WorkFragment currentCarMachineOnline $currentCarMachineOnline -isGoOrdering：$isGoOrdering")
                if (!currentCarMachineOnline) {
                    if (isGoOrdering) {
                        LogCcUtils.i("jsc_WorkFragment", "点击过去处理按钮：" + it?.order_status?.status)
                        goOrdering(it)
                    } else {
                        // Auto grab. When speech is off or the music volume is 0, no clip plays
                        // and only a dispatch record with code "4" and the reason is written.
                        // Otherwise the success clip plays and GRAB_SUCCESS_COMPLETE is posted
                        // when it ends.
                        if (UserInfoStore.autoGrab) {
                            if (!SettingsStore.speach) {
                                TaxiUtil.get().insertDispatchField(
                                    distancingOrderBean?.order_id,
                                    distancingOrderBean?.repeat_times,
                                    "语音按钮关闭过滤",
                                    "4"
                                )
                            } else if (isSilent()) {
                                TaxiUtil.get().insertDispatchField(
                                    distancingOrderBean?.order_id,
                                    distancingOrderBean?.repeat_times,
                                    "音量为0（静音）过滤",
                                    "4"
                                )
                            } else {
                                speechManager?.startSpeakLocal("audio_auto_success.m4a", true) {
                                    LiveEventBus.get("GRAB_SUCCESS_COMPLETE", Boolean::class.java).post(true)
                                }
                                TaxiUtil.get().insertDispatchField(
                                    distancingOrderBean?.order_id,
                                    distancingOrderBean?.repeat_times,
                                    "",
                                    "4"
                                )
                                // In the background, the notice pops one second later, and
                                // isForground is checked again first in case the app came back in
                                // the meantime.
                                if (!isForground) {
                                    // 后台时延迟一秒再弹出通知
                                    Handler().postDelayed({
                                        if (!isForground) {
                                            noticePopShow()
                                        }
                                    }, 1000L)
                                }
                            }
                        } else {
                            SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_driver_receive_order.m4a") {
                                LiveEventBus.get("GRAB_SUCCESS_COMPLETE", Boolean::class.java).post(true)
                            }
                        }
                        // Manual grab. The receive clip plays, and GRAB_SUCCESS_COMPLETE is posted
                        // when it ends.
                        OrderingOrderStore.upDateOrderingOrder(it)
                        // Set before the search so that the shared route callback writes this
                        // result into list item 0 instead of distancingOrderBean.
                        isRushedOrderDistance = true
                        calculateDistance(it.start_point_lat, it.start_point_lng)
                        if (currentCarMachineOnline) {
                            showOrderMachineOnline(it)
                        } else {
                            showNormal(it)
                        }
                    }
                }
            }

        // 目的地更新时 同步到进行中的订单和首页列表
        LiveEventBus.get(Constants.Event.EVENT_UP_ADDRESS, Any::class.java)
            .observe(this) {
                // Runs after changeEndPointSuccess. It changes anything only when item 0 is an
                // order of type 1 or 2. The stored order is updated only if one exists; the list
                // item is updated either way.
                if (mainDataList.size > 0) {
                    if (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2) {
                        val orderingOrder = OrderingOrderStore.getOrderingOrder()
                        if (orderingOrder != null) {
                            orderingOrder.end_point_address = if (mAddress.isNullOrBlank()) "" else mAddress
                            orderingOrder.end_point_name = if (mAddressName.isNullOrBlank()) "" else mAddressName
                            orderingOrder.end_point_lat = mEndLat.toString()
                            orderingOrder.end_point_lng = mEndLon.toString()
                        }
                        mainDataList[0].homeListBean.endPointAddress = if (mAddress.isNullOrBlank()) "" else mAddress
                        mainDataList[0].homeListBean.endPointName = if (mAddressName.isNullOrBlank()) "" else mAddressName
                        mainDataList[0].homeListBean.endPointLat = mEndLat.toString()
                        mainDataList[0].homeListBean.endPointLon = mEndLon.toString()
                        workFmAdapter.notifyItemChanged(0)
                    }
                }
            }

        LiveEventBus
            .get(Constants.Event.EVENT_MAILMILSTTOHOME, PhoneNoBean::class.java)
            .observe(this) {
                if (it.phone.isNullOrBlank()) {
                    showToast("拨打失败，请稍后重试")
                } else {
                    callPhone(it.phone)
                }
            }

        LiveEventBus.get(Constants.Event.SET_MERCHANT_BEAN_STATUS, Boolean::class.java)
            .observe(this) {
                // Stores the merchant check result that the auto-grab toggle reads, and passes it
                // to the status view.
                checkOpenMerchantFlag = it
                hsvFmWork?.setMerchantBeanStatus(it)
            }

        // 二次订单接口调用后清空本地次数
        LiveEventBus.get(Constants.Event.EVENT_SECOND_ORDER_RESET, Boolean::class.java)
            .observe(this) {
                // Confirming a second order resets both counters and drops the helper's current
                // task.
                if (it) {
                    LogCcUtils.i("jsc_0621", "二次订单接口调用，本地次数清空")
                    UserInfoStore.secondOrderNum = 0
                    UserInfoStore.secondOrderNum2 = 0
                    wattingDistanceOrderHelper.exDeleteTask()
                }
            }

        //听单公里数配置
        LiveEventBus.get(Constants.Event.EVENT_UP_LISTEN_DISTANCE, List::class.java)
            .observe(this) {
                // The payload arrives as a raw List and is cast. containsTime chooses the radius
                // for the current time and stores it in SettingsStore.mails.
                containsTime(it as List<ListenDistanceBean>)
            }

        //语音包版本检查与下载
        LiveEventBus.get(Constants.Event.EVENT_VOICE_BROADCAST, VoiceBroadcastBean::class.java)
            .observe(this) { bean ->
                LogCcUtils.i("jsc_WorkFragment", "音频信息" + App.getmGson().toJson(bean))
                // A null bean is ignored. The package is downloaded when nothing is stored yet, or
                // when the server version number is higher, for example "1.2" against a stored
                // "1.1". videoInfo is rewritten only inside the download callback.
                if (bean == null) {
                    return@observe
                }
                val videoInfo = UserInfoStore.videoInfo
                if (videoInfo.isNotEmpty()) {
                    val localBean = App.getmGson().fromJson(videoInfo, VoiceBroadcastBean::class.java)
                    if (bean.version.toDouble2() > localBean.version.toDouble2()) {
                        LogCcUtils.i("jsc_WorkFragment", "服务器音频版本大于本地版本-开始下载")
                        ZipCcUtil.getInstance().download(bean.url) {
                            UserInfoStore.videoInfo = App.getmGson().toJson(bean)
                            LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
                        }
                    } else {
                        LogCcUtils.i("jsc_WorkFragment", "服务器音频版本小于等于本地版本")
                    }
                } else {
                    LogCcUtils.i("jsc_WorkFragment", "服务器音频初始化")
                    ZipCcUtil.getInstance().download(bean.url) {
                        UserInfoStore.videoInfo = App.getmGson().toJson(bean)
                        LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
                    }
                }
            }

        LiveEventBus.get(Constants.Event.EVENT_CHANGE_DRIVER_STATUS, DriverStatus::class.java)
            .observe(this) {
                // Applies the status only when the view already shows that same status; any other
                // status is ignored here.
                if (hsvFmWork.currentStatus() != it) {
                    return@observe
                }
                hsvFmWork.changeDriverStatus(it)
            }

        // 车机在线时不修改上班状态
        LiveEventBus.get(Constants.Event.EVENT_CURRENT_DRIVER_STATUS, DriverStatus::class.java)
            .observe(this) {
                // Ignored while the car machine is online. Otherwise both the view and
                // currentDriverStatus follow the new status, and handleRushOrder checks
                // currentDriverStatus for GO_WORK.
                if (hsvFmWork.currentStatus() == DriverStatus.CAR_MACHINE_ONLINE) {
                    return@observe
                }
                hsvFmWork.changeDriverStatus(it)
                currentDriverStatus = it
            }

        LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean::class.java)
            .observe(this) {
                // A carNo of "-1" is stored as an empty car number in both fields.
                UserInfoStore.carNo = if (it.carNo == "-1") "" else it.carNo
                UserInfoStore.showCarNo = if (it.carNo == "-1") "" else it.carNo
                setCarNumberShow()
                // Off the car, the driver is back to GO_WORK, as start-up shows a driver without one.
                if (it.carNo == "-1") Bus.post("update_driver_status", DriverStatus.GO_WORK)
                audioGrabException()
            }

        LiveEventBus.get(Constants.Event.WORK_DRIVER_NOTICE_TRIGGER, Boolean::class.java)
            .observe(this) { checkDriverNotice() }

        //前后台切换
        LiveEventBus.get(Constants.Event.EVENT_APP_FOREGROUND, Boolean::class.java)
            .observe(this) {
                // isForground is updated first because the other handlers read it. With
                // workFloatSwitch on, the floating window is hidden in the foreground and shown in
                // the background. With auto grab on and a paused driver, moving to the background
                // plays a reminder. Returning to the foreground requests voice config again and
                // resets isCloseAudioNum.
                isForground = it
                LogUtils.i("WorkFragment前后台切换2 $isForground -isShow:$isShow  当前上班状态：${SettingsStore.currentDriverStatus}")
                if (UserInfoStore.workFloatSwitch) {
                    if (isForground) {
                        permissionStrategy.floatHint()
                    } else {
                        permissionStrategy.floatShow()
                    }
                }
                if (UserInfoStore.autoGrab && !isForground &&
                    SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name
                ) {
                    speechManager?.startSpeakLocal("audio_auto_rob_backstage.m4a", true)
                }
                if (isForground) {
                    mViewModel.voiceBroadcast()
                    isCloseAudioNum = 0
                }
            }

        LiveEventBus.get(Constants.Event.EVENT_PAGE_DATA_CONTENT, Boolean::class.java)
            .observe(this) {
                hsvFmWork.pageDataContent()
            }
    }

    /**
     * Sends operation "2" for notice "1", the same request the auto-grab toggle sends when auto
     * grab is on.
     */
    private fun closeAudioExecute() {
        mViewModel.switchOperationNotice("1", "2")
    }

    /**
     * With an order in progress (mType "300") it sets isGoOrdering, then uses the stored order
     * when its status is known, or queries details so that the reply reaches goOrdering through
     * GRAB_SUCCESS. Otherwise it opens the order history.
     */
    private fun executeDealWith() {
        if (mType == "300") {
            isGoOrdering = true
            LogUtils.i("OrderingOrderStore.getOrderingOrder() = " + OrderingOrderStore.getOrderingOrder().toString())
            LogUtils.i(GSON.toJson(OrderingOrderStore.getOrderingOrder()).toString())
            val orderingOrder: OrderDetailsBean? = OrderingOrderStore.getOrderingOrder()
            // A stored order without a status is not enough to choose a screen, so details are
            // fetched instead.
            if (orderingOrder != null && !orderingOrder.order_status.status.isNullOrBlank()) {
                LogUtils.i("jsc_WorkFragment", "to  goOrdering from executeDealWith")
                goOrdering(orderingOrder)
            } else {
                LogUtils.i("jsc_WorkFragment", "to  queryOrderDetails from executeDealWith")
                queryOrderDetails()
            }
        } else {
            ActivityHelper.start(HistoryOrdersActivity::class.java)
        }
    }

    /**
     * Passes the current driver status along with the registration result to the grab header view.
     */
    private fun addHeadView(authInfoBean: AuthInfoBean?) {
        view!!.findViewById<TaxiGrabASingleView>(R.id.taxi_grab).setData(currentDriverStatus, authInfoBean)
    }

    /**
     * Resets isGoOrdering and the countdown second, then routes by status: "100" and "110" go to
     * pickup, "200" to goNavigation with isSendPassenger true, and "202" to collection. "300" and
     * "007" do nothing. Any other status, including null, shows a toast with the order id and
     * status.
     */
    private fun goOrdering(info: OrderDetailsBean?) {
        isGoOrdering = false
        playRecordTime = 0
        when (info?.order_status?.status) {
            //待上客
            "100" -> goNavigation(301, false)
            //待上客
            "110" -> goNavigation(301, false)
            //行程中
            "200" -> goNavigation(302, true)
            // 发起代收款
            "202" -> ActivityHelper.start(
                InitiateCollectionActivity::class.java
            )

            "300" -> {
            }
            "007" -> {
            }
            else -> {
                showToast("订单异常 【${info?.order_id} : ${info?.order_status?.status}】")
            }
        }
    }

    /**
     * With isSendPassenger true, or with auto navigation and usable start coordinates, or
     * otherwise, the result is the same: PickupPassengerActivity opens and speech stops.
     */
    private fun goNavigation(type: Int, isSendPassenger: Boolean) {
        if (isSendPassenger) {
            ActivityHelper.start(PickupPassengerActivity::class.java)
            speechManager?.stopSpeak()
        } else {
            if (SettingsStore.autoNavi &&
                (!OrderingOrderStore.getOrderingOrder()?.start_point_lat.isNullOrBlank() &&
                        OrderingOrderStore.getOrderingOrder()?.start_point_lat != "0" &&
                        !OrderingOrderStore.getOrderingOrder()?.start_point_lng.isNullOrBlank() &&
                        OrderingOrderStore.getOrderingOrder()?.start_point_lng != "0")
            ) {
                ActivityHelper.start(PickupPassengerActivity::class.java)
                speechManager?.stopSpeak()
            } else {
                    ActivityHelper.start(PickupPassengerActivity::class.java)
                    speechManager?.stopSpeak()
            }
        }
    }


    /**
     * Counts toward the refresh spinner even for a null result. A non-null result then applies the
     * auto-grab lock, lifts a second-order block, starts the merchant check, stores auth info and
     * order timing settings, and sets the audit-status label.
     */
    private fun onAuthInfoChanged(fragment: WorkFragment, viewModel: WorkViewModel, it: AuthInfoBean?) {

        with(fragment) {
            setRefreshStatus()

            if (it == null) return
            addHeadView(it)
            hsvFmWork?.setServiceText(it.driver_service_score)


            LogCcUtils.i("jsc_0621","是否限制自动抢单？"+it.automatic_switch_lock)
            // mIsLimit is true only when automatic_switch_lock is exactly "1"; the view's limit
            // mark is turned off only by the block-lift step below.
            BaseApplication.mIsLimit = TextUtils.equals(it?.automatic_switch_lock,"1")
            if(BaseApplication.mIsLimit)
            hsvFmWork.setAutoLimit(true)



            // A stored block is lifted only once the server no longer locks auto grab: both
            // counters go back to 0, auto grab turns off, and the warning row is recomputed.
            if (UserInfoStore.orderDisable && !BaseApplication.mIsLimit){
                LogCcUtils.i("jsc_0621","二次解封。本地次数清空")
                UserInfoStore.orderDisable = false
                UserInfoStore.setSecondOrderNum(0)
                UserInfoStore.setSecondOrderNum2(0)
                UserInfoStore.autoGrab = false
                hsvFmWork.setAutoLimit(false)
                audioGrabException()
            }


            // Starts the merchant check; its result comes back through checkOpenMerchantBean and
            // SET_MERCHANT_BEAN_STATUS into checkOpenMerchantFlag.
            viewModel.checkOpenMerchantBean(it.driver_info.id_no)
            LogCcUtils.i("jsc_0531","获得小红点数量："+it.new_evaluate_num)
            hsvFmWork.setCarDotNumber(it.new_evaluate_num)
            AuthInfoStore.setAuthInfo(it)

            // The posted event reaches hsvFmWork.pageDataContent through the
            // INFO_HOME_STATUS_REFRESH bus relay.
            LiveEventBus.get("INFO_HOME_STATUS_REFRESH",Boolean::class.java).post(true)
            authStatus = it.base_driver_situation.audit_status
            audioMsg = it.base_driver_situation.audit_msg
            // order_confirm_time arrives as text and is stored as a number through toInt2.
            UserInfoStore.setSecondOrderTime(it.order_confirm_time.toInt2())
            UserInfoStore.setOrderDelayedTime(it.driver_info.order_delayed_time)
            LogUtils.i("审核状态：${authStatus} 倒计时时长: ${it.driver_info.order_delayed_time}")
            Bus.post("auth_status", authStatus)
            // The card number row is visible only for audit status 2, which also hides the
            // real-name label.
            hsvFmWork.setCardNoVisiable(authStatus == 2)
            when (authStatus) {
                2 -> {
                    tvFmWorkRealName.visibility = View.GONE
                    if (!(it.base_driver_situation.valid_card.isNullOrBlank())){
                        hsvFmWork.updateServiceNo("${it.base_driver_situation.valid_card}")
                    }
                }
                1 -> {
                    tvFmWorkRealName.apply {
                        background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_button_boder_blue
                        )
                        setText(R.string.authenticationing)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))

                        visibility = View.VISIBLE
                    }
                }
                6 -> {

                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_blue, null)
                        setText(R.string.authenticationing)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))

                        visibility = View.VISIBLE
                    }

                }
                3 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_falid)
                        visibility = View.VISIBLE
                    }
                }

                5 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_dismiss)
                        visibility = View.VISIBLE
                    }
                    // Status 5 signs the driver out: stored user and auth info are cleared, and
                    // every activity except LoginByCodeActivity is closed.
                    UserInfoStore.clearUserInfo()
                    AuthInfoStore.clearAuthInfo()
                    ActivityHelper.killAllActivityExceptOne(LoginByCodeActivity::class.java)
                }

                11 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.exitauditisunderway)
                        visibility = View.VISIBLE
                    }
                }

                12 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.termination_fail)
                        visibility = View.VISIBLE
                    }
                }

                7 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_falid)
                        visibility = View.VISIBLE
                    }
                }
                else -> {
                    tvFmWorkRealName.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Maps the loading flag to the progress dialog: true shows it, false dismisses it.
     */
    private fun onLoadingChanged(fragment: WorkFragment, b: Boolean) {

        with(fragment) {
            LogCcUtils.i("jsc_WorkFragment 开始loading${b}")
            if (b){
                showProgressDialog(R.string.loading)
            }else{
                dismissProgressDialog()
            }
        }
    }


    /**
     * Counts toward the refresh spinner, then refreshes the stats and news. When payments are
     * pending and no order is in progress (mType is not "300"), it shows the bar with the count
     * highlighted; for example, 2 highlights "2笔" in orange.
     */
    private fun onOrderTodayChanged(fragment: WorkFragment, it: OrderTodayBean?) {
        with(fragment) {

            setRefreshStatus()
            if (it == null) return
            hsvFmWork.updataDriverDatas(it)
            updateNewsList(it)

            rvShowStatus()


                    mPayCount = it.needPayCount

                    if (mPayCount > 0 && mType != "300"){
                        llFmWorkOrdering.visibility = View.VISIBLE
                        val string = String.format(getString(R.string.you_have_a_ordering_order),mPayCount.toString(),"待收款")
                        tv_home_order_info.text = TextSpanUtil.getInstant().setColor(string,mPayCount.toString()+"笔", Color.parseColor("#FE6D12"))

                    }





        }
    }




    /**
     * Re-posts the driver type only when it is present.
     */
    private fun onDriverInfoChanged(driverInfo: DriverInfo?) {
        driverInfo?.driverType?.let {
            LiveEventBus.get("INFO_DRIVER_TYPE_REFRESH",String::class.java).post(driverInfo?.driverType)
        }

    }

    /**
     * Only that exact error text signs the driver out; any other error is ignored here.
     */
    private fun onLoginStatusChanged(fragment: WorkFragment, it: String?) {
        if (it == "无司机信息"){
            UserInfoStore.clearUserInfo()
            AuthInfoStore.clearAuthInfo()
            fragment.startActivity(Intent(fragment.activity, LoginByCodeActivity::class.java))

        }
    }


    // The handlers below hand what observe() receives to the LiveEventBus observers that act on it.
    private fun onCheckOrderDetails(fragment: WorkFragment, it: OrderDetailsBean) {
        LiveEventBus.get(Constants.Event.GRAB_SUCCESS, OrderDetailsBean::class.java).post(it)
    }

    private fun onChangeEndPoint(fragment: WorkFragment, it: Boolean) {
        LiveEventBus.get(Constants.Event.EVENT_UP_ADDRESS, Any::class.java).post(it)
    }

    private fun onPhoneNo(fragment: WorkFragment, it: PhoneNoBean) {
        LiveEventBus.get(Constants.Event.EVENT_MAILMILSTTOHOME, PhoneNoBean::class.java).post(it)
    }

    private fun onCheckOpenMerchant(fragment: WorkFragment, it: Boolean) {
        LiveEventBus.get(Constants.Event.SET_MERCHANT_BEAN_STATUS, Boolean::class.java).post(it)
    }

    private fun onDriverOrderConfirm(fragment: WorkFragment, it: Boolean) {
        LiveEventBus.get(Constants.Event.EVENT_SECOND_ORDER_RESET, Boolean::class.java).post(true)
    }

    private fun onListenDistance(fragment: WorkFragment, it: List<ListenDistanceBean>) {
        LiveEventBus.get(Constants.Event.EVENT_UP_LISTEN_DISTANCE, List::class.java).post(it)
    }

    private fun onVoiceBroadcast(it: VoiceBroadcastBean?) {
        LiveEventBus.get(Constants.Event.EVENT_VOICE_BROADCAST, VoiceBroadcastBean::class.java).post(it)
    }

    private fun onChangeOrderStatus(fragment: WorkFragment, it: DriverStatus) {
        LiveEventBus.get(Constants.Event.EVENT_CHANGE_DRIVER_STATUS, DriverStatus::class.java).post(it)
    }

    private fun onUpdateDriverStatus(fragment: WorkFragment, it: DriverStatus) {
        LiveEventBus.get(Constants.Event.EVENT_CURRENT_DRIVER_STATUS, DriverStatus::class.java).post(it)
    }

    private fun onChangeCarNo(fragment: WorkFragment, it: ChoiseCarSuccessBean) {
        LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean::class.java).post(it)
    }

    private fun onIsForground(fragment: WorkFragment, it: Boolean) {
        LiveEventBus.get(Constants.Event.EVENT_APP_FOREGROUND, Boolean::class.java).post(it)
    }

    private fun onHomeStatusRefresh(fragment: WorkFragment, it: Boolean) {
        LiveEventBus.get(Constants.Event.EVENT_PAGE_DATA_CONTENT, Boolean::class.java).post(it)
    }

    /**
     * Upgrade completion starts the guide and authorization chain.
     */
    private fun onUpgradOver(fragment: WorkFragment, it: Boolean) {
        authorizationShow()
    }

    /**
     * A null list is stored as an empty list, so later readers never see null.
     */
    private fun onDriverNotices(it: MutableList<DriverNoticesBean>?) {
        mDriverNoticesBean = it ?: mutableListOf()
    }

    /**
     * In the background with auto grab off, it starts the 7-second ticker kept in mDisposable and
     * plays the passenger-call clip. Otherwise, a value of true queries the details of the current
     * order.
     */
    private fun onOrderAlertChanged(fragment: WorkFragment, it: Boolean) {
        if (!fragment.isForground && !UserInfoStore.autoGrab){
            fragment.mDisposable = speakOrderBackgroundOrder()
            SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_passenger_call_admin.mp3")
        }else{
            if (it == true){
                queryOrderDetails()
            }
        }
    }



    /**
     * 首页数据定时刷新
     */
    private fun polling() {
        // Cancels and reschedules RxTimerUtil id 17, the same id that release cancels. Every
        // 5*1000*12 = 60000 ms it reloads config, today's orders and driver type, and uploads
        // pending dispatch records.
        LogCcUtils.i("首页数据轮询刷新一次 First  polling()")

        RxTimerUtil.cancel(17)
        RxTimerUtil.interval(17, (5 * 1000 * 12).toLong()) {
            mViewModel.getReceivingOrderConfig()
            mViewModel.orderToday()
            mViewModel.getDriverTypeInfo_2()

            //检查是否有需要上传的异常失败调度
            TaxiUtil.get().executeDispatchUpload()

            LogCcUtils.i("jsc_WorkFragment", "首页数据轮询刷新一次")
        }
    }

    /**
     * Chooses the listen radius for now. It starts from "600", and any window whose start is
     * before now and whose end is after now replaces it, with both ends exclusive. When windows
     * overlap, the last match in list order wins. For example, windows 07:00-09:00 "3" and
     * 08:00-10:00 "5" give "5" at 08:30.
     */
    private fun containsTime(list: List<ListenDistanceBean>): Boolean {
        LogCcUtils.i("jsc_99", "配置列表 : $list")
        val nowDate = Date()
        val curDate: String = PickerViewUtils.getTime(nowDate, "HH:mm:ss")
        LogCcUtils.i("jsc_99当前时间:$curDate")
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        val curTime = PickerViewUtils.strToDate(curDate, "HH:mm:ss")
        var listenDistance = "600"
        for (bean in list) {
            val beginTime: Date = sdf.parse(bean.starTime)
            val endTime: Date = sdf.parse(bean.endTime)
            //设置当前时间-在那个范围取得对应的范围的公里数
            // compareTo小于0,等于0,大于0
            if (curTime.compareTo(beginTime) > 0 && curTime.compareTo(endTime) < 0) {
                listenDistance = bean.distance
            }
        }
        // The converted value goes to SettingsStore.mails, which the route callback multiplies by
        // 1000 for the radius check.
        val mails = listenDistance.toDistance()
        LogCcUtils.i("jsc_99", "听单公里数：$mails")

        SettingsStore.mails = mails

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogCcUtils.i("jsc_WorkFragment", "onCreate: ")
    }

    override fun onStart() {
        super.onStart()
        LogCcUtils.i("jsc_WorkFragment", "onStart: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogCcUtils.i("jsc_WorkFragment", "onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogCcUtils.i("jsc_WorkFragment", "onDestroy: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("jsc_WorkFragment", "onDetach: ")
    }

    /**
     * From API 23, the popup needs the overlay permission; without it, only a log line is written.
     * Below 23 it is shown directly.
     */
    private fun noticePopShow(type: Int? = 0) {
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = ArrayList<String>()
            permissions.add("android.permission.SYSTEM_ALERT_WINDOW")
            val failPermissions = PermissionUtils.getFailPermissions(activity, permissions)
            if (failPermissions == null || failPermissions.isEmpty()) {
                noticeShow()
            } else {
                LogCcUtils.i("jsc_WorkFragment", "通知-没有悬浮窗权限")
            }
        } else {
            noticeShow()
        }
    }
    /**
     * Type 1 uses the second-confirm popup and any other type uses the dispatch popup. The popup
     * may show while the app is in the background, and when it is dismissed it brings MainActivity
     * forward.
     */
    private fun noticeShow(type: Int? = 0) {
        val asCustom: PositionPopupView?
        when (type) {
            1 -> {//二次确认
                asCustom = NotificationRobMsgPopup(requireContext())
            }
            else -> {//订单分派
                asCustom = NotificationMsgPopup(requireContext())
            }
        }
        // popupView is replaced on each call; the earlier popup is not touched.
        popupView = XPopup.Builder(requireContext())
                .hasShadowBg(false)
                .enableShowWhenAppBackground(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(asCustom)
        popupView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }

            override fun onViewAttachedToWindow(v: View?) {}
        })
        popupView.show()
    }
    /**
     * Entry point for each pushed message. mType and the progress order id are recorded first, for
     * every type. While the car machine is online, only "1000" is handled; every other type clears
     * rushOrderList and refreshes the list visibility instead.
     */
    override fun handlerAllType(type: String, dataBean: HartBackBean) {
        mType = type
        // Any type except "300" clears NavigationHelper when it holds a driver latitude.
        if (type != "300") {
            if (!TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLatitude())) {
                NavigationHelper.getInstance().clean();
            }
        }
        LogCcUtils.i("jsc_WorkFragment", "- handlerAllType:" + type + " -currentDriverStatus：" + currentDriverStatus)
        //websocket 收到推送 更新/显示进度条 任务号
        LogCcUtils.i("jsc_062", "type:" + type + " orderid" + dataBean.order_id)
        BaseApplication.setProgressOrderId(dataBean.order_id)

        if (!currentCarMachineOnline || type == "1000") {
            when (type) {
                "" -> {
                    LogUtils.i("jsc_WorkFragment 无进行中订单   null")
                    thereIsNoOrder()
                }
                "100" -> {
                    handleRushOrder(dataBean)
                }
                "200" -> {
                    handleAcceptOrder(dataBean)
                }
                "300" -> {
                    handleOrderingOrder(dataBean)
                }
                "400" -> {
                    // Both payment types refresh today's counts and driver type; "400" also clears
                    // the stored ordering order.
                    handleWuHanCodePaySpeach(dataBean)
                    OrderingOrderStore.clearOrderingOrder()
                }
                "410" -> {
                    handleWuHanCodePaySpeach(dataBean)
                }
                "500" -> {
                    // Cancellation. The order item, its countdown and any speech are removed
                    // first, then the app returns to MainActivity before the dialog appears.
                    // Statuses 530 and 531 get no dialog; 520 and 521 after background auto grabs
                    // also turn auto grab off.
                    if (mainDataList.size > 0 && (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2)) {
                        workFmAdapter.onlyFinishCountDown()
                        mainDataList.removeAt(0)
                        workFmAdapter.notifyItemRemoved(0)
                        speechManager?.stopSpeakLocal()
                        speakCountDown?.cancel()
                        speakCountDown = null

                    }

                    ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
                    if (dataBean.order_status != "530" && dataBean.order_status != "531")
                        showCancel(dataBean.order_status)

                    if ((dataBean.order_status == "520" || dataBean.order_status == "521") && isCloseAudioNum > 0) {
                        closeAudioExecute()
                    }

                    isGoOrdering = false
                    playRecordTime = 0L
                    if (OrderingOrderStore.getOrderingOrder() != null) {
                        OrderingOrderStore.clearOrderingOrder()
                    }

                }
                "700" -> {
                    // Plays the auto or manual handling clip depending on SettingsStore.accept,
                    // and clears the driver notice text.
                    speechManager?.startSpeakLocal(if (SettingsStore.accept) "audio_auto_order.m4a" else "audio_handle_order.m4a", true)
                    view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.noticeDriverShow("")

                }
                "800" -> {
                    view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.noticeDriverShow(dataBean.message)
                }
                "820" -> {
                    // 终点变更：同步到进行中订单和首页列表
                    val orderingOrder = OrderingOrderStore.getOrderingOrder()
                    // Only non-empty pushed fields overwrite the stored order. The list item
                    // further down takes the pushed address and coordinates as received, even when
                    // they are empty.
                    if (dataBean.end_point_address.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_address = dataBean.end_point_address
                    if (dataBean.end_point_name.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_name = dataBean.end_point_name
                    if (dataBean.end_point_lat.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_lat = dataBean.end_point_lat
                    if (dataBean.end_point_ln.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_lng = dataBean.end_point_ln

                    // order_status must be numeric here, because toInt() is used. For example,
                    // "200" or any higher value asks navigation to restart.
                    if (dataBean.order_status.isNotEmpty()) {
                        if (dataBean.order_status.toInt() >= 200) {
                            LiveEventBus.get("renavigation", Boolean::class.javaObjectType).post(true)
                        }
                    }

                    // The whole push is also posted on the default EventBus for any subscriber
                    // screens.
                    EventBus.getDefault().post(dataBean)

                    if (isShow) {
                        showPassageChangeDialog()
                    }

                    if (mainDataList.size > 0 && (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2)) {
                        val homeListBean = mainDataList[0].homeListBean
                        homeListBean.endPointAddress = dataBean.end_point_address
                        homeListBean.endPointLat = dataBean.end_point_lat
                        homeListBean.endPointLon = dataBean.end_point_ln
                        workFmAdapter.notifyItemChanged(0)
                    }

                }
                "830" -> {
                    // Re-posted only while this screen is hidden.
                    if (!isShow) {
                        LiveEventBus.get("renavigation_scan_qrcode", HartBackBean::class.java).post(dataBean)
                    }
                }
                "1000" -> {
                    // Signs out and restarts at the login screen by its action name.
                    ToastUtils.debugShowToast("长链接-踢掉")
                    UserInfoStore.clearUserInfo()
                    ActivityHelper.finishAll()
                    ActivityHelper.start("com.quavotia.taxidriver.login")
                }
                "2000" -> {
                    // Marks the driver status as "1", removes the stored car number, then opens
                    // car selection above MainActivity.
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "1")
                    DataHelper.removeSF(CommonUtils.getPublicApplication(), "usercenter_car_no")
                    speechManager?.startSpeakLocal("audio_change_carno.m4a", true)
                    ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
                    ActivityHelper.start(ChoiseCarActivity::class.java)
                    LiveEventBus.get("rechoise_car", Boolean::class.javaObjectType).post(true)
                }

                "3000" -> {
                    //从抢单列表中移除该订单
                    rushOrderAdapter.removeDataById(dataBean.order_id)
                    // invalidateItemDecorations is posted, so it runs after the removal has been
                    // processed.
                    view?.findViewById<RecyclerView>(R.id.rvFmWorkRush)!!.post {
                        view?.findViewById<RecyclerView>(R.id.rvFmWorkRush)!!.invalidateItemDecorations()
                    }


                }
                "3100" -> {
                    speechManager?.startSpeakLocal("audio_praise_home.m4a", true)
                }
                "3200" -> {
                    // Ignored while orders are disabled. In the background and hidden, it speaks
                    // the second-order clip and pops a notice one second later. In every case that
                    // passes the check, the confirm dialog opens.
                    if (UserInfoStore.getOrderDisable()) return
                    if (!isForground && !isShow) {
                        //播报二次继续接单
                        speechManager?.startSpeakLocal("audio_auto_success_second" + ".m4a", true)

                        //远程弹框
                        Handler().postDelayed({ noticePopShow(1) }, 1000)

                    }
                    secondConfirm(dataBean)

                }
                // 预约单提醒
                "3300" ->{
                    getMViewModel().getRegisterInfo_2()
                    // reserveOrderType "1" and "2" each get their own notification text; any other
                    // type produces an empty message and no speech.
                    val message =  when(dataBean.reserveOrderType){
                        "1" -> {
                            "有新的学生月卡单来了，点击查看"
                        }
                        "2" -> {
                            "有新的预约单来了，点击查看"
                        }
                        else -> {
                        ""}
                    }
                    // Start and end addresses, not names, are what get passed into speakNewOrder
                    // here.
                    speakNewOrder(dataBean.reserveOrderType, dataBean.start_point_address,dataBean.end_point_address)
                    NotificationUtil.showBaseNotification(requireContext(),
                        R.mipmap.ic_launcher,
                        resources.getString(R.string.app_name),
                        message,
                        MainActivity::class.java)
                }

            }
        } else {
            rushOrderList.clear()
            rvShowStatus()
        }

    }

    /**
     * Null addresses are replaced with the placeholder text. Only types "1" and "2" are spoken;
     * any other type is silent.
     */
    private fun speakNewOrder(
        reserveOrderType: String?,
        start_point_name: String?,
        end_point_name: String?
    ) {
        var start_point_name = start_point_name
        var end_point_name = end_point_name
        if (start_point_name == null) {
            start_point_name = "用户未填写"
        }
        if (end_point_name == null) {
            end_point_name = "用户未填写"
        }
        if (reserveOrderType == "1") {
            SpeechCcUtil.getInstance()
                .startSpeakByTTS("云帆出行提示您，月卡单来了。上车位置为" + start_point_name + ",下车位置为" + end_point_name)
        } else if (reserveOrderType == "2") {
            SpeechCcUtil.getInstance()
                .startSpeakByTTS("云帆出行提示您，预约单来了。上车位置为" + start_point_name + ",下车位置为" + end_point_name)
        }
    }



    /**
     * Clears the stored order. The ordering bar is hidden only when there are no pending payments;
     * otherwise it is shown again with the pending count. An order item at the head is removed.
     */
    private fun thereIsNoOrder() {
        //去除当前正在接单信息
        OrderingOrderStore.clearOrderingOrder()
        // The bar is hidden only if it is currently visible and mPayCount is 0.
        val orderingLayout: LinearLayout? =
            view?.findViewById<LinearLayout>(R.id.llFmWorkOrdering)
        //没有代付订单时，去除代付栏目
        if (orderingLayout != null && orderingLayout.visibility == View.VISIBLE && mPayCount == 0) {

            orderingLayout.visibility = View.GONE


        } else if (mPayCount > 0) {
            val orderingLayout: LinearLayout? = view?.findViewById(R.id.llFmWorkOrdering)
            if (orderingLayout != null) {
                orderingLayout.visibility = View.VISIBLE
                val s = String.format(
                    getString(R.string.you_have_a_ordering_order),
                    mPayCount.toString(),
                    "待收款"
                )
                val textView = view?.findViewById<TextView>(R.id.tv_home_order_info)
                textView!!.text = TextSpanUtil.getInstant().setColor(s, mPayCount.toString() + "笔",
                    Color.parseColor("#FE6D12"))
            }
        }

        // Only a head item of type 1 or 2 is removed; news items stay.
        if (mainDataList.size > 0
            && (mainDataList.get(0).itemType == 1
                    || (mainDataList.get(0).itemType == 2 ))
        ) {
            removeNewOrder()
        }
    }


    /**
     * Refreshes today's counts and driver type after a payment push.
     */
    private fun handleWuHanCodePaySpeach(dataBean: HartBackBean) {

        mViewModel.orderToday()
        mViewModel.getDriverTypeInfo_2()

        ActivityUtils.getInstance().topActivity
    }

    @SuppressLint("SuspiciousIndexOnCollection")
    override fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {
        // The car number is shown on every online report; everything else runs only when the state
        // actually changes. Going online stops a pending pickup countdown and its speech, returns
        // to MainActivity when the screen is hidden, and switches the status view. An order item
        // at the head is then removed and the ordering bar shown in its place.
        if (isOnline) {
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(carNo)
        }
        // The new state is saved, and initView restores it on the next start.
        if (isOnline != currentCarMachineOnline) {
            currentCarMachineOnline = isOnline

            SettingsStore.setCarMachineOnline(currentCarMachineOnline)
            if (currentCarMachineOnline
                && mainDataList.size > 0
                && mainDataList.get(0).itemType == 1
            ) {
                workFmAdapter.onlyFinishCountDown()
                speechManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
            }

            if (currentCarMachineOnline && !isShow) {
                // 车机上线时关闭其他页面，回到主页面
                ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
            }



            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(
                when (currentCarMachineOnline) {
                    true -> DriverStatus.CAR_MACHINE_ONLINE
                    else -> DriverStatus.GO_WORK
                }
            )


            // Applies to both directions of the change: the order item leaves the head and the bar
            // becomes the entry point.
            if (mainDataList.size > 0
                && (mainDataList.get(0).itemType == 1
                        || (mainDataList.get(0).itemType == 2 ))
            ) {
                val orderingLayout: LinearLayout = view?.findViewById(R.id.llFmWorkOrdering)!!
                if (orderingLayout.visibility == View.GONE) {
                    orderingLayout.visibility = View.VISIBLE
                }
                    removeNewOrder()
                }

        }
    }


    /**
     * Single-button notice used by the "820" push while the screen is shown.
     */
    private fun showPassageChangeDialog() {
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .showSingleButton(true)
            .setSingleConfirmText("知道了")
            .setContent(resources.getText(R.string.change_address1))
            .setSingleConfirmClickListener { dialog, view ->
                dialog?.dismiss()
            }
            .show()
    }


    private fun checkDriverNotice() {
        mViewModel.driverNotice()
    }

    /**
     * BaseApplication's flag allows one ad dialog while it stays set. An empty list leaves the
     * flag unset, so a later non-empty list can still show.
     */
    private fun showAdPop(dataList: List<NineBean>) {
        if (!BaseApplication.isAdShow() && dataList.size > 0) {
            BaseApplication.setAdShow(true)
            HomeBannerAdDialog.Builder(requireContext(), dataList, 5).showDialog()
        }
    }


    /**
     * Plays the cancel clip when one exists; in the background, the off clip follows once it
     * finishes. It then clears the stored order and shows the dialog if it is not already on
     * screen.
     */
    private fun showCancel(order_status: String) {

        // getCancelAudio returns an empty string for statuses it does not list, and no clip plays
        // then.
        if (getCancelAudio(order_status).length > 0) {

            speechManager?.startSpeakLocal(getCancelAudio(order_status),false){
                if (!isForground) {
                    speechManager?.startSpeakLocal("audio_auto_close.m4a", true)
                }
            }

        }

        OrderingOrderStore.clearOrderingOrder()
        // canDialog is built once, with the text for the first status it sees; later cancellations
        // reuse that text until release clears the field.
        if(canDialog==null){
            canDialog= MessageDialog.Builder(requireActivity())
                .setTitle("提示")
                .showSingleButton(true)
                .setSingleConfirmText("知道了")
                .setContent(getContent(order_status))
                .setSingleConfirmClickListener { dialog, view ->
                    dialog?.dismiss()
                }
        }
        if(canDialog!=null&&canDialog?.isShowing==false) {
            canDialog?.show()
        }

    }

    /**
     * For example, "520" or "521" gives the passenger text, "550" the service-desk text, and any
     * other status the system text.
     */
    private fun getContent(order_status: String): String {
        return when (order_status) {
            "520", "521" -> "乘客已取消该笔订单"
            "540" -> "系统已取消该笔订单"
            "550" -> "客服已取消该笔订单"
            else -> "系统已取消该笔订单"
        }
    }


    /**
     * "540" and "550" share one clip; any status not listed returns an empty string.
     */
    private fun getCancelAudio(type: String): String {
        return when (type) {
            "520", "521" -> "audio_passager_cancel.m4a"
            "540", "550" -> "audio_server_cancel.m4a"
            else -> ""
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; a null number does nothing.
     */
    private fun callPhone(phoneNum: String?) {
        phoneNum?.let {
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$it") }
            requireActivity().startActivity(intent)
        }
    }


    /**
     * Does nothing while offline. Online, a head item of type 1 becomes type 2 and its countdown
     * and speech stop, and the bar is hidden when there are no pending payments. If the head is
     * still not type 2, the order item is rebuilt from the stored order when its start point and
     * status are set, or details are queried instead. Finally the grab list is cleared. It reads
     * mainDataList[0] without a size check; handleOrderingOrder checks the size before calling it.
     */
    private fun carMachineOnlineChanged(online: Boolean) {
        if (online) {
            if (mainDataList.size > 0 && mainDataList[0].itemType == 1) {
                //收到车机上线之后改变接单状态
                mainDataList[0].itemType = 2
                workFmAdapter.onlyFinishCountDown()
                speechManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
                workFmAdapter.notifyItemChanged(0)
            }

            val orderingLayout: LinearLayout = view?.findViewById(R.id.llFmWorkOrdering)!!
            //没有代付订单时，去除代付栏目
            if (orderingLayout.visibility == View.VISIBLE && mPayCount == 0) {
                orderingLayout.visibility = View.GONE
            }
            // A head still of type 1 is removed and the whole list redrawn.
            if (mainDataList[0].itemType == 1) {
                mainDataList.removeAt(0)
                workFmAdapter.notifyDataSetChanged()
            }
            // A head of type 2 means the order item is already in place.
            if (mainDataList[0].itemType != 2) {
                val orderInfo = OrderingOrderStore.getOrderingOrder()
                if (orderInfo != null
                    && !orderInfo.start_point_lat.isBlank()
                    && !orderInfo.start_point_lng.isBlank()
                    && !orderInfo.order_status.status.isBlank()
                ) {
                    setFirstShowOrder()
                } else {
                    LogUtils.i("quaryOrderDetails  222")
                    queryOrderDetails()
                }
            }
            //关闭抢单布局
                cleanGrabASingleInfo()


        }
    }

    /**
     * Only when rows exist: removes every rush row and empties the speech queue.
     */
    fun cleanGrabASingleInfo() {
        if (rushOrderList.size > 0) {
                rushOrderAdapter.removeAllData()
                waiteSpeechOrders.clear()
        }
    }

    /**
     * Nothing happens without a stored order number. Results observed on checkOrderDetails are
     * re-posted as GRAB_SUCCESS.
     */
    private fun queryOrderDetails() {
        LogUtils.i("jsc_WorkFragment主动去查询订单详情: ${GSON.toJson(OrderingOrderStore.getOrderingOrder()?.orderNo)}")
        OrderingOrderStore.getOrderingOrder()?.orderNo?.let {
            mViewModel.orderDetails(
                it
            )
        }

    }

    /**
     * Inserts the stored order at position 0: type 2 with the car machine online, else type 1.
     * Blank end fields become empty, a missing channel display becomes "未知", and distance and time
     * start as placeholder text until a route result fills them.
     */
    private fun setFirstShowOrder() {
        OrderingOrderStore.getOrderingOrder()?.let {
            mainDataList.add(
                0,
                WorkFmItemBean(
                    if (currentCarMachineOnline) 2 else 1,
                    HomeListBean(
                        10,
                        it.start_point_address,
                        it.start_point_name,
                        it.start_point_lat,
                        it.start_point_lng,
                        if (it.end_point_address.isNullOrBlank()) "" else it.end_point_address,
                        if (it.enEndPointName.isNullOrBlank()) "" else it.enEndPointName,
                        if (it.end_point_lat.isNullOrBlank()) "" else it.end_point_lat,
                        if (it.end_point_lng.isNullOrBlank()) "" else it.end_point_lng,
                        it.channel,
                        if (it.channel_display.isNullOrEmpty()) "未知" else it.channel_display,
                        it.order_charge?.phone_call_fee,
                        it.order_charge?.passenger_award_fee,
                        it.order_charge?.platform_award_fee,
                        "计算中...",
                        "计算中...",
                        status = it.order_status.status,
                        status_msg = it.order_status.status_msg,
                        passenger_tail_number = it.passenger_tail_number,
                        mobile = it.mobile,
                        serviceAmount = it.serviceAmount
                    )
                )
            )

            workFmAdapter.notifyItemInserted(0)
        }

    }

    /**
     * Removes index 0 whatever its type, so callers check the head type first; an empty list is
     * left alone.
     */
    private fun removeNewOrder() {
        if (mainDataList.size > 0) {
            mainDataList.removeAt(0)
            workFmAdapter.notifyItemRemoved(0)
        }
    }

    /**
     * Rebuilds the news items (type 3) from the response and keeps a head order of type 1 or 2.
     * For example, [order, old1, old2] with three new items becomes [order, n1, n2, n3]. A null
     * news_list leaves the list unchanged.
     */
    private fun updateNewsList(orderTodayBean: OrderTodayBean?) {
        LogUtils.i("mainListDatas.size = ${mainDataList.size}")
        orderTodayBean?.news_list?.let { newsList ->
            if (mainDataList.size > 0) {
                // Without an order at the head, the whole list is replaced by the news.
                if (mainDataList[0].itemType != 1 && mainDataList[0].itemType != 2) {
                    mainDataList.clear()
                    for (news in newsList) {
                        mainDataList.add(WorkFmItemBean(3, HomeListBean(imageUrl = news.imageUrl, link = news.link)))
                    }
                    workFmAdapter.setNewData(mainDataList)
                    workFmAdapter.notifyDataSetChanged()
                } else {
                    // keep the leading status/order item on top of the news items
                    val bean = mainDataList[0]
                    // The head item is kept and added back at 0 after the news are rebuilt.
                    mainDataList.clear()
                    for (news in newsList) {
                        mainDataList.add(WorkFmItemBean(3, HomeListBean(imageUrl = news.imageUrl, link = news.link)))
                    }
                    mainDataList.add(0, bean)
                    workFmAdapter.setNewData(mainDataList)
                    workFmAdapter.notifyDataSetChanged()
                }
            } else {
                for (news in newsList) {
                    mainDataList.add(WorkFmItemBean(3, HomeListBean(imageUrl = news.imageUrl, link = news.link)))
                }
                workFmAdapter.setNewData(mainDataList)
                workFmAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Calls both add-up setters on UserInfoStore, then shows the confirm dialog. Confirming sends
     * driverOrderConfirm, whose result resets the counters through EVENT_SECOND_ORDER_RESET. Only
     * an automatic dismissal runs the counter checks in the dismiss listener.
     */
    private fun secondConfirm(dataBean: HartBackBean) {
        UserInfoStore.setSecondOrderNumAddUp()
        UserInfoStore.setSecondOrderNumAddUp2()
        secondConfirmDialog = SecondOrderConfirmDialog.Builder(requireActivity())
                .setCancelShow(false)
                .setSingleConfirmText("确定")
                .setSingleConfirmClickListener { dialog, _ ->
                    mViewModel.driverOrderConfirm(dataBean.order_id)
                    secondConfirmDialog?.dismiss(false)
                }.addOnDismissListener {
                    LogCcUtils.i("jsc_0621", "是否是自动关闭:${secondConfirmDialog?.mIsAuto} 二次抢单次数:${UserInfoStore.secondOrderNum}")
                    // After an automatic close, registration info is requested again 3 seconds
                    // later.
                    if (secondConfirmDialog?.mIsAuto == true) {
                        Handler().postDelayed({
                            LogCcUtils.i("jsc_0621", "3秒延迟过了，开始请求【查询完整认证信息】")
                            mViewModel.getRegisterInfo_2()
                        }, 3000)
                        // When secondOrderNum reaches exactly 2, it is reset to 0, the auto-grab
                        // button is clicked (toggling through the normal path), and the warning
                        // dialog is shown.
                        if (UserInfoStore.secondOrderNum == 2) {
                            UserInfoStore.setSecondOrderNum(0)
                            view!!.findViewById<HomeStatusView>(R.id.hsvFmWork).autoGrabView.performClick()
                            secondConfirm2()
                        }
                        // When secondOrderNum2 passes 2, auto grab is turned off locally and the
                        // warning row is recomputed.
                        if (UserInfoStore.secondOrderNum2 > 2) {
                            UserInfoStore.setAutoGrab(false)
                            audioGrabException()
                        }
                    }
                }
        secondConfirmDialog?.show()
    }

    /**
     * Non-cancelable warning whose only button closes it.
     */
    private fun secondConfirm2() {
        CommonSingleBottomDialog.Builder(requireContext(), R.layout.layout_dialog_second_warn_message)
                .setText(R.id.tv_title, "温馨提示")
                .setCancelable(false)
                .setOnClickListener(R.id.tv_single_confirm) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
    }
    /**
     * Handles an in-progress push ("300"). It clears the grab rows, applies a status change,
     * reconciles the list, runs the ordering bar, and records mode "1" as filtered.
     */
    private fun handleOrderingOrder(hartBackBean: HartBackBean?) {
        hartBackBean?.let {
            LogCcUtils.i("jsc_WorkFragment rushOrderList-size:${rushOrderList.size}")

            cleanGrabASingleInfo()
            rvShowStatus()
            //--3.设置状态
            it.order_status.apply {
                // Runs only for a non-blank status that differs from the stored one. "202" stops
                // the trace; any other status starts it.
                if ((!this.isBlank()) && (hartBackBean.order_status != OrderingOrderStore.getStatus())) {
                    if (hartBackBean.order_status == "202") {
                        stopTrace()
                    } else {
                        startTrace()
                    }
                    // upDateOrderingOrder receives a bean that holds only the id and the status.
                    OrderingOrderStore.upDateOrderingOrder(
                        OrderDetailsBean(
                            order_id = hartBackBean.order_id,
                            order_status = OrderStatus(status = hartBackBean.order_status, status_msg = hartBackBean.order_status_msg)
                        )
                    )
                    // Only a type-2 head item, the car machine view, takes the new status text.
                    if (currentCarMachineOnline && mainDataList.isNotEmpty()) {
                        if (mainDataList[0].itemType == 2) {
                            mainDataList[0].homeListBean.apply {
                                status = hartBackBean.order_status
                                status_msg = hartBackBean.order_status_msg
                            }
                            workFmAdapter.notifyItemChanged(0)
                        }
                    }

                    //状态改变后如果值为200就话得发布 重新导航事件
                    if (currentCarMachineOnline && hartBackBean.order_status == "200") {
                        Bus.post("renavigation", true)

                    }

                }
            }

        }

        //4.更新界面
        if (mainDataList.size > 0 && mainDataList[0].itemType != 2) {
            // Skipped when the head is already type 2; carMachineOnlineChanged does nothing at all
            // while offline.
            carMachineOnlineChanged(currentCarMachineOnline)
        }

        orderInProgress(hartBackBean)

        // Mode "1" orders are still shown but also recorded as filtered.
        if ("1" == hartBackBean?.mode) {
            TaxiUtil.get().insertDispatchField(hartBackBean.order_id, hartBackBean.repeat_times, "车机登录过滤", "2")
        }

    }

    /**
     * True hides the handle label and false shows it.
     */
    private fun isOrderInProgressShow(isProgress: Boolean) {
        if (isProgress) {
            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the ordering bar and, while the screen is shown, plays the unfinished-order clip and
     * counts down to opening the order. It stops early when the gate is closed, for mode "1", or
     * when a countdown is already running.
     */
    private fun orderInProgress(hartBackBean: HartBackBean?) {
        if (!needWaiteOrdering) return

        if (hartBackBean?.mode != "1") {
            view!!.findViewById<LinearLayout>(R.id.llFmWorkOrdering).visibility = View.VISIBLE
            mDisposableOrderInProgress?.apply {
                if (!isDisposed) {
                    LogCcUtils.i("20220511", "倒计时存在，返回")
                    return
                }
            }
            // The bar text always shows a count of 1 for an order in progress.
            val content = String.format(getString(R.string.you_have_a_ordering_order), "1", "未完成")
            view!!.findViewById<TextView>(R.id.tv_home_order_info).text =
                TextSpanUtil.getInstant().setColor(content, "1笔", Color.parseColor("#FE6D12"))

            // When the screen is hidden, the bar is updated but no clip or countdown starts.
            if (!isShow) {
                return
            }


            // intervalRange(start, 11 - start) emits start through 10, one value per second with
            // no initial delay. From 0, the label reads 10s down to 0s over 11 ticks; from 4, it
            // resumes at 6s. Completion calls executeDealWith. playRecordTime at 10 means a
            // countdown already finished, so only the plain label is shown; isGoOrdering also
            // skips the countdown.
            if (playRecordTime != 10L && !isGoOrdering) {
                LogCcUtils.i("jsc_WorkFragment", "时间： $playRecordTime")
                // When speechManager is null it is fetched again before playing.
                speechManager?.let {
                    it.startSpeakLocal("audio_unfinish_order.m4a", false)
                } ?: let {
                    speechManager = SpeechManager.instans
                    speechManager?.startSpeakLocal("audio_unfinish_order.m4a", false)
                }
                LogCcUtils.i("20220511", "开始执行$playRecordTime")
                // count down to 10 seconds, resuming from the last recorded second
                mDisposableOrderInProgress =
                    Flowable.intervalRange(playRecordTime, 11 - playRecordTime, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { second: Long ->

                            playRecordTime = second
                            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理 ${10 - second}s"
                            LogCcUtils.i("20220511", "doOnNext:$playRecordTime")
                        }
                        .doOnComplete {
                            LogCcUtils.i("20220511", "执行完成")
                            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"

                            // Completion behaves as if the driver had tapped the handle label.
                            executeDealWith()

                        }.subscribe()
            } else {
                LogCcUtils.i(
                    "jsc_WorkFragment",
                    "playRecordTime:$playRecordTime-如果倒计时完成过一次 也不执行：${
                        view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility
                    }"
                )
                // Shows the label without a countdown.
                view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).show(true)
                view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"
            }
        }
    }
    /**
     * Writes a receipt record with code "1" for every rush push. While off work (GO_WORK) it
     * writes a filter record and clears any order display; mode "1" is filtered; every other order
     * goes on to rushOrder.
     */
    private fun handleRushOrder(hartBackBean: HartBackBean?){
        LogCcUtils.i("jsc_0602", "长链接来了一个订单 ${hartBackBean}")
        TaxiUtil.get().insertDispatchField(hartBackBean?.order_id,hartBackBean?.repeat_times,"","1")
        if(currentDriverStatus == DriverStatus.GO_WORK){
            dispatchGoWork()
            thereIsNoOrder()
            return
        }
        // hartBackBean cannot be null past this comparison, so the record uses it directly.
        if(hartBackBean?.mode == "1"){
            TaxiUtil.get().insertDispatchField(hartBackBean.order_id,hartBackBean.repeat_times,"车机登录过滤","2")
            return
        }
        rushOrder(hartBackBean = hartBackBean)
    }

    /**
     * Only orders with non-empty start coordinates are queued, because calculateDistance parses
     * them as Double. Each queued order gets the standard countdown and is enabled.
     */
    private  fun rushOrder(hartBackBean: HartBackBean?){
        hartBackBean?.let {
            LogUtils.i("jsc_WorkFragment rush_order")
            if(it.start_point_lat.length>0 && it.start_point_ln.length >0
            ){
                it.count_down_time = CommonConstant.COUNTDOWN_TIMER
                //添加到orderList
                it.is_enable = true
                    wattingDistanceOrderHelper.addOrder(it)
            }
        }
    }


    /**
     * In the background it posts a system notification and keeps the ordering gate open; in the
     * foreground it closes the gate. The stored order takes the new id. Status "007" accepts the
     * order; "100" queries its details.
     */
    private fun handleAcceptOrder( hartBackBean: HartBackBean?) {
        if (!isForground) {
            NotificationUtil.showOrderNotification(
                this.requireContext(),
                R.mipmap.ic_launcher,
                "示例出行网约新订单来了","上车地址："+hartBackBean?.start_point_address,
                MainActivity::class.java,hartBackBean?.order_id,hartBackBean?.order_status
            )
            needWaiteOrdering = true
        } else {
            needWaiteOrdering = false
        }
        hartBackBean?.let {
            OrderingOrderStore.upDateOrderingOrder(OrderDetailsBean(order_id = it.order_id))
            if(it.order_status == "007"){
                val orderId = it.order_id
                if(orderId != null){
                    LogCcUtils.i("jsc_WorkFragment","order_status: ${it.order_status}  acceptOrder")
                    getMViewModel().acceptOrder(orderId)
                }
            }
            // The id was just stored above, so the details query uses the stored order's number.
            if (it.order_status == "100") {
                OrderingOrderStore.getOrderingOrder()?.apply {
                    order_id = it.order_id
                }
                queryOrderDetails()
            }
        }
    }

    /**
     * 7-second ticker starting at time 0 that only logs each tick; the caller keeps the Disposable
     * so that onResume or release can end it.
     */
    private fun speakOrderBackgroundOrder(): Disposable {
        return Flowable.interval(0, 7, TimeUnit.SECONDS)
            .doOnNext { LogCcUtils.e("integer = $it") }
            .subscribe()
    }

    /**
     * Removes a type-1 head item when its order id differs from the stored ordering order, then
     * stops the countdown and speech and opens pickup.
     */
    private fun showNormal(orderDetailsBean: OrderDetailsBean?) {
        if (mainDataList.size > 0 && mainDataList[0].itemType == 1) {
            if (orderDetailsBean?.order_id.toString() != OrderingOrderStore.getOrderingOrder()?.order_id.toString()) {
                mainDataList.removeAt(0)
            }
        }
        goNavigation(1)
    }
    /**
     * rushOrderAdapter uses this fragment for both press and time-up callbacks. The rush list is
     * reversed and cannot scroll, so position 0 sits at the bottom and rows beyond the visible
     * height cannot be scrolled to.
     */
    private fun initRv() {
        rushOrderAdapter = RushOrderPolyAdapter(rushOrderList,this,this)
        val rushOrderLinearLayoutManager =
        object :  LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.also {
            it.reverseLayout = true
        }

        requireView().findViewById<RecyclerView>(R.id.rvFmWorkRush).run {
            layoutManager = rushOrderLinearLayoutManager
            adapter = rushOrderAdapter
        }

        // workFmAdapter shares mainDataList; each child view id listed here must also appear in
        // the click handler below.
        workFmAdapter = WorkFmAdapter(mainDataList).apply {
            addChildClickViewIds(
                R.id.ivItemNews,
                R.id.tvItemNewOrderNavi,
                R.id.tvRobCount,
                R.id.tvItemNewOrderPickup,
                R.id.tvRobCount2,
                R.id.tvItemOrderingChangeAddr,
                R.id.tvItemOrderingNavi,
                R.id.tvItemOrderingScan,
                R.id.tvItemOrderingCall
            )
            setOnItemChildClickListener { baseQuickAdapter, view, i ->
                when (view.id) {
                    // News items open the link in the web page only when it is non-empty.
                    R.id.ivItemNews -> {
                        if ((baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.link?.isNotEmpty() == true) {
                            H5JumpHelper.readyGo(
                                requireContext(),
                                (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.link,
                                true,
                                ""
                            )
                        }
                    }
                    R.id.tvItemNewOrderNavi, R.id.tvRobCount -> {
                        goNavigation()
                    }
                    // Ends the item countdown and speech before opening pickup, then plays the
                    // pickup clip.
                    R.id.tvItemNewOrderPickup, R.id.tvRobCount2 -> {
                        workFmAdapter.finishCountDown()
                        speechManager?.stopSpeak()
                        ActivityHelper.start(PickupPassengerActivity::class.java)
                        SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_intend_receive_passenger.m4a")
                    }
                    // Uses the stored order number; nothing is sent without a stored order.
                    R.id.tvItemOrderingCall -> {
                        OrderingOrderStore.getOrderingOrder()?.run {
                            getMViewModel().generate(orderNo)
                        }
                    }
                    R.id.tvItemOrderingChangeAddr -> {
                        changeEndPoint()
                    }

                    R.id.tvItemOrderingNavi -> {
                        val param = mutableMapOf<String, Any?>()
                        when ((baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.status) {
                            "100", "110" -> {
                                param["end_point_lat"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.startPointLat
                                param["end_point_lon"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.startPointLon
                            }
                            else -> {
                                param["end_point_lat"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.endPointLat
                                param["end_point_lon"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.endPointLon
                            }
                        }
                    }
                }

            }
            // When an item countdown ends or is stopped, the head item is removed and the ordering
            // gate reopened. Only a real time-up opens pickup.
            setOnCountdownListener { isTimeUp ->
                speakCountDown?.also {
                    it.cancel()
                    speakCountDown = null
                }
                removeNewOrder()
                needWaiteOrdering = true
                if (isTimeUp) {
                    goNavigation(301, false)
                }
            }
        }

        // The news list is the one rvShowStatus shows while there are no rush rows.
        requireView().findViewById<RecyclerView>(R.id.rvFmWorkNews).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = workFmAdapter
        }
    }


    /**
     * Ends the item countdown and speech, then opens PickupPassengerActivity.
     */
    private fun goNavigation(navigationVolume: Int = 0 ) {
        workFmAdapter.finishCountDown()
        speechManager?.stopSpeak()
        ActivityHelper.start(PickupPassengerActivity::class.java)
    }
    private fun changeEndPoint() {
        // The chosen point is held in fields until EVENT_UP_ADDRESS copies it into the order item;
        // destination is sent only when a stored order number exists.
        searchAddressDialog?.setOnItemClick(object : SearchAddressDialog.ItemClick {
            override fun onItemClick(
                endLat: Double,
                endLon: Double,
                addressName: String,
                address: String, uid :String
            ) {
                mAddressName = addressName
                mAddress = address
                mEndLat = endLat
                mEndLon = endLon
                OrderingOrderStore.getOrderingOrder()?.orderNo?.run {
                    getMViewModel().destination(this, address, addressName, endLat.toString(), endLon.toString(),uid)
                }
                searchAddressDialog?.dismiss()
            }
        })
        searchAddressDialog?.run {
            show(requireActivity().supportFragmentManager, SearchAddressDialog::class.java.simpleName)
        }
    }

    /**
     * Each call creates a new RoutePlanSearch that shares routePlanResultListener, so results from
     * different searches land in one callback and are told apart only by isRushedOrderDistance and
     * distancingOrderBean. ECAR_DIS_FIRST asks for the shortest distance.
     */
    private fun pathPlanning( startPoint: LatLng, endPoint: LatLng) {
        val mSearch = RoutePlanSearch.newInstance()
        mSearch.setOnGetRoutePlanResultListener(routePlanResultListener)
        //起始位置出发
        val stNode = PlanNode.withLocation(startPoint)

        //到达位置
        val enNode = PlanNode.withLocation(endPoint)

        //驾车路径偏好：距离优先
        mSearch.drivingSearch(
            DrivingRoutePlanOption().from(stNode).to(enNode).policy(
                DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST
            )
        )
        LogCcUtils.d(
            "jsc_WorkFragment",
            "线路规划百度请求003"
        )
    }

    private fun calculateDistance(
        startPointLat: String,
        startPointLng: String
    ) {

        LogCcUtils.d("jsc_WorkFragment","计算距离和预计到达时间002")
        if(LocationHelperByBDMap.customLocation==null){
            return
        }
        val geoPoint = LatLng(
           LocationHelperByBDMap.customLocation!!.latitude,
           LocationHelperByBDMap.customLocation!!.longitude
        )

        val geoPointEnd = LatLng(startPointLat.toDouble(),startPointLng.toDouble())
        pathPlanning(geoPoint,geoPointEnd)
    }


    /**
     * Removes the row at position and refreshes the list visibility once the adapter reports the
     * removal.
     */
    private fun rushingOrderRemoved(position: Int) {
        rushOrderAdapter.removeData(position) {
            LogCcUtils.e("jsc_WorkFragment 抢单订单删除-startSpeachRushOrder 1 ${Thread.currentThread().name}");
            rvShowStatus()
        }
    }

    /**
     * Scans rushOrderList for the same order id and sets isRepeatOrder. A new order is grabbed
     * automatically or listed for the driver; a repeat gets a filter record. The list visibility
     * is refreshed at the end.
     */
    private fun showRushingOrderAdd(data: HartBackBean) {
        LogCcUtils.e("jsc_0602","jsc_WorkFragment Post -- 1010 抢单订单展示 ");
        isRepeatOrder = false
        val alreadyOrder = mutableListOf<String>()
        for (index in 0 until rushOrderList.size) {
            alreadyOrder.add(rushOrderList.get(index).order_id)
            if (rushOrderList.get(index).order_id == data.order_id) {
                LogCcUtils.i("jsc_WorkFragment", "showRushingOrderAdd-有重复订单-退出循环: ")
                isRepeatOrder = true
                break
            }
        }

        if (!isRepeatOrder) {
            if (UserInfoStore.autoGrab) {
                // When the auto-grab conditions hold, the order becomes distancingOrderBean and is
                // grabbed with "T". Otherwise a record with code "5" is written for the current
                // distancingOrderBean.
                val isOnTime = TaxiUtil.get().checkAudioRobCondition(activity)
                if (isOnTime) {
                    LogCcUtils.d("jsc_WorkFragment", " 执行任务抢单之前 订单号 " + data.order_id)
                    distancingOrderBean = data
                    TaxiUtil.get().insertDispatchField(distancingOrderBean?.order_id, distancingOrderBean?.repeat_times, "自动抢单", "2")
                    LogCcUtils.i("jsc_0621", "自动抢单请求开始")
                    simulatePress("T", data)
                    LogCcUtils.d("jsc_WorkFragment", " 执行任务抢单之后 订单号 " + data?.order_id)
                    // Background grabs are counted for the cancellation handling in the "500"
                    // push.
                    if (!isForground) {
                        isCloseAudioNum++
                    } else {
                        isCloseAudioNum = 0
                    }
                } else {
                    TaxiUtil.get().insertDispatchField(distancingOrderBean?.order_id, distancingOrderBean?.repeat_times, "", "5")
                }
            } else {
                // Manual mode: the order is listed and queued for announcement.
                addOrderHome(data)
            }
        } else {
            TaxiUtil.get().insertDispatchField(data.order_id, data.repeat_times, "重复过滤", "2")
            LogCcUtils.i("jsc_0602", "重复过滤-订单id:" + data.order_id)
            LogCcUtils.e( "jsc_WorkFragment [有重复订单] 不添加_已有订单：${data.order_id} 已有订单：$alreadyOrder  目前数量：${rushOrderList.size}");//有重复
        }
        rvShowStatus()
    }

    /**
     * Stamps the time it was listed, then adds the order to the adapter and to the speech queue.
     */
    private fun addOrderHome(data: HartBackBean) {
        data.curTime = System.currentTimeMillis()
        rushOrderAdapter.addData(data)
        waiteSpeechOrders.add(data)
    }


    /**
     * 是否有抢单数据的展示判断
     */
    open fun rvShowStatus() {
        // Shows the rush list when it has at least one row and the news list otherwise; before the
        // view exists it does nothing.
        LogCcUtils.i("jsccc","已有订单数量：" + rushOrderList.size)
        if(view?.findViewById<View>(R.id.rvFmWorkRush) == null){
            return
        }
        if (rushOrderList.size >= 1) {
            (view?.findViewById<View>(R.id.rvFmWorkRush) as RecyclerView).visibility = View.VISIBLE
            (view?.findViewById<View>(R.id.rvFmWorkNews) as RecyclerView).visibility = View.GONE
        } else {
            (view?.findViewById<View>(R.id.rvFmWorkRush) as RecyclerView).visibility = View.GONE
            (view?.findViewById<View>(R.id.rvFmWorkNews) as RecyclerView).visibility = View.VISIBLE
        }
    }

    /**
     * With speech off, it only writes a filter record. In the background, it speaks a TTS prompt
     * for distancingOrderBean with distance and addresses. In the foreground, it announces while
     * the queue has entries and stops local speech when the queue is empty.
     */
    private fun startSpeachRushOrder() {
        LogCcUtils.e("jsc_WorkFragment Post -- ${!SettingsStore.speach}语音等待个数：${waiteSpeechOrders.size}-渠道：${waiteSpeechOrders.lastOrNull()?.order_channel} -前台：${isForground}")
        if (!SettingsStore.speach) {//未开启听单功能
            distancingOrderBean?.let { TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times, "语音按钮关闭过滤", "2")}
            return
        }
        if (!isForground) {
            CcLog.i("jsc_WorkFragment", "应用在后台播报")
            dispatchSilent()
            // An empty end address, or the text "null" in either case, gets the wording for a
            // missing destination.
            if (distancingOrderBean?.end_point_address.isNullOrEmpty() || distancingOrderBean?.end_point_address.equals("null") || distancingOrderBean?.end_point_address.equals("NULL") || distancingOrderBean?.end_point_address == "") {
                SpeechCcUtil.getInstance().startSpeakByTTS("星途出行提示您，即时单来了。客户当前位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address},下车位置用户未填写。请抢单！")
            } else {
                SpeechCcUtil.getInstance().startSpeakByTTS("星途出行提示您，即时单来了。客户当前位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address},下车位置为${distancingOrderBean?.end_point_address}。请抢单！")
            }
            return
        }
        if (waiteSpeechOrders.size > 0) {//待播报的列表 >=1
            if (isForground) {
                dispatchSilent()
                // Three channel codes each play a fixed recorded clip; "10931" and every other
                // channel speak a TTS prompt with the distance and both addresses.
                when (waiteSpeechOrders.lastOrNull()?.order_channel) {
                    "2025" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_95128.m4a")
                    "1001" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_meituan.m4a")
                    "5001" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_group_1.m4a")
                    "10931" -> {
                        if (distancingOrderBean?.end_point_address.isNullOrEmpty() || distancingOrderBean?.end_point_address.equals("null") || distancingOrderBean?.end_point_address.equals("NULL") || distancingOrderBean?.end_point_address == "") {
                            SpeechCcUtil.getInstance().startSpeakByTTS("星途出行提示您，即时单来了。客户上车点位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address}下车位置用户未填写。请抢单！")
                        } else {
                            SpeechCcUtil.getInstance().startSpeakByTTS("星途出行提示您，即时单来了。客户上车点位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address}下车位置为${distancingOrderBean?.end_point_address}。请抢单！")
                        }
                    }
                    else -> {
                        if (distancingOrderBean?.end_point_address.isNullOrEmpty() || distancingOrderBean?.end_point_address.equals("null") || distancingOrderBean?.end_point_address.equals("NULL") || distancingOrderBean?.end_point_address == "") {
                            SpeechCcUtil.getInstance()
                                .startSpeakByTTS("星途出行提示您，即时单来了。客户上车点位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address}下车位置用户未填写。请抢单！")
                        } else {
                            SpeechCcUtil.getInstance()
                                .startSpeakByTTS("星途出行提示您，即时单来了。客户上车点位置距离您${AMapUtil.getFriendlyLength(driverDistance)},上车位置为${distancingOrderBean?.start_point_address}下车位置为${distancingOrderBean?.end_point_address}。请抢单！")
                        }
                    }
                }
            }
        } else {
            SpeechCcUtil.getInstance().speechManager?.stopSpeakLocal()
            speechManager?.stopSpeakLocal()
        }
    }

    /**
     * Drops the head of the queue and announces again. With an empty queue nothing happens.
     */
    override fun speechCompleted() {
        LogCcUtils.e("jsc_WorkFragment Post -- speechCompleted ${waiteSpeechOrders.size}");
        if (waiteSpeechOrders.size > 0) {
            waiteSpeechOrders.removeAt(0)
            LogCcUtils.i("jsc_WorkFragment","startSpeachRushOrder:${waiteSpeechOrders.size}")
            startSpeachRushOrder()
        }
    }

    /**
     * Announces again without removing anything first, so the same queue state is spoken.
     */
    override fun speechError() {
        LogCcUtils.i("jsc_WorkFragment","startSpeachRushOrder3 ")
        startSpeachRushOrder()
    }

    override fun viewModelClass() = WorkViewModel::class.java

    override fun layoutRes() = R.layout.fragment_work

    /**
     * Teardown: unregisters from NettyClient, closes open dialogs and clears their fields, empties
     * the speech queue, releases the helper, cancels row timers, disposes both tickers,
     * unregisters the volume receiver, cancels timer 17, and releases speech and permissions.
     */
    override fun release() {
        super.release()

        NettyClient.getInstance().unRegisterDecoderObserve(this)

        if (secondConfirmDialog != null) {
            if (secondConfirmDialog!!.isShowing) {
                secondConfirmDialog?.dismiss()
            }
            secondConfirmDialog = null
        }

        if (canDialog != null) {
            if (canDialog!!.isShowing) {
                canDialog?.dismiss()
            }
            canDialog = null
        }

        waiteSpeechOrders.clear()
        wattingDistanceOrderHelper.release()
        rushOrderAdapter.cancelAllTimers()
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }

        if (mDisposableOrderInProgress != null) {
            mDisposableOrderInProgress?.dispose()
            mDisposableOrderInProgress = null
        }

        mVolumeChangeObserver.unregisterReceiver()
        if (speakCountDown != null) {
            speakCountDown?.cancel()
            speakCountDown = null
        }

        RxTimerUtil.cancel(17)

        speechManager?.release()

        permissionStrategy?.release()
    }
    /**
     * * 抢单
     * */
    override fun onPress(position: Int, bean: HartBackBean?) {
        LogCcUtils.e("jsc_WorkFragment 点击抢单")
        // Marks the row as being grabbed, then sends a manual grab with "F".
        rushOrderAdapter.upDateRush(position)
        simulatePress("F", bean);
    }
    /**
     * * 查看地图
     * */
    override fun viewMap(position: Int, bean: HartBackBean?) {
        LogCcUtils.e("jsc_WorkFragment 点击查看地图")
        // Copies start, end and award distance into a StartEndSiteBean, passed under the extra key
        // "StartEndSiteBean".
        val startEndSiteBean = StartEndSiteBean()
        startEndSiteBean.start_point_lat = bean?.start_point_lat
        startEndSiteBean.start_point_ln = bean?.start_point_ln
        startEndSiteBean.start_point_name = bean?.start_point_name
        startEndSiteBean.start_point_address = bean?.start_point_address
        startEndSiteBean.end_point_lat = bean?.end_point_lat
        startEndSiteBean.end_point_ln = bean?.end_point_ln
        startEndSiteBean.end_point_name = bean?.end_point_name
        startEndSiteBean.end_point_address = bean?.end_point_address
        startEndSiteBean.award_distance = bean?.award_distance
        val intent = Intent(this.context, ViewMapActivity::class.java)
        intent.putExtra("StartEndSiteBean", startEndSiteBean)//驾车点信息
        startActivity(intent)
    }
    /**
     * * 执行任务抢单
     * @param autoReceived 抢单方式标识，手动点击抢单时为 "F"
     * */
    private fun simulatePress(autoReceived: String, bean: HartBackBean?) {
        LogCcUtils.d("jsc_WorkFragment", " 执行任务抢单传入 订单号 ${bean?.order_id}")
        // No grab is sent while the second-order confirm dialog is on screen.
        if(secondConfirmDialog != null && secondConfirmDialog!!.isShowing) {
            LogCcUtils.i("jsc_0621", "自动抢单请求拦截-有弹框ing")
            return
        }
        // Sends the drive distance and duration that the route callback stored, plus the current
        // position; each part is null when no location is known.
        bean?.let {
            mViewModel.driverGrabOrder(autoReceived, it.order_id, it.drive_distance, it.drive_duration, it.repeat_times,
                DriverLocationPoint(
                    LocationHelperByBDMap.customLocation?.latitude?.toString(),
                    LocationHelperByBDMap.customLocation?.longitude?.toString())
            )
        }
    }

    /**
     * A row countdown ending removes that row.
     */
    override fun onOrderTimeUp(position: Int, orderId: String) {
        rushingOrderRemoved(position)
    }

    /**
     * Only the music stream is checked; a volume of 0 counts as silent.
     */
    fun isSilent(): Boolean {
        val audio = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val current = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        return current == 0
    }

    /**
     * Writes a filter record for distancingOrderBean when one is set.
     */
    fun dispatchGoWork() {
        distancingOrderBean?.let {
            TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times, "下班过滤", "2")
        }
    }

    /**
     * Writes a record with code "2" for distancingOrderBean: with the mute reason when the music
     * volume is 0, and with an empty reason otherwise.
     */
    fun dispatchSilent() {
        if(isSilent()) {
            distancingOrderBean?.let {
                TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times,"音量为0（静音）过滤", "2")
            }
        }else {
            distancingOrderBean?.let {
                TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times,"", "2")
            }
        }
    }

    /**
     * Any volume change recomputes the warning row.
     */
    override fun onVolumeChanged(volume: Int) {
        LogCcUtils.i("0517", "音量："+volume)
        audioGrabException()
    }

    /**
     * Builds the trace client once. A Trace, its notification and its listener exist only when a
     * service card number is stored; without one, startTrace and stopTrace do nothing. Any
     * exception is rethrown unchecked.
     */
    private fun initTrace() {
        try {
            if (traceClient == null) {
                traceClient = LBSTraceClient(activity);
                traceClient?.setLocationMode(LocationMode.High_Accuracy)
                val userSerial = UserInfoStore.getServiceCardNo()
                if (userSerial != "") {
                    trace = Trace(serviceId, userSerial)
                    // Gather interval 5 and pack interval 10, both in seconds.
                    traceClient?.setInterval(5, 10)
                    trace!!.setNotification(initNotication())
                    initListener()
                }
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 停止采集和轨迹服务
     */
    private fun stopTrace() {
        // Stops gathering first and then the trace, using the same listener.
        val client = traceClient
        val trace = trace
        if (traceClient != null && trace != null) {
            client!!.stopGather(startTraceListener)
            client.stopTrace(trace, startTraceListener)
        }
    }

    /**
     * Builds the foreground notification for the trace. From Android O a "trace" channel is
     * created and used; tapping opens MainActivity, and the default sound is applied.
     */
    private fun initNotication(): Notification {
        val builder = Notification.Builder(activity)
        val intent = Intent(activity, MainActivity::class.java)
        val bitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_launcher
        )
        val manager = activity?.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        builder.setContentIntent(
            PendingIntent.getActivity(
                activity, 0,
                intent, 0
            )
        ).setLargeIcon(bitmap)
            .setContentTitle("鹰眼定位")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("正在定位中")
            .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "trace",
                "trace_channel", NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
            builder.setChannelId("trace")
        }
        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND
        return notification
    }

    /**
     * 开启轨迹服务
     */
    private fun startTrace() {
        // Starts the trace only when both the client and the Trace exist; gathering starts later,
        // in onStartTraceCallback.
        if (traceClient != null) {
            trace?.let {
                    trace ->
                traceClient?.let { it.startTrace(trace, startTraceListener)}
            }
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        initOnStartTraceListener()
    }

    /**
     * 初始化开启轨迹服务监听器
     */
    private fun initOnStartTraceListener() { // 实例化开启轨迹服务回调接口
        // The listener must exist before startTrace or stopTrace is called; initTrace creates it
        // together with the Trace.
        startTraceListener = object : OnTraceListener {
            // 绑定服务回调接口
            override fun onBindServiceCallback(i: Int, s: String) {}
            // 开启轨迹服务回调接口（arg0 : 消息编码，arg1 : 消息内容）
            override fun onStartTraceCallback(i: Int, s: String) { // 开启轨迹服务成功后，再开启采集服务
                // Gathering starts only for code 0 or for any code of 10003 or above.
                if (i == 0 || 10003 <= i) {
                    traceClient?.startGather(this)
                }
                LogUtil.i("jsc_WorkFragment", "开启轨迹服务回调接口 [消息编码 : " + i + "，消息内容 : " + s + "]")
            }

            // 停止轨迹服务回调接口（arg0 : 消息编码，arg1 : 消息内容）
            override fun onStopTraceCallback(i: Int, s: String) {
                LogUtil.d("jsc_WorkFragment", "停止服务回调接口 [消息编码 : " + i + "，消息内容 : " + s + "]")
            }

            // 开启采集回调接口（arg0 : 消息编码，arg1 : 消息内容）
            override fun onStartGatherCallback(i: Int, s: String) {
                LogUtil.d("jsc_WorkFragment", "开启轨迹服务回调接口 [消息编码 : " + i + "，消息内容 : " + s + "]")
            }

            // 停止采集回调接口（arg0 : 消息编码，arg1 : 消息内容）
            override fun onStopGatherCallback(i: Int, s: String) {
                LogUtil.d("jsc_WorkFragment", "停止采集轨迹服务回调接口 [消息编码 : " + i + "，消息内容 : " + s + "]")
            }

            // 推送回调接口
            override fun onPushCallback(b: Byte, pushMessage: PushMessage) {
                LogUtil.i("jsc_WorkFragment", "推送回调服务回调接口 [消息编码 : " + b.toInt() + "，消息内容 : " + pushMessage.message + "]")
            }

            // 开启百度存储BOS服务回调接口
            override fun onInitBOSCallback(i: Int, s: String) {}
            override fun onTraceDataUploadCallBack(errorNo: Int, message: String, p2: Int, p3: Int) {
                LogUtil.i("jsc_WorkFragment", "轨迹数据上传回调接口 [消息编码 : " + errorNo + "，消息内容 : " + message + "]")
            }
        }
    }

    private fun showOrderMachineOnline(orderDetailsBean: OrderDetailsBean) {
    }

}
