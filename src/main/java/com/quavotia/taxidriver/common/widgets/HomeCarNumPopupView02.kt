/*
 * Shows a centred XPopup guide card on the shared guide layout, filling it with the car-choice
 * text and closing it when the confirm view is tapped.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quavotia.taxidriver.R

/**
 * Second guide of the home screen: the car is chosen before setting out; "知道了" closes it.
 */
class HomeCarNumPopupView02(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_home_guide

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate, so the inflated layout's views can already be found.
        findViewById<TextView>(R.id.tvGuideContent).setText(R.string.guide_car_num)
        findViewById<TextView>(R.id.tvGuideConfirm).setOnClickListener { dismiss() }
    }
}
