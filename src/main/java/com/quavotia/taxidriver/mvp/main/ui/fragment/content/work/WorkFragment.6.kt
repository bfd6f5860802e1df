package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.os.Handler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.Constants
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.model.bean.ListenDistanceBean
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.bean.PhoneNoBean
import com.quavotia.common.model.bean.VoiceBroadcastBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.common.utils.showToast
import com.quavotia.taxidriver.App
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.quavotia.taxidriver.mvp.emptycar.RxTimerUtil
import com.quavotia.taxidriver.mvp.extensions.toDistance
import com.quavotia.taxidriver.mvp.extensions.toDouble2
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.PickerViewUtils
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.ZipCcUtil
import kotlinx.android.synthetic.main.fm_work.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 首页
 */
class WorkFragment : BaseVMFragment<WorkViewModel>(), ISpeechCompleted, PressRushOrderCallback,
    VolumeChangeObserver.VolumeChangeListener, RushOrderTimeUpCallback,
    OrderSocketObserve {

    private var mainDataList: MutableList<WorkFmItemBean> =
        mutableListOf()                     //首页的主数据LIST
    private lateinit var workFmAdapter: WorkFmAdapter
    private var speechManager: SpeechManager? = null       //语音播报的管理器
    private var distancingOrderBean: HartBackBean? = null
    private var isShow = true
    private var currentDriverStatus = DriverStatus.GO_WORK
    private var isGoOrdering = false
    private var isForground = true
    private var isCloseAudioNum = 0
    private var mAddress: String? = null
    private var mAddressName: String? = null
    private var mEndLat = 0.0
    private var mEndLon = 0.0


    private var currentCarMachineOnline = false
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    private var isRushedOrderDistance = false

    override fun observe() {
        //听单成功
        LiveEventBus.get(Constants.Event.GRAB_SUCCESS, OrderDetailsBean::class.java)
            .observe(this) {
                OrderingOrderStore.upDateOrderingOrder(it)
                LogCcUtils.e("jsc_WorkFragment currentCarMachineOnline $currentCarMachineOnline -isGoOrdering：$isGoOrdering")
                // When the car machine is online, this handler only stores the order. Both the
                // prompt and the card are skipped.
                if (!currentCarMachineOnline) {
                    // If the driver has already pressed the button to handle the order, the popup
                    // and voice prompt are skipped. The app goes straight to the ordering screen.
                    if (isGoOrdering) {
                        LogCcUtils.i("jsc_WorkFragment", "点击过去处理按钮：" + it?.order_status?.status)
                        goOrdering(it)
                    } else {
                        if (UserInfoStore.autoGrab) {
                            if (!SettingsStore.speach) {
                                // Auto-grab is on but voice is switched off. The dispatch record
                                // is still written, with a reason saying the broadcast was
                                // filtered.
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
                                // The completion event goes out only after the success audio
                                // finishes, so listeners act after playback rather than while it
                                // plays.
                                speechManager?.startSpeakLocal("audio_auto_success.m4a", true) {
                                    LiveEventBus.get("GRAB_SUCCESS_COMPLETE", Boolean::class.java).post(true)
                                }
                                TaxiUtil.get().insertDispatchField(
                                    distancingOrderBean?.order_id,
                                    distancingOrderBean?.repeat_times,
                                    "",
                                    "4"
                                )
                                if (!isForground) {
                                    // 后台时延迟一秒再弹出通知
                                    Handler().postDelayed({
                                        // The app may have come back to the foreground during the
                                        // one-second delay, so the check is repeated before the
                                        // notice is shown.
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
                        OrderingOrderStore.upDateOrderingOrder(it)
                        // This flag marks that the distance calculation just below comes from a
                        // grabbed order.
                        isRushedOrderDistance = true
                        calculateDistance(it.start_point_lat, it.start_point_lng)
                        // This branch only runs when currentCarMachineOnline is false, so in
                        // practice showNormal is the path taken.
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
                // Only the first list entry is updated, and only when it is an order card of item
                // type 1 or 2. Any other first item leaves both the store and the list untouched.
                if (mainDataList.size > 0) {
                    if (mainDataList[0].itemType == 1 || mainDataList[0].itemType == 2) {
                        val orderingOrder = OrderingOrderStore.orderingOrder
                        if (orderingOrder != null) {
                            // Blank address fields are stored as empty strings rather than null,
                            // so the order and the list card always hold a non-null value.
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
                setCheckOpenMerchantFlag(it)
                hsvFmWork?.setMerchantBeanStatus(it)
            }

        // 二次订单接口调用后清空本地次数
        LiveEventBus.get(Constants.Event.EVENT_SECOND_ORDER_RESET, Boolean::class.java)
            .observe(this) {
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
                // This is an unchecked cast. An event whose list does not hold ListenDistanceBean
                // items fails inside containsTime, not here.
                containsTime(it as List<ListenDistanceBean>)
            }

        //语音包版本检查与下载
        LiveEventBus.get(Constants.Event.EVENT_VOICE_BROADCAST, VoiceBroadcastBean::class.java)
            .observe(this) { bean ->
                LogCcUtils.i("jsc_WorkFragment", "音频信息" + App.getmGson().toJson(bean))
                // A missing server bean leaves the saved voice-pack info unchanged.
                if (bean == null) {
                    return@observe
                }
                val videoInfo = UserInfoStore.videoInfo
                if (videoInfo.isNotEmpty()) {
                    val localBean = App.getmGson().fromJson(videoInfo, VoiceBroadcastBean::class.java)
                    // The server version is downloaded only when it is strictly newer than the
                    // saved one. Equal versions are skipped.
                    if (bean.version.toDouble2() > localBean.version.toDouble2()) {
                        LogCcUtils.i("jsc_WorkFragment", "服务器音频版本大于本地版本-开始下载")
                        ZipCcUtil.getInstance().download(bean.url) {
                            // Version info is saved only in the download callback. If a download
                            // never calls back, the next broadcast event tries again.
                            UserInfoStore.videoInfo = App.getmGson().toJson(bean)
                            LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
                        }
                    } else {
                        LogCcUtils.i("jsc_WorkFragment", "服务器音频版本小于等于本地版本")
                    }
                } else {
                    // With no saved voice-pack info, the server pack is always downloaded,
                    // whatever its version.
                    LogCcUtils.i("jsc_WorkFragment", "服务器音频初始化")
                    ZipCcUtil.getInstance().download(bean.url) {
                        UserInfoStore.videoInfo = App.getmGson().toJson(bean)
                        LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
                    }
                }
            }

        LiveEventBus.get(Constants.Event.EVENT_CHANGE_DRIVER_STATUS, DriverStatus::class.java)
            .observe(this) {
                // The status is applied only when it matches the current status; any other status
                // is ignored.
                if (hsvFmWork.currentStatus() != it) {
                    return@observe
                }
                hsvFmWork.changeDriverStatus(it)
            }

        // 车机在线时不修改上班状态
        LiveEventBus.get(Constants.Event.EVENT_CURRENT_DRIVER_STATUS, DriverStatus::class.java)
            .observe(this) {
                // While the car machine is online, outside status changes are ignored, so neither
                // the widget nor currentDriverStatus changes.
                if (hsvFmWork.currentStatus() == DriverStatus.CAR_MACHINE_ONLINE) {
                    return@observe
                }
                hsvFmWork.changeDriverStatus(it)
                currentDriverStatus = it
            }

        LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean::class.java)
            .observe(this) {
                // A car number of "-1" clears the stored car number and the displayed car number.
                UserInfoStore.carNo = if (it.carNo == "-1") "" else it.carNo
                UserInfoStore.showCarNo = if (it.carNo == "-1") "" else it.carNo
                audioGrabException()
            }

        LiveEventBus.get(Constants.Event.WORK_DRIVER_NOTICE_TRIGGER, Boolean::class.java)
            .observe(this) { checkDriverNotice() }

        //前后台切换
        LiveEventBus.get(Constants.Event.EVENT_APP_FOREGROUND, Boolean::class.java)
            .observe(this) {
                isForground = it
                LogUtils.i("WorkFragment前后台切换2 $isForground -isShow:$isShow  当前上班状态：${SettingsStore.currentDriverStatus}")
                if (UserInfoStore.workFloatSwitch) {
                    if (isForground) {
                        getPermissionStrategy().floatHint()
                    } else {
                        getPermissionStrategy().floatShow()
                    }
                }
                // The background prompt plays only when the app goes to the background while
                // auto-grab is on and the driver is in the paused-order state.
                if (UserInfoStore.autoGrab && !isForground &&
                    SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name
                ) {
                    speechManager?.startSpeakLocal("audio_auto_rob_backstage.m4a", true)
                }
                if (isForground) {
                    mViewModel.voiceBroadcast()
                    // On returning to the foreground, the voice-pack check runs again and the
                    // audio-close counter is reset.
                    isCloseAudioNum = 0
                }
            }

        LiveEventBus.get(Constants.Event.EVENT_PAGE_DATA_CONTENT, Boolean::class.java)
            .observe(this) {
                hsvFmWork.pageDataContent()
            }
    }

    /**
     * 首页数据定时刷新
     */
    private fun polling() {
        LogCcUtils.i("首页数据轮询刷新一次 First  polling()")

        RxTimerUtil.cancel(17)
        // This interval replaces the one cancelled just above, so calling polling again never runs
        // two refresh loops. 5 * 1000 * 12 = 60000 ms, so the refresh runs once a minute.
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
     * Matches the current clock time against each configured window and stores the resulting
     * listen distance; the Boolean result is always false. With no list entries or no matching
     * window, the distance stays at the "600" default.
     */
    private fun containsTime(list: List<ListenDistanceBean>): Boolean {
        LogCcUtils.i("jsc_99", "配置列表 : $list")
        val nowDate = Date()
        val curDate: String = PickerViewUtils.getTime(nowDate, "HH:mm:ss")
        LogCcUtils.i("jsc_99当前时间:$curDate")
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        // The current time is turned back into a Date with only the time of day. That puts it on
        // the same day as the parsed start and end times, so compareTo measures only the time of
        // day.
        val curTime = PickerViewUtils.strToDate(curDate, "HH:mm:ss")
        var desdesc = "600"
        for (bean in list) {
            // Start and end times must be in "HH:mm:ss" form, because parse throws on any other
            // input and stops the whole update.
            val beginTime: Date = sdf.parse(bean.starTime)
            val endTime: Date = sdf.parse(bean.endTime)
            //设置当前时间-在那个范围取得对应的范围的公里数
            // compareTo小于0,等于0,大于0
            if (curTime.compareTo(beginTime) > 0 && curTime.compareTo(endTime) < 0) {
                desdesc = bean.distance
            }
        }
        val mails = desdesc.toDistance()
        LogCcUtils.i("jsc_99", "听单公里数：$mails")

        SettingsStore.mails = mails

        return false
    }
}
