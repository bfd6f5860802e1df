package com.quavotia.common.model.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers for single values, all in the "config" preferences file.
 */
public class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储重要信息到sharedPreferences
     */
    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 返回存在sharedPreferences的信息，没有时返回null
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }
}
