package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.DriverInfo
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.mvp.extensions.toInt2
import com.quavotia.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TextSpanUtil
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_work.*

open class WorkFragment() : BaseVMFragment<WorkViewModel>() , ISpeechCompleted , OrderSocketObserve , PressRushOrderCallback , RushOrderTimeUpCallback, VolumeChangeObserver.VolumeChangeListener {

    private var mDisposable:Disposable? = null
    private var mPayCount = 0
    private var authStatus = -1
    private var audioMsg = ""
    private var mType = ""
    private var isForground = true




    // A single shared fragment object; callers using it get the same state across uses.
    companion object {
        val instance = WorkFragment()
    }



    private fun onAuthInfoChanged(fragment: WorkFragment, viewModel: WorkViewModel, it: AuthInfoBean?) {

        with(fragment) {
            setRefreshStatus()

            if (it == null) return
            addHeadView(it)
            hsvFmWork?.setServiceText(it.driver_service_score)


            LogCcUtils.i("jsc_0621","是否限制自动抢单？"+it.automatic_switch_lock)
            // The lock is on only when automatic_switch_lock is exactly "1"; any other value,
            // including null, clears the shared flag.
            BaseApplication.mIsLimit = TextUtils.equals(it?.automatic_switch_lock,"1")
            // Only the locked state is pushed to the view here; unlocking is shown only through
            // the re-enable branch below.
            if(BaseApplication.mIsLimit)
            hsvFmWork.setAutoLimit(true)



            // Re-enabling after a lock: when the local store says ordering was disabled but the
            // server no longer limits auto-grab, the local counters and auto-grab flag are reset
            // before the user is told.
            if (UserInfoStore.orderDisable && !BaseApplication.mIsLimit){
                LogCcUtils.i("jsc_0621","二次解封。本地次数清空")
                UserInfoStore.orderDisable = false
                UserInfoStore.setSecondOrderNum(0)
                UserInfoStore.setSecondOrderNum2(0)
                UserInfoStore.autoGrab = false
                hsvFmWork.setAutoLimit(false)
                audioGrabException()
            }


            // Everything below runs only for a non-null bean; a null result still stops the
            // refresh indicator through setRefreshStatus above.
            viewModel.checkOpenMerchantBean(it.driver_info.id_no)
            LogCcUtils.i("jsc_0531","获得小红点数量："+it.new_evaluate_num)
            hsvFmWork.setCarDotNumber(it.new_evaluate_num)
            // The bean is stored before the home-status refresh event is posted, so listeners
            // reading AuthInfoStore see the new data.
            AuthInfoStore.setAuthInfo(it)

            LiveEventBus.get("INFO_HOME_STATUS_REFRESH",Boolean::class.java).post(true)
            authStatus = it.base_driver_situation.audit_status
            audioMsg = it.base_driver_situation.audit_msg
            UserInfoStore.setSecondOrderTime(it.order_confirm_time.toInt2())
            UserInfoStore.setOrderDelayedTime(it.driver_info.order_delayed_time)
            LogUtils.i("审核状态：${authStatus} 倒计时时长: ${it.driver_info.order_delayed_time}")
            Bus.post("auth_status", authStatus)
            // The card number is shown only for audit status 2.
            hsvFmWork.setCardNoVisiable(authStatus == 2)
            when (authStatus) {
                2 -> {
                    tvFmWorkRealName.visibility = View.GONE
                    if (!(it.base_driver_situation.valid_card.isNullOrBlank())){
                        hsvFmWork.updateServiceNo("${it.base_driver_situation.valid_card}")
                    }
                }
                1 -> {
                    tvFmWorkRealName.apply {
                        background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_button_boder_blue
                        )
                        setText(R.string.authenticationing)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))

                        visibility = View.VISIBLE
                    }
                }
                // Status 6 shows the same in-progress text as status 1.
                6 -> {

                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_blue, null)
                        setText(R.string.authenticationing)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))

                        visibility = View.VISIBLE
                    }

                }
                3 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_falid)
                        visibility = View.VISIBLE
                    }
                }

                // Status 5 wipes stored user and auth data and closes every activity except the
                // code login screen, so nothing after this should assume a logged-in session.
                5 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_dismiss)
                        visibility = View.VISIBLE
                    }
                    UserInfoStore.clearUserInfo()
                    AuthInfoStore.clearAuthInfo()
                    ActivityHelper.killAllActivityExceptOne(LoginByCodeActivity::class.java)
                }

                11 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.exitauditisunderway)
                        visibility = View.VISIBLE
                    }
                }

                12 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.termination_fail)
                        visibility = View.VISIBLE
                    }
                }

                // Status 7 shows the same failure text as status 3.
                7 -> {
                    tvFmWorkRealName.apply {
                        background = resources.getDrawable(R.drawable.bg_button_boder_red, null)
                        setTextColor(resources.getColor(R.color.textColorRedFirst))
                        setText(R.string.authentication_falid)
                        visibility = View.VISIBLE
                    }
                }
                else -> {
                    tvFmWorkRealName.visibility = View.GONE
                }
            }

        }

    }

    // True shows the loading dialog, false dismisses it.
    private fun onLoadingChanged(fragment: WorkFragment, b: Boolean) {

        with(fragment) {
            LogCcUtils.i("jsc_WorkFragment 开始loading${b}")
            if (b){
                showProgressDialog(R.string.loading)
            }else{
                dismissProgressDialog()
            }
        }
    }


    private fun onOrderTodayChanged(fragment: WorkFragment, it: OrderTodayBean?) {
        with(fragment) {

            setRefreshStatus()
            if (it == null) return
            hsvFmWork.updataDriverDatas(it)
            updateNewsList(it)

            rvShowStatus()


                    mPayCount = it.needPayCount

                    // The pending-payment banner is shown only when there are unpaid orders and
                    // the type is not "300"; it is never hidden here, so a later zero count leaves
                    // a previous banner visible.
                    if (mPayCount > 0 && mType != "300"){
                        llFmWorkOrdering.visibility = View.VISIBLE
                        val string = String.format(getString(R.string.you_have_a_ordering_order),mPayCount.toString(),"待收款")
                        // Only the count followed by "笔" is coloured, so the format string must
                        // contain that exact substring, e.g. "2笔" for mPayCount 2.
                        tv_home_order_info.text = TextSpanUtil.getInstant().setColor(string,mPayCount.toString()+"笔", Color.parseColor("#FE6D12"))

                    }





        }
    }




    private fun onDriverInfoChanged(driverInfo: DriverInfo?) {
        // The event is posted only when a driver type is present; a null info or null type posts
        // nothing.
        driverInfo?.driverType?.let {
            LiveEventBus.get("INFO_DRIVER_TYPE_REFRESH",String::class.java).post(driverInfo?.driverType)
        }

    }

    private fun onLoginStatusChanged(fragment: WorkFragment, it: String?) {
        // Only this exact message forces a return to login; other values are ignored.
        if (it == "无司机信息"){
            UserInfoStore.clearUserInfo()
            AuthInfoStore.clearAuthInfo()
            fragment.startActivity(Intent(fragment.activity, LoginByCodeActivity::class.java))

        }
    }


    private fun onOrderAlertChanged(fragment: WorkFragment, it: Boolean) {
        // In the background with auto-grab off, the alert is announced by voice and the details
        // are not queried; in every other case details are queried only when the flag is true.
        if (!fragment.isForground && !UserInfoStore.autoGrab){
            // The returned subscription replaces mDisposable without disposing an earlier one.
            fragment.mDisposable = speakOrderBackgroundOrder()
            SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_passenger_call_admin.mp3")
        }else{
            if (it == true){
                queryOrderDetails()
            }
        }
    }


}
