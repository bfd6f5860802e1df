/*
 * Reports the device brand, model, Android release and channel from Build and ChannelUtils, and
 * checks whether the UI language is Chinese.
 */
package com.quavotia.common.utils

import android.content.Context
import android.os.Build

/**
 * The phone and system the app runs on, as the request bodies and the map report them.
 */
object SystemUtils {
    /** The brand of the phone, e.g. HUAWEI. */
    fun getDeviceBrand(): String = Build.BRAND

    /** The model of the phone. */
    fun getSystemModel(): String = Build.MODEL

    /** The Android version, e.g. 10. */
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /** The distribution channel; see [ChannelUtils]. */
    fun getChannelName(context: Context): String = ChannelUtils.channel

    /** Whether the current configuration's language is Chinese. */
    fun isChineseLanguage(context: Context): Boolean {
        val config = context.resources.configuration
        // From API 24 a configuration holds a list of locales, and the first one is the primary UI
        // locale.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else @Suppress("DEPRECATION") config.locale
        // Only the language code is compared, so zh-CN, zh-TW and zh-HK all count as Chinese, and
        // a null locale gives false.
        return locale?.language == "zh"
    }
}
