// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl;

public class BNShareETAInfo {
    public String orderId;
    public String etaType;
    public String routeID;
    public long pastDist;
    public long pastTime;
    public long leftDist;
    public long leftTime;
}
