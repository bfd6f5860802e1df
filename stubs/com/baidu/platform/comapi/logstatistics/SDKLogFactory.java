// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comapi.logstatistics;

import java.util.Map;

public class SDKLogFactory {
    private static final SDKLogFactory INSTANCE = new SDKLogFactory();

    public static SDKLogFactory getLogUsrActStatistics() {
        return INSTANCE;
    }

    public void addLogWithLowLevel(String category, String event, String code, Map<String, Object> values) {
    }
}
