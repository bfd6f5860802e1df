// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class af {
    public boolean c;

    public af(ao style) {
    }

    public void a(List<GeoPoint> points) {
    }

    public void a(aq style) {
    }
}
