package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.bean.OrderStatus
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeStatusView
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.HomeListBean
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.extensions.show
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.TextSpanUtil
import com.quavotia.taxidriver.utils.dialog.CommonSingleBottomDialog
import com.quavotia.taxidriver.utils.dialog.SecondOrderConfirmDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WorkFragment : BaseVMFragment<WorkViewModel>(), PressRushOrderCallback,
    OrderSocketObserve, RushOrderTimeUpCallback, ISpeechCompleted, VolumeChangeObserver.VolumeChangeListener {

    companion object

    private lateinit var workFmAdapter: WorkFmAdapter
    private var currentCarMachineOnline = false
    private var mainDataList: MutableList<WorkFmItemBean> = mutableListOf()
    private var needWaiteOrdering = true // 是不是需要倒计时可以进行订单处理
    private var isShow = true
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null
    private var speechManager: SpeechManager? = null
    private var isGoOrdering = false

    private fun updateNewsList(orderTodayBean: OrderTodayBean?) {
        LogUtils.i("mainListDatas.size = ${mainDataList.size}")
        // A null bean or null news_list leaves the list untouched.
        orderTodayBean?.news_list?.let { newsList ->
            if (mainDataList.size > 0) {
                // Without a leading status or order item (types 1 or 2), the whole list becomes
                // news items of type 3.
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
                    mainDataList.clear()
                    for (news in newsList) {
                        mainDataList.add(WorkFmItemBean(3, HomeListBean(imageUrl = news.imageUrl, link = news.link)))
                    }
                    // The saved first item is re-inserted at index 0 after the news items are
                    // rebuilt.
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

    private fun secondConfirm(dataBean: HartBackBean) {
        // Both counters are bumped each time this dialog opens; the first is reset at 2, the
        // second is not reset here.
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
                    // Only an automatic dismissal counts; a tap on confirm goes through
                    // dismiss(false).
                    if (secondConfirmDialog?.mIsAuto == true) {
                        // Three seconds after an automatic dismissal the registration info is
                        // requested again.
                        Handler().postDelayed({
                            LogCcUtils.i("jsc_0621", "3秒延迟过了，开始请求【查询完整认证信息】")
                            mViewModel.getRegisterInfo_2()
                        }, 3000)
                        // On the second automatic dismissal the counter resets to 0, auto-grab is
                        // toggled by simulating a tap, and a warning is shown.
                        if (UserInfoStore.secondOrderNum == 2) {
                            UserInfoStore.setSecondOrderNum(0)
                            // view!! throws if the dismissal arrives after the fragment's view is
                            // destroyed.
                            view!!.findViewById<HomeStatusView>(R.id.hsvFmWork).autoGrabView.performClick()
                            secondConfirm2()
                        }
                        // More than two automatic dismissals by the second counter turns auto-grab
                        // off and plays the exception audio.
                        if (UserInfoStore.secondOrderNum2 > 2) {
                            UserInfoStore.setAutoGrab(false)
                            audioGrabException()
                        }
                    }
                }
        secondConfirmDialog?.show()
    }

    private fun secondConfirm2() {
        CommonSingleBottomDialog.Builder(requireContext(), R.layout.layout_dialog_second_warn_message)
                .setText(R.id.tv_title, "温馨提示")
                .setCancelable(false)
                .setOnClickListener(R.id.tv_single_confirm) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
    }

    private var mDisposableOrderInProgress: Disposable? = null
    private var playRecordTime = 0L
    private fun handleOrderingOrder(hartBackBean: HartBackBean?) {
        hartBackBean?.let {
            LogCcUtils.i("jsc_WorkFragment rushOrderList-size:${rushOrderList.size}")

            cleanGrabASingleInfo()
            rvShowStatus()
            //--3.设置状态
            it.order_status.apply {
                // Only a non-blank status that differs from the stored one triggers trace changes
                // and the store update, so repeated heartbeats with the same status do nothing
                // here.
                if ((!this.isBlank()) && (hartBackBean.order_status != OrderingOrderStore.status)) {
                    // Status "202" stops tracing; every other changed status starts it.
                    if (hartBackBean.order_status == "202") {
                        stopTrace()
                    } else {
                        startTrace()
                    }
                    OrderingOrderStore.upDateOrderingOrder(
                        OrderDetailsBean(
                            order_id = hartBackBean.order_id,
                            status = OrderStatus(status = hartBackBean.order_status, statusName = hartBackBean.order_status_msg)
                        )
                    )
                    // The status row at index 0 (itemType 2) is patched in place and only that row
                    // is redrawn.
                    if (currentCarMachineOnline && mainDataList.isNotEmpty()) {
                        if (mainDataList[0].itemType == 2) {
                            mainDataList[0].homeListBean.apply {
                                status = hartBackBean.order_status
                                statusSmg = hartBackBean.order_status_msg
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
            carMachineOnlineChanged(currentCarMachineOnline)
        }

        orderInProgress(hartBackBean)

        // Comparing "1" first keeps this false for a null bean, so the smart cast on the next line
        // holds.
        if ("1" == hartBackBean?.mode) {
            TaxiUtil.get().insertDispatchField(hartBackBean.order_id, hartBackBean.repeat_times, "车机登录过滤", "2")
        }

    }

    private fun isOrderInProgressShow(isProgress: Boolean) {
        if (isProgress) {
            // In progress hides the handle label; otherwise it is shown.
            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility = View.VISIBLE
        }
    }

    private fun orderInProgress(hartBackBean: HartBackBean?) {
        // With needWaiteOrdering false, no banner, speech or countdown is handled here at all.
        if (!needWaiteOrdering) return

        // Orders with mode "1" never show the in-progress banner or countdown.
        if (hartBackBean?.mode != "1") {
            view!!.findViewById<LinearLayout>(R.id.llFmWorkOrdering).visibility = View.VISIBLE
            // A live countdown is left running; starting another would double the ticks and the
            // voice prompt.
            mDisposableOrderInProgress?.apply {
                if (!isDisposed) {
                    LogCcUtils.i("20220511", "倒计时存在，返回")
                    return
                }
            }
            val content = String.format(getString(R.string.you_have_a_ordering_order), "1", "未完成")
            view!!.findViewById<TextView>(R.id.tv_home_order_info).text =
                TextSpanUtil.getInstant().setColor(content, "1笔", Color.parseColor("#FE6D12"))

            // The banner text is refreshed even when hidden, but speech and the countdown only
            // start while isShow is true.
            if (!isShow) {
                return
            }


            // Once a countdown has run to its last tick, playRecordTime stays 10, so neither the
            // voice prompt nor a new countdown starts again; only the plain "去处理" label is shown.
            if (playRecordTime != 10L && !isGoOrdering) {
                LogCcUtils.i("jsc_WorkFragment", "时间： $playRecordTime")
                speechManager?.let {
                    it.startSpeakLocal("audio_unfinish_order.m4a", false)
                } ?: let {
                    speechManager = SpeechManager.getInstans()
                    speechManager?.startSpeakLocal("audio_unfinish_order.m4a", false)
                }
                LogCcUtils.i("20220511", "开始执行$playRecordTime")
                // count down to 10 seconds, resuming from the last recorded second
                mDisposableOrderInProgress =
                    Flowable.intervalRange(playRecordTime, 11 - playRecordTime, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { second: Long ->

                            playRecordTime = second
                            // Label shows seconds left: second 0 shows "10s", second 10 shows "0s"
                            // just before completion.
                            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理 ${10 - second}s"
                            LogCcUtils.i("20220511", "doOnNext:$playRecordTime")
                        }
                        .doOnComplete {
                            LogCcUtils.i("20220511", "执行完成")
                            view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"

                            executeDealWith()

                        }.subscribe()
            } else {
                LogCcUtils.i(
                    "jsc_WorkFragment",
                    "playRecordTime:$playRecordTime-如果倒计时完成过一次 也不执行：${
                        view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).visibility
                    }"
                )
                view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).show(true)
                view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"
            }
        }
    }


}
