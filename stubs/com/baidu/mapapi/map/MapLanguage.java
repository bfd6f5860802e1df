// Stand-in for the Baidu map SDK (a renderer, not served): the language of the map's labels.
package com.baidu.mapapi.map;

public enum MapLanguage { CHINESE, ENGLISH }
