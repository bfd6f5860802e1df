/*
 * Shows a centred XPopup guide card on the same guide layout as the car-number guide; it differs
 * from that guide only in the text it sets.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quavotia.taxidriver.R

/**
 * First guide of the home screen: where the income is withdrawn; "知道了" closes it.
 */
class HomeCashPopupView01(context: Context) : CenterPopupView(context) {

    /**
     * XPopup inflates this layout into its centred container.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_home_guide

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGuideContent).setText(R.string.guide_cash)
        findViewById<TextView>(R.id.tvGuideConfirm).setOnClickListener { dismiss() }
    }
}
