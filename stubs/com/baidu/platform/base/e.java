// Stand-in for the Baidu search SDK (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.base;

import com.baidu.platform.domain.c;
import com.baidu.platform.util.a;

public abstract class e {
    protected final a a_4 = new a();

    public abstract String a(c domain);
}
