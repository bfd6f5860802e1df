// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.location;

import com.baidu.platform.comapi.basestruct.Point;

public class CoordinateUtil {
    private static final double HALF = 20037508.34;

    /** Spherical Mercator metres of a point in degrees. */
    public static Point bd09llTobd09mc(double longitude, double latitude) {
        double y = Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / (Math.PI / 180);
        return new Point(longitude * HALF / 180, y * HALF / 180);
    }

    /**
     * This and wgs84Tobd09mc skip the datum shift into BD-09 that the real SDK applies first.
     */
    public static Point gcj02Tobd09mc(double longitude, double latitude) {
        return bd09llTobd09mc(longitude, latitude);
    }

    public static Point wgs84Tobd09mc(double longitude, double latitude) {
        return bd09llTobd09mc(longitude, latitude);
    }
}
