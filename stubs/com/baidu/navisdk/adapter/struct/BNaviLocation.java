// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a position guidance reports.
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
}
