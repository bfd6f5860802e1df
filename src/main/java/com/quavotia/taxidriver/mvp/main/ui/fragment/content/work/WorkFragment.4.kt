package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.common.ext.GSON
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.common.utils.showToast
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.mvp.widget.TaxiGrabASingleView
import com.quavotia.taxidriver.utils.ToastUtils
import com.quavotia.taxidriver.utils.dialog.AggregationDialog
import com.quavotia.taxidriver.utils.dialog.MeituanDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WorkFragment : BaseVMFragment<WorkViewModel>(),
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback,
    RushOrderTimeUpCallback, VolumeChangeObserver.VolumeChangeListener {

    private var playRecordTime: Long = 0L
    private var isGoOrdering = false
    private var speechManager: SpeechManager? = null
    private var mType = ""

    /**
     * Passed to the grab view with the auth info, so it must be updated before addHeadView is
     * called.
     */
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK

    private var mainViewModel: MainViewModel? = null
    private var meituanDialog: MeituanDialog.Builder? = null
    private var polyDialog: AggregationDialog.Builder? = null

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

    private var refreshNum = 0
    /**
     * Each call also increments the counter, so the count grows with every pull and never resets
     * here.
     */
    private fun setRefreshStatus() {
        LogCcUtils.i("jsc_0608", "首页下拉：${++refreshNum}")
        // The refresh indicator is only stopped from the second call on, so the first call after
        // creation leaves it spinning and each later call closes it.
        if (refreshNum >= 2) {
            // Requires the fragment's view to exist; calling this after onDestroyView throws.
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_work).finishRefresh()
        }
    }


    fun setCarNumberShow() {
        view!!.findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)
        mViewModel.getRegisterInfo_2()
    }

    override fun observe() {
        super.observe()
        mainViewModel?.apply {
            //获取广告弹窗内容
            homeAdConfig.observe(viewLifecycleOwner, ::showAdPop)
            // The stored switch mirrors the view model flag as "2" when on and "1" when off; the
            // same encoding is used for the poly channel below.
            setMeituanChannelSwitch.observe(viewLifecycleOwner) {
                // Any open channel dialog is closed as soon as the switch result arrives, whether
                // the switch is now on or off.
                meituanDialog?.dismiss()
                if (meituanSwitch) {
                    SettingsStore.meituanChannelSwitch = "2"
                } else {
                    SettingsStore.meituanChannelSwitch = "1"
                }
            }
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
            switchNoticeBean.observe(viewLifecycleOwner) {
                // The pair carries the requested play status first and the success flag second;
                // the status is applied only on success.
                if (it.second) {
                    setAutoGrabPlayStatus(it.first)
                } else {
                    ToastUtils.showShortToast("设置失败")
                }
            }
            registerInfo.observe(viewLifecycleOwner) { onRegisterInfo(this@WorkFragment, this, it) }
            loadingStatus.observe(viewLifecycleOwner) { onLoadingStatus(this@WorkFragment, it) }
            orderTodayBean.observe(viewLifecycleOwner) { onOrderToday(this@WorkFragment, it) }
            driverTypeInfo.observe(viewLifecycleOwner) { onDriverTypeInfo(it) }
            driverError.observe(viewLifecycleOwner) { onDriverError(this@WorkFragment, it) }
            // These two are observed without a lifecycle owner, so their handlers keep running
            // after the fragment's view is destroyed.
            accepted.observeForever { onAccepted(this@WorkFragment, it) }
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

        // Bus subscriptions are scoped to this fragment and keyed by string; the key must match
        // the sender exactly.
        Bus.observe<DriverStatus>(this, "change_order_status") { onChangeOrderStatus(this@WorkFragment, it) }
        Bus.observe<DriverStatus>(this, "update_driver_status") { onUpdateDriverStatus(this@WorkFragment, it) }
        Bus.observe<ChoiseCarSuccessBean>(this, "change_car_no") { onChangeCarNo(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "upgrad_over") { onUpgradOver(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "is_forground") { onIsForground(this@WorkFragment, it) }
        Bus.observe<Boolean>(this, "INFO_HOME_STATUS_REFRESH") { onHomeStatusRefresh(this@WorkFragment, it) }
    }

    private fun closeAudioExecute() {
        // Sends the two fixed codes that the server reads as turning the order notice off.
        mViewModel.switchOperationNotice("1", "2")
    }

    /**
     * The "300" type first tries the locally stored order and only queries the server when that
     * order is missing or has a blank status.
     */
    private fun executeDealWith() {
        if (mType == "300") {
            // Set before either branch so the pending state is already recorded when the order
            // details arrive by query.
            isGoOrdering = true
            LogUtils.i("OrderingOrderStore.getOrderingOrder() = " + OrderingOrderStore.getOrderingOrder().toString())
            LogUtils.i(GSON.toJson(OrderingOrderStore.getOrderingOrder()).toString())
            val orderingOrder: OrderDetailsBean? = OrderingOrderStore.getOrderingOrder()
            // A stored order with a blank status is treated as unusable and triggers a fresh query
            // instead.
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

    private fun addHeadView(authInfoBean: AuthInfoBean?) {
        view!!.findViewById<TaxiGrabASingleView>(R.id.taxi_grab).setData(currentDriverStatus, authInfoBean)
    }

    /**
     * Clears the pending flag and the playback timestamp before routing, so both are reset even
     * when the status matches no branch.
     */
    private fun goOrdering(info: OrderDetailsBean?) {
        isGoOrdering = false
        playRecordTime = 0
        // Routing keys on the status string; a null order or null status falls through to the else
        // branch and shows a toast with the order id and status.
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
     * The type argument is not read here; only isSendPassenger and the stored order's start point
     * decide the branch, and every branch opens PickupPassengerActivity and stops speech.
     */
    private fun goNavigation(type: Int, isSendPassenger: Boolean) {
        if (isSendPassenger) {
            ActivityHelper.start(PickupPassengerActivity::class.java)
            speechManager?.stopSpeak()
        } else {
            // A start coordinate counts as present only if it is neither blank nor the literal
            // "0"; each check re-reads the stored order.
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
}
