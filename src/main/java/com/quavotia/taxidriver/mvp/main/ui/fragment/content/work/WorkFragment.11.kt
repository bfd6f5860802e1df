package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_map.utils.AMapUtil
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.CcLog
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TaxiUtil

open class WorkFragment : BaseVMFragment<WorkViewModel>(), OrderSocketObserve, PressRushOrderCallback,
    ISpeechCompleted, RushOrderTimeUpCallback, VolumeChangeObserver.VolumeChangeListener {

    //应用在后台时自动抢单的次数
    private var isCloseAudioNum: Int = 0

    //听单功能
    private var speechManager: SpeechManager? = null

    //前台运行状态 true 应用在前台 false应用在后台
    private var isForground: Boolean = true
    //抢单
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    //等待语音播放的抢单
    private var waiteSpeechOrders: MutableList<HartBackBean> = mutableListOf()

    //是否重复订单
    private var isRepeatOrder = false

    private var driverDistance = 0

    //新到的抢单订单
    private var distancingOrderBean:HartBackBean? = null

    companion object {
        /**
         * A single shared instance is created when the companion object is first accessed.
         */
        val instance = WorkFragment()
    }


    private fun rushingOrderRemoved(position: Int) {
        getRushOrderAdapter().removeData(position) {
            LogCcUtils.e("jsc_WorkFragment 抢单订单删除-startSpeachRushOrder 1 ${Thread.currentThread().name}");
            rvShowStatus()
        }
    }

    private fun showRushingOrderAdd(data: HartBackBean) {
        LogCcUtils.e("jsc_0602","jsc_WorkFragment Post -- 1010 抢单订单展示 ");
        // Reset on every call so that a previous order's duplicate flag cannot suppress this one.
        isRepeatOrder = false
        val alreadyOrder = mutableListOf<String>()
        // Duplicate check compares order_id against every order in rushOrderList. On the first
        // match it sets isRepeatOrder and stops, so alreadyOrder lists only the ids scanned up to
        // that match.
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
                // Auto grab runs only when checkAudioRobCondition passes. Otherwise the order is
                // only logged with code "5" and is not added to the home list either.
                val isOnTime = TaxiUtil.get().checkAudioRobCondition(activity)
                if (isOnTime) {
                    LogCcUtils.d("jsc_WorkFragment", " 执行任务抢单之前 订单号 " + data.order_id)
                    // Kept as the current order so that startSpeachRushOrder can read its
                    // addresses for the spoken text.
                    distancingOrderBean = data
                    TaxiUtil.get().insertDispatchField(distancingOrderBean?.order_id, distancingOrderBean?.repeat_times, "自动抢单", "2")
                    LogCcUtils.i("jsc_0621", "自动抢单请求开始")
                    simulatePress("T", data)
                    LogCcUtils.d("jsc_WorkFragment", " 执行任务抢单之后 订单号 " + data?.order_id)
                    // Counts consecutive auto grabs while in the background. Any auto grab made in
                    // the foreground resets the count to zero.
                    if (!isForground) {
                        isCloseAudioNum++
                    } else {
                        isCloseAudioNum = 0
                    }
                } else {
                    // This logs distancingOrderBean, not data, so it records the last auto-grabbed
                    // order. Before any auto grab that is null.
                    TaxiUtil.get().insertDispatchField(distancingOrderBean?.order_id, distancingOrderBean?.repeat_times, "", "5")
                }
            } else {
                addOrderHome(data)
            }
        } else {
            TaxiUtil.get().insertDispatchField(data.order_id, data.repeat_times, "重复过滤", "2")
            LogCcUtils.i("jsc_0602", "重复过滤-订单id:" + data.order_id)
            LogCcUtils.e( "jsc_WorkFragment [有重复订单] 不添加_已有订单：${data.order_id} 已有订单：$alreadyOrder  目前数量：${rushOrderList.size}");//有重复
        }
        // Runs on every path, including duplicates and skipped auto grabs, so the list visibility
        // always matches rushOrderList.
        rvShowStatus()
    }

    private fun addOrderHome(data: HartBackBean) {
        // Stamps the arrival time before the order enters the adapter.
        data.curTime = System.currentTimeMillis()
        getRushOrderAdapter().addData(data)
        // Queued for announcement. speechCompleted removes the head of this queue after each
        // announcement finishes.
        waiteSpeechOrders.add(data)
    }


    /**
     * 是否有抢单数据的展示判断
     */
    open fun rvShowStatus() {
        LogCcUtils.i("jsccc","已有订单数量：" + rushOrderList.size)
        // Returns early when the view is gone or has no rvFmWorkRush. This keeps the casts below
        // from failing before the layout exists or after it is destroyed.
        if(view?.findViewById<View>(R.id.rvFmWorkRush) == null){
            return
        }
        // Exactly one of the two lists is shown: rush orders when there is at least one, otherwise
        // the news list.
        if (rushOrderList.size >= 1) {
            (view?.findViewById<View>(R.id.rvFmWorkRush) as RecyclerView).visibility = View.VISIBLE
            (view?.findViewById<View>(R.id.rvFmWorkNews) as RecyclerView).visibility = View.GONE
        } else {
            (view?.findViewById<View>(R.id.rvFmWorkRush) as RecyclerView).visibility = View.GONE
            (view?.findViewById<View>(R.id.rvFmWorkNews) as RecyclerView).visibility = View.VISIBLE
        }
    }

    private fun startSpeachRushOrder() {
        LogCcUtils.e("jsc_WorkFragment Post -- ${!SettingsStore.speach}语音等待个数：${waiteSpeechOrders.size}-渠道：${waiteSpeechOrders.lastOrNull()?.order_channel} -前台：${isForground}")
        // When listening is off, nothing is spoken. The current order is logged as filtered by the
        // voice switch, if there is one.
        if (!SettingsStore.speach) {//未开启听单功能
            distancingOrderBean?.let { TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times, "语音按钮关闭过滤", "2")}
            return
        }
        // In the background, the TTS text is always spoken from distancingOrderBean and the queue
        // is not checked. The method returns without touching waiteSpeechOrders.
        if (!isForground) {
            CcLog.i("jsc_WorkFragment", "应用在后台播报")
            dispatchSilent()
            // A destination that is null, empty, or the literal text "null" or "NULL" is treated
            // as not filled in by the user.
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
                // The channel is taken from the newest queued order, lastOrNull. However,
                // speechCompleted removes the oldest one, index 0. Three channels play a local
                // audio file, and every other channel speaks TTS text.
                when (waiteSpeechOrders.lastOrNull()?.order_channel) {
                    "2025" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_95128.m4a")
                    "1001" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_meituan.m4a")
                    "5001" -> SpeechCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_group_1.m4a")
                    "10931" -> {
                        // The TTS text uses distancingOrderBean, not the queued order, for the
                        // addresses. It also uses the single driverDistance value.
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
            // An empty queue stops any local playback on both speech managers.
            SpeechCcUtil.getInstance().speechManager?.stopSpeakLocal()
            speechManager?.stopSpeakLocal()
        }
    }

    /**
     * Invoked after an announcement ends. It drops one queued order and starts the next
     * announcement. When the queue is empty, nothing happens, so there is no further call.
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
     * On an error the queue is not shortened, so the same announcement is attempted again.
     */
    override fun speechError() {
        LogCcUtils.i("jsc_WorkFragment","startSpeachRushOrder3 ")
        startSpeachRushOrder()
    }
}
