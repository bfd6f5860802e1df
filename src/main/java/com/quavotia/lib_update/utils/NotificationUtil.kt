/*
 * Two public entry points build the target intent and an id. One private path then makes sure the
 * high-importance channel exists, wraps the intent and posts the notice. The id also serves as the
 * PendingIntent request code.
 */
package com.quavotia.lib_update.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * System notifications of the app that open a screen when tapped.
 */
object NotificationUtil {

    private const val CHANNEL_ID = "order"

    /** A plain notice: title and message, opening clazz. */
    @JvmStatic
    fun showBaseNotification(context: Context, icon: Int, title: String, message: String, clazz: Class<out Activity>) {
        // The id mixes the hashes of the title and the message, so a notice with the same text
        // replaces the earlier one instead of stacking.
        notify(context, icon, title, message, Intent(context, clazz), title.hashCode() xor message.hashCode())
    }

    /** A new order: opening clazz with the order's id and status. */
    @JvmStatic
    fun showOrderNotification(
        context: Context, icon: Int, title: String, message: String, clazz: Class<out Activity>,
        orderId: String?, orderStatus: String?
    ) {
        val intent = Intent(context, clazz).putExtra("order_id", orderId).putExtra("order_status", orderStatus)
        // A newer notice for the same order replaces the old one, and all null order ids share one
        // id.
        notify(context, icon, title, message, intent, (orderId ?: "").hashCode())
    }

    private fun notify(context: Context, icon: Int, title: String, message: String, intent: Intent, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "订单", NotificationManager.IMPORTANCE_HIGH))
        }
        // FLAG_IMMUTABLE is required from Android 12 on. A distinct request code per id keeps the
        // pending intents of different ids apart, because extras alone do not make two intents
        // differ.
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(id, notification)
    }
}
