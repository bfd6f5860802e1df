/*
 * Tracks one active ride order, plus at most one chained connection order, with an ordered
 * way-point list, and fans out order, route, location and remaining-distance updates to registered
 * share-location Handlers, one use-car Handler and the static UserCarNaviMessageControl. addOrder
 * clones the incoming order, rebuilds lastWayPoints, creates the ShareLocationManager shell, hands
 * the order to BNOrderStateManager and installs the engine message listener through initMessage.
 * Guidance engine events then arrive in onCommonMessageCallback, which updates arrival and
 * remaining-info state and calls notifyRouteChanged, getETAInfos and the notify helpers. Many
 * operations read actionOrderInfo, so addOrder has to run before updateOrder, the way-point and
 * position updaters and the connection-order methods; clear drops that state and stops light
 * navigation.
 */
package com.baidu.navisdk.adapter.sl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.datahub.MD5Util;
import com.baidu.datahub.ShareLocationManager;
import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.baidu.navisdk.adapter.BNCarNaviListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.IBNUseCarManager;
import com.baidu.navisdk.adapter.UserCarNaviMessageControl;
import com.baidu.navisdk.adapter.impl.NavImplManager;
import com.baidu.navisdk.adapter.impl.NaviAdapterManager;
import com.baidu.navisdk.adapter.impl.base.BNaviAuthManager;
import com.baidu.navisdk.adapter.impl.base.CommonMessageDispatcher;
import com.baidu.navisdk.adapter.listener.IBNRequestListener;
import com.baidu.navisdk.adapter.sl.orderstate.BNOrderStateManager;
import com.baidu.navisdk.adapter.sl.orderstate.BNSendPassengerOrderState;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.framework.interfaces.AuthModule;
import com.baidu.navisdk.framework.interfaces.InterfaceCenter;
import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;
import com.baidu.navisdk.model.datastruct.LocationInfo;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.init.InitManager;
import com.baidu.navisdk.ui.routeguide.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.RouteGuideStatus;
import com.baidu.navisdk.util.common.GeoUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.logic.DefaultLocationManager;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.baidu.navisdk.util.worker.TaskCenter;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.WorkerTask;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.platform.comapi.location.CoordinateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顺风车共享定位管理类
 */
public class BNShareLocationManager implements IBNUseCarManager {
    private static final String TAG = "BNShareLocationManager";
    
    /**
     * Singleton slot; getInstance creates it on first use under the class lock.
     */
    private static BNShareLocationManager sInstance;
    
    /**
     * Static and shared by all callers. clear() sets it to null and getInstance creates a new
     * control object when it finds null, so after clear the next getInstance call supplies a fresh
     * control.
     */
    private static UserCarNaviMessageControl bnCarNaviMessageControl;


    /**
     * Second order chained onto the active one. addConnectionOrder sets it and rejects a second
     * one while it is set; removeConnectionOrder, addOrder and clear set it back to null.
     */
    private ConnectionOrderInfo connectionOrderInfo;
    /**
     * Clone of the order given to addOrder; null before addOrder and after clear. The same object
     * is also stored in orderInfoHashMap and handed to BNOrderStateManager, so state written
     * through either is seen here.
     */
    private volatile BNOrderInfo actionOrderInfo;
    /**
     * Options from the last four-argument updateOrderPassRoute call, kept for other readers.
     */
    public Bundle otherInfo;
    /**
     * Shell created by initShell; uploadRouteInfo creates it lazily when absent. It is destroyed
     * and nulled by clear and by updateOrder with state 5.
     */
    private ShareLocationManager latestShareLocationManager;
    /**
     * modify_time string of the last route string accepted by updateOrderPassRoute(String); a
     * later result carrying the same value is rejected.
     */
    private String modifyTime;

    /**
     * Last modify time accepted by the modify-time overload of updateWayPoints for the connection
     * order; starts at 0, so a first call that passes 0 is rejected as a repeat.
     */
    private long connectionPointModifyTime;
    /**
     * Same as connectionPointModifyTime but for the active order.
     */
    private long actionPointModifyTime;
    /**
     * Most recently registered share-location handler; unregisterShareLocationHandler and clear
     * reset it to null.
     */
    private Handler latestHandler = null;
    /**
     * The single use-car handler that receives remaining-info, ETA, arrival and route-plan
     * messages; registering another handler replaces it.
     */
    private Handler latestUseCarHandler = null;
    private BNOrderStateManager bnOrderStateManager;
    /**
     * Newest modifyTime accepted by updateOrderEndPosition. Starting at -1, the first non-negative
     * time passes; e.g. 2000 is accepted, then 1500 or 2000 return 1002.
     */
    private long mLastestTime = -1;

    /**
     * Ordered points: the active order's "wp" entries first, then its "end" entry, then a
     * connection order's "start" entry appended at the tail. Engine arrival and ETA code index
     * from the tail using getViaCnt, so this order must be kept.
     */
    public List<BNWayPointInfo> lastWayPoints;
    /**
     * Keyed by order id; addOrder stores actionOrderInfo itself, so updateOrder writing orderState
     * through the map also changes actionOrderInfo.
     */
    private HashMap<String, BNOrderInfo> orderInfoHashMap;
    /**
     * Filled by initShell, mapping the active order id to the shell just created.
     */
    private HashMap<String, ShareLocationManager> shareLocationManagerHashMap;
    /**
     * elapsedRealtime of the last location statistic, used to record it at most once per 60
     * seconds.
     */
    private long mStatLocationTime;
    //通知使用的参数
    private int remainInfoUpdataArg1;
    /**
     * With remainInfoUpdataArg1 holds the remaining distance and time from engine message 36;
     * several order states force both to 0, and getETAInfos falls back to them when no per-point
     * data is usable.
     */
    private int remainInfoUpdataArg2;
    // 最近到达的途经点序号，-1 表示尚未到达
    private int arriveingPoint = -1;

    /**
     * Binds to the BNOrderStateManager singleton, which owns order-state transitions and
     * rerouting.
     */
    private BNShareLocationManager() {
        bnOrderStateManager = BNOrderStateManager.INSTANCE;
    }

    /**
     * Share-location handlers; sendMessage, notifyMessage and register/unregister all lock this
     * instance. There is no duplicate check: a handler registered twice gets every message twice,
     * and one unregister removes only one occurrence.
     */
    private final ArrayList<Handler> handlerList = new ArrayList<>();

    /**
     * Double-checked creation of the singleton; the message control is created here too whenever
     * it is null.
     */
    public static BNShareLocationManager getInstance() {
        if (sInstance == null) {
            synchronized (BNShareLocationManager.class) {
                if (sInstance == null) {
                    sInstance = new BNShareLocationManager();
                }
            }
        }
        if (bnCarNaviMessageControl == null) {
            bnCarNaviMessageControl = new UserCarNaviMessageControl();
        }
        return sInstance;
    }
    /**
     * Builds a new shell from the current token and cuid, enables its logging when OUT_LOGGABLE,
     * replays the order through updateOrderByAuthSuccess, then records the shell under the active
     * order id. It runs from addOrder (directly, or in the token-refresh callback) and from
     * uploadRouteInfo.
     */
    private void initShell() {
        latestShareLocationManager = new ShareLocationManager(BNaviAuthManager.getInstance().getToken(), CarManagerUtil.getCuid(), 0);
        if (LogUtil.OUT_LOGGABLE) {
            latestShareLocationManager.setLogEnable(true);
        }
        // Sends the token, register, update and route messages only if an order is running (state
        // 1 to 4).
        updateOrderByAuthSuccess();
        // Without an active order the shell is kept but not entered in the map.
        if (actionOrderInfo == null) {
            return;
        }
        if (shareLocationManagerHashMap == null) {
            shareLocationManagerHashMap = new HashMap<>();
        }
        shareLocationManagerHashMap.put(actionOrderInfo.getOrderId(), latestShareLocationManager);
    }

    /**
     * Used to tag statistics with "err1" instead of an order id when nobody is listening.
     */
    private boolean isHandlerListEmpty() {
        return handlerList.size() == 0;
    }

