// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.logic;

import com.baidu.navisdk.model.datastruct.LocationInfo;

public class LocationResult {
    public LocationInfo getLocation() {
        return null;
    }
}
