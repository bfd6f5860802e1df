/*
 * Shows a centred XPopup notice, filling its title, body and button from string resources in
 * onCreate and closing when the button is tapped.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quavotia.taxidriver.R

/**
 * The safety notice the work panel shows when it opens; "我知道了" closes it.
 */
class SecurePopupView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.view_secure

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(R.string.secure_title)
        findViewById<TextView>(R.id.tv_content).setText(R.string.secure_content)
        // The button view gets both its label and the close action.
        findViewById<TextView>(R.id.btn_accept).apply {
            setText(R.string.secure_accept)
            setOnClickListener { dismiss() }
        }
    }
}
