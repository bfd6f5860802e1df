/*
 * Typed properties over the sp_settings preferences file: each access reads or writes through
 * getSpValue/putSpValue, nothing is cached, and an unset key yields the default given in its
 * getter. driverStatus alone is stored through DataHelper, in lib_common's file, rather than in
 * sp_settings. Where Java callers also use a getX/setX function, the property's accessors carry
 * their own JVM names so both forms compile.
 */
package com.quavotia.common.model.store

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.getSpValue
import com.quavotia.common.common.core.putSpValue
import com.quavotia.common.model.net.DataHelper

/**
 * The driver's app settings and the one-time prompts already answered, kept in SharedPreferences.
 * Some values are read both as a property and through a get/set function, so those properties
 * keep other JVM accessor names.
 */
object SettingsStore {
    private const val SP_SETTINGS = "sp_settings"
    private const val KEY_NIGHT_MODE = "night_mode"
    private const val KEY_SPEACH = "speach"
    private const val KEY_ACCEPT = "accept"
    private const val KEY_AUTO_NAVI = "auto_navi"
    private const val KEY_MAILS = "mails"
    private const val KEY_CURRENT_DRIVER_STATUS = "current_driver_status"
    private const val KEY_CAR_MACHINE_ONLINE = "car_machine_online"
    private const val KEY_CASH_OPENED = "cash_opened"
    private const val KEY_GUIDE_POLY_FRIST = "guide_poly_frist"
    private const val KEY_POLY_CHANNEL_FIRST = "poly_channel_first"
    private const val KEY_POLY_CHANNEL_OPENED = "poly_channel_opened"
    private const val KEY_POLY_CHANNEL_SWITCH = "poly_channel_switch"
    private const val KEY_MEITUAN_CHANNEL_FIRST = "meituan_channel_first"
    private const val KEY_MEITUAN_CHANNEL_OPENED = "meituan_channel_opened"
    private const val KEY_MEITUAN_CHANNEL_SWITCH = "meituan_channel_switch"
    /** The listening status the order socket reports ("1", "2", ...), shared with DataHelper. */
    private const val KEY_DRIVER_STATUS = "driver_status"

    /**
     * The default fixes the type read, so each key must keep one type; for example KEY_MAILS is
     * always written as a String and reads "3" until set.
     */
    private fun <T> get(key: String, default: T): T =
        getSpValue(SP_SETTINGS, BaseApplication.instance, key, default)

    private fun <T> put(key: String, value: T) =
        putSpValue(SP_SETTINGS, BaseApplication.instance, key, value)

    var nightMode: Boolean
        /**
         * Renamed to nightMode() and nightMode(Boolean) so the plain getNightMode name is left for
         * the function below.
         */
        @JvmName("nightMode") get() = get(KEY_NIGHT_MODE, false)
        @JvmName("nightMode") set(value) = put(KEY_NIGHT_MODE, value)

    /**
     * Same stored value as the property, for callers that use the get form.
     */
    fun getNightMode(): Boolean = nightMode

    /** Order voice broadcast is on. */
    var speach: Boolean
        get() = get(KEY_SPEACH, true)
        set(value) = put(KEY_SPEACH, value)

    /** Orders are grabbed automatically. */
    var accept: Boolean
        get() = get(KEY_ACCEPT, false)
        set(value) = put(KEY_ACCEPT, value)

    /** Navigation starts by itself once an order is taken. */
    var autoNavi: Boolean
        get() = get(KEY_AUTO_NAVI, false)
        set(value) = put(KEY_AUTO_NAVI, value)

    /** Listening distance in kilometres, as text. */
    var mails: String
        get() = get(KEY_MAILS, "3")
        set(value) = put(KEY_MAILS, value)

    /**
     * Goes through DataHelper instead of get/put; since getStringSF returns null for a missing
     * key, the elvis turns that into "".
     */
    var driverStatus: String
        get() = DataHelper.getStringSF(BaseApplication.instance, KEY_DRIVER_STATUS) ?: ""
        set(value) = DataHelper.setStringSF(BaseApplication.instance, KEY_DRIVER_STATUS, value)

    /** The name of the driver's current DriverStatus. */
    var currentDriverStatus: String
        /**
         * Renamed for the same reason as nightMode: getCurrentDriverStatus() below takes the plain
         * name.
         */
        @JvmName("currentDriverStatus") get() = get(KEY_CURRENT_DRIVER_STATUS, "")
        @JvmName("currentDriverStatus") set(value) = put(KEY_CURRENT_DRIVER_STATUS, value)

    fun getCurrentDriverStatus(): String = currentDriverStatus

    /**
     * This value has only the function pair and no property; it reads false until
     * setCarMachineOnline(true) is called.
     */
    fun getCarMachineOnline(): Boolean = get(KEY_CAR_MACHINE_ONLINE, false)

    fun setCarMachineOnline(online: Boolean) = put(KEY_CAR_MACHINE_ONLINE, online)

    /**
     * Reads false until first set.
     */
    var cashOpened: Boolean
        get() = get(KEY_CASH_OPENED, false)
        set(value) = put(KEY_CASH_OPENED, value)

    var guidePolyFrist: Boolean
        get() = get(KEY_GUIDE_POLY_FRIST, false)
        set(value) = put(KEY_GUIDE_POLY_FRIST, value)

    /** The aggregate-channel prompt has not been answered yet. */
    var polyChannelFirst: Boolean
        get() = get(KEY_POLY_CHANNEL_FIRST, true)
        set(value) = put(KEY_POLY_CHANNEL_FIRST, value)

    /**
     * Starts false, whereas the matching polyChannelFirst starts true.
     */
    var polyChannelOpened: Boolean
        get() = get(KEY_POLY_CHANNEL_OPENED, false)
        set(value) = put(KEY_POLY_CHANNEL_OPENED, value)

    /** "0" never set, "1" off, "2" on. */
    var polyChannelSwitch: String
        get() = get(KEY_POLY_CHANNEL_SWITCH, "0")
        set(value) = put(KEY_POLY_CHANNEL_SWITCH, value)

    /** The Meituan-channel prompt has not been answered yet. */
    var meituanChannelFirst: Boolean
        get() = get(KEY_MEITUAN_CHANNEL_FIRST, true)
        set(value) = put(KEY_MEITUAN_CHANNEL_FIRST, value)

    /**
     * Starts false, as polyChannelOpened does.
     */
    var meituanChannelOpened: Boolean
        get() = get(KEY_MEITUAN_CHANNEL_OPENED, false)
        set(value) = put(KEY_MEITUAN_CHANNEL_OPENED, value)

    /** "0" never set, "1" off, "2" on. */
    var meituanChannelSwitch: String
        /**
         * Renamed so the set function below can take the plain setter name.
         */
        @JvmName("meituanChannelSwitch") get() = get(KEY_MEITUAN_CHANNEL_SWITCH, "0")
        @JvmName("meituanChannelSwitch") set(value) = put(KEY_MEITUAN_CHANNEL_SWITCH, value)

    /**
     * Same write as assigning the property above.
     */
    fun setMeituanChannelSwitch(flag: String) {
        meituanChannelSwitch = flag
    }
}
