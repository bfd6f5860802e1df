/*
 * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads; all three
 * methods format in the device's default time zone.
 */
package com.quavotia.lib_common.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: for the request headers and the query ranges.
 */
public class DateFormatUtils {

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String getTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A day as yyyyMMdd, as the date pickers hand it on. */
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
    }

    /** Today moved by the given number of days, as yyyy-MM-dd. */
    public static String addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative values go back; month and year ends roll over, so adding 2 on the last day of a
        // month gives the 2nd of the next one.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
