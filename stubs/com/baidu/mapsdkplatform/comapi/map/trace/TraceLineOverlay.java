// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.platform.comapi.map.af;

public class TraceLineOverlay {
    public void SetOverlayShow(boolean show) {
    }

    public void clear() {
    }

    public void update() {
    }

    public void setAnimation(boolean animate, int time, int duration, int type) {
    }

    public void addLine(af line) {
    }
}
