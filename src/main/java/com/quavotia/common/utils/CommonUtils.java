/*
 * Gives code that has no context of its own the running application, taken from BaseApplication's
 * instance.
 */
package com.quavotia.common.utils;

import android.app.Application;

import com.quavotia.common.base.BaseApplication;

/**
 * App-wide helpers for code that has no context of its own.
 */
public class CommonUtils {
    private CommonUtils() {
    }

    /** The running application. */
    public static Application getPublicApplication() {
        return BaseApplication.getInstance();
    }
}
