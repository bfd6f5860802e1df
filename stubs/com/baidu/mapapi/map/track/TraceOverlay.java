// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceOverlayListener;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    public TraceOverlayListener mListener;
    private final List<LatLng> points = new ArrayList<>();

    public boolean isAnimate() {
        return false;
    }

    public int getAnimationTime() {
        return 0;
    }

    public int getAnimationDuration() {
        return 0;
    }

    public int getAnimationType() {
        return 0;
    }

    public int getColor() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public boolean isTrackMove() {
        return false;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
