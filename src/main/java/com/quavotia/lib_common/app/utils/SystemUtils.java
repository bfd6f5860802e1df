/*
 * Reads this app's own PackageInfo through the application from CommonUtils, and phone fields from
 * Build. A failed package lookup gives an empty name or a zero code instead of an exception.
 */
package com.quavotia.lib_common.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The phone and the installed app, as the common request parameters report them.
 */
public class SystemUtils {
    private SystemUtils() {
    }

    /** The version name of the app, or "" if its package cannot be read. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code of the app, or 0 if its package cannot be read. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The brand of the phone, e.g. HUAWEI. */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The model of the phone. */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    private static PackageInfo packageInfo() {
        Context context = CommonUtils.getPublicApplication();
        try {
            // Flags 0 ask only for basic package info, which already holds the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
