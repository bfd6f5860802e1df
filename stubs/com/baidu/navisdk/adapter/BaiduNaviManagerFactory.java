// Stand-in for the Baidu navigation SDK (navigation and a server, not served): hands out the SDK's
// managers; the use-car manager is the tree's own BNShareLocationManager.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.sl.BNShareLocationManager;

public class BaiduNaviManagerFactory {
    public static IBNUseCarManager getUseCarManager() {
        return BNShareLocationManager.getInstance();
    }
}
