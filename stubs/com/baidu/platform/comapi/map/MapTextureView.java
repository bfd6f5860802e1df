// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.map;

import com.baidu.mapsdkplatform.comapi.map.c;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceLineOverlay;

public class MapTextureView {
    private final c baseMap = new c();

    public c getBaseMap() {
        return baseMap;
    }

    public void addOverlay(TraceLineOverlay overlay) {
    }

    public void removeOverlay(TraceLineOverlay overlay) {
    }
}
