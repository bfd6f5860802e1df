/*
 * Adds the strike-through paint flag once at construction, and fills the text only through
 * setServiceText.
 */
package com.quavotia.taxidriver.mvp.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The service fee of an order's channel, struck through (the driver does not pay it); hidden when
 * the order carries none.
 */
class DeleteLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * A null, empty or whitespace-only cost hides the view. Any other cost shows it, so "5"
     * becomes 信息费 5元, struck through. The view is made visible again every time a cost arrives, so
     * one instance can be reused across orders.
     */
    fun setServiceText(channel: String?, serviceCost: String?) {
        if (serviceCost.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = "信息费 ${serviceCost}元"
    }
}
