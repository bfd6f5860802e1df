// Stand-in for the Baidu navigation SDK (navigation and a server, not served): the navigation map: one plain
// MapView, put into the container it is attached to.
package com.baidu.navisdk.adapter;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;

public class IBNMapManager {
    private MapView mapView;

    public void attach(ViewGroup container) {
        if (mapView == null) {
            mapView = new MapView(container.getContext());
        }
        if (mapView.getParent() != container) {
            if (mapView.getParent() != null) {
                ((ViewGroup) mapView.getParent()).removeView(mapView);
            }
            container.addView(mapView);
        }
    }

    public void detach(ViewGroup container) {
        container.removeView(mapView);
    }

    public MapView getMapView() {
        return mapView;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
