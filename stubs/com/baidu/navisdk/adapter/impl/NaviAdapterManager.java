// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.adapter.impl;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

public class NaviAdapterManager {
    private static final NaviAdapterManager INSTANCE = new NaviAdapterManager();

    public static NaviAdapterManager getInstance() {
        return INSTANCE;
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
    }
}
