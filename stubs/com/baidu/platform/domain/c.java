// Stand-in for the Baidu search SDK (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.domain;

public class c {
    public String d() {
        return "";
    }
}
