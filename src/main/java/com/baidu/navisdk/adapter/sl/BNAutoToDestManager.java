/*
 * Singleton that undoes a premature arrival by watching location updates. autoToDest schedules a
 * check 3000 ms later, and if the latest order state number is then 2 it sets isArriveDest. After
 * that, updateLocationInfo acts only while navigation is running and the route plan is not marked
 * OK. It measures the GCJ-02 distance from the current position to the latest order's pickup node.
 * If that distance is over 30 and the state is still 2, it stops navigation, clears the
 * route-plan, arrived and route-inited flags and calls tryAgain() on the order state manager.
 */
package com.baidu.navisdk.adapter.sl;

import android.os.Handler;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.impl.NavImplManager;
import com.baidu.navisdk.adapter.sl.orderstate.BNOrderStateManager;
import com.baidu.navisdk.model.datastruct.LocationInfo;
import com.baidu.navisdk.ui.routeguide.RouteGuideManager;
import com.baidu.navisdk.util.common.LogUtil;

public class BNAutoToDestManager {

    private final static String TAG = "BNAutoToDestManager";

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance() call, and class
     * initialization makes that creation happen once across threads.
     */
    private static final class Holder {
        private static final BNAutoToDestManager INSTANCE = new BNAutoToDestManager();
    }

    public static BNAutoToDestManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Volatile so that the value written by the delayed task is seen by the thread that calls
     * updateLocationInfo; nothing in this class sets it back to false.
     */
    public volatile boolean isArriveDest = false;

    public void autoToDest() {
        LogUtil.out(TAG, "autoToDest");
        // new Handler() binds to the calling thread's Looper, so autoToDest must run on a thread
        // that has one; the check then runs on that same thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (BNOrderStateManager.INSTANCE.getLastestOrderStateNum() == 2) {
                    isArriveDest = true;
                    LogUtil.out(TAG, "autoToDest, isArriveDest = " + isArriveDest);
                }

            }
        }, 3000);
    }

    public void updateLocationInfo(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }
        if (isArriveDest) {
            if (BNOrderStateManager.INSTANCE.isRoutePlanOK()) {
                return;
            }
            if (!NavImplManager.getInstance().isInNavi()) {
                return;
            }
            LogUtil.out(TAG, "prepare calcRoute");
            BNOrderInfo orderInfo = BNOrderStateManager.INSTANCE.getLatestOrderInfo();
            double distance = 0;
            // The distance is computed only when the SDK uses GCJ02; under any other coordinate
            // type it stays 0 and the method returns at the check below.
            if (SDKInitializer.getCoordType().equals(CoordType.GCJ02)) {
                distance = BNShareLocationManager.getInstance().getDistanceByType(
                        locationInfo.longitude,
                        locationInfo.latitude,
                        orderInfo.pickupNode.getLongitude(),
                        orderInfo.pickupNode.getLatitude(),
                        "gcj02");
            }
            if (distance <= 0) {
                LogUtil.out(TAG, "distance is zero");
                return;
            }
            LogUtil.out(TAG, "distance is " + distance + ", orderState is " + BNOrderStateManager.INSTANCE.getLastestOrderStateNum());
            // Example: at 45 from pickup with state 2, navigation stops, the plan and route-guide
            // flags are reset and tryAgain() is called; at 20, or in any other state, nothing
            // changes.
            if (distance > 30 && BNOrderStateManager.INSTANCE.getLastestOrderStateNum() == 2) {
                NavImplManager.getInstance().stopNavi();
                BNOrderStateManager.INSTANCE.setRoutePlanOK(false);
                BNOrderStateManager.INSTANCE.tryAgain();
                RouteGuideManager.getInstance().setArrived(false);
                RouteGuideManager.getInstance().setRouteInited(false);
            }
        }
    }

}
