package com.quavotia.lib_common.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the request headers.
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
}
