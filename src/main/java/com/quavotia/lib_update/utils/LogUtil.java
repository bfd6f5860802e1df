/*
 * Static wrappers over the info and debug levels of android.util.Log.
 */
package com.quavotia.lib_update.utils;

import android.util.Log;

/**
 * Tagged logging of the update library and the trace services.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
