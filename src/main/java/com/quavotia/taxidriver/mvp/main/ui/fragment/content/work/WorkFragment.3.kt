package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.utils.TimeFormatUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.common.widgets.SecurePopupView
import com.quavotia.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils
import com.quavotia.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity
import com.quavotia.taxidriver.mvp.authentication.AuthenticationingActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.main.ui.activity.RobOrderExceptionActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.quavotia.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.quavotia.taxidriver.mvp.upgps.NettyClient
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class WorkFragment : BaseVMFragment<WorkViewModel>(),
    ISpeechCompleted,
    OrderSocketObserve,
    PressRushOrderCallback, RushOrderTimeUpCallback,
    VolumeChangeObserver.VolumeChangeListener {


    private var mainViewModel: MainViewModel? = null

    private var distancingOrderBean: HartBackBean? = null

    private var isRushedOrderDistance = false

    private var authStatus = -1
    private var audioMsg = ""
    private var currentCarMachineOnline = false
    private var speechManager: SpeechManager? = null

    private var searchAddressDialog: SearchAddressDialog? = null

    private lateinit var mVolumeChangeObserver: VolumeChangeObserver

    //听单距离排队
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()

    private var isForground = true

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
    var alreadyHaveOrderId: MutableList<String> = mutableListOf()
    var orderIdTemp = 0                                                         // 测试使用的，给订单自定义ID



    override fun initData() {
        super.initData()

        speechManager = SpeechManager.getInstans()
        speechManager?.initTts()


        mainViewModel = MainViewModel()
        mainViewModel?.getConfigNine(3, "open_app_ad")
        mainViewModel?.getConfigNine(2, "app_home_modal")
        mainViewModel?.getConfigNine(1, "home_banner_broadcast")
        mainViewModel?.getConfigNine(0, "home_banner_fixed")

        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(SecurePopupView(requireContext()) as BasePopupView)
            .show()

        requireView().findViewById<TextView>(R.id.tvExceptionContent).setOnClickListener {
            ActivityHelper.start(RobOrderExceptionActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.tvGoDetails).setOnClickListener {
            ActivityHelper.start(RobOrderExceptionActivity::class.java)
        }

        mVolumeChangeObserver = VolumeChangeObserver(requireContext())
        mVolumeChangeObserver.setVolumeChangeListener(this)

        // The init-complete event is posted before the view model loads its config and work data,
        // so listeners may react before that data arrives.
        LiveEventBus.get("INFO_HOME_WORKFRAGMENT_INIT_COMPLETE", Boolean::class.java)
            .post(true)
        mViewModel.getReceivingOrderConfig()

        mViewModel.initWorkDatas()
        mViewModel.voiceBroadcast()

        initTrace()

        // 初始化定距操作类
        wattingDistanceOrderHelper = WattingDistanceOrderHelper.getInstance()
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

        // The fragment is registered with the Netty client after the distance helper's listener is
        // set, so incoming orders find a listener in place.
        NettyClient.getInstance().registerDecoderObserve(this@WorkFragment)
        requestPermission()
        polling()

        val polyNotAuthorized = UserInfoStore.polyNotAuthorized
        // An empty stored value means there is no pending reminder. After 15 or more days the
        // popup is shown once and the value is cleared, so it is not shown again.
        if (polyNotAuthorized.isNotEmpty()) {
            val day = TimeFormatUtils.timeIntervalDay(polyNotAuthorized)
            // For example, a stored time 16 days back gives day = 16, so the popup shows; at 14
            // days it stays hidden until a later start.
            if (day >= 15) {
                polyShow()
                UserInfoStore.polyNotAuthorized = ""
            }
        }

        rvShowStatus()

        LogCcUtils.i("jsc_062", "自动抢单不确认次数：${UserInfoStore.secondOrderNum}")
        // The second confirmation is shown only when exactly 2 unconfirmed auto-grabs have been
        // counted; other counts skip it.
        if (UserInfoStore.secondOrderNum == 2) {
            secondConfirm2()
        }

    }

    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper

    override fun initView() {
        super.initView()
        initWidgets()
        currentCarMachineOnline = SettingsStore.getCarMachineOnline()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogCcUtils.i(
            "TAG_onActivityResult",
            "onActivityResult:requestCode" + requestCode + " -resultCode:" + resultCode
        )
        // Request code 123 is matched here only; any other result is logged above and otherwise
        // ignored.
        when (requestCode) {
            123 -> {
                // The workFloat flag is cleared before the dialog is shown, so the float hint
                // appears at most once per time the flag is set to true.
                if (UserInfoStore.workFloat) {
                    UserInfoStore.workFloat = false
                    permissionStrategy.floatHintDialog(false, object : FloatStrategyUntils.IAgreementState {})

                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * A single shared fragment is created once, when the companion object is first used;
         * callers that use it share its state, such as rushOrderList and alreadyHaveOrderId.
         */
        val instance: WorkFragment = WorkFragment()
    }

    private fun requestPermission() {
        // Runs at most once: the first-request flag is cleared before anything is shown, so if the
        // dialog is skipped below it is not tried again on a later start.
        if (!UserInfoStore.isFirstRequest()) return
        UserInfoStore.setIsFirstRequest(false)

        // A new request is skipped while the corner dialog is already showing, so two permission
        // dialogs never stack.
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

    fun requestWhiteList() {
        permissionStrategy.noticePermission {
            requestWhiteReal()
        }
    }

    private fun requestWhiteReal() {
        // The background permission is asked for only while whiteListFrist is true; it is reset
        // first, so later calls only log.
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

        // A null bean is ignored, so the helper's exNextOrder can pass null without effect.
        if (bean != null) {

            // The rushed flag is reset before the distance check starts for this order, so a
            // result from the previous order does not carry over.
            isRushedOrderDistance = false

            val startPointLat = bean.start_point_lat
            val startPointLng = bean.start_point_ln

            calculateDistance(startPointLat, startPointLng)
        }
    }

    private var refreshNum = 0

    private fun getHartBackBeanToOrderId(orderId: String?): HartBackBean? {

        // Linear scan by order_id; the first match wins, so if two entries share an id the later
        // one is never returned. An empty list gives null.
        for (i in 0..rushOrderList.size - 1) {
            if (rushOrderList[i].order_id == orderId) {
                return rushOrderList[i]
            }
        }

        return null
    }

    private fun initWidgets() {

        // Each click builds a sample order with a random id from idNumberList and hands it to the
        // distance helper. The same id can be picked twice, and then alreadyHaveOrderId holds it
        // twice.
        requireView().findViewById<Button>(R.id.diid).setOnClickListener {
            orderIdTemp++
            val bean = HartBackBean().also {
                val tempId = idNumberList.random()
                // 保存已经存在的订单ID
                alreadyHaveOrderId.add(tempId)
                it.order_id = tempId
                it.start_point_lat = "39.894353"
                it.start_point_ln = "116.348764"
                // The name suffix is a second, separate random pick, so it usually differs from
                // the order_id.
                it.start_point_name = "朗琴国际${idNumberList.random()}"
                it.count_down_time = 60000L
                it.is_enable = true
            }
            wattingDistanceOrderHelper.addOrder(bean)
        }

        requireView().findViewById<Button>(R.id.update_time).setOnClickListener {
            // Cancels a random id that was handed out above; remove drops only one copy, so an id
            // added twice can be cancelled twice.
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
        requireView().findViewById<TextView>(R.id.tvFmWorkRealName).setOnClickListener {
            // Each authentication status code opens its own page; codes not listed do nothing.
            // authStatus starts at -1, so the label does nothing until a status is set.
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
        // The checks run in order: car machine online wins over a stored pause, which wins over
        // having a car number; with none of them the driver is shown as GO_WORK.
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
                // Without checkOpenMerchantFlag the auto-grab toggle only shows the business
                // notice and changes nothing.
                if (checkOpenMerchantFlag) {
                    // When auto-grab is on, turning it off goes through closeAudioExecute; turning
                    // it on asks the view model to switch with operation "1".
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

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_work)
            .setOnRefreshListener {
                // The refresh counter is reset before the requests are sent again, so counting
                // starts fresh for each pull-to-refresh.
                refreshNum = 0
                mViewModel.orderToday()
                mViewModel.getDriverTypeInfo_2()
                mViewModel.getRegisterInfo_2()
                polling()
            }
    }

    private fun setAutoGrabPlayStatus(operationType: String?) {
        when (operationType) {
            "1" -> {
                // Turning on always plays its sound and clears the grab info. The "off" sound
                // plays only while the fragment is in the foreground.
                speechManager?.startSpeakLocal("audio_auto_open.m4a", true)
                cleanGrabASingleInfo()
                rvShowStatus()
            }
            else -> if (isForground) {
                speechManager?.startSpeakLocal("audio_auto_close.m4a", true)
            }
        }
        // Auto-grab is stored as on only for exactly "1"; null or any other value, including a
        // null operationType, stores off.
        UserInfoStore.autoGrab = TextUtils.equals(operationType, "1")
        audioGrabException()
    }

}
