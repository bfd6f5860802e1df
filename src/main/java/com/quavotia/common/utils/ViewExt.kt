/*
 * Toast helpers over ToastUtils, plus a click setter that ignores repeat clicks separately for
 * each view.
 */
package com.quavotia.common.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.hjq.toast.ToastUtils
import com.quavotia.common.R

/** A short toast from anywhere. */
fun showToast(message: CharSequence) {
    ToastUtils.show(message)
}

/** A short toast; the context is the caller's, the toast uses the application's. */
fun showToast(context: Context, message: CharSequence) {
    ToastUtils.show(message)
}

/**
 * Sets the click, taking no second click within [delay] ms of the last one taken, so a quick
 * double tap sends nothing twice.
 */
fun <T : View> T.clickDelay(delay: Long = 500, block: (T) -> Unit) {
    setOnClickListener {
        // The time of the last accepted click is stored on the view itself, so each view is
        // throttled on its own.
        val last = getTag(R.id.click_delay_last) as? Long
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime does not change when the wall clock is changed. With a 500 ms delay,
        // clicks at 1000, 1300 and 1500 ms run, are skipped and run.
        if (last == null || now - last >= delay) {
            setTag(R.id.click_delay_last, now)
            block(this)
        }
    }
}
