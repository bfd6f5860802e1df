// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a guidance instruction.
package com.baidu.navisdk.adapter.struct;

public class BNaviInfo {
}
