/*
 * Forwards messages to android.util.Log, where String.valueOf turns a null message into the text
 * "null"; d and i2 use the fixed lib_common tag.
 */
package com.quavotia.lib_common.app.utils;

import android.util.Log;

/**
 * lib_common's logging; the calls without a tag log under a fixed tag.
 */
public class LogUtils {
    private static final String TAG = "lib_common";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Info message under the fixed tag.
     */
    public static void i2(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
