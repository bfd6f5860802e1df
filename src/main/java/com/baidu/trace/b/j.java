/*
 * Logging helper that records a storage directory path in the static field d and writes messages
 * to the Android log; a(Context) is the only code that sets d, so d stays null until that call.
 */
package com.baidu.trace.b;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;

public final class j {
    private static final SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS");

    static {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    private static a b_3 = null;
    private static a c = null;
    private static String d = null;

    public final static class a {

    }

    public enum b {
        DEBUG(0),
        INFO(1),
        WARNING(2),
        ERROR(3);

        public static b[] a() {
            return values().clone();
        }
        b(final int anInt) {

        }
    }

    public static void a() {
    }

    public static void a(Context context) {
        // From Android 10 (API 29, Q) the app-specific external files directory is used, falling
        // back to internal storage when it is null or missing; older versions use the shared
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalStorageDirectory = context.getExternalFilesDir(null);
            if (externalStorageDirectory != null && externalStorageDirectory.exists()) {
                d = externalStorageDirectory.getPath();
            } else {
                d = context.getFilesDir().getPath();
            }
        } else {
            d = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    public static  void a(String tag, String msg) {
        // The level is fixed at INFO, so only the Log.i branch ever runs, whatever the tag.
        b level = b.INFO;
        switch (level) {
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            case WARNING:
                Log.w(tag, msg);
                break;
        }
        if ("Error".equals(tag)) {

        }
    }
}
