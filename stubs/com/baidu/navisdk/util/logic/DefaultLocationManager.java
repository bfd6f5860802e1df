// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.logic;

import android.content.Context;

public class DefaultLocationManager extends LocationResult {
    private static final DefaultLocationManager INSTANCE = new DefaultLocationManager();

    public static DefaultLocationManager getInstance() {
        return INSTANCE;
    }

    public void requestLocation(Context context) {
    }
}
