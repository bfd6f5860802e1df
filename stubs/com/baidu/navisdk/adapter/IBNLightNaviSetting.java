// Stand-in for the Baidu navigation SDK (navigation and a server, not served): settings of light navigation.
package com.baidu.navisdk.adapter;

public class IBNLightNaviSetting {
    public void setCarIconOffsetForLightNavi(int x, int y) {
    }

    public void setRouteMargin(int left, int top, int right, int bottom) {
    }
}
