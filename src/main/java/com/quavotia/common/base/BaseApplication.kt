/*
 * Holds process-wide state in its companion: the application instance set in onCreate, a shared
 * Gson that the JSON helpers read through getmGson, and in-memory flags for the order in progress,
 * the grab lock and the home ad. None of these values is persisted, so each starts again from its
 * initial value when the process restarts. showAppUpdateDialog turns an upgrade answer into a
 * download through DownloadManager. That download is anchored on the activity ActivityHelper
 * reports as current.
 */
package com.quavotia.common.base

import android.app.Application
import com.google.gson.Gson
import com.quavotia.common.R
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.bean.UpgradeBean
import com.quavotia.lib_update.config.UpdateConfiguration
import com.quavotia.lib_update.manager.DownloadManager

/**
 * The application base: keeps the running instance, the shared Gson and the id of the order in
 * progress for the rest of the app.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set only here, so reading instance before Application.onCreate, as a ContentProvider
        // created earlier would, throws UninitializedPropertyAccessException.
        instance = this
    }

    /** Offers the new version on the screen in front; the server's upgrades are forced. */
    fun showAppUpdateDialog(upgradeBean: UpgradeBean?) {
        // Returns without doing anything when no activity is alive or the bean is null.
        val activity = ActivityHelper.currentActivity ?: return
        upgradeBean ?: return
        DownloadManager.getInstance(activity)
            .setApkName(getString(R.string.app_name) + ".apk")
            .setApkUrl(upgradeBean.url)
            .setSmallIcon(R.mipmap.common_ic_launcher)
            .setConfiguration(UpdateConfiguration().setShowNotification(true).setForcedUpgrade(true))
            .setApkVersionCode(upgradeBean.version_code)
            .setApkVersionName(upgradeBean.version_name)
            .setApkDescription(upgradeBean.description)
            .download()
    }

    companion object {
        /** Read as a property, as a static field from Java and through getInstance(). */
        @get:JvmName("instanceOf")
        lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmField
        var mGson: Gson = Gson()

        fun getmGson(): Gson = mGson

        private var progressOrderId: String = ""

        fun getProgressOrderId(): String = progressOrderId

        fun setProgressOrderId(orderId: String) {
            progressOrderId = orderId
        }

        /** The server locks automatic grabbing for this driver. */
        @JvmField
        var mIsLimit = false

        private var adShow = false

        /** The home ad was shown in this run of the app. */
        fun isAdShow(): Boolean = adShow

        fun setAdShow(show: Boolean) {
            adShow = show
        }
    }
}
