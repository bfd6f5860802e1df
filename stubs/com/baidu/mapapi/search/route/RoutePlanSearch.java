// Stand-in for the Baidu search SDK (a server, not served): a driving search answers, on the
// main thread, one route line: the straight-line distance in metres and the time it takes at
// 36 km/h.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS_M = 6371000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        LatLng a = option.from.location;
        LatLng b = option.to.location;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Unlike the SDK, which plans over roads on its server, this takes the haversine distance:
        // (0,0) to (0,0.1) gives 11119 m and 11119 / 10 = 1111 s.
        int metres = (int) Math.round(2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h)));
        DrivingRouteResult result = new DrivingRouteResult(
                Collections.singletonList(new DrivingRouteLine(metres, metres / 10)));
        OnGetRoutePlanResultListener target = listener;
        main.post(() -> {
            if (target != null) {
                target.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }
}
