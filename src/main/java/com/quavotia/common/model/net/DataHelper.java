/*
 * Each method passes its arguments unchanged to lib_common's DataHelper and returns its result;
 * nothing is kept here.
 */
package com.quavotia.common.model.net;

import android.content.Context;

/**
 * SharedPreferences helpers for single values, in the same "config" file as lib_common's
 * DataHelper, which keeps them.
 */
public class DataHelper {

    /**
     * Private so the class is used only through its static forwarders.
     */
    private DataHelper() {
    }

    /**
     * 存储重要信息到sharedPreferences
     */
    public static void setStringSF(Context context, String key, String value) {
        com.quavotia.lib_common.app.utils.DataHelper.setStringSF(context, key, value);
    }

    /**
     * 返回存在sharedPreferences的信息，没有时返回null
     */
    public static String getStringSF(Context context, String key) {
        return com.quavotia.lib_common.app.utils.DataHelper.getStringSF(context, key);
    }
}
