// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl.orderstate;

import android.os.Bundle;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.adapter.sl.BNWayPointInfo;

/** Follows the latest order's state and its route planning (no route is planned by the stand-in). */
public enum BNOrderStateManager {
    INSTANCE;

    private BNOrderInfo latestOrder;
    private BNWayPointInfo endPoint;
    private boolean routePlanOK;
    private boolean waitingStateRoute;
    private final BNSendPassengerOrderState sendPassengerState = new BNSendPassengerOrderState();

    public void addOrder(BNOrderInfo order) {
        latestOrder = order;
    }

    public BNOrderInfo getLatestOrderInfo() {
        return latestOrder;
    }

    public int getLastestOrderStateNum() {
        return latestOrder == null ? -1 : latestOrder.orderState;
    }

    public void updateOrder(String orderId, int orderState, int qtArrivedNotify, Bundle options) {
        if (latestOrder != null) {
            latestOrder.orderState = orderState;
        }
    }

    public void updateOrderStartNode(BNRoutePlanNode node) {
        if (latestOrder != null) {
            latestOrder.pickupNode = node;
        }
    }

    public void updateOrderEndNode(BNRoutePlanNode node) {
        if (latestOrder != null) {
            latestOrder.endNode = node;
        }
    }

    public boolean isNoDestinationOrder() {
        return latestOrder != null && latestOrder.endNode == null;
    }

    public Object getOrderState(int state) {
        return sendPassengerState;
    }

    public BNWayPointInfo getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(BNWayPointInfo endPoint) {
        this.endPoint = endPoint;
    }

    public boolean isRoutePlanOK() {
        return routePlanOK;
    }

    public void setRoutePlanOK(boolean ok) {
        routePlanOK = ok;
    }

    public boolean isWaitingStateNeedRoute() {
        return waitingStateRoute;
    }

    public void setWaitingStateRoute(boolean needRoute) {
        waitingStateRoute = needRoute;
    }

    public boolean tryAgain() {
        return latestOrder != null;
    }

    public boolean tryAgain(String companyServerId, String driverId) {
        return latestOrder != null;
    }

    public String getMrsl() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public void clearData() {
        latestOrder = null;
        endPoint = null;
        routePlanOK = false;
    }
}
