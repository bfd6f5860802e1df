package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.util.Log
import android.view.View
import android.widget.TextView
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.utils.TimeFormatUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.common.widgets.HomeCarNumPopupView02
import com.quavotia.taxidriver.common.widgets.HomeCashPopupView01
import com.quavotia.taxidriver.mvp.extensions.show
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.CcLog
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.dialog.AggregationDialog
import com.quavotia.taxidriver.utils.dialog.MeituanDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import io.reactivex.disposables.Disposable

class WorkFragment : BaseVMFragment<WorkViewModel>(),
    ISpeechCompleted,
    OrderSocketObserve,
    PressRushOrderCallback,
    RushOrderTimeUpCallback,
    VolumeChangeObserver.VolumeChangeListener {

    private var speechManager: SpeechManager? = null
    private var mainViewModel: MainViewModel? = null
    private var mNavigationType: String = ""

    private lateinit var mVolumeChangeObserver: VolumeChangeObserver
    private var polyDialog: AggregationDialog.Builder? = null // 聚合授权菜单
    private var meituanDialog: MeituanDialog.Builder? = null
    private var mDisposable: Disposable? = null
    private var mDisposableOrderInProgress: Disposable? = null

    private var needWaiteOrdering = true
    private var isShow = true

    // 聚合授权 isForce是否强制弹出
    fun polyAuthorization(isForce: Boolean, clickListener: BaseDialog.onTowClickListener?) {
        // Unless forced, the prompt is skipped once it has been answered (polyChannelFirst cleared
        // by either button), and the ad popup is shown in its place so the home screen still gets
        // its ad.
        if (!SettingsStore.polyChannelFirst && !isForce) {
            clickListener?.alwaysDismiss()
            mainViewModel?.homeAdConfig?.value?.let {
                showAdPop(it)
            }
            LogCcUtils.i("20220511", "是否弹出过聚合授权框 避免首次进入App重复弹出${clickListener == null}")
            return
        }
        // Once the driver has confirmed authorization, even a forced call returns without showing
        // the dialog, only dismissing the caller's listener.
        if (SettingsStore.polyChannelOpened) {
            clickListener?.alwaysDismiss() // 如果开启过就不弹出
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出")
            return
        }
        // A switch value other than "0" suppresses the prompt unless forced; the ad popup is shown
        // instead.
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

    private fun polyShow(clickListener: BaseDialog.onTowClickListener? = null) {
        // Any dialog still on screen is dismissed first so a repeated call never stacks two
        // authorization dialogs.
        if (polyDialog?.isShowing == true) {
            polyDialog?.dismiss()
        }
        polyDialog = AggregationDialog.Builder(requireActivity())
            .setCancelClickListener { dialog, view ->
                mainViewModel?.setChannelListenSwitch("51001", "1")
                SettingsStore.polyChannelFirst = false
                // Cancelling records today's date as "yyyy-MM-dd" in polyNotAuthorized; confirming
                // sets polyChannelOpened instead, which blocks all later prompts.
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
        // cashOpened gates the whole guide sequence: once set, the listener runs immediately with
        // no popups.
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
                    // The car number popup is chained on detach of the cash popup, so the two
                    // never show together and the listener runs only after both close.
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
        // Set before the popup is shown, so the guide is not repeated even if the popup never
        // closes normally.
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
        // Same gating as the aggregation prompt, but an early return here shows no ad and does not
        // notify clickListener.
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
        // The builder was just created on the line above, so it is non-null here; the check only
        // guards against showing an already visible dialog.
        if (!meituanDialog!!.isShowing) {
            meituanDialog?.show()
        }
        // The ad popup is deferred until the Meituan dialog closes, whichever button was pressed.
        meituanDialog?.addOnDismissListener {
            LogCcUtils.i("20220511", "美团弹框已关闭")
            mainViewModel?.homeAdConfig?.value?.let {
                showAdPop(it)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Registration info is refreshed each time the fragment becomes visible to the user, in
        // addition to every onResume.
        if (isVisibleToUser) {
            getMViewModel().getRegisterInfo_2()
        }
    }

    override fun onResume() {
        super.onResume()
        LogCcUtils.i("jsc_temp_0608", "onResume")
        audioGrabException()
        mVolumeChangeObserver.registerReceiver()
        getMViewModel().getRegisterInfo_2()
        // Both flags are reset on every resume; onPause clears isShow again.
        needWaiteOrdering = true
        isShow = true
        getMViewModel().orderToday()
        getMViewModel().getDriverTypeInfo_2()
        // A pending subscription from before the pause is cancelled and any local speech it
        // started is stopped, so no stale announcement plays after returning.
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
        super.onPause()
        LogCcUtils.i("jsc_WorkFragment", "onPause: ")
        isShow = false
        // Cleared so a navigation type chosen before the pause is not reused after resume.
        mNavigationType = ""
        // Disposed on pause so the in-progress order stream does not update the view while hidden;
        // the handle button text is reset to "去处理".
        mDisposableOrderInProgress?.dispose()
        view!!.findViewById<TextView>(R.id.tvFmWorkOrderingHandle).text = "去处理"
    }

    /**
     * 检查音量警告并显示抢单异常提示
     */
    private fun audioGrabException() {
        val checkHomeAudioWarn = TaxiUtil.get().checkHomeAudioWarn(requireActivity())
        LogCcUtils.i("jsc_TaxiUtil", "警告是否显示：$checkHomeAudioWarn")
        // The warning bar is shown only when auto grab is on and the check returns a positive
        // code.
        val z = UserInfoStore.autoGrab && checkHomeAudioWarn > 0
        val view2 = view!!.findViewById<View>(R.id.llGrabExceptionRoot)

        view2.show(z)
        // Codes 1 and 2 are shown as is; any other value, including 0 or negative, is shown as
        // "0".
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

}
