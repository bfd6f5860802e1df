// Stand-in for the Baidu navigation SDK (navigation and a server, not served): turn-by-turn guidance; its view
// is a plain frame holding the views the config adds, and it keeps the listeners it is given.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public class IBNRouteGuideManager {
    private IBNaviListener naviListener;
    private IBNaviViewListener naviViewListener;

    public interface NaviAddViewCallback {
        View getAddedView();
    }

    public View onCreate(Activity activity, BNGuideConfig config) {
        FrameLayout view = new FrameLayout(activity);
        if (config.bottomViewCallback != null) {
            view.addView(config.bottomViewCallback.getAddedView());
        }
        return view;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy(boolean quit) {
        naviListener = null;
        naviViewListener = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void stopNavi() {
    }

    /**
     * Both listeners are only kept and then cleared in onDestroy; this stub never calls them,
     * while the SDK reports guidance events through them.
     */
    public void setNaviListener(IBNaviListener listener) {
        naviListener = listener;
    }

    public void setNaviViewListener(IBNaviViewListener listener) {
        naviViewListener = listener;
    }
}
