/*
 * Formats and parses dates with a caller-given pattern, building a new SimpleDateFormat per call
 * so both functions can be shared across threads.
 */
package com.quavotia.taxidriver.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the pickers write and read them.
 */
object PickerViewUtils {

    @JvmStatic
    fun getTime(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /**
     * Text that does not match the pattern makes parse throw ParseException.
     */
    @JvmStatic
    fun strToDate(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!
}
