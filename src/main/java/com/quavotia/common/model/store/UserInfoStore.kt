package com.quavotia.common.model.store

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.clearSpValue
import com.quavotia.common.common.core.getSpValue
import com.quavotia.common.common.core.putSpValue

/**
 * The logged-in driver and the app's first-run answers, kept in SharedPreferences.
 */
object UserInfoStore {
    private const val SP_USER_INFO = "sp_user_info"
    private const val SP_APP_SETTING = "sp_app_setting"
    private const val KEY_TOKEN = "token"
    private const val KEY_PHONE = "phone"
    private const val KEY_NAME = "name"
    private const val KEY_SERVICE_CARD_NO = "service_card_no"
    private const val KEY_AGREEMENT = "agreement"

    var token: String
        get() = getSpValue(SP_USER_INFO, BaseApplication.instance, KEY_TOKEN, "")
        set(value) = putSpValue(SP_USER_INFO, BaseApplication.instance, KEY_TOKEN, value)

    var phone: String
        get() = getSpValue(SP_USER_INFO, BaseApplication.instance, KEY_PHONE, "")
        set(value) = putSpValue(SP_USER_INFO, BaseApplication.instance, KEY_PHONE, value)

    var name: String
        get() = getSpValue(SP_USER_INFO, BaseApplication.instance, KEY_NAME, "")
        set(value) = putSpValue(SP_USER_INFO, BaseApplication.instance, KEY_NAME, value)

    var serviceCardNo: String
        get() = getSpValue(SP_USER_INFO, BaseApplication.instance, KEY_SERVICE_CARD_NO, "")
        set(value) = putSpValue(SP_USER_INFO, BaseApplication.instance, KEY_SERVICE_CARD_NO, value)

    /** The privacy agreement was accepted on the splash screen; it outlives a logout. */
    var agreement: Boolean
        get() = getSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_AGREEMENT, false)
        set(value) = putSpValue(SP_APP_SETTING, BaseApplication.instance, KEY_AGREEMENT, value)

    fun clearUserInfo() {
        clearSpValue(SP_USER_INFO, BaseApplication.instance)
    }
}

/** Logged in while a token is stored. */
fun isLogin(): Boolean = UserInfoStore.token.isNotEmpty()
