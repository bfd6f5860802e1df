package com.quavotia.taxidriver.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * App-wide checks of the taxi app.
 */
public class TaxiUtil {
    private static final TaxiUtil INSTANCE = new TaxiUtil();

    private TaxiUtil() {
    }

    public static TaxiUtil get() {
        return INSTANCE;
    }

    /**
     * The app's one-time setup runs only in its main process, not in the processes that its
     * services or web views start.
     */
    public boolean applicationInit(Application application) {
        return TextUtils.equals(application.getPackageName(), processName(application));
    }

    private static String processName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
