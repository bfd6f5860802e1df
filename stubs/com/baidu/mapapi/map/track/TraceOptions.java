// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.map.track;

public class TraceOptions {
    public TraceOverlay getOverlay() {
        return new TraceOverlay();
    }
}
