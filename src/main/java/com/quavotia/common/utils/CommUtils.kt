/*
 * Builds H5 page URLs that carry the logged-in driver's details from UserInfoStore. The three page
 * getters differ only in name and all go through withDriver.
 */
package com.quavotia.common.utils

import android.content.Context
import android.net.Uri
import com.quavotia.common.model.store.UserInfoStore

/**
 * Shared helpers of the app and its H5 pages.
 */
object CommUtils {
    /** The distribution channel; see [ChannelUtils]. */
    fun getChannelName(context: Context): String = ChannelUtils.channel

    /** The driver-home (forum) page with the logged-in driver appended. */
    fun getHomeOfTheDriver(url: String): String = withDriver(url)

    /** The epidemic-report page with the logged-in driver appended. */
    fun getFangyi(url: String): String = withDriver(url)

    /** The traffic-violation query page with the logged-in driver appended. */
    fun getIllegal(url: String): String = withDriver(url)

    /**
     * Appends token, serviceNo, phoneNo and name as query parameters. The H5 host routes after
     * "#/", so they are appended as text rather than through Uri.Builder, which would put them
     * before the fragment.
     */
    private fun withDriver(url: String): String {
        // Uri.encode percent-escapes each value, so a name that contains '&' or '=' cannot split
        // into extra parameters.
        val params = listOf(
            "token" to UserInfoStore.token,
            "serviceNo" to UserInfoStore.serviceCardNo,
            "phoneNo" to UserInfoStore.phone,
            "name" to UserInfoStore.name
        ).joinToString("&") { (key, value) -> "$key=${Uri.encode(value)}" }
        // The joiner depends on whether url already contains a '?' anywhere. Without one the
        // result is url?token=…&serviceNo=…&phoneNo=…&name=…, and with one it is url&token=… and
        // so on.
        return url + (if (url.contains("?")) "&" else "?") + params
    }
}
