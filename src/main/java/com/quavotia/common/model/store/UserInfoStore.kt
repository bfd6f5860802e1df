/*
 * Splits state across two preferences files. sp_user_info holds the logged-in driver's record and
 * per-driver work-panel values, all dropped at once by clearUserInfo, while sp_app_setting holds
 * device values and first-run answers that outlive it. Every accessor reads or writes preferences
 * directly, with no cache. setUserInfo is the entry point after login: it stores the record JSON
 * and copies four fields into keys of their own, which isLogin() reads through token and request
 * bodies read through getServiceCardNo().
 */
package com.quavotia.common.model.store

import android.content.Context
import android.content.SharedPreferences
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.model.bean.UserInfoBean
import com.quavotia.common.common.core.clearSpValue
import com.quavotia.common.common.core.getSpValue
import com.quavotia.common.common.core.putSpValue

/**
 * The logged-in driver and the app's first-run answers, kept in SharedPreferences.
 * Callers read these both as properties and through getX(): the property accessors carry
 * their own JVM names so that both forms stand.
 */
object UserInfoStore {
    private const val SP_USER_INFO = "sp_user_info"
    private const val SP_APP_SETTING = "sp_app_setting"
    private const val KEY_TOKEN = "token"
    private const val KEY_PHONE = "phone"
    private const val KEY_NAME = "name"
    private const val KEY_SERVICE_CARD_NO = "service_card_no"
    private const val KEY_CAR_NO = "car_no"
    private const val KEY_SHOW_CAR_NO = "show_car_no"
    private const val KEY_AGREEMENT = "agreement"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_REGISTRATION_ID = "registration_id"
    private const val KEY_DEBUG = "debug"
    private const val KEY_AUTO_GRAB = "auto_grab"
    private const val KEY_MEMBER_ID_BIND = "member_id_bind"

    /**
     * String keys of sp_user_info read "" when unset, never null, so callers test for emptiness;
     * isLogin() does this with the token.
     */
    private fun get(key: String): String = getSpValue(SP_USER_INFO, BaseApplication.instance, key, "")
    private fun put(key: String, value: String) = putSpValue(SP_USER_INFO, BaseApplication.instance, key, value)

    var token: String
        /**
         * Both accessors are renamed to token() and token(String) so getToken() below can keep the
         * plain Java getter name.
         */
        @JvmName("token") get() = get(KEY_TOKEN)
        @JvmName("token") set(value) = put(KEY_TOKEN, value)

    fun getToken() = token

    /**
     * Same renaming as token, leaving getPhone() its plain name.
     */
    var phone: String
        @JvmName("phone") get() = get(KEY_PHONE)
        @JvmName("phone") set(value) = put(KEY_PHONE, value)

    fun getPhone() = phone

    var name: String
        get() = get(KEY_NAME)
        set(value) = put(KEY_NAME, value)

    var serviceCardNo: String
        /**
         * Read by the default argument of ServiceNoRequestData, ServiceNo2RequestData and
         * OffWorkRequestData whenever one is built, so bodies built before setUserInfo carry "".
         */
        @JvmName("serviceCardNo") get() = get(KEY_SERVICE_CARD_NO)
        @JvmName("serviceCardNo") set(value) = put(KEY_SERVICE_CARD_NO, value)

    fun getServiceCardNo() = serviceCardNo

    /** The plate of the car the driver operates (sent with requests), "" when none. */
    var carNo: String
        @JvmName("carNo") get() = get(KEY_CAR_NO)
        @JvmName("carNo") set(value) = put(KEY_CAR_NO, value)

    /**
     * An explicit function because the property setter's JVM name is carNo(String), not setCarNo.
     */
    fun setCarNo(carNo: String) {
        this.carNo = carNo
    }

    /** The plate shown on the screens, "" when none. */
    var showCarNo: String
        @JvmName("showCarNo") get() = get(KEY_SHOW_CAR_NO)
        @JvmName("showCarNo") set(value) = put(KEY_SHOW_CAR_NO, value)

    fun getShowCarNo() = showCarNo

    fun setShowCarNo(showCarNo: String) {
        this.showCarNo = showCarNo
    }

    /** The driver's member id in the point mall, kept from the member info the mall loads. */
    var memberIdBind: String
        get() = get(KEY_MEMBER_ID_BIND)
        set(value) = put(KEY_MEMBER_ID_BIND, value)

    /** The whole driver record; storing it also stores its token, phone, name and card number. */
    fun getUserInfo(): UserInfoBean =
        BaseApplication.getmGson().fromJson(get(KEY_USER_INFO), UserInfoBean::class.java) ?: UserInfoBean()

    /**
     * The record JSON is written first, then four fields to their own keys; car_no and the other
     * fields are not copied, so carNo changes only through its own setter.
     */
    fun setUserInfo(userInfo: UserInfoBean) {
        put(KEY_USER_INFO, BaseApplication.getmGson().toJson(userInfo))
        token = userInfo.token
        phone = userInfo.phone
        name = userInfo.name
        serviceCardNo = userInfo.service_card_no
    }

