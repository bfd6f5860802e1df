/*
 * Shows a positioned XPopup banner on the same notification layout as NotificationMsgPopup; it
 * differs only in the confirm-order text it sets.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.quavotia.taxidriver.R

/**
 * The banner at the top of the screen asking the driver to confirm an auto-grabbed order; a tap
 * closes it.
 */
class NotificationRobMsgPopup(context: Context) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_notification_msg

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvNotificationMsg).apply {
            // The text is set in onCreate, so it is already in place the first time the banner
            // shows.
            setText(R.string.notification_order_confirm)
            setOnClickListener { dismiss() }
        }
    }
}
