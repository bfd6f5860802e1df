/*
 * Most calls go through request, which launches the call, hands the data on when the reply
 * succeeds, and otherwise toasts the reply's message or the thrown error's message. Results reach
 * the screen through LiveData fields, except work status, which is posted on Bus. logout drives
 * loadingStatus itself. On success it clears both stores, closes every activity and opens login by
 * its action.
 */
package com.quavotia.taxidriver.mvp.main.ui.activity

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.bean.NineBean
import com.quavotia.common.model.bean.UpgradeBean
import com.quavotia.common.model.net.CommonApiService
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.requestbody.ChannelSwitchData
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.lib_common.http.model.BaseBean
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarBean
import com.quavotia.taxidriver.model.bean.LeftMenusBean

/**
 * The main screen's data: the newer version, the car bound to the driver, the order channels'
 * switches, the configured ads, the side menu's entries and logging out. A failed call toasts the
 * server's message.
 */
class MainViewModel : BaseViewModel() {

    /** Read as loadingStatus and as getLoadingStatus(). */
    val loadingStatus = MutableLiveData<Boolean>()
        /**
         * Renaming the JVM getter keeps the property from clashing with the explicit
         * getLoadingStatus() below, which has the same signature.
         */
        @JvmName("loadingStatus") get

    fun getLoadingStatus() = loadingStatus

    val qrCodeLoginStatus = MutableLiveData<Boolean>()
    val getMeituanChannelSwitch = MutableLiveData<ChannelSwitchData?>()
    val setMeituanChannelSwitch = MutableLiveData<Boolean>()
    val setPolyChannelSwitch = MutableLiveData<Boolean>()
    /**
     * Only setChannelListenSwitch writes these two flags, after a successful reply, so they hold
     * the last state the server accepted.
     */
    var meituanSwitch = false
    var polySwitch = false
    val homeAdConfig = MutableLiveData<List<NineBean>>()

    private val upgradeBean = MutableLiveData<UpgradeBean>()
    private val carBindingBean = MutableLiveData<ChoiseCarBean?>()

    fun getUpgradeBean() = upgradeBean

    fun getCarBindingBean() = carBindingBean

    private val service get() = CommonApiService.instance

    /**
     * onData may receive null data on success. A thrown exception goes to the second lambda, so
     * both failure paths end in a toast and never call onData.
     */
    private fun <T> request(call: suspend () -> BaseBean<T>, onData: (T?) -> Unit) {
        launch({
            val bean = call()
            if (bean.isSuccess) onData(bean.data) else ToastUtils.show(bean.message)
        }, { ToastUtils.show(it.message) })
    }

    /** The state of an order channel's switch for the driver. */
    fun getChannelListenSwitch(channel: String) {
        // This is the same switchInfo call used for setting, but with an empty status. Whatever
        // the channel, the result lands in getMeituanChannelSwitch.
        request({
            service.switchInfo(BaseRequestBody.getChannelSwitchData(channel, UserInfoStore.getServiceCardNo(), ""))
        }) { getMeituanChannelSwitch.value = it }
    }

    /** Sets an order channel's switch ("2" on, "1" off): "1001" Meituan, "51001" aggregated orders. */
    fun setChannelListenSwitch(channel: String, status: String) {
        request({
            service.switchInfo(BaseRequestBody.getChannelSwitchData(channel, UserInfoStore.getServiceCardNo(), status))
        }) {
            // For example, "1001" with "2" sets meituanSwitch true and posts true. A success on
            // any other channel updates nothing.
            when (channel) {
                "1001" -> {
                    meituanSwitch = status == "2"
                    setMeituanChannelSwitch.value = meituanSwitch
                }
                "51001" -> {
                    polySwitch = status == "2"
                    setPolyChannelSwitch.value = polySwitch
                }
            }
        }
    }

    /** The newest version of the app. */
    fun initMainDatas() {
        // Null data becomes an empty UpgradeBean, so observers always receive a non-null value.
        request({ service.upgrade(BaseRequestBody.getNull()) }) { upgradeBean.value = it ?: UpgradeBean() }
    }

    /** The car bound to the driver, if any. */
    fun getBindingDriver() {
        // Null data is posted as it is, so observers must handle null.
        request({ service.queryVehicleStatus(BaseRequestBody.getServiceNo()) }) { carBindingBean.value = it }
    }

    /** The driver's work status with the bound car, posted on "update_driver_status". */
    fun getDriverWorkStatus() {
        request({
            service.driverWorkStatus(
                BaseRequestBody.getDriverWorkStatus(UserInfoStore.getServiceCardNo(), UserInfoStore.carNo)
            )
        }) { status ->
            DriverStatus.values().firstOrNull { it.name == status }?.let { Bus.post("update_driver_status", it) }
        }
    }

    /** The entries configured for a position; channel 2 (the home modal) is the ad shown on home. */
    fun getConfigNine(channel: Int, position: String) {
        request({ service.nineConfig(BaseRequestBody.getNineData(channel.toString(), position)) }) {
            // Results for any other channel are dropped. Null becomes an empty list, so the home
            // ad observer still gets a value.
            if (channel == 2) homeAdConfig.value = it ?: mutableListOf()
        }
    }

    /** The side menu's entries, in the order they show. */
    fun mainLeftMenusData(): MutableList<LeftMenusBean> = mutableListOf(
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_history_orders, 0),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_wallet, 1),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_hot_queue, 20),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_empty_car, 7),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_thermal_map, 14),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_point_mall, 19),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_recommend, 21),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.HomeOfTheDriver, 13),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_surrounding_life, 22),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_mianshi, 16),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_jiankang, 18),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_detection, 15),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_feedback, 17),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_contact_administrator, 8),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_setting, 9),
        LeftMenusBean(R.mipmap.ic_left_menu, R.string.main_settings_logout, 5)
    )

    /** Ends the session on the server, forgets the driver and opens the login screen. */
    fun logout() {
        // The flag is raised before the call and lowered in both the reply branch and the error
        // branch.
        loadingStatus.value = true
        launch({
            val bean = service.logout(BaseRequestBody.getServiceNo())
            loadingStatus.value = false
            if (bean.isSuccess) {
                // Both stores are cleared and every activity is closed before login starts, so no
                // screen from the old session stays on the back stack.
                UserInfoStore.clearUserInfo()
                AuthInfoStore.clearAuthInfo()
                ActivityHelper.finishAll()
                ActivityHelper.start("com.quavotia.taxidriver.login")
            } else {
                ToastUtils.show(bean.message)
            }
        }, {
            loadingStatus.value = false
            ToastUtils.show(it.message)
        })
    }
}
