package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.lib_common.app.utils.CommonUtils
import com.quavotia.lib_common.app.utils.DataHelper
import com.quavotia.lib_update.utils.NotificationUtil
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.common.widgets.NotificationMsgPopup
import com.quavotia.taxidriver.common.widgets.NotificationRobMsgPopup
import com.quavotia.taxidriver.common.widgets.permission.PermissionUtils
import com.quavotia.taxidriver.model.adapter.RushOrderPolyAdapter
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.NavigationHelper
import com.quavotia.taxidriver.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus

// This file is one excerpt of the WorkFragment class; the rest of the class lives in other files.
// It covers lifecycle logging, the notice popups and the handling of incoming order types.
// Members used here but declared elsewhere in the class:
//   private val instance: WorkFragment
//   private fun closeAudioExecute()
//   private fun speakNewOrder(reserveOrderType: String, start_point_name: String, end_point_name: String)
//   private fun thereIsNoOrder()
//   private fun handleWuHanCodePaySpeach(dataBean: HartBackBean)
//   private fun showPassageChangeDialog()
//   private fun showCancel(order_status: String)
//   private fun secondConfirm(dataBean: HartBackBean)
//   private fun handleOrderingOrder(hartBackBean: HartBackBean)
//   private fun handleRushOrder(hartBackBean: HartBackBean)
//   private fun handleAcceptOrder(hartBackBean: HartBackBean)
//   override fun rvShowStatus()
class WorkFragment : BaseVMFragment<WorkViewModel>(), ISpeechCompleted, OrderSocketObserve,
        PressRushOrderCallback, RushOrderTimeUpCallback, VolumeChangeObserver.VolumeChangeListener {
    //抢单 adapter
    lateinit var rushOrderAdapter: RushOrderPolyAdapter
    private lateinit var workFmAdapter: WorkFmAdapter
    private var speechManager: SpeechManager? = null
    //主页列表数据
    private var mainDataList: MutableList<WorkFmItemBean> = ArrayList()
    private var speakCountDown: CountDownTimer? = null

    // 司机上班状态
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK

    private var rushOrderList: MutableList<HartBackBean> = ArrayList()

    private var isGoOrdering = false
    private var playRecordTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogCcUtils.i("jsc_WorkFragment", "onCreate: ")
    }

    override fun onStart() {
        super.onStart()
        LogCcUtils.i("jsc_WorkFragment", "onStart: ")
    }

    private var isCloseAudioNum = 0
    private var currentCarMachineOnline = false

    private var isShow = true
    private var mType = ""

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
     * Assigned in noticeShow; reading it before the first notice throws.
     */
    private lateinit var popupView: BasePopupView

    private fun noticePopShow(type: Int? = 0) {
        // The overlay permission needs a runtime check only from API 23 on; on older versions the
        // notice is shown directly.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = ArrayList<String>()
            permissions.add("android.permission.SYSTEM_ALERT_WINDOW")
            val failPermissions = PermissionUtils.getFailPermissions(activity, permissions)
            // A null or empty list of failed permissions means the overlay can be shown; otherwise
            // the notice is only logged.
            if (failPermissions == null || failPermissions.isEmpty()) {
                // The type argument is not passed on, so noticeShow always uses its default of 0,
                // the order dispatch popup.
                noticeShow()
            } else {
                LogCcUtils.i("jsc_WorkFragment", "通知-没有悬浮窗权限")
            }
        } else {
            noticeShow()
        }
    }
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
        // The popup can show while the app is in the background and is destroyed on dismiss, so a
        // new one is built for each notice.
        popupView = XPopup.Builder(requireContext())
                .hasShadowBg(false)
                .enableShowWhenAppBackground(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(asCustom)
        // When the popup leaves the window, MainActivity is started to bring the app to the front.
        popupView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }

            override fun onViewAttachedToWindow(v: View?) {}
        })
        popupView.show()
    }

    private var isForground = true
    override fun handlerAllType(type: String, dataBean: HartBackBean) {
        mType = type
        // Every push except "300" clears the stored navigation state, so only an in-progress order
        // keeps its driver position.
        if (type != "300") {
            if (!TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLatitude())) {
                NavigationHelper.getInstance().clean();
            }
        }
        LogCcUtils.i("jsc_WorkFragment", "- handlerAllType:" + type + " -currentDriverStatus：" + currentDriverStatus)
        //websocket 收到推送 更新/显示进度条 任务号
        LogCcUtils.i("jsc_062", "type:" + type + " orderid" + dataBean.order_id)
        // The order id is recorded before any branching, so it is set even for pushes that are
        // ignored below.
        BaseApplication.setProgressOrderId(dataBean.order_id)

        // While the car machine is online, only type "1000" is dispatched; every other push just
        // empties the rush-order list and refreshes the list state.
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
                    handleWuHanCodePaySpeach(dataBean)
                    OrderingOrderStore.clearOrderingOrder()
                }
                "410" -> {
                    handleWuHanCodePaySpeach(dataBean)
                }
                "500" -> {
                    // The first list item is removed only when it is of item type 1 or 2; its
                    // countdown and speech are stopped first so no timer or audio outlives the
                    // removed row.
                    if (mainDataList.size > 0 && (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2)) {
                        workFmAdapter.onlyFinishCountDown()
                        mainDataList.removeAt(0)
                        workFmAdapter.notifyItemRemoved(0)
                        speechManager?.stopSpeakLocal()
                        speakCountDown?.cancel()
                        speakCountDown = null

                    }

                    ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
                    // Statuses "530" and "531" close the order without showing the cancel dialog.
                    if (dataBean.order_status != "530" && dataBean.order_status != "531")
                        showCancel(dataBean.order_status)

                    // The audio shutdown runs only for statuses "520" and "521" and only while
                    // isCloseAudioNum is above zero.
                    if ((dataBean.order_status == "520" || dataBean.order_status == "521") && isCloseAudioNum > 0) {
                        closeAudioExecute()
                    }

                    // Resetting these two fields lets the next order start from a clean state.
                    isGoOrdering = false
                    playRecordTime = 0L
                    if (OrderingOrderStore.getOrderingOrder() != null) {
                        OrderingOrderStore.clearOrderingOrder()
                    }

                }
                "700" -> {
                    speechManager?.startSpeakLocal(if (SettingsStore.accept) "audio_auto_order.m4a" else "audio_handle_order.m4a", true)
                    view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.noticeDriverShow("")

                }
                "800" -> {
                    view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.noticeDriverShow(dataBean.message)
                }
                "820" -> {
                    // 终点变更：同步到进行中订单和首页列表
                    val orderingOrder = OrderingOrderStore.getOrderingOrder()
                    // Each end-point field is copied only when the push carries a non-empty value,
                    // so a partial update keeps the stored values for the others.
                    if (dataBean.end_point_address.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_address = dataBean.end_point_address
                    if (dataBean.end_point_name.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_name = dataBean.end_point_name
                    if (dataBean.end_point_lat.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_lat = dataBean.end_point_lat
                    if (dataBean.end_point_ln.isNotEmpty() && orderingOrder != null)
                        orderingOrder.end_point_lng = dataBean.end_point_ln

                    if (dataBean.order_status.isNotEmpty()) {
                        // Renavigation is requested only for statuses of 200 and above; toInt()
                        // throws if order_status is not a number.
                        if (dataBean.order_status.toInt() >= 200) {
                            LiveEventBus.get("renavigation", Boolean::class.javaObjectType).post(true)
                        }
                    }

                    EventBus.getDefault().post(dataBean)

                    if (isShow) {
                        showPassageChangeDialog()
                    }

                    // The home list row is overwritten with the pushed values even when they are
                    // empty, unlike the stored order above.
                    if (mainDataList.size > 0 && (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2)) {
                        val homeListBean = mainDataList[0].homeListBean
                        homeListBean.endPointAddress = dataBean.end_point_address
                        homeListBean.endPointLat = dataBean.end_point_lat
                        homeListBean.endPointLon = dataBean.end_point_ln
                        workFmAdapter.notifyItemChanged(0)
                    }

                }
                "830" -> {
                    // The QR-code renavigation event is posted only while isShow is false.
                    if (!isShow) {
                        LiveEventBus.get("renavigation_scan_qrcode", HartBackBean::class.java).post(dataBean)
                    }
                }
                "1000" -> {
                    ToastUtils.debugShowToast("长链接-踢掉")
                    // Being kicked off the long connection clears the user info and closes every
                    // activity before the login screen opens.
                    UserInfoStore.clearUserInfo()
                    ActivityHelper.finishAll()
                    ActivityHelper.start("com.quavotia.taxidriver.login")
                }
                "2000" -> {
                    // Changing car resets driver_status to "1" and drops the saved car number so
                    // the car has to be chosen again.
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
                    // Item decorations are invalidated on a later frame so the spacing is
                    // recomputed after the removal.
                    view?.findViewById<RecyclerView>(R.id.rvFmWorkRush)!!.post {
                        view?.findViewById<RecyclerView>(R.id.rvFmWorkRush)!!.invalidateItemDecorations()
                    }


                }
                "3100" -> {
                    speechManager?.startSpeakLocal("audio_praise_home.m4a", true)
                }
                "3200" -> {
                    // When orders are disabled the second confirmation is skipped entirely.
                    if (UserInfoStore.getOrderDisable()) return
                    // The spoken prompt and the popup are used only when the app is in the
                    // background and not shown; secondConfirm runs in every case.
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
                    // Any reserveOrderType other than "1" or "2" gives an empty notification text.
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

}
