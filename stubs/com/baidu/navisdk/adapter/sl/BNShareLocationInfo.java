// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl;

import java.util.List;

public class BNShareLocationInfo {
    public String cuid;
    public long gpsTime;
    public float gpsSpeed;
    public float gpsDirection;
    public double gpsLongitude;
    public double gpsLatitude;
    public double postLongitude;
    public double postLatitude;
    public float postDirection;
    public List<BNOrderInfo> orderInfos;
}
