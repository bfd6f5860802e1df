// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapsdkplatform.comapi.map.trace;

public interface TraceOverlayListener {
}
