/*
 * Builds the notification shown during background location, and makes sure its channel exists
 * before the notification refers to it.
 */
package com.quavotia.lib_map.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * The notification shown while the location client runs in the foreground.
 */
object NotificationUtils {
    /**
     * The same id names both the created channel and the builder's channel, so the two must stay
     * equal.
     */
    private const val CHANNEL_ID = "location"

    @JvmStatic
    fun buildNotification(context: Context): Notification {
        // Channels exist only from Android 8 on; below that the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "定位", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The icon and title are the app's own icon and label.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText("正在后台定位")
            .build()
    }
}
