// Stand-in for the Baidu navigation SDK (navigation and a server, not served): the traffic on a stretch of road.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
