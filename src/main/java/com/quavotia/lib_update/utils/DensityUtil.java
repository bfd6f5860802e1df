/*
 * A static-only helper whose private constructor blocks instances.
 */
package com.quavotia.lib_update.utils;

import android.content.Context;

/**
 * Converts sizes from dp to pixels for the screen's density.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
