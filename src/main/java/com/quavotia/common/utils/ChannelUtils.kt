/*
 * Reads the distribution channel from the app's manifest meta-data on every access, because the
 * getter does not cache the result.
 */
package com.quavotia.common.utils

import android.content.pm.PackageManager
import com.quavotia.common.base.BaseApplication

/**
 * The distribution channel: the UMENG_CHANNEL meta-data of the manifest, else "official".
 */
object ChannelUtils {
    private const val DEFAULT_CHANNEL = "official"

    val channel: String
        get() = try {
            val app = BaseApplication.instance
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares none, and getString returns null for a
            // missing key or a value that is not a string. Both cases fall back to the default.
            info.metaData?.getString("UMENG_CHANNEL") ?: DEFAULT_CHANNEL
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_CHANNEL
        }
}
