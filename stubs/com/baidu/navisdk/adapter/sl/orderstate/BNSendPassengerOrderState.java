// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl.orderstate;

public class BNSendPassengerOrderState {
    public void routePlan(boolean force) {
    }
}
