// Stand-in for the Baidu search SDK (a server, not served): the answer of a reverse geocode.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult {
    private final List<PoiInfo> poiList = new ArrayList<>();
    private String sematicDescription = "";

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }
}
