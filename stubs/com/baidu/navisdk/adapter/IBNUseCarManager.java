// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.navisdk.adapter.listener.IBNRequestListener;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.adapter.sl.BNShareETAInfo;
import com.baidu.navisdk.adapter.sl.BNWayPointInfo;

import java.util.List;

/** The use-car (ride-hailing) manager of the navigation SDK; the tree's BNShareLocationManager implements it. */
public interface IBNUseCarManager {
    void clear();

    boolean tryAgain(String companyServerId, String driverId);

    boolean tryAgain();

    boolean hasRunningOrder();

    boolean isWaitingStateNeedRoute();

    void setWaitingStateRoute(boolean needRoute);

    void uploadRouteInfo(BNOrderInfo orderInfo, IBNRequestListener requestListener);

    boolean isHttpsEnable();

    void setHttpsEnable(boolean isHttps);

    int getViaCnt();

    boolean addEndPoint(BNRoutePlanNode endPoint);

    boolean addOrder(BNOrderInfo orderInfo);

    boolean addOrder(BNOrderInfo orderInfo, List<BNRoutePlanNode> wayPoints);

    boolean addConnectionOrder(BNOrderInfo orderInfo);

    boolean addConnectionOrder(BNOrderInfo orderInfo, List<BNRoutePlanNode> wayPoints);

    boolean updateOrder(String companyServerId, int orderState);

    boolean updateOrder(String companyServerId, int orderState, int qtArrivedNotify);

    boolean updateOrder(String companyServerId, int orderState, int qtArrivedNotify, Bundle options);

    boolean removeConnectionOrder(String companyServerId);

    boolean updateOrderPassRoute(String companyServerId, String mapfenceIds, String sessionId, Bundle options);

    int updateWayPoints(List<BNWayPointInfo> viaNodes, String companyServerId);

    List<BNWayPointInfo> getWayPoints();

    int updateOrderStartPosition(String orderId, BNRoutePlanNode startNode);

    int updateOrderEndPosition(String orderId, BNRoutePlanNode endNode);

    Bundle getTotalDistanceAndTime();

    List<BNShareETAInfo> getETAInfos();

    double getDistanceByType(double startLongitude, double startLatitude, double endLongitude, double endLatitude,
                             String type);

    void registerUseCarHandler(Handler handler);

    void unregisterUseCarHandler(Handler handler);

    void setDriverPositionUploadInterval(int timeDelay);

    void registerCarNaviListener(BNCarNaviListener listener);

    void unRegisterCarNaviListener(BNCarNaviListener listener);

    BNOrderInfo getConnectionOrder();
}
