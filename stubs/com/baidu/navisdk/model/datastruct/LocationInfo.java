// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.model.datastruct;

public class LocationInfo {
    public double latitude;
    public double longitude;
    public float speed;
    public float direction;
    public long time;
}
