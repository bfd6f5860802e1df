// Stand-in for the Baidu search SDK (a server, not served): a kind of route answer the app
// does not ask for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
