// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.datahub;

import com.baidu.navisdk.adapter.listener.IBNRequestListener;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.adapter.sl.BNShareRouteInfo;

import java.util.List;

public class ShareLocationManager {
    public ShareLocationManager(String token, String cuid, int type) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void onDestory() {
    }

    public void onFinish(List<BNOrderInfo> orders) {
    }

    /**
     * Does nothing here and never calls the listener, which the SDK calls back with the request's
     * result.
     */
    public void requestRouteInfo(BNOrderInfo order, IBNRequestListener listener) {
    }

    public void uploadRouteInfo(BNShareRouteInfo route, IBNRequestListener listener) {
    }
}
