// Stand-in for the Baidu navigation SDK (navigation and a server, not served): light navigation (the route on
// the order screen's map); takes the calls and draws nothing.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class IBNLightNaviManager {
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
    }

    public void stopLightNavi(boolean switchToNavi) {
    }

    /** Turn-by-turn navigation takes over from the route the order screen shows. */
    public boolean startProfessionalNavi() {
        return true;
    }

    public void backLocation() {
    }

    public void showRoute(boolean show) {
    }

    public void setViewSegmentStatus(boolean show) {
    }
}
