// Stand-in for the Baidu navigation SDK (navigation and a server, not served): route planning: answers on the
// handler with start (1000) and then success (1002).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class IBNRoutePlanManager {
    public void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
        // The nodes, preference and options are ignored here, whereas the SDK plans a route
        // through the nodes.
        handler.sendEmptyMessage(1000);
        handler.sendMessage(handler.obtainMessage(1002, new Bundle()));
    }
}
