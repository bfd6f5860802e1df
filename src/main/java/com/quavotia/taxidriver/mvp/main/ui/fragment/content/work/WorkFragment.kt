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
import com.quavotia.taxidriver.utils.CcLog
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.dialog.AggregationDialog
import com.quavotia.taxidriver.utils.dialog.MeituanDialog
import com.quavotia.taxidriver.utils.dialog.SecondOrderConfirmDialog
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.disposables.Disposable

open class WorkFragment : BaseVMFragment<WorkViewModel>(), ISpeechCompleted,
    VolumeChangeObserver.VolumeChangeListener, PressRushOrderCallback,
    RushOrderTimeUpCallback, OrderSocketObserve {

    companion object {
        /**
         * A single shared instance is created eagerly, so every caller of getInstance gets the
         * same fragment and its state.
         */
        private val instance: WorkFragment = WorkFragment()
        fun getInstance(): WorkFragment = instance
        const val TAG = "jsc_WorkFragment"
        const val REQUEST_CODE_DRIVER_NOTICE = 1011
    }

    var entityListener: OnEntityListener? = null
    protected var trace: Trace? = null//轨迹服务
    var traceClient: LBSTraceClient? = null//轨迹服务客户端

    val serviceId = 239364L
    private var mainDataList: MutableList<WorkFmItemBean> = mutableListOf()
    private var needWaiteOrdering = true

    private var isShow = true
    private var mDisposable: Disposable? = null
    private var mVolumeChangeObserver: VolumeChangeObserver? = null
    private var mDriverNoticesBean: MutableList<DriverNoticesBean> = mutableListOf()
    private var isCloseAudioNum = 0
    private var authStatus = -1
    private var mainViewModel: MainViewModel? = null
    private var mPayCount = 0

    private var isSpeakingOrder = false//是否正在播报订单语音
    private var audioMsg: String = ""//正在播报的语音
    private var isSpeaking = false//是否正在播报语音的标识

    /**
     * 检查商户是否授权过
     */
    var checkOpenMerchantFlag = true
    private var mType = ""

    private var mNavigationType = ""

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

    var mDisposableOrderInProgress: Disposable? = null

    /**
     * 等待 测算距离的订单
     */
    private var waittingDistence: MutableList<HartBackBean> = mutableListOf()

    private var waiteSpeechOrders: MutableList<HartBackBean> = mutableListOf()

    /**
     * 页面是否在前台显示或者 可见
     */
    private var isForground = true

    var adBeanList: MutableList<NineBean> = mutableListOf()

    private var canDialog: MessageDialog.Builder? = null
    private var distancingOrderBean: HartBackBean? = null
    private var fm: FragmentManager? = null
    private var isDistenceing = false
    private var isGoOrdering = false
    private var isRushedOrderDistance = false
    private var meituanDialog: MeituanDialog.Builder? = null
    /**
     * Time of the last recorded playback, 0 until one has played.
     */
    private var playRecordTime = 0L
    private var polyDialog: AggregationDialog.Builder? = null
    private var popupView: BasePopupView? = null
    private var refreshNum = 0
    lateinit var rushOrderAdapter: RushOrderPolyAdapter
    private var searchAddressDialog: SearchAddressDialog? = null
    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null
    private var securePop: BasePopupView? = null
    private var speakCountDown: CountDownTimer? = null
    private var speechManager: SpeechManager? = null
    private var startTraceListener: OnTraceListener? = null
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    private lateinit var workFmAdapter: WorkFmAdapter

    private val permissionStrategy: PermissionStrategy by lazy { PermissionStrategy.with(activity) }

    private val serviceBannerAdapter: ServiceBannerAdapter by lazy { ServiceBannerAdapter(adBeanList) }

    /**
     * 授权弹窗
     */
    fun authorizationShow() {
        homeGuideDialog {
            val permissions: MutableList<String> = arrayListOf()
            permissions.apply {
                add("android.permission.ACCESS_FINE_LOCATION")
            }
            val permissionList = PermissionUtils.getFailPermissions(activity, permissions)
            // Authorization steps run only once fine location has been granted; a null or empty
            // failure list both mean granted.
            if (permissionList == null || permissionList.size <= 0) {
                // Steps are checked in a fixed order, poly guide, poly channel, Meituan channel,
                // and only the first unmet one runs per call; the ad popup shows only after all
                // pass.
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
                    // The ad popup is skipped when the view model is missing or no ad config has
                    // been loaded yet.
                    this.mainViewModel?.let { model -> model.homeAdConfig.value?.let { showAdPop(it) } }
                }
            }
        }
    }

    private var alreadyHaveOrderId: MutableList<String> = mutableListOf()
    /**
     * Starts at 1 and is used with idNumberList and alreadyHaveOrderId to track order ids.
     */
    private var orderIdTemp = 1

    private val idNumberList: MutableList<String> = mutableListOf(
        "11",
        "22",
        "33",
        "44",
        "55",
        "66",
        "77",
        "88",
        "99",
    )

    /**
     * Set elsewhere; when true the order is still shown but not announced.
     */
    private var isRepeatOrder = false//是否存在重复的订单
    private var driverDistance = 0//接单和司机当前的距离

    /**
     * 驾车路线规划结果：测算司机到订单的距离和时间
     */
    private val routePlanResultListener =
        object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {
            }

            override fun onGetTransitRouteResult(p0: TransitRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {
            }

            override fun onGetDrivingRouteResult(driveRouteResult: DrivingRouteResult?) {
                LogUtils.i(TAG + " 驾车的路线规划成功以后的回调onDriveRouteSearched-calculateDriveRouteAsyn")
                LogUtils.i(TAG, "驾车路径规划结果 " + driveRouteResult?.error)
                // A null result or any error code goes to the failure branch; a successful result
                // with no route lines does nothing at all.
                if (driveRouteResult != null && driveRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (driveRouteResult.routeLines != null
                        && driveRouteResult.routeLines.size > 0
                    ) {
                        // Only the first route line is used; its distance is in metres and its
                        // duration feeds the friendly time text.
                        val route: DrivingRouteLine = driveRouteResult.routeLines[0]
                        val distance = route.distance

                        val duration = route.duration
                        // Kept in a field because the filtered-order log and dispatch record below
                        // read it rather than the local.
                        driverDistance = route.distance

                        // A rushed-order distance request only refreshes the first list row and
                        // must not reach the waiting-queue path below; the flag is cleared first
                        // so the next result goes to distancingOrderBean.
                        if (isRushedOrderDistance) {
                            isRushedOrderDistance = false
                            // An empty list would make index 0 throw; the result is simply
                            // dropped.
                            if (mainDataList.isEmpty()) return
                            // Only item type 1 carries a homeListBean whose distance and time are
                            // shown, so other first rows are left untouched.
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
                                it.drive_duration = duration.toString()
                                it.drive_distance = distance.toString()
                                it.award_distance = AMapUtil.getFriendlyLength(distance)
                                it.award_time = AMapUtil.getFriendlyTime(duration, distance)
                                // The helper is told this order is measured before the distance
                                // filter, so it advances even when the order is then filtered out.
                                wattingDistanceOrderHelper.exOk(it)
                                LogUtils.i(
                                    TAG + " 播报语音-是否重复" + isRepeatOrder + " 此单是否被抢过:" + it.is_Rob() + " 距离：$distance 米 "
                                )
                                val mails = SettingsStore.mails.toDouble2()
                                LogCcUtils.i("jsc_99" + mails * 1000 + " 高德距离:" + distance)
                                // Threshold is kilometres from settings times 1000 against route
                                // distance in metres; with mails "3", orders up to 3000 m are
                                // shown and may be announced, 3001 m is filtered and logged with
                                // reason code "2".
                                if ((SettingsStore.mails.toDouble2()) * 1000 >= distance) {
                                    LogCcUtils.d(TAG, " 执行任务算路 订单号 " + it.order_id)
                                    showRushingOrderAdd(it)
                                    // Voice is skipped for repeated orders, orders already robbed,
                                    // and when auto-grab is on; the order is still added to the
                                    // list.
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
                    // On failure the head of the waiting queue is dropped only when accept is off,
                    // so one failed route does not stall later orders.
                    if (!SettingsStore.accept && waittingDistence.size > 0) {
                        waittingDistence.removeAt(0)
                    }
                    LogUtils.e("驾车的路线规划成功-但是code有误-code:" + driveRouteResult?.error)
                    distancingOrderBean?.let {
                        // The pending task is removed and the failure is recorded with the route
                        // error code, so the order is not left waiting.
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

}
