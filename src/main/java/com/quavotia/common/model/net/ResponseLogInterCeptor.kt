/*
 * Runs the request first, then logs what came back.
 */
package com.quavotia.common.model.net

import com.quavotia.common.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each response's code, url and body, leaving the body readable for the caller.
 */
class ResponseLogInterCeptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies the bytes without consuming the original body, so the caller can still
        // read it in full.
        LogUtils.i("<-- ${response.code()} ${response.request().url()} ${response.peekBody(Long.MAX_VALUE).string()}")
        return response
    }
}
