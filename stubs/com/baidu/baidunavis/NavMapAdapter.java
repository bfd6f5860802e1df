// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.baidunavis;

import java.util.UUID;

public class NavMapAdapter {
    private static final NavMapAdapter INSTANCE = new NavMapAdapter();
    /**
     * A new random id on every process start here, whereas the SDK's cuid stays the same for the
     * device.
     */
    private final String cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    public static NavMapAdapter getInstance() {
        return INSTANCE;
    }

    /** This device's id for the SDK's servers. */
    public String getCuid() {
        return cuid;
    }
}
