// Stand-in for the Baidu search SDK (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    public String mKeyword;
    public String mCity;
    public LatLng mLocation;
    public boolean mCityLimit;
}
