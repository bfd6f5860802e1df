package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.common.ext.GSON
import com.quavotia.common.model.bean.NineBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.ActivityUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeBannerAdDialog
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.HomeListBean
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TextSpanUtil

class WorkFragment : BaseVMFragment<WorkViewModel>() , PressRushOrderCallback ,
    RushOrderTimeUpCallback ,
    VolumeChangeObserver.VolumeChangeListener ,
    ISpeechCompleted ,
    OrderSocketObserve {

    var canDialog: MessageDialog.Builder? = null
    private var currentCarMachineOnline = false
    private var mPayCount = 0

    private var isForground: Boolean = true
    private var speakCountDown: CountDownTimer? = null
    private var speechManager: SpeechManager? = null
    private lateinit var workFmAdapter: WorkFmAdapter
    private var mainDataList: MutableList<WorkFmItemBean> = ArrayList()
    private var isShow = true
    private var rushOrderList: MutableList<HartBackBean> = ArrayList()

    private fun speakNewOrder(
        reserveOrderType: String?,
        start_point_name: String?,
        end_point_name: String?
    ) {
        var start_point_name = start_point_name
        var end_point_name = end_point_name
        // Missing start or end names are spoken as "用户未填写" so the sentence stays whole. Order
        // types other than "1" and "2" are not spoken.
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



    private var waiteSpeechOrders: MutableList<HartBackBean> = ArrayList()



    private fun thereIsNoOrder() {
        //去除当前正在接单信息
        OrderingOrderStore.clearOrderingOrder()
        val orderingLayout: LinearLayout? =
            view?.findViewById<LinearLayout>(R.id.llFmWorkOrdering)
        //没有代付订单时，去除代付栏目
        if (orderingLayout != null && orderingLayout.visibility == View.VISIBLE && mPayCount == 0) {

            orderingLayout.visibility = View.GONE


        } else if (mPayCount > 0) {
            val orderingLayout: LinearLayout? = view?.findViewById(R.id.llFmWorkOrdering)
            if (orderingLayout != null) {
                orderingLayout.visibility = View.VISIBLE
                // The format string gets the count and the "待收款" label as its two arguments.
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

        // Only a type 1 or type 2 head item is treated as the current order card, and it is
        // dropped once no order is left.
        if (mainDataList.size > 0
            && (mainDataList.get(0).itemType == 1
                    || (mainDataList.get(0).itemType == 2 ))
        ) {
            removeNewOrder()
        }
    }


    private fun handleWuHanCodePaySpeach(dataBean: HartBackBean) {

        mViewModel.orderToday()
        mViewModel.getDriverTypeInfo_2()

        ActivityUtils.getInstance().topActivity
    }

    @SuppressLint("SuspiciousIndexOnCollection")
    override fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {
        if (isOnline) {
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(carNo)
        }
        // Everything below runs only on a real change of online state. The car number is still
        // added on every online report, repeated ones included.
        if (isOnline != currentCarMachineOnline) {
            currentCarMachineOnline = isOnline

            SettingsStore.setCarMachineOnline(currentCarMachineOnline)
            // A type 1 head item is a countdown card that is still running. When the car machine
            // comes online, its countdown, the local speech and the speech timer are all stopped
            // so the driver is no longer prompted.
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


            // A type 1 or type 2 head item is removed on every online change. The ordering bar is
            // made visible first, so it stays on screen after the card is gone.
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

    private fun showAdPop(dataList: List<NineBean>) {
        // The ad flag lives in BaseApplication, so the banner opens at most once for each app
        // process and not once for each fragment. An empty list never sets the flag.
        if (!BaseApplication.isAdShow() && dataList.size > 0) {
            BaseApplication.setAdShow(true)
            HomeBannerAdDialog.Builder(requireContext(), dataList, 5).showDialog()
        }
    }


    private fun showCancel(order_status: String) {

        // Statuses that have no audio give an empty name, so no sound plays, but the order is
        // still cleared and the dialog still shows.
        if (getCancelAudio(order_status).length > 0) {

            speechManager?.startSpeakLocal(getCancelAudio(order_status),false){
                // When the app is in the background, a further auto-close clip plays after the
                // cancel audio ends.
                if (!isForground) {
                    speechManager?.startSpeakLocal("audio_auto_close.m4a", true)
                }
            }

        }

        OrderingOrderStore.clearOrderingOrder()
        // The dialog builder is made once and then reused. Its content therefore stays the text of
        // the first cancel status, even when a later cancel has a different status.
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
        // The builder is shown only when it is not already showing, so repeated cancel pushes
        // don't stack dialogs.
        if(canDialog!=null&&canDialog?.isShowing==false) {
            canDialog?.show()
        }

    }

    private fun getContent(order_status: String): String {
        // Any status not listed falls back to the system-cancel text, so it matches the 540 text.
        return when (order_status) {
            "520", "521" -> "乘客已取消该笔订单"
            "540" -> "系统已取消该笔订单"
            "550" -> "客服已取消该笔订单"
            else -> "系统已取消该笔订单"
        }
    }


    /**
     * 520 and 521 use the passenger-cancel clip, while 540 and 550 share the server-cancel clip.
     * Any other status has no audio.
     */
    private fun getCancelAudio(type: String): String {
        return when (type) {
            "520", "521" -> "audio_passager_cancel.m4a"
            "540", "550" -> "audio_server_cancel.m4a"
            else -> ""
        }
    }

    private fun callPhone(phoneNum: String?) {
        // A null number does nothing. ACTION_DIAL only opens the dialer, so no call permission is
        // needed.
        phoneNum?.let {
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$it") }
            requireActivity().startActivity(intent)
        }
    }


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
            // Only index 0 is read here, so an empty mainDataList throws; if the insert above
            // turned a type 1 item into type 2, that head item stays and the removal branch is
            // skipped.
            if (mainDataList[0].itemType == 1) {
                mainDataList.removeAt(0)
                workFmAdapter.notifyDataSetChanged()
            }
            // This reads index 0 again after the possible removal above, so it needs a remaining
            // item; a type 2 head means an order card is already on screen and no new one is
            // built.
            if (mainDataList[0].itemType != 2) {
                val orderInfo = OrderingOrderStore.orderingOrder
                // The order is shown straight from the store only when start coordinates and
                // status are all present. Otherwise its details are fetched again with the stored
                // orderNo.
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

    fun cleanGrabASingleInfo() {
        // The rush-order adapter is cleared only when rushOrderList holds items. The queue of
        // orders waiting for speech is cleared along with it, so no old order is spoken later.
        if (rushOrderList.size > 0) {
                getRushOrderAdapter().removeAllData()
                waiteSpeechOrders.clear()
        }
    }

    private fun queryOrderDetails() {
        LogUtils.i("jsc_WorkFragment主动去查询订单详情: ${GSON.toJson(OrderingOrderStore.orderingOrder?.orderNo)}")
        OrderingOrderStore.orderingOrder?.orderNo?.let {
            mViewModel.orderDetails(
                it
            )
        }

    }

    private fun setFirstShowOrder() {
        OrderingOrderStore.orderingOrder?.let {
            // The stored order is put in at index 0 as the head card. It is type 2 when the car
            // machine is online and type 1 (countdown) when it is not, and fares show "计算中..."
            // until they are known.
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

    private fun removeNewOrder() {
        // The size check means an empty list is left as it is and does not throw.
        if (mainDataList.size > 0) {
            mainDataList.removeAt(0)
            workFmAdapter.notifyItemRemoved(0)
        }
    }
}
