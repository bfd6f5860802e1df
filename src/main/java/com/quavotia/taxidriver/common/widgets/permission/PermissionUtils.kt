/*
 * Filters a list of permissions down to those the app lacks. The float window is checked against
 * the overlay setting, and every other permission against the package manager.
 */
package com.quavotia.taxidriver.common.widgets.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Which of some permissions the app does not hold.
 */
object PermissionUtils {

    /**
     * The permissions of the list not granted (the float window by its own setting); null without
     * an activity.
     */
    @JvmStatic
    fun getFailPermissions(activity: Activity?, permissions: List<String>): List<String>? {
        // A null result means no answer could be had, unlike an empty list, which means every
        // permission is held.
        activity ?: return null
        return permissions.filter {
            if (it == "android.permission.SYSTEM_ALERT_WINDOW") {
                !Settings.canDrawOverlays(activity)
            } else {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