    /**
     * Sends message 10 to the share-location handlers with a one-element list holding a clone, not
     * the caller's object. If cloning throws, the statistic has already been recorded but no
     * message goes out.
     */
    private void notifyOrderRegister(BNOrderInfo orderInfo) {
        if (orderInfo != null) {
            try {
                CarManagerUtil.addUserOP("w.1.6.1", isHandlerListEmpty() ? "err1" : orderInfo.getOrderId(), orderInfo.driverId,
                        null);
                final BNOrderInfo orderInfoTemp = orderInfo;
                // The anonymous ArrayList subclass fills itself in its instance initializer;
                // orderInfoTemp exists because the initializer needs a final local.
                sendMessage(10, new ArrayList<BNOrderInfo>() {
                    {
                        add(orderInfoTemp.clone());
                    }
                });
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新订单状态
     */
    private void notifyOrderUpdate() {
        // The statistic is skipped without an order; message 11 then carries a list holding the
        // live actionOrderInfo reference rather than a copy.
        if (actionOrderInfo != null) {
            CarManagerUtil.addUserOP("w.1.6.2", isHandlerListEmpty() ? "err1" : actionOrderInfo.getOrderId(), actionOrderInfo.orderState + "",
                    null);
        }

        sendMessage(11, new ArrayList<BNOrderInfo>() {
            {
                add(actionOrderInfo);
            }
        });
    }

    /**
     * 算路成功，更新路线信息
     */
    @SuppressWarnings("serial")
    private void notifyRouteChanged(String sessionID, String curRouteMD5) {
        // A new route starts with no via point reached, so getETAInfos will not treat the last via
        // point as reached.
        arriveingPoint = -1;
        if (actionOrderInfo == null) {
            return;
        }
        // Records session id and route MD5 for the new route; "err1" replaces the order id when no
        // handler is registered.
        CarManagerUtil.addUserOP("w.1.6.3", isHandlerListEmpty() ? "err1" : actionOrderInfo.getOrderId(), sessionID, curRouteMD5);
        BNShareRouteInfo shareRouteInfo = new BNShareRouteInfo();
        // Lists the active order first and, when present, the connection order second.
        shareRouteInfo.orderInfos = new ArrayList<BNOrderInfo>() {
            {
                add(actionOrderInfo);
                if(connectionOrderInfo != null) {
                    add(connectionOrderInfo.getConnectionOrderInfo());
                }
            }
        };
        shareRouteInfo.sessionId = sessionID;
        shareRouteInfo.curRouteMD5 = curRouteMD5;
        // When the SDK works in BD09LL, the end node is converted to GCJ02 (LLx is longitude, LLy
        // is latitude) and its other fields are copied; in any other coordinate type the node is
        // shared unchanged.
        if (SDKInitializer.getCoordType().equals(CoordType.BD09LL) && actionOrderInfo.endNode != null) {
            Bundle endNode = JNITools.Bd09llToGcj02(actionOrderInfo.endNode.getLongitude(), actionOrderInfo.endNode.getLatitude());
            shareRouteInfo.endNodeInfo = new BNRoutePlanNode.Builder().
                    longitude(endNode.getDouble("LLx")).
                    latitude(endNode.getDouble("LLy")).
                    name(actionOrderInfo.endNode.getName()).
                    description(actionOrderInfo.endNode.getDescription()).
                    districtID(actionOrderInfo.endNode.getDistrictID()).
                    gpsAngle(actionOrderInfo.endNode.getGPSAngle()).
                    gpsAccuracy(actionOrderInfo.endNode.getGPSAccuracy()).
                    gpsSpeed(actionOrderInfo.endNode.getGPSSpeed()).
                    altitude(actionOrderInfo.endNode.getAltitude()).build();
        } else {
            shareRouteInfo.endNodeInfo = actionOrderInfo.endNode;
        }
        // getRoutePoints gives clones of unreached points except the last list entry, and only in
        // state 4; the state manager's end point is appended so wayPointInfos ends with the route
        // end. If that end point is missing it is logged and left out.
        List<BNWayPointInfo> tempInfos = getRoutePoints();
        if(BNOrderStateManager.INSTANCE.getEndPoint() != null) {
            try {
                tempInfos.add(BNOrderStateManager.INSTANCE.getEndPoint().clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "notifyRouteChanged 未获取到路线终点");
        }
        shareRouteInfo.wayPointInfos = tempInfos;

        // Message 2 goes to every registered share-location handler; nothing is sent if none is
        // registered.
        sendMessage(2, shareRouteInfo);
    }

    /**
     * 比较两个订单ID是否相同
     *
     * @param tempOrderId
     * @param otherOrderId
     * @return
     */
    private boolean orderIdContrast(String tempOrderId, String otherOrderId) {
        // True when the ids are equal or one id equals the MD5Util digest of the other computed
        // with the active order's companyServerId, checked both ways. With no active order or
        // either id null the result is false.
        boolean state = false;
        if (actionOrderInfo != null && tempOrderId != null && otherOrderId != null) {
            String tempOrderId_String = MD5Util.getMD5String(tempOrderId, actionOrderInfo.companyServerId);
            String otherOrderId_String = MD5Util.getMD5String(otherOrderId, actionOrderInfo.companyServerId);
            if (tempOrderId.equals(otherOrderId) || tempOrderId_String.equals(otherOrderId) || otherOrderId_String.equals(tempOrderId)) {
                state = true;
            }
        }
        return state;
    }

    /**
     * Builds a separate Message per handler, since an Android Message can be queued only once, but
     * all of them share the same obj. Returns false when no handler is registered.
     */
    private synchronized boolean sendMessage(int what, Object object) {
        //如果handlerList没有注册，则不发送
        if (handlerList.size() == 0) {
            return false;
        }
        for (Handler myHandler : handlerList) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = object;
            myHandler.sendMessage(msg);
        }
        return true;
    }

    /**
     * 初始化处理消息
     */
    public void initMessage() {
        // Resets the dispatcher listener, then installs one that forwards every engine message to
        // onCommonMessageCallback on the singleton.
        CommonMessageDispatcher.INSTANCE.setCommonMessageListener(null);
        CommonMessageDispatcher.INSTANCE.setCommonMessageListener(new CommonMessageDispatcher.CommonMessageListener() {
            @Override
            public void onCommonMessageCallback(int what, int arg1, int arg2, Bundle bundle) {
                BNShareLocationManager.getInstance().onCommonMessageCallback(what, arg1, arg2, bundle);
            }
        });
    }

    /**
     * 停止引导后清除内部信息
     */
    @Override
    public void clear() {
        // The shell is destroyed and the remaining info zeroed only when a shell exists; the
        // order, connection order, way points, handlers and control are reset unconditionally.
        // handlerList itself is not emptied, so share-location handlers stay registered.
        if (latestShareLocationManager != null) {
            latestShareLocationManager.onDestory();
            latestShareLocationManager = null;
            remainInfoUpdataArg1 = 0;
            remainInfoUpdataArg2 = 0;
        }
        actionOrderInfo = null;
        connectionOrderInfo = null;
        lastWayPoints = null;
        latestHandler = null;
        latestUseCarHandler = null;
        // getInstance creates a new control on its next call, so listeners must be registered
        // again after clear.
        bnCarNaviMessageControl = null;
        // Order-state data is cleared before light navigation is stopped and the route plan reset.
        bnOrderStateManager.clearData();
        NavImplManager.getInstance().stopLightNavi(false);
        BNRoutePlaner.getInstance().resetRoutePlan();
        BNRouteGuider.getInstance().removeRoute(2);
        BNMapController.getInstance().showCarResultLayer(false);
        UserOpStatistics.getInstance().addOp("w.1.8.1");
    }

    @Override
    public boolean tryAgain(String companyServerId, String driverId) {
        // Delegates rerouting of the given order to BNOrderStateManager.
        return BNOrderStateManager.INSTANCE.tryAgain(companyServerId, driverId);
    }

    @Override
    public boolean tryAgain() {
        return BNOrderStateManager.INSTANCE.tryAgain();
    }

    @Override
    public boolean hasRunningOrder() {
        // 判断当前是否有未完成的订单
        if (actionOrderInfo == null) {
            return false;
        }
        // Only states 1 to 4 count as running; 0, 5 and any other value do not.
        return actionOrderInfo.orderState == 1
                || actionOrderInfo.orderState == 2
                || actionOrderInfo.orderState == 3
                || actionOrderInfo.orderState == 4;
    }

    @Override
    public boolean isWaitingStateNeedRoute() {
       // Whether a route is wanted while waiting is stored in BNOrderStateManager, not here.
       return bnOrderStateManager.isWaitingStateNeedRoute();
    }

    @Override
    public void setWaitingStateRoute(boolean needRoute) {
        bnOrderStateManager.setWaitingStateRoute(needRoute);
    }

    public void downloadRouteInfo(IBNRequestListener requestListener) {
        // Without a shell nothing is requested and the listener is not called.
        if (latestShareLocationManager != null) {
            latestShareLocationManager.requestRouteInfo(actionOrderInfo, requestListener);
        }
    }

    @Override
    public void uploadRouteInfo(final BNOrderInfo orderInfo, final IBNRequestListener requestListener) {
        // Needs both start and end nodes; otherwise nothing happens and the listener is not
        // called.
        if (orderInfo != null && orderInfo.startNode != null && orderInfo.endNode != null) {
            // With no shell and no cached token the method returns without uploading or calling
            // the listener.
            if (latestShareLocationManager == null) {
                if (StringUtils.isEmpty(BNaviAuthManager.getInstance().getToken())) {
                    return;
                }
                //如果没有latestShareLocationManager，则初始化
                initShell();
            }
            Bundle bundle = new Bundle();
            // Session id, route MD5 and mrsl come from the route planner; a missing key becomes an
            // empty string.
            BNRoutePlaner.getInstance().fillRouteSessionInfo(bundle);
            String sessionID = bundle.getString("session") == null ? ""
                    : bundle.getString("session");
            String curRouteMD5 = bundle.getString("md5") == null ? ""
                    : bundle.getString("md5");
            String mrsl = bundle.getString("mrsl") == null ? ""
                    : bundle.getString("mrsl");

            BNShareRouteInfo shareRouteInfo = new BNShareRouteInfo();
            // Works on a clone so converting to GCJ02 does not alter the caller's order.
            shareRouteInfo.orderInfos = new ArrayList<BNOrderInfo>() {
                {
                    BNOrderInfo tempInfo = null;
                    try {
                        tempInfo = orderInfo.clone();
                        if (SDKInitializer.getCoordType().equals(CoordType.BD09LL)) {
                            tempInfo.startNode = changeNodeToGcj(tempInfo.startNode);
                            tempInfo.endNode = changeNodeToGcj(tempInfo.endNode);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    add(tempInfo);
                }
            };
            // 赋值起终点经纬度
            if (shareRouteInfo.orderInfos.size() > 0) {
                // Positions are sent as small JSON strings; e.g. longitude 116.4 and latitude 39.9
                // give {"x":116.4,"y":39.9}.
                shareRouteInfo.startNode = "{\"x\"" + ":" + shareRouteInfo.orderInfos.get(0).startNode.getLongitude()
                        + ",\"y\"" + ":" + shareRouteInfo.orderInfos.get(0).startNode.getLatitude() + "}";
                shareRouteInfo.endNode = "{\"x\"" + ":" + shareRouteInfo.orderInfos.get(0).endNode.getLongitude()
                        + ",\"y\"" + ":" + shareRouteInfo.orderInfos.get(0).endNode.getLatitude() + "}";
            }
            shareRouteInfo.sessionId = sessionID;
            shareRouteInfo.curRouteMD5 = curRouteMD5;
            shareRouteInfo.mrsl = mrsl;
            // Reached only after a shell exists, either from before or from initShell above.
            latestShareLocationManager.uploadRouteInfo(shareRouteInfo, requestListener);
        }
    }

    /**
     * Converts a BD09LL node to GCJ02 through JNITools and returns a new node copying name,
     * description, district, GPS angle, accuracy, speed and altitude; the id is not copied and the
     * input node is left unchanged.
     */
    public BNRoutePlanNode changeNodeToGcj(BNRoutePlanNode endNode) {
        Bundle bundle = JNITools.Bd09llToGcj02(endNode.getLongitude(), endNode.getLatitude());
        return new BNRoutePlanNode.Builder().
                longitude(bundle.getDouble("LLx")).
                latitude(bundle.getDouble("LLy")).
                name(endNode.getName()).
                description(endNode.getDescription()).
                districtID(endNode.getDistrictID()).
                gpsAngle(endNode.getGPSAngle()).
                gpsAccuracy(endNode.getGPSAccuracy()).
                gpsSpeed(endNode.getGPSSpeed()).
                altitude(endNode.getAltitude()).build();
    }

    @Override
    public boolean isHttpsEnable() {
        // HttpClient.isHttpsEnable is a static flag, so it is shared process-wide.
        return HttpClient.isHttpsEnable;
    }

    @Override
    public void setHttpsEnable(boolean isHttps) {
        HttpClient.isHttpsEnable = isHttps;
    }

    @Override
    public int getViaCnt() {
        // Returns -1 when SDK init has not succeeded; callers that subtract this count from list
        // sizes must allow for that.
        if (InitManager.isInitSuccess()) {
            return JNIGuidanceControl.getInstance().getViaCnt();
        }
        LogUtil.out(TAG, "getViaCnt --> init is failed.");
        return -1;
    }

    @Override
    public boolean addEndPoint(BNRoutePlanNode endPoint) {
        // 当没有终点，则将SDK设置的终点添加
        // return： 如果现有终点就不允许添加，返回false
        if (actionOrderInfo.endNode == null) {
            // Only the order's endNode is set; the "end" entry already in lastWayPoints keeps its
            // old node.
            actionOrderInfo.endNode = endPoint;
            return true;
        }
        return false;
    }

    @Override
    public boolean addOrder(final BNOrderInfo orderInfo) {
        // Same as addOrder with no intermediate way points.
        return addOrder(orderInfo, null);
    }

    @Override
    public boolean addOrder(final BNOrderInfo orderInfo, List<BNRoutePlanNode> wayPoints) {
        // A missing auth module or failed auth rejects the order before anything changes.
        AuthModule authInfo = InterfaceCenter.getInstance().getAuthModule();
        LogUtil.out(TAG, "addOrder() ： orderInfo-" + orderInfo);
        if (authInfo != null && authInfo.isAuthSuccess()) {
            if (orderInfo == null) {
                LogUtil.out(TAG, "addOrder ---> orderInfo is null");
                return false;
            }
            if (lastWayPoints == null) {
                lastWayPoints = new ArrayList<>();
            }
            arriveingPoint = -1;
            // An order with the same id as the running one is rejected; a different one replaces
            // it after quitting light navigation if that is running. Ids here are compared with
            // equals, not orderIdContrast.
            if (hasRunningOrder()) {
                LogUtil.out(TAG, "addOrder() has running order !!!");
                if (orderInfo.getOrderId().equals(actionOrderInfo.getOrderId())) {
                    LogUtil.out(TAG, "addOrder() has running the same order");
                    return false;
                } else if (NavImplManager.getInstance().isLightNaviRunning()) {
                    LogUtil.out(TAG, "addOrder() quitLightNavi");
                    NavImplManager.getInstance().quitLightNavi();
                }
            }
            if (orderInfoHashMap == null) {
                orderInfoHashMap = new HashMap<>();
            }

            try {
                // Stores a clone so later edits by the caller do not reach internal state; cuid is
                // overwritten and preOrderId cleared.
                actionOrderInfo = orderInfo.clone();
                actionOrderInfo.cuid = CarManagerUtil.getCuid();
                actionOrderInfo.preOrderId = null;
                orderInfoHashMap.put(actionOrderInfo.getOrderId(), actionOrderInfo);
                // With no cached token the shell is built in the refresh callback, only when the
                // result is 0, so it may not exist when addOrder returns; otherwise initShell runs
                // at once.
                if (StringUtils.isEmpty(BNaviAuthManager.getInstance().getToken())) {
                    BNaviAuthManager.getInstance().refreshToken(new LBSAuthManagerListener() {
                        @Override
                        public void onAuthResult(int i, String s) {
                            if (i == 0) {
                                initShell();
                            }
                            CarManagerUtil.addUserOP("w.1.9.1", i + "", s, null);
                        }
                    });
                } else {
                    initShell();
                }
                // Message 10 is sent whether or not the shell exists yet.
                notifyOrderRegister(actionOrderInfo);

                // 更新司机位置周期默认2s
                setDriverPositionUploadInterval(2);

                // BNOrderStateManager receives the same object as actionOrderInfo, not another
                // copy.
                BNOrderStateManager.INSTANCE.addOrder(actionOrderInfo);

                // Reinstalls the engine listener on each new order.
                initMessage();
                // 订单接口打点
                CarManagerUtil.addUserOP("w.1.1.1", actionOrderInfo.toString(), null, null);

                // lastWayPoints is rebuilt from scratch and any connection order is dropped; e.g.
                // way points A and B give [wp A, wp B, end E], all unreached.
                lastWayPoints.clear();
                connectionOrderInfo = null;
                if (wayPoints != null) {
                    for (int i = 0; i < wayPoints.size(); i++) {
                        BNWayPointInfo wayPoint = new BNWayPointInfo(actionOrderInfo.getOrderId(), "wp",
                                wayPoints.get(i));
                        wayPoint.setArrive(false);
                        lastWayPoints.add(wayPoint);
                    }
                }
                // 添加终点
                BNWayPointInfo wayPoint = new BNWayPointInfo(actionOrderInfo.getOrderId(), "end", actionOrderInfo.endNode);
                // The "end" entry is added even when endNode is null; addEndPoint can fill endNode
                // later.
                wayPoint.setArrive(false);
                lastWayPoints.add(wayPoint);
            } catch (Exception e) {
                // Any exception returns false, but steps already done (such as replacing
                // actionOrderInfo) stay in effect.
                LogUtil.out(TAG, "addOrder ---> CloneNotSupportedException: " + e + ", orderInfo = " + orderInfo);
                return false;
            }
        } else {
            LogUtil.out(TAG, "addOrder() return for auth failed.");
            return false;
        }
        return true;
    }

    @Override
    public boolean addConnectionOrder(BNOrderInfo orderInfo) {
        return addConnectionOrder(orderInfo, null);
    }

    @Override
    public boolean addConnectionOrder(BNOrderInfo orderInfo, List<BNRoutePlanNode> wayPoints) {
        // Checks run in order: auth, non-null order, no existing connection order, active order in
        // state 4, valid order, then matching companyServerId and driverId; the first failure
        // returns false.
        if (!InterfaceCenter.getInstance().getAuthModule().isAuthSuccess()) {
            LogUtil.out(TAG, "addConnectionOrder() return for auth failed.");
            return false;
        }
        if (orderInfo == null) {
            LogUtil.out(TAG, "addConnectionOrder ---> orderInfo is null");
            return false;
        } else if (connectionOrderInfo != null) {
            LogUtil.out(TAG, "addConnectionOrder ---> connectionOrderInfo not null");
            return false;
        } else if (actionOrderInfo.orderState != 4) {
            LogUtil.out(TAG, "addConnectionOrder ---> actionOrderInfo state not SEND_PASSENGER");
            return false;
        } else if (!orderInfo.isValid()) {
            return false;
        } else if (!orderInfo.companyServerId.equals(actionOrderInfo.companyServerId)) {
            LogUtil.out(TAG, "addConnectionOrder ---> companyServerId not same");
            return false;
        } else if (!orderInfo.driverId.equals(actionOrderInfo.driverId)) {
            LogUtil.out(TAG, "addConnectionOrder ---> driverId not same");
            return false;
        } else {
            // Mutates the caller's object before cloning, so both the caller's order and the
            // stored clone carry orderType 0 and the active order id as preOrderId.
            orderInfo.orderType = 0;
            orderInfo.preOrderId = actionOrderInfo.getOrderId();
            try {
                connectionOrderInfo = new ConnectionOrderInfo(orderInfo.clone(), wayPoints);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return false;
            }
            // Receives the caller's object; notifyOrderRegister sends a clone of it.
            notifyOrderRegister(orderInfo);
            // Appends the connection order's pickup as a "start" entry after the active order's
            // "end", giving [wp..., end, start]; updateOrderStartPosition later relies on it being
            // last.
            BNWayPointInfo wayPoint = new BNWayPointInfo(connectionOrderInfo.getConnectionOrderInfo().getOrderId(),
                    "start", connectionOrderInfo.getConnectionOrderInfo().pickupNode);
            wayPoint.setArrive(false);
            lastWayPoints.add(wayPoint);
            // Reroutes through the send-passenger state after marking the route not OK; a failure
            // such as a wrong state type is logged and the method still returns true.
            if (actionOrderInfo.orderState == 4) {
                LogUtil.out(TAG, "addConnectionOrder ---> SEND_PASSENGER routePlan");
                try {
                    BNOrderStateManager.INSTANCE.setRoutePlanOK(false);
                    ((BNSendPassengerOrderState) BNOrderStateManager.INSTANCE.getOrderState(4)).routePlan(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.out(TAG, "addConnectionOrder ---> SEND_PASSENGER routePlan fail");
                }
            }
            return true;
        }
    }

    public BNOrderInfo getActionOrderInfo() {
        return actionOrderInfo;
    }

    @Override
    public boolean updateOrder(String companyServerId, int orderState) {
        // Defaults qtArrivedNotify to 1.
        return updateOrder(companyServerId, orderState, 1);
    }

    @Override
    public boolean updateOrder(String companyServerId, int orderState, int qtArrivedNotify) {
       // Defaults options to null.
       return updateOrder(companyServerId, orderState, qtArrivedNotify, null);
    }

    @Override
    public boolean updateOrder(String companyServerId, int orderState, int qtArrivedNotify, Bundle options) {
        LogUtil.out(TAG, "updateOrder() orderId=" + companyServerId + ", orderState=" + orderState
                + ", prefer=" + qtArrivedNotify + ", bundle=" + options);
        // Without an active order nothing changes.
        if(actionOrderInfo == null) {
            return false;
        }
        // The caller's companyServerId may be the plain id or its MD5Util form; orderIdContrast
        // accepts both.
        if (orderIdContrast(actionOrderInfo.getOrderId(), companyServerId)) {
            // Entering state 4 requires an end node; orders without one are rejected here.
            if (orderState == 4 && actionOrderInfo.endNode == null) {
                LogUtil.out(TAG, "updateOrder() 无终点算路未输入终点");
                return false;
            }
            // A repeat of the stored state is rejected, but a fresh location is requested and
            // message 11 resent; e.g. stored 3, new 3 returns false. State 5 is exempt, so
            // repeating 5 is processed again.
            if(orderState == orderInfoHashMap.get(actionOrderInfo.getOrderId()).orderState && orderState != 5) {
                LogUtil.out(TAG, "updateOrder --> duplicate update order!!!  orderId = "
                        + companyServerId + "orderState = " + orderState);
                // 重复更新订单时也刷新一次定位
                DefaultLocationManager.getInstance().requestLocation(CarManagerUtil.getApplicationContext());
                notifyOrderUpdate();
                return false;
            }
            //orderStateChange(int state, int preState) 订单状态变化
            bnCarNaviMessageControl.orderStateChange(orderState, orderInfoHashMap.get(actionOrderInfo.getOrderId()).orderState);
            orderInfoHashMap.get(actionOrderInfo.getOrderId()).orderState = orderState;
            // States 0, 1, 2 and 5 stop route guidance, set navi mode 1 and turn car freedom off;
            // state 3 turns it on and zeroes the remaining info; state 4 stops guidance and
            // enables car freedom only for no-destination orders. Other values skip route-guide
            // changes.
            if (orderState == 0
                    || orderState == 1
                    || orderState == 2
                    || orderState == 5) {
                if (RouteGuideManager.getInstance().isNaviRunning()) {
                    BNRouteGuider.getInstance().stopRouteGuide();
                    BNRouteGuider.getInstance().setNaviMode(1);
                }
                RouteGuideManager.getInstance().setNaviRunning(false);
                RouteGuideManager.getInstance().setCarFreedom(false);
            } else if (orderState == 3) {
                RouteGuideManager.getInstance().setCarFreedom(true);
                remainInfoUpdataArg1 = 0;
                remainInfoUpdataArg2 = 0;
            } else if (orderState == 4) {
                if (RouteGuideManager.getInstance().isNaviRunning()) {
                    BNRouteGuider.getInstance().stopRouteGuide();
                    BNRouteGuider.getInstance().setNaviMode(1);
                }
                RouteGuideManager.getInstance().setNaviRunning(false);
                if (BNOrderStateManager.INSTANCE.isNoDestinationOrder()) {
                    RouteGuideManager.getInstance().setCarFreedom(true);
                } else {
                    RouteGuideManager.getInstance().setCarFreedom(false);
                }
            }
            List<BNOrderInfo> tempList = new ArrayList<>();
            tempList.add(actionOrderInfo);
            // State 5 tells the shell the order finished, then destroys it and sends no message
            // 11; every other state sends message 11.
            if (orderState == 5) {
                if (latestShareLocationManager != null) {
                    latestShareLocationManager.onFinish(tempList);
                    latestShareLocationManager.onDestory();
                    latestShareLocationManager = null;
                    remainInfoUpdataArg1 = 0;
                    remainInfoUpdataArg2 = 0;
                }
            } else {
                notifyOrderUpdate();
            }
            // BNOrderStateManager then gets companyServerId exactly as the caller passed it, not
            // the active order's id.
            CarManagerUtil.addUserOP("w.1.1.2", String.valueOf(orderState), actionOrderInfo.getOrderId(), null);
            // 常规订单状态处理
            BNOrderStateManager.INSTANCE.updateOrder(companyServerId, orderState, qtArrivedNotify, options);
            return true;
        } else {
            LogUtil.out(TAG, "orderId not equals! actionOrderInfo orderId =" + actionOrderInfo.getOrderId());
            return false;
        }
    }

    @Override
    public boolean removeConnectionOrder(String companyServerId) {
        // Checks in order: a connection order exists, the active order is in state 4, and the id
        // matches exactly with equals.
        if(connectionOrderInfo == null) {
            LogUtil.out(TAG, "removeConnectionOrder ---> connectionOrderInfo is null");
            return false;
        } else if(actionOrderInfo.orderState != 4) {
            LogUtil.out(TAG, "removeConnectionOrder ---> actionOrderInfo state not SEND_PASSENGER");
            return false;
        } else if(!connectionOrderInfo.connectionOrderInfo.getOrderId().equals(companyServerId)) {
            LogUtil.out(TAG, "removeConnectionOrder ---> wrong orderId");
            return false;
        } else {
            // Marks the connection order with state 6 before sending a clone of it as message 11,
            // then drops it.
            connectionOrderInfo.getConnectionOrderInfo().orderState = 6;
            sendMessage(11, new ArrayList<BNOrderInfo>() {{
                try {
                    add(connectionOrderInfo.getConnectionOrderInfo().clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }});
            connectionOrderInfo = null;
            // Scans from the tail and removes only the last entry with that id, which is the
            // "start" entry addConnectionOrder appended.
            for(int i=lastWayPoints.size()-1; i >= 0; i--) {
                if(lastWayPoints.get(i).getOrderId().equals(companyServerId)) {
                    lastWayPoints.remove(i);
                    break;
                }
            }
            // The route is rebuilt without the removed pickup; failures are logged and true is
            // still returned.
            try {
                BNOrderStateManager.INSTANCE.setRoutePlanOK(false);
                ((BNSendPassengerOrderState) BNOrderStateManager.INSTANCE.getOrderState(4)).routePlan(false);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.out(TAG, "removeConnectionOrder ---> SEND_PASSENGER routePlan fail");
            }
            return true;
        }
    }

    @Override
    public boolean updateOrderPassRoute(String companyServerId, String mapfenceIds, String sessionId,
            Bundle options) {
        // Stored before the state check, so it is kept even when the call is rejected.
        this.otherInfo = options;
        JSONObject object = new JSONObject();
        // Accepted only in state 3 or above, except 5. The JSON uses the current time as
        // modify_time and preference 1, then goes through the string overload.
        if (actionOrderInfo.orderState >= 3 && actionOrderInfo.orderState != 5) {
            try {
                object.put("order_id", companyServerId);
                object.put("mrsl", mapfenceIds);
                object.put("session_id", sessionId);
                object.put("modify_time", System.currentTimeMillis());
                object.put("preference", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.out(TAG, "updateOrderPassRoute--siji");
            return updateOrderPassRoute(object.toString());
        } else {
            LogUtil.out(TAG, "本地还原路线仅在等乘客（设置等乘客显示路线，才能触发重算路）和送乘客生效");
            return false;
        }
    }

    public boolean updateOrderPassRoute(String result) {
        // A null or empty string returns false without statistics.
        if (StringUtils.isEmpty(result)) {
            return false;
        }
        int preference = -1;
        Bundle bundle = new Bundle();
        LogUtil.out(TAG, "updateOrderPassRoute--result:" + result);
        try {
            JSONObject object = new JSONObject(result);
            String companyServerId = object.getString("order_id");
            String mapFenceId = object.getString("mrsl");
            String sessionId = object.getString("session_id");
            String modifyTime = object.getString("modify_time");
            // Applied only when the order matches and modify_time differs from the last accepted
            // one; e.g. two results with modify_time "5000" apply once. The new time is stored
            // before the update runs.
            if (orderIdContrast(actionOrderInfo.getOrderId(), companyServerId) && !modifyTime.equals(this.modifyTime)) {
                this.modifyTime = modifyTime;
                preference = object.getInt("preference");
                bundle.putString("route_plan_session_id", sessionId);
                bundle.putString("route_plan_mrsl", mapFenceId);
                // Session id and mrsl travel in the bundle; the active order's current state is
                // passed so the state itself does not change.
                BNOrderStateManager.INSTANCE.updateOrder(actionOrderInfo.getOrderId(), actionOrderInfo.orderState, preference, bundle);
                return true;
            } else {
                // A mismatched order or repeated time is recorded with code "1"; a JSON error
                // below is recorded with code "8".
                UserOpStatistics.getInstance().addOpWithArgs("49.0.20.1575", "1", result);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            UserOpStatistics.getInstance().addOpWithArgs("49.0.20.1575", "8", result);
        }
        return false;
    }

    /**
     * 更新订单途经点，需要强制创建新对象并改变内部对象引用
     * 
     * @param viaNodes
     */
    @Override
    public int updateWayPoints(final List<BNWayPointInfo> viaNodes, String companyServerId) {
        // Returns 101 for the connection order, 1001 when neither order matches, 1003 when copying
        // fails and 1 after updating the active order.
        LogUtil.out(TAG, "updateWayPoint ---> orderId:" + companyServerId);
        if (!orderIdContrast(actionOrderInfo.getOrderId(), companyServerId)) {
            LogUtil.out(TAG, "updateWayPoint ---> not actionOrder");
            if (connectionOrderInfo != null && orderIdContrast(connectionOrderInfo.getConnectionOrderInfo().getOrderId(), companyServerId)) {
                if (connectionOrderInfo.connectionWayPointInfo != null) {
                    // The connection list is replaced by the nodes; add(0) on each reverses them,
                    // so A, B, C are stored as C, B, A. These nodes do not enter lastWayPoints and
                    // no reroute happens.
                    connectionOrderInfo.connectionWayPointInfo.clear();
                } else {
                    connectionOrderInfo.connectionWayPointInfo = new ArrayList<>();
                }
                if (null != viaNodes && viaNodes.size() != 0) {
                    for (BNWayPointInfo wayPoint : viaNodes) {
                        connectionOrderInfo.connectionWayPointInfo.add(0, wayPoint.getNode());
                    }
                }
                return 101;
            } else {
                return 1001;
            }
        } else {
            //移除之前的途经点
            if (lastWayPoints != null) {
                // Drops the leading "wp" entries of this order; "end" and connection entries
                // further back stay.
                while (lastWayPoints.size() != 0
                        && lastWayPoints.get(0).getType().equals("wp")
                        && orderIdContrast(companyServerId, lastWayPoints.get(0).getOrderId())) {
                    lastWayPoints.remove(0);
                }
            } else {
                lastWayPoints = new ArrayList<>();
            }
            //添加更新后的订单途经点
            if (null != viaNodes && viaNodes.size() != 0) {
                // Inserting copies at index 0 from the last one back keeps their order: [wp A,
                // end] with new X, Y becomes [wp X, wp Y, end]. A copy failure returns 1003 with
                // only some copies inserted.
                for (int i = viaNodes.size() - 1; i >= 0; i--) {
                    try {
                        lastWayPoints.add(0, viaNodes.get(i).copy());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                        LogUtil.out(TAG, "updateWayPoint ---> copy erro");
                        return 1003;
                    }
                }
            }
            if(bnCarNaviMessageControl != null) {
                bnCarNaviMessageControl.wayPositionChangeStart();
            }
            // Message 30 carries the active order's "wp" entries, then the route is marked not OK
            // and planned again.
            sendMessage(30, getWayPoints());
            // 标记算路未成功，并重新算路
            bnOrderStateManager.setRoutePlanOK(false);
            bnOrderStateManager.tryAgain();
            return 1;
        }
    }

    @Override
    public List<BNWayPointInfo> getWayPoints() {
        // Returns new BNWayPointInfo objects for the active order's "wp" entries, reached ones
        // included with their arrive flag; the node objects are shared, not copied.
        List<BNWayPointInfo> temList = new ArrayList<>();
        for (int i = 0; i < lastWayPoints.size(); i++) {
            if (lastWayPoints.get(i).getType().equals("wp")
                    && orderIdContrast(actionOrderInfo.getOrderId(), lastWayPoints.get(i).getOrderId())) {
                temList.add(new BNWayPointInfo(lastWayPoints.get(i).getOrderId(),
                        lastWayPoints.get(i).getType(), lastWayPoints.get(i).getNode(),
                        lastWayPoints.get(i).isArrive()));
            }
        }
        return temList;
    }

    @Override
    public int updateOrderStartPosition(String orderId, BNRoutePlanNode startNode) {
        // Returns 1001 with a null id, no active order or an unknown order, and 1002 when the
        // active order is already in state 3 or above.
        if(orderId == null || actionOrderInfo == null) {
            return 1001;
        } else {
            LogUtil.out(TAG, "orderId:" + orderId);
            if (orderIdContrast(actionOrderInfo.getOrderId(), orderId)) {
                if (actionOrderInfo.orderState >= 3) {
                    return 1002;
                } else {
                    if (bnCarNaviMessageControl != null) {
                        // The control gets the new and old pickup before actionOrderInfo is
                        // overwritten.
                        bnCarNaviMessageControl.startPositionChangeStart(startNode, actionOrderInfo.pickupNode);
                    }
                    actionOrderInfo.pickupNode = startNode;
                    notifyOrderUpdate();
                    bnOrderStateManager.updateOrderStartNode(startNode);
                    // In professional navi the pickup becomes the state manager's end point and
                    // the navi end node is reset on the main thread; otherwise light navi
                    // reroutes.
                    if(RouteGuideStatus.isProfessionalNavi()) {
                        LogUtil.out(TAG, "professional navi reset pick node");
                        BNWayPointInfo wayPoint = new BNWayPointInfo(actionOrderInfo.getOrderId(), "start", startNode);
                        BNOrderStateManager.INSTANCE.setEndPoint(wayPoint);
                        TaskCenter.getInstance().submitMainThreadTask(new WorkerTask<String, String>("resetEndNodeInNavi", null) {
                            @Override
                            protected String execute() {
                                NaviAdapterManager.getInstance().resetEndNodeInNavi(startNode);
                                return null;
                            }
                        }, new TaskConfig(99,0));
                    } else {
                        LogUtil.out(TAG, "light navi reset pick node");
                        bnOrderStateManager.setRoutePlanOK(false);
                        bnOrderStateManager.tryAgain();
                    }
                   return 1;
                }
            } else if(connectionOrderInfo != null && orderIdContrast(connectionOrderInfo.getConnectionOrderInfo().getOrderId(), orderId)) {
                connectionOrderInfo.getConnectionOrderInfo().pickupNode = startNode;
                // Message 11 sends the active order, not the changed connection order.
                notifyOrderUpdate();
                // Only after state 3 is the pickup moved in lastWayPoints; the last entry is the
                // connection's "start" added by addConnectionOrder. Otherwise 1102 is returned
                // with only the order's pickupNode changed.
                if (actionOrderInfo.orderState > 3) {
                    // 更改二单的上车点，更新最后一个途经点并重新算路
                    List<BNWayPointInfo> temList = lastWayPoints;
                    BNWayPointInfo wayPoint = temList.get(temList.size() - 1);
                    wayPoint.setArrive(false);
                    wayPoint.setNode(startNode);
                    try {
                        BNOrderStateManager.INSTANCE.setRoutePlanOK(false);
                        ((BNSendPassengerOrderState) BNOrderStateManager.INSTANCE.getOrderState(4)).routePlan(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.out(TAG, "addConnectionOrder ---> SEND_PASSENGER routePlan fail");
                    }
                    return 101;
                } else {
                    return 1102;
                }
            } else {
                return 1001;
            }
        }
    }

    public int updateOrderEndPosition(String orderId, BNRoutePlanNode endNode, long modifyTime,
            String coordType) {
        CoordType endCoordType = CoordType.GCJ02;
        // Only "bd09ll" selects BD09LL; any other string, "wgs84" included, is treated as GCJ02.
        if (coordType.equals("bd09ll")) {
            endCoordType = CoordType.BD09LL;
        }
        // When the input type differs from the SDK's, latitude and longitude are converted into
        // the other type; the rebuilt node keeps only id, position and name.
        if (endCoordType == SDKInitializer.getCoordType()) {
            return updateOrderEndPosition(orderId, endNode, modifyTime);
        } else {
            LatLng point;
            if (endCoordType == CoordType.BD09LL) {
                point = CoordTrans.baiduToGcj(new LatLng(endNode.getLatitude(), endNode.getLongitude()));
            } else {
                point = CoordTrans.gcjToBaidu(new LatLng(endNode.getLatitude(), endNode.getLongitude()));
            }
           return updateOrderEndPosition(orderId, new BNRoutePlanNode.Builder().id(endNode.getId()).latitude(point.latitude).longitude(point.longitude).name(endNode.getName()).build(), modifyTime);
        }
    }

    private int updateOrderEndPosition(String orderId, BNRoutePlanNode endNode, long modifyTime) {
        // Returns 1001 for an empty id or an unknown order, 1002 for an old modify time, 1 for the
        // active order and 101 for the connection order.
        if(StringUtils.isEmpty(orderId)) {
            return 1001;
        }
        // -1 skips the time check. Otherwise the time must exceed mLastestTime, and it is stored
        // before the order is matched, so a time accepted for an unknown order still blocks older
        // times.
        if (modifyTime != -1) {
            if (modifyTime <= mLastestTime) {
                LogUtil.e(TAG, "updateOrderEndPosition time illegal:" + orderId + "---" + endNode.toString());
                return 1002;
            } else {
                mLastestTime = modifyTime;
            }
        }
        LogUtil.out(TAG, "updateOrderEndPosition:" + orderId + "---" + endNode.toString());
        if (actionOrderInfo != null && orderIdContrast(actionOrderInfo.getOrderId(), orderId)) {
            // The control gets the new and old end node before actionOrderInfo is overwritten.
            if (bnCarNaviMessageControl != null) {
                bnCarNaviMessageControl.endPositionChangeStart(modifyTime, endNode, actionOrderInfo.endNode);
            }
            actionOrderInfo.endNode = endNode;
            notifyOrderUpdate();
            bnOrderStateManager.updateOrderEndNode(endNode);
            // Every "end" entry in the list gets the new node, not just the last one.
            for (int i = lastWayPoints.size() - 1; i >= 0; i--) {
                if (lastWayPoints.get(i).getType().equals("end")) {
                    lastWayPoints.get(i).setNode(endNode);
                }
            }
            // Professional navi without a connection order resets the navi end node on the main
            // thread; otherwise the route is marked not OK and planned again.
            if (RouteGuideStatus.isProfessionalNavi()
                    && getConnectionOrderInfo() == null) {
                final BNRoutePlanNode node = endNode;
                BNWayPointInfo wayPoint = new BNWayPointInfo(actionOrderInfo.getOrderId(), "end", endNode);
                BNOrderStateManager.INSTANCE.setEndPoint(wayPoint);
                LogUtil.out(TAG, "professional navi reset end node");
                TaskCenter.getInstance().submitMainThreadTask(new WorkerTask<String, String>("resetEndNodeInNavi", null) {
                    @Override
                    protected String execute() {
                        NaviAdapterManager.getInstance().resetEndNodeInNavi(node);
                        return null;
                    }
                }, new TaskConfig(99,0));
            } else {
                LogUtil.out(TAG, "reset end node tryAgain");
                bnOrderStateManager.setRoutePlanOK(false);
                bnOrderStateManager.tryAgain();
            }
            return 1;
        } else if (connectionOrderInfo != null && orderIdContrast(connectionOrderInfo.connectionOrderInfo.getOrderId(), orderId)) {
            // For the connection order only its endNode changes; no message, reroute or way-point
            // update follows.
            connectionOrderInfo.connectionOrderInfo.endNode = endNode;
            return 101;
        }
        return 1001;
    }

    @Override
    public Bundle getTotalDistanceAndTime() {
        // Distance and time are 0 when no route plan model exists.
        RoutePlanModel routePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
        Bundle bundle = new Bundle();
        if (routePlanModel != null) {
            bundle.putInt("distance", routePlanModel.getTotalDistance());
            bundle.putInt("time", routePlanModel.getTotalTime());
        } else {
            bundle.putInt("distance", 0);
            bundle.putInt("time", 0);
        }
        return bundle;
    }

    @Override
    public List<BNShareETAInfo> getETAInfos() {
        // Returns null without an active order; otherwise a list, possibly empty if an exception
        // interrupts it.
        if(actionOrderInfo == null) {
            return null;
        }
        List<BNShareETAInfo> etaInfos = new ArrayList<>();
        try {
            BNOrderInfo orderInfo = actionOrderInfo.clone();
            Bundle bundle = new Bundle();
            BNRouteGuider.getInstance().getViaListRemainInfo(bundle);
            // 获取curRouteMD5
            Bundle routePlanBundle = new Bundle();
            BNRoutePlaner.getInstance().fillRouteSessionInfo(routePlanBundle);
            String routePlanMD5;
            if (routePlanBundle.getString("md5") == null) {
                routePlanMD5 = "";
            } else {
                routePlanMD5 = routePlanBundle
                        .getString("md5");
            }
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "获取到各途径点信息" + bundle + "arriveingPoint = "
                        + arriveingPoint + "getViaCnt() = " + getViaCnt() + ",curRouteMD5 = " + routePlanMD5);
            }
            // remainCount, remainDist and remainTime are the engine's per-via-point remaining
            // data.
            int count = bundle.getInt("remainCount");
            int[] dist = bundle.getIntArray("remainDist");
            int[] time = bundle.getIntArray("remainTime");
            // Per-point ETAs are used only when both arrays exist, not (count 2 with first time
            // 0), the last via point is not yet reached, the via count is non-zero and
            // lastWayPoints is non-empty; otherwise one ETA comes from the stored remaining info.
            if (dist != null && time != null
                    && (!(count == 2 && time[0] == 0))
                    && (arriveingPoint != getViaCnt() - 1)
                    && (getViaCnt() != 0) 
                    && (!(lastWayPoints == null || lastWayPoints.size() == 0))) {
                for (int i = 0; i < dist.length; i++) {
                    BNShareETAInfo etaInfo = new BNShareETAInfo();
                    etaInfo.pastDist = 0;
                    etaInfo.pastTime = 0;
                    etaInfo.leftDist = dist[i];
                    etaInfo.leftTime = time[i];
                    // A list shorter than the arrays returns null, even if entries were already
                    // collected.
                    if(lastWayPoints == null || lastWayPoints.size() == 0 || lastWayPoints.size()<dist.length) {
                        if (LogUtil.OUT_LOGGABLE) {
                            LogUtil.out(TAG, "getETAInfo --> 获取eta信息: eta =3 " + etaInfos);
                        }
                        return null;
                    }
                    // Arrays are aligned to the tail of lastWayPoints; e.g. size 4 and array
                    // length 2 map entries 0 and 1 to list indexes 2 and 3.
                    BNWayPointInfo wayPoint = lastWayPoints.get((lastWayPoints.size() - dist.length) + i);
                    etaInfo.orderId = wayPoint.getOrderId();
                    etaInfo.etaType = wayPoint.getType();
                    // For the active order's entries, a "start" point in state 3 or an "end" point
                    // in state 5 reports zero remaining.
                    if(orderIdContrast(orderInfo.getOrderId(), wayPoint.getOrderId())) {
                        if (wayPoint.getType().equals("start") && orderInfo.orderState == 3) {
                            etaInfo.leftDist = 0;
                            etaInfo.leftTime = 0;
                        }

                        if (wayPoint.getType().equals("end") && orderInfo.orderState == 5) {
                            etaInfo.leftDist = 0;
                            etaInfo.leftTime = 0;
                        }
                    }
                    etaInfos.add(etaInfo);
                }
            } else {
                BNShareETAInfo etaInfo = new BNShareETAInfo();
                etaInfo.pastDist = 0;
                etaInfo.pastTime = 0;
                etaInfo.leftDist = remainInfoUpdataArg1;
                etaInfo.leftTime = remainInfoUpdataArg2;
                etaInfo.orderId = orderInfo.getOrderId();
                // Above state 3 the single ETA counts as "end", otherwise "start"; only this path
                // sets routeID to the route MD5.
                etaInfo.etaType = orderInfo.orderState > 3
                        ? "end" : "start";
                etaInfo.routeID = routePlanMD5;
                etaInfos.add(etaInfo);
                if (LogUtil.OUT_LOGGABLE) {
                    LogUtil.out(TAG, "getETAInfo --> 获取eta信息: eta =1 " + etaInfos);
                }
                return etaInfos;
            }
        } catch (Exception e) {
            // An exception is logged and the entries collected so far are returned.
            LogUtil.out(TAG, "getETAInfo --> Exception" + e);
        }
        if (LogUtil.OUT_LOGGABLE) {
            LogUtil.out(TAG, "getETAInfo --> 获取eta信息: eta =4 " + etaInfos);
        }
       return etaInfos;
    }

    /**
     * 按坐标类型计算两点间距离，未知类型返回0
     */
    @Override
    public double getDistanceByType(double startLongitude, double startLatitude, double endLongitude, double endLatitude,
            String type) {
        // Both points are converted to BD09MC before GeoUtils measures the distance.
        Point startPoint;
        Point endPoint;
        if(TextUtils.isEmpty(type)) {
            return 0;
        }
        // Types match exactly with TextUtils.equals, so "BD09LL" in capitals also returns 0.
        if(TextUtils.equals(type, "bd09ll")) {
            startPoint = CoordinateUtil.bd09llTobd09mc(startLongitude, startLatitude);
            endPoint = CoordinateUtil.bd09llTobd09mc(endLongitude, endLatitude);
        } else if(TextUtils.equals(type, "gcj02")) {
            startPoint = CoordinateUtil.gcj02Tobd09mc(startLongitude, startLatitude);
            endPoint = CoordinateUtil.gcj02Tobd09mc(endLongitude, endLatitude);
        } else if(TextUtils.equals(type, "wgs84")) {
            startPoint = CoordinateUtil.wgs84Tobd09mc(startLongitude, startLatitude);
            endPoint = CoordinateUtil.wgs84Tobd09mc(endLongitude, endLatitude);
        } else if(TextUtils.equals(type, "bd09mc")) {
            // BD09MC input is used as is.
            startPoint = new Point(startLongitude, startLatitude);
            endPoint = new Point(endLongitude, endLatitude);
        } else {
            return 0;
        }
        return  GeoUtils.calculateDistance(startPoint.getDoubleX(), startPoint.getDoubleY(), endPoint.getDoubleX(), endPoint.getDoubleY());
    }

    /**
     * 导航引擎消息回调，转发给用车 handler 和 BNCarNaviListener
     */
    public void onCommonMessageCallback(Integer what, Integer arg1, Integer arg2, Bundle bundle) {
        // Without an active order engine events are dropped, including arrival and reroute
        // requests.
        if(actionOrderInfo == null) {
            LogUtil.e(TAG, "cb. return for order is null.");
            return;
        }
        switch (what) {
            // Main route changed: share-location handlers get the new route, and the control gets
            // the change type (0 when absent).
            case 35: {
                // 主路线更新
                String sessionID = bundle.getString("session") == null ? ""
                        : bundle.getString("session");
                String curRouteMD5 = bundle.getString("md5") != null ? bundle.getString("md5") : "";
                int changeType = bundle.getInt("BNRouteChangeType", 0);
                notifyRouteChanged(sessionID, curRouteMD5);
                if (bnCarNaviMessageControl != null) {
                    bnCarNaviMessageControl.onMainRouteChanged(changeType);
                }
                break;
            }
            // Remaining distance and time are stored, then forced to 0 in states 3 or 5, in state
            // 4 for no-destination orders, or while professional navi runs, before going to the
            // use-car handler as message 10 and to the control.
            case 36: {
                // 剩余距离和时间
                remainInfoUpdataArg1 = arg1;
                remainInfoUpdataArg2 = arg2;
                if ((actionOrderInfo != null && (actionOrderInfo.orderState == 3 || actionOrderInfo.orderState == 5))
                        || (BNOrderStateManager.INSTANCE.isNoDestinationOrder() && actionOrderInfo.orderState == 4)
                        || RouteGuideManager.getInstance().isNaviRunning()) {
                    remainInfoUpdataArg1 = 0;
                    remainInfoUpdataArg2 = 0;
                }
                if (null != latestUseCarHandler) {
                    Message message = latestUseCarHandler.obtainMessage(10);
                    message.arg1 = remainInfoUpdataArg1;
                    message.arg2 = remainInfoUpdataArg2;
                    message.sendToTarget();
                }
                if (bnCarNaviMessageControl != null) {
                    bnCarNaviMessageControl.onRemainInfoUpdate(remainInfoUpdataArg1, remainInfoUpdataArg2);
                }
                Bundle routeBundle = new Bundle();
                BNRoutePlaner.getInstance().fillRouteSessionInfo(routeBundle);
                LogUtil.out(TAG, routeBundle.toString());
                break;
            }
            // Uses the first ETA. The next point is lastWayPoints[size - viaCnt]; e.g. size 3 and
            // 2 via points left give index 1. An out-of-range index leaves obj null.
            case 37: {
                // 下一个途经点的剩余信息
                List<BNShareETAInfo> etaInfos = getETAInfos();
                if (latestUseCarHandler != null && etaInfos != null && etaInfos.size() != 0) {
                    Message message = latestUseCarHandler.obtainMessage(11);
                    message.arg1 = (int) etaInfos.get(0).leftDist;
                    message.arg2 = (int) etaInfos.get(0).leftTime;
                    if (lastWayPoints != null) {
                        int index = lastWayPoints.size() - getViaCnt();
                        if (index >= 0 && lastWayPoints.size() > index) {
                            message.obj = lastWayPoints.get(index);
                        }
                    }
                    message.sendToTarget();
                }
                if (bnCarNaviMessageControl != null && etaInfos != null && etaInfos.size() != 0) {
                    if (lastWayPoints != null) {
                        int index = lastWayPoints.size() - getViaCnt();
                        if (index >= 0 && lastWayPoints.size() > index) {
                            BNWayPointInfo wayPoint = lastWayPoints.get(index);
                            bnCarNaviMessageControl.onPointRemainInfoUpdate((int) etaInfos.get(0).leftDist,
                                    (int) etaInfos.get(0).leftTime, wayPoint);
                        }
                    }
                }
                break;
            }
            case 38: {
                // 到达途经点
                if (LogUtil.OUT_LOGGABLE) {
                    LogUtil.out(TAG, "抵达途径点" + arg1);
                }
                // The point just reached is lastWayPoints[size - viaCnt - 1]; e.g. size 3 and 1
                // via point left give index 1. Both branches mark it arrived, so the flag is set
                // whichever listener exists.
                arriveingPoint = arg1;
                if (null != latestUseCarHandler) {
                    Message message = latestUseCarHandler.obtainMessage(30);
                    message.arg1 = arg1;
                    message.arg2 = arg2;
                    if (lastWayPoints != null) {
                        int index = lastWayPoints.size() - getViaCnt() - 1;
                        if (index >= 0 && lastWayPoints.size() > index) {
                            BNWayPointInfo wayPoint = lastWayPoints.get(index);
                            wayPoint.setArrive(true);
                            message.obj = wayPoint;
                        }
                    }
                    message.sendToTarget();
                }
                if (bnCarNaviMessageControl != null) {
                    // 通知到达的途径点信息
                    if (lastWayPoints != null) {
                        int index = lastWayPoints.size() - getViaCnt() - 1;
                        if (index >= 0 && lastWayPoints.size() > index) {
                            BNWayPointInfo wayPoint = lastWayPoints.get(index);
                            wayPoint.setArrive(true);
                            bnCarNaviMessageControl.onArrivedWayPoin(wayPoint, arg1);
                        }
                    }
                }
                List<BNWayPointInfo> unarrivedWayPoints = getWayPoints();
                if(unarrivedWayPoints != null && unarrivedWayPoints.size() > 0) {
                    final List<BNWayPointInfo> tempInfos = new ArrayList<>();
                    for (int i=0; i< unarrivedWayPoints.size(); i++) {
                        try {
                            tempInfos.add(unarrivedWayPoints.get(i).clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Message 30 goes to share-location handlers with the active order's way points
                // after the arrival flag update.
                sendMessage(30, unarrivedWayPoints);
                break;
            }
            case 39: {
                // Yawing succeeded: the use-car handler gets message 31 and the event is recorded.
                if (null != latestUseCarHandler) {
                    Message message = latestUseCarHandler.obtainMessage(31);
                    message.arg1 = arg1;
                    message.arg2 = arg2;
                    message.sendToTarget();
                }
                if (bnCarNaviMessageControl != null) {
                    bnCarNaviMessageControl.onYawingSuccess();
                }
                CarManagerUtil.addUserOP("w.1.8.0", "6", null, null);
                break;
            }
            // Destination reached: routed through notifyUseCarMessage with what 20 and key_scene
            // 1, which also zeroes the remaining info and starts BNAutoToDestManager.
            case 40: {
                // 到达终点
                Bundle sceneBundle = new Bundle();
                sceneBundle.putInt("key_scene", 1);
                notifyUseCarMessage(20, 0, 0, sceneBundle);
                if (bnCarNaviMessageControl != null) {
                    bnCarNaviMessageControl.onArriveDest();
                }
                break;
            }
            case 41: {
                if (bnCarNaviMessageControl != null) {
                    bnCarNaviMessageControl.onStartYawing();
                }
                break;
            }
            case 43: {
                // Engine request 43 triggers a new route for the active order.
                tryAgain();
                break;
            }
            default:
                break;
        }

    }

    /**
     * Pending messages 1, 2, 3, 10 and 11 are removed from this handler's queue before it leaves
     * the list.
     */
    public synchronized void unregisterShareLocationHandler(Handler handler) {
        if(handler == null || handlerList==null) {
            return;
        }
        CarManagerUtil.addUserOP("w.1.6.7", handler.hashCode() + "", null, null);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(10);
        handler.removeMessages(11);
        if(latestHandler != null && latestHandler == handler) {
            latestHandler = null;
        }
        handlerList.remove(handler);
    }

    /**
     * The handler becomes latestHandler and is appended without a duplicate check.
     */
    public synchronized void registerShareLocationHandler(Handler handler) {
        if(handler != null) {
            CarManagerUtil.addUserOP("w.1.6.6", handler.hashCode() + "", null, null);
        }
        latestHandler = handler;
        handlerList.add(handler);
    }

    /**
     * 上报司机位置
     *
     * @param shareLocationInfo
     */
    public void updateLocationInfo(BNShareLocationInfo shareLocationInfo) {
        // Returns silently without location info or an active order.
        if(shareLocationInfo == null || actionOrderInfo == null) {
            return;
        }
        // orderInfos is replaced with the active order regardless of what the caller set.
        shareLocationInfo.orderInfos = new ArrayList<BNOrderInfo>() {
            {
                add(actionOrderInfo);
            }
        };
        shareLocationInfo.cuid = CarManagerUtil.getCuid();
        // Statistics are recorded at most once per 60 s; e.g. last at 10 000 ms and now 65 000 ms
        // is a 55 000 ms gap, so nothing is recorded.
        if (Math.abs(SystemClock.elapsedRealtime() - mStatLocationTime) > 60000) {
            CarManagerUtil.addUserOP("w.1.6.4",
                    actionOrderInfo != null ? actionOrderInfo.getOrderId() : null,
                    String.valueOf(shareLocationInfo.postLongitude),
                    String.valueOf(shareLocationInfo.postLatitude));
            mStatLocationTime = SystemClock.elapsedRealtime();
        }
        // Message 1 carries the location to every share-location handler.
        sendMessage(1, shareLocationInfo);
    }

    @Override
    public void registerUseCarHandler(Handler handler) {
        LogUtil.out(TAG, "registerUseCarHandler() handler=" + handler);
        // The handler is stored even when auth fails below; only the initial message depends on
        // auth.
        latestUseCarHandler = handler;
        if(latestUseCarHandler == null) {
            return;
        }
        AuthModule authInfo = InterfaceCenter.getInstance().getAuthModule();
        if (authInfo == null || !authInfo.isAuthSuccess()) {
            return;
        }
        // A newly registered handler gets message 10 with the current total distance and time
        // right away, when a route plan model exists.
        RoutePlanModel routePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
        if (routePlanModel != null) {
            Message message = latestUseCarHandler.obtainMessage(10);
            message.arg1 = routePlanModel.getTotalDistance();
            message.arg2 = routePlanModel.getTotalTime();
            message.sendToTarget();
        }
    }

    @Override
    public void unregisterUseCarHandler(Handler handler) {
        LogUtil.out(TAG, "unregisterUseCarHandler() handler=" + handler);
        // Only the handler currently stored can unregister; others are ignored.
        if (handler == null || latestUseCarHandler == null || handler != latestUseCarHandler) {
            return;
        }
        latestUseCarHandler.removeMessages(10);
        latestUseCarHandler = null;
        LogUtil.out(TAG, "unregisterUseCarHandler() reset to null.");
    }

    /**
     * 用定位数据更新司机位置，导航中仅在自由行驶状态下上报
     *
     * @param locationInfo
     */
    public void updateLocationInfo(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }
        // GPS and post fields receive the same values.
        BNShareLocationInfo shareLocationInfo = new BNShareLocationInfo();
        shareLocationInfo.gpsTime = locationInfo.time;
        shareLocationInfo.gpsSpeed = locationInfo.speed;
        shareLocationInfo.gpsDirection = locationInfo.direction;
        shareLocationInfo.gpsLongitude = locationInfo.longitude;
        shareLocationInfo.gpsLatitude = locationInfo.latitude;
        shareLocationInfo.postLongitude = locationInfo.longitude;
        shareLocationInfo.postLatitude = locationInfo.latitude;
        shareLocationInfo.postDirection = locationInfo.direction;
        shareLocationInfo.orderInfos = new ArrayList<BNOrderInfo>() {
            {
                add(actionOrderInfo);
            }
        };

        // Outside navigation the location is always shared; during navigation only when car
        // freedom is on.
        if (!BNRouteGuider.getInstance().isNavigating()) {
            LogUtil.out(TAG, "not navigating");
            updateLocationInfo(shareLocationInfo);
        } else if (RouteGuideManager.getInstance().isCarFreedom()) {
            LogUtil.out(TAG, "is car freedom");
            updateLocationInfo(shareLocationInfo);
        }
    }

    @Override
    public void setDriverPositionUploadInterval(int timeDelay) {
        // Clamped to 1..20: 0 becomes 1, 5 stays 5 and 30 becomes 20. The log shows the unclamped
        // value.
        int timeDelayNew = (timeDelay < 1) ? 1 : Math.min(timeDelay, 20);
        LogUtil.out(TAG, "setUpdateInterval:" + timeDelay);
        if(actionOrderInfo != null) {
            CarManagerUtil.addUserOP("w.1.6.5", isHandlerListEmpty() ? "err1" : actionOrderInfo.getOrderId(),
                    timeDelayNew + "", null);
        }
        // 通知位置上报周期
        notifyMessage(3, timeDelayNew, 0, null);
    }

    /**
     * 向所有已注册的共享定位 handler 发送消息
     */
    public synchronized void notifyMessage(int what, int arg1, int arg2, Bundle obj) {
        // 如果handlerList没有注册，则不发送
        if (handlerList.size() == 0) {
            return;
        }
        // Each handler gets its own pooled Message sharing the same Bundle.
        for (Handler myHandler : handlerList) {
            Message message = myHandler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG,
                        "notifyMessage() what = " + what + ", arg1=" + arg1 + ", arg2=" + arg2);
            }

            myHandler.sendMessage(message);
        }
    }

    /**
     * 向用车 handler 和 BNCarNaviListener 转发算路、到达等消息
     */
    public synchronized void notifyUseCarMessage(int what, int arg1, int arg2, Bundle obj) {
        LogUtil.out(TAG, "notifyUseCarMessage() what = " + what + ", arg1=" + arg1 + ", arg2=" + arg2
                + ", handler=" + latestUseCarHandler);
        // Arrival (what 20) zeroes the remaining info and starts BNAutoToDestManager before anyone
        // is notified.
        if (what == 20) {
            remainInfoUpdataArg1 = 0;
            remainInfoUpdataArg2 = 0;
            BNAutoToDestManager.getInstance().autoToDest();
        }
        if (latestUseCarHandler != null) {
            Message message = latestUseCarHandler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            latestUseCarHandler.sendMessage(message);
            LogUtil.out(TAG, "notifyUseCarMessage() send out.");
        }
        // The control maps what 1 to route-plan success, 2 to failure with arg1, 13 to route-plan
        // start and 20 to destination reached.
        if (bnCarNaviMessageControl != null) {
            if (what == 1) {
                bnCarNaviMessageControl.onRoutePlanSuccess();
            } else if (what == 2) {
                bnCarNaviMessageControl.onRoutePlanFailed(arg1);
            } else if (what == 13) {
                bnCarNaviMessageControl.onRoutePlanStart();
            } else if (what == 20) {
                bnCarNaviMessageControl.onArriveDest();
            }
        }
        // After a successful route plan the share-location handlers also get the new route from
        // the planner's session info.
        if (what == 1) {
            Bundle bundle = new Bundle();
            BNRoutePlaner.getInstance().fillRouteSessionInfo(bundle);
            notifyRouteChanged(bundle.getString("session") == null ? "" : bundle.getString("session"),
                    bundle.getString("md5") == null ? "" : bundle.getString("md5"));
        }
    }

    /**
     * 注册CarNaviListener，用以通知o2o页面进行相应的操作
     * 
     * @param listener
     */
    @Override
    public void registerCarNaviListener(BNCarNaviListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            bnCarNaviMessageControl.setListener(listener);
        }
    }

    /**
     * 注销CarNaviListener
     * 
     * @param listener
     */
    @Override
    public void unRegisterCarNaviListener(BNCarNaviListener listener) {
        // Only the currently set listener is removed.
        if (bnCarNaviMessageControl != null && bnCarNaviMessageControl.getListener() == listener) {
            bnCarNaviMessageControl.removeListener();
        }
    }
    
    public UserCarNaviMessageControl getBnCarNaviMessageControl() {
        return bnCarNaviMessageControl;
    }

    /**
     * 按修改时间去重后更新途经点
     * 
     * @param wayPoints
     */
    public boolean updateWayPoints(List<BNWayPointInfo> wayPoints, long modifyTime, String companyServerId) {
        // Returns false without an active order or with an id matching neither order.
        if(actionOrderInfo == null) {
            return false;
        }
        if (orderIdContrast(actionOrderInfo.getOrderId(), companyServerId)) {
            // A modify time equal to the last one returns false. It is stored before updating, so
            // a failed update still consumes it; true only for result 1 or 101.
            if (actionPointModifyTime == modifyTime) {
                return false;
            }
            actionPointModifyTime = modifyTime;
            int updateStatus = updateWayPoints(wayPoints, companyServerId);
            return (updateStatus == 1 || updateStatus == 101);
        } else if (connectionOrderInfo != null && orderIdContrast(connectionOrderInfo.getConnectionOrderInfo().getOrderId(), companyServerId)) {
            if (connectionPointModifyTime == modifyTime) {
                return false;
            }
            connectionPointModifyTime = modifyTime;
            int updateStatus = updateWayPoints(wayPoints, companyServerId);
            return (updateStatus == 1 || updateStatus == 101);
        }
        return false;
    }

    public ConnectionOrderInfo getConnectionOrderInfo() {
        return connectionOrderInfo;
    }

    /**
     * Pairs the chained order's clone with its own way-point nodes; the list may be null until
     * updateWayPoints creates it.
     */
    public class ConnectionOrderInfo {
        BNOrderInfo connectionOrderInfo;
        /**
         * Plain nodes, kept apart from lastWayPoints.
         */
        List<BNRoutePlanNode> connectionWayPointInfo;

        public ConnectionOrderInfo(BNOrderInfo connectionOrderInfo,
                List<BNRoutePlanNode> connectionWayPointInfo) {
            this.connectionOrderInfo = connectionOrderInfo;
            this.connectionWayPointInfo = connectionWayPointInfo;
        }

        public BNOrderInfo getConnectionOrderInfo() {
            return connectionOrderInfo;
        }

        public List<BNRoutePlanNode> getConnectionWayPointInfo() {
            return connectionWayPointInfo;
        }
    }

    @Override
    public BNOrderInfo getConnectionOrder() {
        // Returns the stored clone itself, so changes by the caller affect internal state.
        if (connectionOrderInfo != null) {
            return connectionOrderInfo.getConnectionOrderInfo();
        }
        return null;
    }
    
    public List<BNWayPointInfo> getRoutePoints(){
        List<BNWayPointInfo> temList = new ArrayList<BNWayPointInfo>();
        // Only state 4 returns points. The loop stops before the last entry and clones unreached
        // ones; e.g. [wp A reached, wp B, end E] gives [B].
        if (actionOrderInfo.orderState == 4) {
            for (int i = 0; i < lastWayPoints.size() - 1; i++) {
                if (!lastWayPoints.get(i).isArrive()) {
                    try {
                        temList.add(lastWayPoints.get(i).clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }  
        return temList;
    }

    /**
     * Needs an active order, a shell and a running order. It sends message 12 with the token, then
     * order register and update, and for states 2 or 4 the current route.
     */
    public void updateOrderByAuthSuccess() {
        if (actionOrderInfo == null) {
            return;
        }
        if (latestShareLocationManager == null) {
            return;
        }
        if (!hasRunningOrder()) {
            LogUtil.out(TAG, "no running order, return");
            return;
        }
        BNTokenInfo tokenInfo = new BNTokenInfo();
        tokenInfo.orderInfo = actionOrderInfo;
        tokenInfo.token = BNaviAuthManager.getInstance().getToken();
        sendMessage(12, tokenInfo);
        notifyOrderRegister(actionOrderInfo);
        notifyOrderUpdate();
        if (actionOrderInfo.orderState == 2 || actionOrderInfo.orderState == 4) {
            Bundle bundle = new Bundle();
            BNRoutePlaner.getInstance().fillRouteSessionInfo(bundle);
            notifyRouteChanged(bundle.getString("session") == null ? "" : bundle.getString("session"),
                    bundle.getString("md5") != null ? bundle.getString("md5") : "");
        }
    }

    @Override
    public int updateOrderEndPosition(String orderId, BNRoutePlanNode endNode) {
        // Uses the current time as modify time, so two calls in the same millisecond make the
        // second return 1002.
        return updateOrderEndPosition(orderId, endNode, System.currentTimeMillis());
    }

    /**
     * Does nothing without a control.
     */
    public synchronized void setUserLocation(BNRoutePlanNode node, String coordType, long time, boolean flag) {
        if (bnCarNaviMessageControl != null) {
            CoordType type = CoordType.GCJ02;
            // Only "bd09ll" selects BD09LL; otherwise the node is taken as GCJ02 and converted
            // when that differs from the SDK type.
            if ("bd09ll".equals(coordType)) {
                type = CoordType.BD09LL;
            }
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "setUserLocation lat:" + node.getLatitude() + " long:" + node.getLongitude());
            }
            if (type == SDKInitializer.getCoordType()) {
                bnCarNaviMessageControl.onUserLocationUpdate(node);
            } else {
                LatLng point;
                if (type == CoordType.BD09LL) {
                    point = CoordTrans.baiduToGcj(new LatLng(node.getLatitude(), node.getLongitude()));
                } else {
                    point = CoordTrans.gcjToBaidu(new LatLng(node.getLatitude(), node.getLongitude()));
                }
                // The converted node keeps only id, position and name.
                BNRoutePlanNode convertedNode = new BNRoutePlanNode.Builder().id(node.getId()).latitude(point.latitude)
                        .longitude(point.longitude).name(node.getName()).build();
                bnCarNaviMessageControl.onUserLocationUpdate(convertedNode);
            }
        }
    }

}
