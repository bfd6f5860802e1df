// Stand-in for the Baidu map SDK (a renderer, not served): a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
