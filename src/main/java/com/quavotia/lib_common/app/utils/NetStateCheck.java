/*
 * Asks ConnectivityManager for the active network and reports whether it is connected; a missing
 * service and no active network both count as offline.
 */
package com.quavotia.lib_common.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection before a request goes out.
 */
public class NetStateCheck {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
