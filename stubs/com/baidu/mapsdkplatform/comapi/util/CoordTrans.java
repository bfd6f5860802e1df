// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapsdkplatform.comapi.util;

import com.baidu.mapapi.model.LatLng;

public class CoordTrans {
    /**
     * Both conversions return the point unchanged, whereas the SDK shifts it between GCJ-02 and
     * BD-09 coordinates.
     */
    public static LatLng gcjToBaidu(LatLng point) {
        return point;
    }

    public static LatLng baiduToGcj(LatLng point) {
        return point;
    }
}
