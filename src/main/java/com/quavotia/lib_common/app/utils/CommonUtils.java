/*
 * Lets static helpers such as DataHelper and SystemUtils reach the application object kept by
 * BaseApplication.
 */
package com.quavotia.lib_common.app.utils;

import android.app.Application;

import com.quavotia.common.base.BaseApplication;

public class CommonUtils {

    /**
     * The running application, for code that has no context of its own.
     */
    public static Application getPublicApplication() {
        return BaseApplication.getInstance();
    }
}
