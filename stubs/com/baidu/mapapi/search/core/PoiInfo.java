// Stand-in for the Baidu search SDK (a server, not served): a place in a search answer.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
}
