// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.ui.routeguide;

public class RouteGuideManager {
    private static final RouteGuideManager INSTANCE = new RouteGuideManager();

    public static RouteGuideManager getInstance() {
        return INSTANCE;
    }

    private boolean naviRunning;
    private boolean carFreedom;

    public void setArrived(boolean arrived) {
    }

    public void setRouteInited(boolean inited) {
    }

    public boolean isNaviRunning() {
        return naviRunning;
    }

    public void setNaviRunning(boolean running) {
        naviRunning = running;
    }

    public boolean isCarFreedom() {
        return carFreedom;
    }

    public void setCarFreedom(boolean freedom) {
        carFreedom = freedom;
    }
}
