// Stand-in for the Baidu location SDK (a device, not served): a client that reports the position
// set for the run (with its address). start() posts a fix on the main thread, and again every
// scanSpan ms until stop(); setPosition/setError (called by tests and the start command) choose
// what it reports.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static volatile double sLatitude = 36.6171;
    private static volatile double sLongitude = 101.7782;
    private static volatile String[] sAddress = {"青海省西宁市", "青海省", "西宁市", ""};
    private static volatile int sLocType = BDLocation.TypeGpsLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = new BDLocation(sLocType, sLatitude, sLongitude,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), sAddress);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Where the device is for this run; later fixes report it with locType 61. */
    public static void setPosition(double latitude, double longitude, String address) {
        sLatitude = latitude;
        sLongitude = longitude;
        sAddress = new String[]{address, "", "", ""};
        sLocType = BDLocation.TypeGpsLocation;
    }

    /** Makes later fixes fail with this locType (e.g. 62: no position could be had). */
    public static void setError(int locType) {
        sLocType = locType;
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Does nothing here; the SDK keeps locating from a foreground service showing this
     * notification.
     */
    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }
}
