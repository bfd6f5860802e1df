// Stand-in for the Baidu map SDK (a renderer, not served): the map's camera state.
package com.baidu.mapapi.map;

public class MapStatus {
    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }
}
