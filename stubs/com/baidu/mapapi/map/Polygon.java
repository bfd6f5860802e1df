// Stand-in for the Baidu map SDK (a renderer, not served): a polygon on the map.
package com.baidu.mapapi.map;

public class Polygon extends Overlay {
}
