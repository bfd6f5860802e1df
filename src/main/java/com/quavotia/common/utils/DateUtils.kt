/*
 * Formats dates for display. getDateFormat renders a date in a pattern, and formatElapsedTime
 * turns a full timestamp into relative text, falling back to getDateFormat for dates outside the
 * past week.
 */
package com.quavotia.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the app shows and sends them.
 */
object DateUtils {
    private const val FULL_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /**
     * Millisecond units, kept as Long to match the arithmetic with currentTimeMillis.
     */
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /** [date] (now by default) in [format]. A new SimpleDateFormat each call: it is not thread-safe. */
    fun getDateFormat(date: Date = Date(), format: String = FULL_FORMAT): String =
        SimpleDateFormat(format, Locale.getDefault()).format(date)

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as the time since then: 刚刚 under a minute, then minutes,
     * hours, and days up to a week; older times, and future ones, show as yyyy-MM-dd. Text that
     * does not parse is returned as is, null as "".
     */
    fun formatElapsedTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val date = try {
            SimpleDateFormat(FULL_FORMAT, Locale.getDefault()).parse(time)
        } catch (e: ParseException) {
            null
        } ?: return time
        // Both values are epoch milliseconds, and the parsed text is read in the default time
        // zone.
        val elapsed = System.currentTimeMillis() - date.time
        // The out-of-range case is checked first, so a future time or a time exactly 7 days old
        // shows as a date. Division truncates: 90 minutes is 5,400,000 ms, which is under DAY, and
        // 5,400,000 / 3,600,000 = 1, so it shows 1小时前.
        return when {
            elapsed < 0 || elapsed >= 7 * DAY -> getDateFormat(date, "yyyy-MM-dd")
            elapsed < MINUTE -> "刚刚"
            elapsed < HOUR -> "${elapsed / MINUTE}分钟前"
            elapsed < DAY -> "${elapsed / HOUR}小时前"
            else -> "${elapsed / DAY}天前"
        }
    }
}
