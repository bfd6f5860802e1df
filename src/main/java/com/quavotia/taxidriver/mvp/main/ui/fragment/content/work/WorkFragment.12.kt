package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.CountDownTimer
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.model.LocationMode
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.requestbody.DriverLocationPoint
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.lib_update.utils.LogUtil
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.mvp.emptycar.RxTimerUtil
import com.quavotia.taxidriver.mvp.main.bean.StartEndSiteBean
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.mvp.main.ui.activity.ViewMapActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.quavotia.taxidriver.mvp.upgps.NettyClient
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.dialog.SecondOrderConfirmDialog
import io.reactivex.disposables.Disposable

class WorkFragment :
    BaseVMFragment<WorkViewModel>(),
    ISpeechCompleted,
    OrderSocketObserve,
    PressRushOrderCallback,
    RushOrderTimeUpCallback,
    VolumeChangeObserver.VolumeChangeListener {

    private var distancingOrderBean: HartBackBean? = null

    companion object {
        /**
         * A single shared instance is reused. State such as dialogs and disposables carries across
         * attachments until release clears it.
         */
        val instance: WorkFragment = WorkFragment()
    }

    /**
     * This is the tracking service id passed to every Trace built here.
     */
    private val serviceId = 0L //鹰眼的id（填入实际服务id）
    var traceClient: LBSTraceClient? = null
    private var trace: Trace? = null

    //轨迹服务监听器
    private var startTraceListener = null as OnTraceListener?
    private lateinit var mVolumeChangeObserver: VolumeChangeObserver

    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null
    private var canDialog: MessageDialog.Builder? = null

    private var mDisposable: Disposable? = null
    var mDisposableOrderInProgress: Disposable? = null

    private var speechManager: SpeechManager? = null

    private var waiteSpeechOrders = mutableListOf<HartBackBean>()

    private var speakCountDown: CountDownTimer? = null

    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper

    override fun viewModelClass() = WorkViewModel::class.java

    override fun layoutRes() = R.layout.fragment_work

    override fun release() {
        super.release()

        // Unregister from the socket first so no new order push arrives while dialogs and timers
        // are being torn down.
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

        // Pending speech orders are dropped before the speech manager is released, so nothing
        // queued is spoken afterwards.
        waiteSpeechOrders.clear()
        // This assumes the lateinit helper and the volume observer were initialised. If release
        // runs before setup, an UninitializedPropertyAccessException is thrown.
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

        // This cancels the RxTimerUtil timer with id 17, which belongs to this screen.
        RxTimerUtil.cancel(17)

        speechManager?.release()

        permissionStrategy?.release()
    }
    /**
     * * 抢单
     * */
    override fun onPress(position: Int, bean: HartBackBean?) {
        LogCcUtils.e("jsc_WorkFragment 点击抢单")
        // The adapter row is marked as rushing before the request is sent, so the UI updates even
        // if the grab later fails.
        rushOrderAdapter.upDateRush(position)
        simulatePress("F", bean);
    }
    /**
     * * 查看地图
     * */
    override fun viewMap(position: Int, bean: HartBackBean?) {
        LogCcUtils.e("jsc_WorkFragment 点击查看地图")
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
        // While the second-order confirmation dialog is showing, any grab request is dropped,
        // manual or automatic. This keeps a second grab from being sent while one is still
        // awaiting confirmation.
        if(secondConfirmDialog != null && secondConfirmDialog!!.isShowing) {
            LogCcUtils.i("jsc_0621", "自动抢单请求拦截-有弹框ing")
            return
        }
        // A null bean sends nothing. The location fields may be null strings if there is no custom
        // location yet.
        bean?.let {
            mViewModel.driverGrabOrder(autoReceived, it.order_id, it.drive_distance, it.drive_duration, it.repeat_times,
                DriverLocationPoint(
                    LocationHelperByBDMap.customLocation?.latitude?.toString(),
                    LocationHelperByBDMap.customLocation?.longitude?.toString())
            )
        }
    }

    /**
     * When an order's countdown ends, its row is removed through the same path as other removals.
     */
    override fun onOrderTimeUp(position: Int, orderId: String) {
        rushingOrderRemoved(position)
    }

    fun isSilent(): Boolean {
        // If the fragment is detached, activity is null and the cast throws. This must only be
        // called while attached.
        val audio = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val current = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only the music stream is checked, so a muted ring or notification stream does not count
        // as silent.
        return current == 0
    }

    fun dispatchGoWork() {
        distancingOrderBean?.let {
            TaxiUtil.get().insertDispatchField(it.order_id, it.repeat_times, "下班过滤", "2")
        }
    }

    /**
     * Both branches record a dispatch field for the current distancing order. When the order is
     * not silent, the reason is empty and the flag is still "2".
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

    override fun onVolumeChanged(volume: Int) {
        LogCcUtils.i("0517", "音量："+volume)
        audioGrabException()
    }

    private fun initTrace() {
        try {
            // This is created only once per fragment. A second call keeps the first client and its
            // interval, even if the card number has changed since.
            if (traceClient == null) {
                traceClient = LBSTraceClient(activity);
                traceClient?.setLocationMode(LocationMode.High_Accuracy)
                val userSerial = UserInfoStore.getServiceCardNo()
                // With an empty service card number no Trace is built and no listener is set.
                // Later startTrace and stopTrace then do nothing, even though traceClient exists.
                if (userSerial != "") {
                    trace = Trace(serviceId, userSerial)
                    // Gathering runs every 5 seconds and packing every 10 seconds, so about two
                    // points go into each upload batch.
                    traceClient?.setInterval(5, 10)
                    trace!!.setNotification(initNotication())
                    initListener()
                }
            }
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked and is not swallowed, so a bad trace setup
            // crashes the caller.
            throw RuntimeException(e)
        }
    }

    /**
     * 停止采集和轨迹服务
     */
    private fun stopTrace() {
        val client = traceClient
        val trace = trace
        // Both the client and the trace must be present, because stopGather and stopTrace take the
        // same listener that startTrace used. If initTrace skipped creating the trace, nothing is
        // stopped.
        if (traceClient != null && trace != null) {
            client!!.stopGather(startTraceListener)
            client.stopTrace(trace, startTraceListener)
        }
    }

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
        // From Android O a notification without a channel is not shown. The "trace" channel is
        // created each time, and repeated creation with the same id is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "trace",
                "trace_channel", NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
            builder.setChannelId("trace")
        }
        val notification = builder.build()
        // This replaces all defaults with sound only, so lights and vibration defaults are not
        // applied.
        notification.defaults = Notification.DEFAULT_SOUND
        return notification
    }

    /**
     * 开启轨迹服务
     */
    private fun startTrace() {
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
        startTraceListener = object : OnTraceListener {
            // 绑定服务回调接口
            override fun onBindServiceCallback(i: Int, s: String) {}
            // 开启轨迹服务回调接口（arg0 : 消息编码，arg1 : 消息内容）
            override fun onStartTraceCallback(i: Int, s: String) { // 开启轨迹服务成功后，再开启采集服务
                // Only a result code of 0 or one at least 10003 starts gathering; other codes
                // leave gathering off. The same listener is passed in, so gather callbacks come
                // back here.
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
