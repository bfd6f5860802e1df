// Stand-in for the Baidu map SDK (a renderer, not served): a marker on the map.
package com.baidu.mapapi.map;

public class Marker extends Overlay {
    /**
     * Does nothing in this stub, whereas the SDK hides the marker's shown info window.
     */
    public void hideInfoWindow() {
    }
}
