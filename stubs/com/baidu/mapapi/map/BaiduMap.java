// Stand-in for the Baidu map SDK (a renderer, not served): the map's state and the overlays and
// heat map the app puts on it, kept in lists instead of drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /**
     * Zoom stays 15 here, since nothing moves the camera the way gestures do in the SDK.
     */
    private final MapStatus mapStatus = new MapStatus(15f);
    private final List<Overlay> overlays = new ArrayList<>();
    private HeatMap heatMap;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * Ignored here; the SDK redraws its labels in this language.
     */
    public void setMapLanguage(MapLanguage language) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** The map data's approval number, shown under the map; the stand-in's map has no data. */
    public String getMapApprovalNumber() {
        return "";
    }

    public void addHeatMap(HeatMap heatMap) {
        this.heatMap = heatMap;
    }

    /** The overlays on the map now. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** The heat map on the map now, or null. */
    public HeatMap getHeatMap() {
        return heatMap;
    }

    public void clear() {
        overlays.clear();
        heatMap = null;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
    }
}
