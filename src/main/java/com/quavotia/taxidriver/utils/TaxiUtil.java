package com.quavotia.taxidriver.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    // ---- the work panel ----

    /** Dispatch records not uploaded yet. */
    private final List<Map<String, Object>> pendingDispatch = new ArrayList<>();

    /**
     * Records what became of a pushed order (type: 1 received, 2 filtered, 4 grabbed, 5 not
     * grabbed; reason says why) and uploads it; a record whose upload fails waits for
     * executeDispatchUpload.
     */
    public void insertDispatchField(String orderId, String repeatTimes, String reason, String type) {
        Map<String, Object> record = new HashMap<>();
        record.put("order_id", orderId == null ? "" : orderId);
        record.put("repeat_times", repeatTimes == null ? "" : repeatTimes);
        record.put("reason", reason);
        record.put("type", type);
        record.put("service_no", UserInfoStore.INSTANCE.getServiceCardNo());
        record.put("time", String.valueOf(System.currentTimeMillis()));
        upload(record);
    }

    /** Uploads the dispatch records whose upload failed before. */
    public void executeDispatchUpload() {
        List<Map<String, Object>> records;
        synchronized (pendingDispatch) {
            records = new ArrayList<>(pendingDispatch);
            pendingDispatch.clear();
        }
        for (Map<String, Object> record : records) {
            upload(record);
        }
    }

    private void upload(Map<String, Object> record) {
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().driverOrderDispatchUpload(record))
                .subscribe(new RxNetObservable<Boolean>(null) {
                    @Override
                    public void handleData(Boolean ok) {
                    }

                    @Override
                    public void handleErr(String errorCode, String msg) {
                        synchronized (pendingDispatch) {
                            pendingDispatch.add(record);
                        }
                    }
                });
    }

    /**
     * How many of the two warnings that keep orders from being heard stand: the float window is
     * not allowed, the volume is too low.
     */
    public int checkHomeAudioWarn(Activity activity) {
        return checkFloatPermissionIsWarn(activity) + checkTheVolumeIsTooLow(activity);
    }

    /** An order may be grabbed automatically only while neither warning stands. */
    public boolean checkAudioRobCondition(Activity activity) {
        return activity != null && checkHomeAudioWarn(activity) == 0;
    }

    /** Sends the task to the launcher instead of closing it. */
    public void exit2Desktop(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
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
