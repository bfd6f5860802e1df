// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordUtil {
    public static GeoPoint ll2mc(LatLng point) {
        // Keeps the degrees as they are, whereas the SDK projects them to Mercator coordinates.
        return new GeoPoint(point.latitude, point.longitude);
    }

    public static LatLng mc2ll(GeoPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
