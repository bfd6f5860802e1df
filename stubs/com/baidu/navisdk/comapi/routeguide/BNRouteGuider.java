// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.comapi.routeguide;

import android.os.Bundle;

public class BNRouteGuider {
    private static final BNRouteGuider INSTANCE = new BNRouteGuider();

    public static BNRouteGuider getInstance() {
        return INSTANCE;
    }

    public void removeRoute(int type) {
    }

    public void stopRouteGuide() {
    }

    public void setNaviMode(int mode) {
    }

    public void getViaListRemainInfo(Bundle bundle) {
    }

    public boolean isNavigating() {
        return false;
    }
}
