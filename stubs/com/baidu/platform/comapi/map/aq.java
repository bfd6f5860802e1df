// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.map;

public class aq {
    public aq d(int type) {
        return this;
    }

    public aq a(int color) {
        return this;
    }

    public aq b(int width) {
        return this;
    }
}
