/*
 * Keeps locally entered authentication data (work, driver's licence and driving licence sections)
 * as one LocalAuthBean, saved as Gson JSON under one key of a shared-preferences file, with a
 * separate string under a second key of the same file. Reading localAuthInfo parses the stored
 * JSON afresh and refreshes the in-memory bean. Each section setter changes that in-memory bean
 * and writes the whole bean back through setLocalAuthInfo. Because the setters start from the
 * in-memory bean, reading localAuthInfo first lets later saves keep the sections already stored.
 */
package com.quavotia.common.model.store

import com.google.gson.Gson
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.clearSpValue
import com.quavotia.common.common.core.getSpValue
import com.quavotia.common.common.core.putSpValue
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.bean.DrivingLicenceBean
import com.quavotia.common.model.bean.LocalAuthBean
import com.quavotia.common.model.bean.WorkInfoBean

object LocalAuthInfoStore {
    private const val SP_LOCAL_AUTH_INFO = "sp_local_auth_info"
    private const val AUTH_LOCAL_INFO = "auth_local_info"
    private const val AUTH_LOCAL_INFO_QUA = "auth_local_info_qua"
    /**
     * Copy of the last bean read or saved; null after clearLocalAuthInfo and until the first read
     * or save.
     */
    private var localAuthBean: LocalAuthBean? = null
    private val mGson: Gson by lazy {
        Gson()
    }

    /**
     * Parses the stored JSON on every access and caches the result; when nothing is stored it
     * returns a new empty bean without caching it, so localAuthBean stays null.
     */
    val localAuthInfo: LocalAuthBean
        get() {
            val cacheUserInfo = getSpValue(
                SP_LOCAL_AUTH_INFO,
                BaseApplication.getInstance(),
                AUTH_LOCAL_INFO,
                ""
            )
            return if (cacheUserInfo.isNotEmpty()) {
                localAuthBean = mGson.fromJson(cacheUserInfo, LocalAuthBean::class.java)
                localAuthBean as LocalAuthBean
            } else {
                LocalAuthBean()
            }
        }

    /**
     * Read from and written to storage on every access, with no in-memory copy.
     */
    var urlQua: String
        /**
         * The JvmName gives this getter the JVM name urlQua, so it does not clash with the
         * explicit getUrlQua() below, which would otherwise have the same JVM signature.
         */
        @JvmName("urlQua") get() = getSpValue(
            SP_LOCAL_AUTH_INFO,
            BaseApplication.getInstance(),
            AUTH_LOCAL_INFO_QUA,
            ""
        )
        set(qua) {
            putSpValue(
            SP_LOCAL_AUTH_INFO,
            BaseApplication.getInstance(), AUTH_LOCAL_INFO_QUA, qua
        )
        }

    /** The same as urlQua, for callers that read it by a getter. */
    fun getUrlQua(): String = urlQua

    /**
     * Replaces the cache and stores the whole bean as JSON under AUTH_LOCAL_INFO, so every section
     * is overwritten at once.
     */
    fun setLocalAuthInfo(userInfo: LocalAuthBean) {
        this.localAuthBean = userInfo
        putSpValue(
            SP_LOCAL_AUTH_INFO,
            BaseApplication.getInstance(),
            AUTH_LOCAL_INFO,
            mGson.toJson(userInfo)
        )
    }

    fun clearLocalAuthInfo() {
        clearSpValue(SP_LOCAL_AUTH_INFO, BaseApplication.getInstance())
        // Dropping the cache makes the next section setter start from an empty bean.
        localAuthBean = null
    }

    /**
     *
     * 设置职业信息
     */
    fun setWorkInfo(workInfoBean: WorkInfoBean) {
        // With no cached bean, a new empty one is started, so sections stored earlier but not yet
        // read back are left out of the saved JSON.
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        if (null != localAuthBean) {
            localAuthBean!!.workInfoBean = workInfoBean
            setLocalAuthInfo(localAuthBean!!)
        }
    }
    /**
     * Saves the work section in the same way as the one-argument overload, then stores qua under
     * its own key.
     */
    fun setWorkInfo(workInfoBean: WorkInfoBean,qua:String) {
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        if (null != localAuthBean) {
            localAuthBean!!.workInfoBean = workInfoBean
            setLocalAuthInfo(localAuthBean!!)
        }
        urlQua=qua
    }
    /**
     * Resets only the cached bean; storage keeps the old work info until the next save through
     * setLocalAuthInfo.
     */
    fun cleaWorkInfo(){
        if(localAuthBean != null) {
            localAuthBean!!.workInfoBean = WorkInfoBean()
        }
    }
    /**
     *
     * 设置驾驶证信息
     */
    fun setDriverInfo(driverInfoBean: DriverLicenceBean) {
        // Same pattern as setWorkInfo: start from the cache or an empty bean, set the driver's
        // licence section, then save the whole bean.
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        if (null != localAuthBean) {
            localAuthBean!!.driverLicenceBean = driverInfoBean
            setLocalAuthInfo(localAuthBean!!)
        }
    }
    fun clearDriverInfo(){
        if (localAuthBean != null) {
            localAuthBean!!.driverLicenceBean = DriverLicenceBean()
        }
    }

    /**
     *
     * 设置行驶证信息
     */
    fun setDrivingInfo(drivingInfoBean: DrivingLicenceBean) {
        if (localAuthBean == null) {
            localAuthBean = LocalAuthBean()
        }
        if (null != localAuthBean) {
            localAuthBean!!.drivingLicenceBean = drivingInfoBean
            setLocalAuthInfo(localAuthBean!!)
        }
    }
    fun clearDrivingInfo(){
        if (localAuthBean != null) {
            localAuthBean!!.driverLicenceBean = DriverLicenceBean()
        }
    }
}
