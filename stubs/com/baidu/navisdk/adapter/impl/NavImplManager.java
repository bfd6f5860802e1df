// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.adapter.impl;

public class NavImplManager {
    private static final NavImplManager INSTANCE = new NavImplManager();

    public static NavImplManager getInstance() {
        return INSTANCE;
    }

    public boolean isInNavi() {
        return false;
    }

    public void stopNavi() {
    }

    public void stopLightNavi(boolean quit) {
    }

    public boolean isLightNaviRunning() {
        return false;
    }

    public void quitLightNavi() {
    }
}
