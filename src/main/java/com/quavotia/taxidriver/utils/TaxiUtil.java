package com.quavotia.taxidriver.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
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

    /** 1 when the app may not draw over other apps (order notices need it), else 0. */
    public int checkFloatPermissionIsWarn(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(context)) {
            return 1;
        }
        return 0;
    }

    /** 1 when the media volume, on which orders are announced, is under half its maximum, else 0. */
    public int checkTheVolumeIsTooLow(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 2 < am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ? 1 : 0;
    }

    /** Turns the media volume up to its maximum. */
    public void setStreamVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }
}
