// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    void onTraceAnimationUpdate(int percent);

    void onTraceAnimationFinish();

    void onTraceUpdatePosition(LatLng position);
}
