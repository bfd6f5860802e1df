// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

import java.util.List;

public class BNShareRouteInfo {
    public List<BNOrderInfo> orderInfos;
    public String startNode;
    public String endNode;
    public BNRoutePlanNode endNodeInfo;
    public List<BNWayPointInfo> wayPointInfos;
    public String sessionId;
    public String curRouteMD5;
    public String mrsl;
}
