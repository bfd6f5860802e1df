/*
 * Forwards info and error logging unchanged to LogCcUtils, so the default tag and null handling
 * stay the same.
 */
package com.quavotia.common.utils

/**
 * The log calls of the network and order code; they go through LogCcUtils.
 */
object LogUtils {
    @JvmStatic
    fun i(msg: String?) = LogCcUtils.i(msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = LogCcUtils.i(tag, msg)

    @JvmStatic
    fun e(msg: String?) = LogCcUtils.e(msg)
}
