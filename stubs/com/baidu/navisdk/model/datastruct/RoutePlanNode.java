// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.model.datastruct;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RoutePlanNode {
    public GeoPoint mGeoPoint;

    public String getUID() {
        return "";
    }

    public String getName() {
        return "";
    }
}
