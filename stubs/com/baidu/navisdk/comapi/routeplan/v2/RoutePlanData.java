// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.comapi.routeplan.v2;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class RoutePlanData {
    public RoutePlanNode startNode;
    public RoutePlanNode endNode;
    public int preference;

    public int getCalcPreference() {
        return preference;
    }
}
