// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi;

public class SDKInitializer {
    /** The app works in Baidu's bd09ll coordinates. */
    public static CoordType getCoordType() {
        // Always BD09LL here; the SDK returns whatever setCoordType chose, BD09LL by default.
        return CoordType.BD09LL;
    }
}
