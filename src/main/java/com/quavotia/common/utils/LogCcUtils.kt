/*
 * Writes to Android's Log at the info, debug and error levels. Each one-argument call forwards to
 * its two-argument form with the default tag.
 */
package com.quavotia.common.utils

import android.util.Log

/**
 * Tagged logging; a call without a tag logs under the app's default tag.
 */
object LogCcUtils {
    private const val TAG = "taxidriver"

    @JvmStatic
    fun i(msg: String?) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        // A null tag falls back to TAG, and a null message is logged as the text "null".
        Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }
}
