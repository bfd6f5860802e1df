// Stand-in for the Baidu map SDK (a renderer, not served): a heat map, kept as its weighted points.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatMap {
    private final List<WeightedLatLng> data;

    private HeatMap(List<WeightedLatLng> data) {
        this.data = data;
    }

    /** The weighted points the heat map was built from. */
    public List<WeightedLatLng> getData() {
        return data;
    }

    public static class Builder {
        private final List<WeightedLatLng> data = new ArrayList<>();

        public Builder weightedData(Collection<WeightedLatLng> points) {
            data.addAll(points);
            return this;
        }

        public HeatMap build() {
            return new HeatMap(new ArrayList<>(data));
        }
    }
}
