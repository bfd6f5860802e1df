// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.model.modelfactory;

public class RoutePlanModel {
    public int getTotalDistance() {
        return 0;
    }

    public int getTotalTime() {
        return 0;
    }
}
