/*
 * Implements HttpLoggingInterceptor's Logger so every line it produces is written through LogUtils
 * at info level.
 */
package com.quavotia.common.model.net

import com.quavotia.common.utils.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's request and response log lines to the app log.
 */
class HttpLogInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtils.i(message)
    }
}