    /** The push registration id of this device. */
    fun getRegistrationId(): String = getSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_REGISTRATION_ID, "")

    /**
     * Read-only: nothing in this object writes KEY_REGISTRATION_ID.
     */
    val registrationId: String
        @JvmName("registrationId") get() = getRegistrationId()

    /** Debug builds of the driver app talk to the development hosts. */
    fun getDebug(): Boolean = getSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_DEBUG, false)

    /** The privacy agreement was accepted on the splash screen; it outlives a logout. */
    fun getAgreement(): Boolean = getSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_AGREEMENT, false)

    fun setAgreement(agreement: Boolean) = putSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_AGREEMENT, agreement)

    // ---- the work panel's state: per driver (cleared with the user) and first-run answers ----

    private fun <T> getApp(key: String, default: T): T = getSpValue(SP_APP_SETTING, BaseApplication.instance, key, default)
    /**
     * The App pair uses sp_app_setting and survives clearUserInfo; the User pair uses sp_user_info
     * and is wiped along with the driver.
     */
    private fun <T> putApp(key: String, value: T) = putSpValue(SP_APP_SETTING, BaseApplication.instance, key, value)
    private fun <T> getUser(key: String, default: T): T = getSpValue(SP_USER_INFO, BaseApplication.instance, key, default)
    private fun <T> putUser(key: String, value: T) = putSpValue(SP_USER_INFO, BaseApplication.instance, key, value)

    /** Orders are grabbed automatically. */
    var autoGrab: Boolean
        get() = getUser(KEY_AUTO_GRAB, false)
        /**
         * Only the setter is renamed: the getter stays getAutoGrab(), and the set function below
         * takes setAutoGrab(Boolean).
         */
        @JvmName("autoGrab") set(value) = putUser(KEY_AUTO_GRAB, value)

    fun setAutoGrab(autoGrab: Boolean) {
        this.autoGrab = autoGrab
    }

    /** The driver's stored values, for watching them change (the work panel's auto-grab switch does). */
    fun userPreferences(): SharedPreferences =
        BaseApplication.instance.getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE)

    /** Auto-grabbed orders whose second confirmation went unanswered, two counters. */
    var secondOrderNum: Int
        /**
         * Both counters default to 0 and live in sp_user_info, so clearUserInfo resets them to 0.
         */
        @JvmName("secondOrderNum") get() = getUser("second_order_num", 0)
        @JvmName("secondOrderNum") set(value) = putUser("second_order_num", value)

    fun setSecondOrderNum(num: Int) {
        secondOrderNum = num
    }

    fun setSecondOrderNumAddUp() {
        // A read then a write: a stored 2 becomes 3.
        secondOrderNum += 1
    }

    /**
     * Kept under its own key; changing one counter never touches the other.
     */
    var secondOrderNum2: Int
        @JvmName("secondOrderNum2") get() = getUser("second_order_num2", 0)
        @JvmName("secondOrderNum2") set(value) = putUser("second_order_num2", value)

    fun setSecondOrderNum2(num: Int) {
        secondOrderNum2 = num
    }

    fun setSecondOrderNumAddUp2() {
        secondOrderNum2 += 1
    }

    /** Ordering was locked for this driver. */
    var orderDisable: Boolean
        /**
         * Renamed so getOrderDisable() below keeps the plain getter name; reads false until set.
         */
        @JvmName("orderDisable") get() = getUser("order_disable", false)
        @JvmName("orderDisable") set(value) = putUser("order_disable", value)

    fun getOrderDisable(): Boolean = orderDisable

    /** Seconds the second confirmation of an order waits. */
    fun setSecondOrderTime(seconds: Int) = putUser("second_order_time", seconds)

    /**
     * Reads 0 until setSecondOrderTime runs, and again after clearUserInfo.
     */
    fun getSecondOrderTime(): Int = getUser("second_order_time", 0)

    /** Seconds a grabbed order's card counts down. */
    var orderDelayedTime: Int
        /**
         * Reads 0 until set; renamed so setOrderDelayedTime below keeps its plain name.
         */
        @JvmName("orderDelayedTime") get() = getUser("order_delayed_time", 0)
        @JvmName("orderDelayedTime") set(value) = putUser("order_delayed_time", value)

    fun setOrderDelayedTime(seconds: Int) {
        orderDelayedTime = seconds
    }

    /** Date ("yyyy-MM-dd") the aggregated-order authorization was declined, "" when not. */
    var polyNotAuthorized: String
        get() = getApp("poly_not_authorized", "")
        set(value) = putApp("poly_not_authorized", value)

    /** The float-window hint is to be shown once back from the settings. */
    var workFloat: Boolean
        get() = getApp("work_float", false)
        set(value) = putApp("work_float", value)

    /** The float window follows the app to the background. */
    var workFloatSwitch: Boolean
        get() = getApp("work_float_switch", false)
        set(value) = putApp("work_float_switch", value)

    /** The background (battery white list) permission has not been asked yet. */
    var whiteListFrist: Boolean
        get() = getApp("white_list_frist", true)
        set(value) = putApp("white_list_frist", value)

    /** The storage and camera permissions have not been asked yet. */
    fun isFirstRequest(): Boolean = getApp("is_first_request", true)

    /**
     * Once this is set false, isFirstRequest() reads false even across logouts, as the key lives
     * in sp_app_setting.
     */
    fun setIsFirstRequest(first: Boolean) = putApp("is_first_request", first)

    /** The voice pack installed, as its VoiceBroadcastBean JSON, "" when none. */
    var videoInfo: String
        get() = getApp("video_info", "")
        set(value) = putApp("video_info", value)

    /** Push messages are bound to this device. */
    fun setJPushSwitch(on: Boolean) = putApp("jpush_switch", on)

    /**
     * Deletes the whole sp_user_info file: the token, so isLogin() turns false, along with the
     * record, plates, member id, auto-grab, counters and order values; sp_app_setting values such
     * as the agreement and registration id stay.
     */
    fun clearUserInfo() {
        clearSpValue(SP_USER_INFO, BaseApplication.instance)
    }
}

/** Logged in while a token is stored. */
fun isLogin(): Boolean = UserInfoStore.token.isNotEmpty()
