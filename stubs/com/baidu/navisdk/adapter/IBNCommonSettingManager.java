// Stand-in for the Baidu navigation SDK (navigation and a server, not served): common navigation settings.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;

public class IBNCommonSettingManager {
    private boolean multiRoute = true;

    public void setDIYImageStatus(boolean enable, int type) {
    }

    public void setDIYImageToMap(Bitmap image, int type) {
    }

    public boolean isMultiRouteEnable() {
        return multiRoute;
    }

    public void setMultiRouteEnable(boolean enable) {
        multiRoute = enable;
    }
}
