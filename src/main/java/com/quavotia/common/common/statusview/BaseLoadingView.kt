/*
 * Covers its area with a centred ProgressBar, and setStatus shows it or removes it.
 */
package com.quavotia.common.common.statusview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner over its area while loading; it is gone once loading completes.
 */
class BaseLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Taps while loading do not reach the views below.
        isClickable = true
    }

    fun setStatus(status: LoadingStatus) {
        // Only LOADING shows the view; COMPLETED sets it to GONE, so it takes no space and gets no
        // touches.
        visibility = if (status == LoadingStatus.LOADING) VISIBLE else GONE
    }
}
