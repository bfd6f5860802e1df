/*
 * One Handler on the main looper, made when this file is first used, serves every delayed post.
 */
package com.quavotia.lib_common.ext

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delayMs]. */
fun uiThreadDelay(delayMs: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMs)
}
