/*
 * Caches one AuthInfoBean in memory, loaded lazily from the sp_auth_info file and written back
 * whole on each set; clearing drops both copies.
 */
package com.quavotia.common.model.store

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.clearSpValue
import com.quavotia.common.common.core.getSpValue
import com.quavotia.common.common.core.putSpValue
import com.quavotia.common.model.bean.AuthInfoBean

/**
 * The driver's auth info from the server, kept as JSON in SharedPreferences. The bean read is
 * held in memory, so changes made to it are seen by every later reader.
 */
object AuthInfoStore {
    private const val SP_AUTH_INFO = "sp_auth_info"
    private const val KEY_AUTH_INFO = "auth_info"
    private var authInfoBean: AuthInfoBean? = null

    /** The same as getAuthInfo(), for callers that read it as a property. */
    val authInfo: AuthInfoBean?
        @JvmName("authInfo") get() = getAuthInfo()

    fun getAuthInfo(): AuthInfoBean? {
        // Only a null cache reads disk; an empty stored string leaves it null, so null is returned
        // and the next call tries again.
        if (authInfoBean == null) {
            val json = getSpValue(SP_AUTH_INFO, BaseApplication.instance, KEY_AUTH_INFO, "")
            if (json.isNotEmpty()) {
                authInfoBean = BaseApplication.getmGson().fromJson(json, AuthInfoBean::class.java)
            }
        }
        return authInfoBean
    }

    fun setAuthInfo(authInfo: AuthInfoBean?) {
        // Null is treated as clearAuthInfo().
        if (authInfo == null) {
            clearAuthInfo()
            return
        }
        // The caller's object becomes the cache, so later edits to it show in reads at once but
        // reach disk only on the next set.
        authInfoBean = authInfo
        putSpValue(SP_AUTH_INFO, BaseApplication.instance, KEY_AUTH_INFO, BaseApplication.getmGson().toJson(authInfo))
    }

    fun clearAuthInfo() {
        authInfoBean = null
        // Clears the whole sp_auth_info file, not just the one key.
        clearSpValue(SP_AUTH_INFO, BaseApplication.instance)
    }
}
