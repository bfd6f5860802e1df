/*
 * Static toast helpers: show and showShortToast use the short duration, showLongToast the long
 * one, and debugShowToast the short one in debug builds only. All of them end in the private show,
 * which posts to a Handler on the main looper so any thread may call them.
 */
package com.quavotia.taxidriver.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quavotia.common.base.BaseApplication;
import com.quavotia.taxidriver.BuildConfig;

/**
 * Toasts from anywhere, shown on the main thread with the running application's context, once
 * {@link #init} has been called.
 */
public final class ToastUtils {
    private static Application sApplication;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        showShortToast(text);
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Shown only in debug builds. */
    public static void debugShowToast(CharSequence text) {
        if (BuildConfig.DEBUG) {
            showShortToast(text);
        }
    }

    private static void show(CharSequence text, int duration) {
        // Before init, or for null text, the toast is dropped silently.
        if (sApplication == null || text == null) {
            return;
        }
        // makeText takes the BaseApplication instance; sApplication only gates whether anything is
        // shown.
        HANDLER.post(() -> Toast.makeText(BaseApplication.getInstance(), text, duration).show());
    }
}
