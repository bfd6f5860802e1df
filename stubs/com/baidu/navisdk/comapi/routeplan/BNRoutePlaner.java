// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.comapi.routeplan;

import android.os.Bundle;

import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanData;

public class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    private final RoutePlanData routePlanData = new RoutePlanData();

    public void resetRoutePlan() {
    }

    public void fillRouteSessionInfo(Bundle bundle) {
    }

    public RoutePlanData getRoutePlanData() {
        return routePlanData;
    }
}
