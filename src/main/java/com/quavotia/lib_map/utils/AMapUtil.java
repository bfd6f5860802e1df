/*
 * Turns route distances and durations into short Chinese display text, using static methods that
 * keep no state.
 */
package com.quavotia.lib_map.utils;

import java.util.Locale;

/**
 * Route lengths and times as the driver reads them.
 */
public class AMapUtil {

    /** Metres as "850米" or "1.2公里". */
    public static String getFriendlyLength(int meters) {
        if (meters < 1000) {
            // A negative length shows as 0米.
            return Math.max(meters, 0) + "米";
        }
        // From 1000 metres up the length shows as kilometres with one decimal, e.g. 1234 →
        // "1.2公里"; Locale.CHINA keeps the point as the decimal mark.
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000.0);
    }

    /** Metres as kilometres with two decimals, e.g. "1.25". */
    public static String getDispatchLength(int meters) {
        return String.format(Locale.CHINA, "%.2f", meters / 1000.0);
    }

    /**
     * Seconds as "25分钟" or "1小时5分钟"; without a time, the time at 30 km/h over the distance.
     */
    public static String getFriendlyTime(int seconds, int meters) {
        if (seconds <= 0 && meters > 0) {
            // 30 km/h is 30/3.6 ≈ 8.33 m/s, so 5000 m gives about 600 s, which is 10 minutes.
            seconds = (int) (meters / (30 / 3.6));
        }
        // Rounds up to whole minutes and never goes below one: 61 s → 2 and 0 s → 1.
        int minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
