/*
 * Looks up the app's own PackageInfo on each call and takes the version code or name from it. A
 * failed lookup yields null, which each getter turns into its default.
 */
package com.quavotia.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The installed app's version, as the package manager reports it. An app that cannot find its own
 * package gets 0 and an empty name.
 */
object PackageUtils {
    private fun packageInfo(context: Context): PackageInfo? = try {
        // Flag 0 requests no optional sections; the version fields come back without them.
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The version code (versionCode, or the long version code from API 28 on). */
    fun getVersionCode(context: Context): Long {
        val info = packageInfo(context) ?: return 0
        // From API 28, longVersionCode also carries the major version in its upper 32 bits. Below
        // that level only the int versionCode exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
        else @Suppress("DEPRECATION") info.versionCode.toLong()
    }

    /** The version name, e.g. 1.2.0. */
    fun getVersionName(context: Context): String = packageInfo(context)?.versionName ?: ""
}
