// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.map;

public class ao {
    public ao a(int color) {
        return this;
    }

    public ao b(int width) {
        return this;
    }
}
