/*
 * Adds fixed headers and the stored token to each outgoing request, then inspects the returned
 * body for server error codes without consuming it. The body is fully buffered, decompressed from
 * a copy when gzip-encoded, and handed as text to errCodeHandler. errCodeHandler parses an
 * ApiResponse and either sends the user back to login or shows the update dialog. Any failure
 * while inspecting is printed, and the response is still returned.
 */
package com.quavotia.common.model.net

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.ext.parseObject
import com.quavotia.common.ext.toJsonString
import com.quavotia.common.model.bean.ApiResponse
import com.quavotia.common.model.bean.UpgradeBean
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.LogUtils

import java.io.IOException
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor

import okio.Buffer
import okio.GzipSource

/**
 * 添加请求头部
 */
class HeaderInterceptor : Interceptor {

    /**
     * Adds fixed JSON, client and version headers plus the stored token to every request, then
     * buffers the whole response body, hands its error code to errCodeHandler and passes the
     * response through unchanged.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        //添加请求头部信息
        val builder = chain.request().newBuilder()
            .apply {
                addHeader("Content-Type", "application/json")
                addHeader("Accept", "application/json")
                // addHeader appends rather than replaces, so the old User-Agent is removed first
                // to leave a single value.
                removeHeader("User-Agent")
                addHeader("User-Agent", "Android")
                LogUtils.i(" HeaderInterceptor  token set")
                // The token is read from UserInfoStore on every request, so a newly stored token
                // applies from the next call.
                addHeader("token", UserInfoStore.getToken())
                addHeader("version", "130")
            }
        //对请求前进行拦截处理
        val response = chain.proceed(builder.build())
        try {
            // A response without a body is returned directly and skips error-code handling.
            val responseBody = response.body() ?: return response
            val contentLength = responseBody.contentLength()
            val contentType = responseBody.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8

            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            // Reading from a clone leaves the buffered bytes in place, so the caller still gets
            // the full body after inspection.
            val buffer = source.buffer()
            return when {
                "gzip".equals(response.headers()["Content-Encoding"], ignoreCase = true) -> {
                    // Gzip bytes are inflated from a clone into a new Buffer, since the raw
                    // compressed bytes cannot be parsed as JSON.
                    errCodeHandler(GzipSource(buffer.clone()).use { Buffer().apply { writeAll(it) } }.readString(charset))
                    response
                }
                else -> {
                    errCodeHandler(buffer.clone().readString(charset))
                    response
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * 错误码 4010、40250 跳转到登录页；40240、50000 弹出版本升级
     */
    private fun errCodeHandler(bodyJson: String) {
        try {
            LogUtils.i("bodyJson == $bodyJson")
            val baseResBean =
                bodyJson.parseObject(ApiResponse::class.java)

            baseResBean?.let { bean ->
                when {
                    bean.error_code == "4010" || bean.error_code == "40250" -> {
                        ActivityHelper.finishAll()
                        ActivityHelper.start("com.quavotia.taxidriver.login")
                    }
                    bean.error_code == "40240" || bean.error_code == "50000" -> {
                        /*版本升级*/
                        val data = bean.data.toJsonString()
                        val upgradeBean = data.parseObject(UpgradeBean::class.java)
                        BaseApplication.instance.showAppUpdateDialog(upgradeBean)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
