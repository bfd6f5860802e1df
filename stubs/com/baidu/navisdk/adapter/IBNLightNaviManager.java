// Stand-in for the Baidu navigation SDK (navigation and a server, not served): light navigation (the route on
// the order screen's map); takes the calls and draws nothing.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class IBNLightNaviManager {
    private boolean running;

    public void onCreate(Activity activity) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy(boolean switchToNavi) {
    }

    public void startLightNavi() {
        running = true;
    }

    public void stopLightNavi(boolean switchToNavi) {
        running = false;
    }

    /** Turn-by-turn navigation can start only from a running light navigation. */
    public boolean startProfessionalNavi() {
        return running;
    }

    public void backLocation() {
    }

    public void showRoute(boolean show) {
    }

    public void setViewSegmentStatus(boolean show) {
    }
}
