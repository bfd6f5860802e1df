/*
 * Writes one line per outgoing request, then passes the request on unchanged.
 */
package com.quavotia.common.model.net

import com.quavotia.common.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request's method, url and body.
 */
class RequestLoggerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is copied into an okio Buffer and read as UTF-8; a request without a body logs
        // null.
        val body = request.body()?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() }
        LogUtils.i("--> ${request.method()} ${request.url()} $body")
        return chain.proceed(request)
    }
}
