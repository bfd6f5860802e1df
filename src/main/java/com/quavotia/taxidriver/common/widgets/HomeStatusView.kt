/*
 * Fills the work panel's status header from the local stores and from calls made by the panel. The
 * work status lives in the status field and starts at GO_WORK. A tap either sends the driver to
 * choose a car or flips between START_ORDER and PAUSE_ORDER, saving the choice in SettingsStore
 * before posting it. The auto-grab switch mirrors UserInfoStore.autoGrab through a preference
 * listener that lives only between attach and detach.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.databinding.ViewHomeStatusBinding
import com.quavotia.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment
import com.quavotia.taxidriver.mvp.main.ui.fragment.left.getPositionPermissionWithPermissionCheck

/**
 * The head of the work panel: the driver, the car, today's figures, the auto-grab switch and the
 * work-status button. Without a car the button opens the car choice (so does the shown car);
 * with one it sets out (START_ORDER) and then switches between taking orders and pausing, each
 * change posted on "update_driver_status".
 */
class HomeStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHomeStatusBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The status starts as GO_WORK, so the button reads "出车" until changeDriverStatus or a tap
     * changes it.
     */
    private var status = DriverStatus.GO_WORK

    /** The auto-grab switch; read as autoGrabView and getAutoGrabView(). */
    val autoGrabView: View
        /**
         * The JvmName keeps this getter's JVM name apart from getAutoGrabView() below, which would
         * otherwise share its signature, so Java callers can use either one.
         */
        @JvmName("autoGrabView") get() = binding.clAutoOnOff

    fun getAutoGrabView(): View = autoGrabView

    /** Keeps the auto-grab switch in step with UserInfoStore.autoGrab while the panel shows. */
    private val autoGrabWatch = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> showAutoGrab() }

    init {
        binding.tvVStatus11.text = "今日订单"
        binding.tvVStatus21.text = "今日流水"
        binding.tvVStatus31.text = "在线时长"
        binding.tvVStatus41.text = "抢单数"
        binding.tvAutoTxt.text = "自动抢单"
        binding.tvVStatus.setOnClickListener { onStatusClick() }
        binding.llStatusCarNumber.setOnClickListener { LeftMenusFragment.instance.getPositionPermissionWithPermissionCheck() }
        showStatus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and removed on detach, so the switch is updated only
        // while the header is in a window.
        UserInfoStore.userPreferences().registerOnSharedPreferenceChangeListener(autoGrabWatch)
        // The flag is reread at once, because changes made while the header was detached reached
        // no listener.
        showAutoGrab()
    }

    override fun onDetachedFromWindow() {
        UserInfoStore.userPreferences().unregisterOnSharedPreferenceChangeListener(autoGrabWatch)
        super.onDetachedFromWindow()
    }

    /** The switch is selected while orders are grabbed automatically; its mark and colour show it. */
    private fun showAutoGrab() {
        autoGrabView.isSelected = UserInfoStore.autoGrab
    }

    private fun onStatusClick() {
        // A blank car number, empty or only spaces, means no car is chosen yet; the tap goes to
        // the car choice and the status stays as it was.
        if (UserInfoStore.showCarNo.isBlank()) {
            LeftMenusFragment.instance.getPositionPermissionWithPermissionCheck()
            return
        }
        // Every status except START_ORDER leads to START_ORDER. GO_WORK sets out, PAUSE_ORDER
        // resumes, and CAR_MACHINE_ONLINE also goes to START_ORDER, while START_ORDER pauses.
        val next = if (status == DriverStatus.START_ORDER) DriverStatus.PAUSE_ORDER else DriverStatus.START_ORDER
        changeDriverStatus(next)
        // Only a tap posts on the bus; a direct call to changeDriverStatus changes the view and
        // the stores without posting.
        Bus.post("update_driver_status", next)
    }

    /**
     * Shows the status and keeps its name in SettingsStore.currentDriverStatus and its code in
     * SettingsStore.driverStatus ("2" taking orders, "1" otherwise).
     */
    fun changeDriverStatus(driverStatus: DriverStatus) {
        status = driverStatus
        SettingsStore.currentDriverStatus = driverStatus.name
        SettingsStore.driverStatus = if (driverStatus == DriverStatus.START_ORDER) "2" else "1"
        showStatus()
    }

    private fun showStatus() {
        // The when covers every DriverStatus without an else, so each new status value needs its
        // own label here before this compiles.
        binding.tvVStatus.text = when (status) {
            DriverStatus.GO_WORK -> "出车"
            DriverStatus.START_ORDER -> "暂停听单"
            DriverStatus.PAUSE_ORDER -> "继续听单"
            DriverStatus.CAR_MACHINE_ONLINE -> "车机在线"
        }
        // The button is selected only while taking orders. For example, after GO_WORK →
        // START_ORDER it reads "暂停听单" and is selected; after the next tap it reads "继续听单" and is
        // unselected.
        binding.tvVStatus.isSelected = status == DriverStatus.START_ORDER
    }

    fun currentStatus(): DriverStatus = status

    fun addCarNo(carNo: String) {
        binding.tvVStatusCarNumber.text = carNo
        // A blank car number hides the whole car row, so it cannot be tapped either.
        binding.llStatusCarNumber.visibility = if (carNo.isBlank()) View.GONE else View.VISIBLE
    }

    /** The driver's name and phone, from the auth info when loaded. */
    fun pageDataContent() {
        val name = AuthInfoStore.authInfo?.driver_info?.name
        // Falls back to the stored name when the auth info, its driver info or its name is missing
        // or empty.
        binding.tvVStatusName.text = if (name.isNullOrEmpty()) UserInfoStore.name else name
        binding.tvVStatusPhone.text = UserInfoStore.phone
    }

    /** Today's figures. */
    fun updataDriverDatas(bean: OrderTodayBean) {
        binding.tvVStatus1.text = bean.order_count
        binding.tvVStatus2.text = bean.order_amount
        binding.tvVStatus3.text = bean.online_time
        binding.tvVStatus4.text = bean.grab_count
    }

    fun setServiceText(score: String) {
        binding.tvVStatusCustom.text = "服务分 $score"
    }

    fun updateServiceNo(serviceNo: String) {
        binding.tvVStatusServiceNo.text = "监督卡号:$serviceNo"
    }

    fun setCardNoVisiable(visible: Boolean) {
        binding.tvVStatusServiceNo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** New evaluations waiting, shown as a dot with their number. */
    fun setCarDotNumber(number: Int) {
        binding.tvCarDot.text = number.toString()
        // For example, 3 shows "3", while 0 or a negative count hides the dot.
        binding.tvCarDot.visibility = if (number > 0) View.VISIBLE else View.GONE
    }

    /** The server locked automatic grabbing: the switch cannot be used. */
    fun setAutoLimit(limit: Boolean) {
        // The switch is disabled rather than hidden, so it stays visible but ignores taps;
        // unlocking clears and hides the note.
        autoGrabView.isEnabled = !limit
        binding.tvAutoTxt2.text = if (limit) "自动抢单已锁定" else ""
        binding.tvAutoTxt2.visibility = if (limit) View.VISIBLE else View.GONE
    }

    /** Without an opened merchant account automatic grabbing cannot be turned on. */
    fun setMerchantBeanStatus(opened: Boolean) {
        binding.ivAutoStatus.alpha = if (opened) 1f else 0.4f
    }

    /** A message of the operator to the driver ("" hides it). */
    fun noticeDriverShow(message: String) {
        binding.tvException.text = message
        binding.tvException.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
    }
}
