// Stand-in for the Baidu navigation SDK (navigation and a server, not served): highway exit information.
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
