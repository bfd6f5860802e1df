// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.logic;

public class GpsLocationManager extends LocationResult {
    private static final GpsLocationManager INSTANCE = new GpsLocationManager();

    public static GpsLocationManager getInstance() {
        return INSTANCE;
    }
}
