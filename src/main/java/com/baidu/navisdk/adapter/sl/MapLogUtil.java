/*
 * Builds user-action statistics records for navigation and order events and submits each one
 * through SDKLogFactory's addLogWithLowLevel under a three-part code such as D, C, 0. Every method
 * fills a map keyed by short letters. The active order's id (I), and often its state, come from
 * BNShareLocationManager; mrsl (M) and session id (S) come from BNOrderStateManager; the current
 * location (C) comes from getCurLocation. Fields whose source is null are left out, so a record
 * may hold only its fixed entries. Numbered variants pair up: logDC0 records the planned route's
 * endpoints and preferences, logDC1 a failure and logDC2 a success.
 */
package com.baidu.navisdk.adapter.sl;

import com.baidu.navisdk.NavSdkState;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.sl.orderstate.BNOrderStateManager;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanData;
import com.baidu.navisdk.module.routepreference.RoutePreferenceUtil;
import com.baidu.navisdk.util.logic.DefaultLocationManager;
import com.baidu.navisdk.util.logic.GpsLocationManager;
import com.baidu.navisdk.util.logic.LocationResult;
import com.baidu.platform.comapi.logstatistics.SDKLogFactory;

import java.util.HashMap;
import java.util.Map;

public class MapLogUtil {

    /**
     * Reads from the GPS manager when NavSdkState.useGpsLocation() is true, otherwise from the
     * default manager. Returns null while that manager has no location, else the location's
     * toString() text.
     */
    public static String getCurLocation(){
        LocationResult locationResult = null;
        if (NavSdkState.useGpsLocation()) {
            locationResult = GpsLocationManager.getInstance();
        } else {
            locationResult = DefaultLocationManager.getInstance();
        }
        if (locationResult.getLocation() == null) {
            return null;
        } else {
            return locationResult.getLocation().toString();
        }
    }

    /**
     * Carries the same I, M and S fields as logDR0, under code D.B.0; each is omitted when its
     * source is null.
     */
    public static void logDB0(){//上报session id 和 mrsl 和 订单id
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());//订单id
        }
        if (BNOrderStateManager.INSTANCE.getMrsl() != null) {
            map.put("M", BNOrderStateManager.INSTANCE.getMrsl());//mrsl
        }
        if (BNOrderStateManager.INSTANCE.getSessionId() != null) {
            map.put("S", BNOrderStateManager.INSTANCE.getSessionId());//sessionID
        }
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "B", "0", map);
    }

    public static void logDC0(){
        // Start and end nodes each add coordinates (S/E), UID (SU/EU) and name (SA/EA) only when
        // present; P is the raw preference and CR is the readable name of the calculation
        // preference.
        RoutePlanData routePlanData = BNRoutePlaner.getInstance().getRoutePlanData();
        Map<String, Object> map = new HashMap<>();

        BNOrderInfo orderInfo = BNShareLocationManager.getInstance().getActionOrderInfo();
        if (orderInfo != null && orderInfo.getOrderId() != null) {
            map.put("I", orderInfo.getOrderId());
        }

        if (routePlanData.startNode != null) {
            map.put("S", routePlanData.startNode.mGeoPoint.toString());//起点经纬度
            map.put("SU",routePlanData.startNode.getUID());//起点UID
            map.put("SA",routePlanData.startNode.getName());//起点poi名称
        }

        if (routePlanData.endNode != null) {
            map.put("E", routePlanData.endNode.mGeoPoint.toString());//终点经纬度
            map.put("EU",routePlanData.endNode.getUID());//终点UID
            map.put("EA",routePlanData.endNode.getName());//终点poi名称
        }

        map.put("P",routePlanData.preference);

        map.put("CR", RoutePreferenceUtil.getPreferenceName(routePlanData.getCalcPreference()));

        if (getCurLocation() != null) {
            map.put("C",getCurLocation());//当前位置经纬度
        }
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "C", "0", map);
    }

    /**
     * E carries the caller's error text as given, including null, since HashMap accepts null
     * values.
     */
    public static void logDC1(String error){
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
        }
        map.put("E", error);
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "C", "1", map);
    }

    /**
     * Success counterpart of logDC1, with E fixed to "success".
     */
    public static void logDC2(){
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
        }
        map.put("E", "success");
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "C", "2", map);
    }

    /**
     * The end node comes first in the parameter list. FL gets the start node's "lon,lat" and AL
     * the end node's, and S here is the order state, not a session id.
     */
    public static void logDME0(BNRoutePlanNode autoEndNode, BNRoutePlanNode autoStartNode){
        Map map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
            map.put("S", BNShareLocationManager.getInstance().getActionOrderInfo().orderState);
        }
        if (getCurLocation() != null) {
            map.put("C", getCurLocation());
        }
        if (autoStartNode != null) {
            map.put("FL", autoStartNode.getLongitude() + "," + autoStartNode.getLatitude());
        }
        if (autoEndNode != null) {
            map.put("AL", autoEndNode.getLongitude() + "," + autoEndNode.getLatitude());
        }
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "ME", "0", map);
    }

    /**
     * Follow-up record to D.ME.0. FL and AL hold fixed marker text, and FL also records the start
     * flag, e.g. "visit D.ME.0 log routeplan:true".
     */
    public static void logDME1(boolean start){
        Map map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
            map.put("S", BNShareLocationManager.getInstance().getActionOrderInfo().orderState);
        }
        if (getCurLocation() != null) {
            map.put("C", getCurLocation());
        }

        map.put("FL", "visit D.ME.0 log routeplan:"+start);
        map.put("AL", "visit D.ME.0 log");

        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "ME", "1", map);
    }

    /**
     * Like logDME0 under code D.MS.0, except that an end node also adds AU as "poi(" + id + ")"
     * and AA as its name.
     */
    public static void logDMS0(BNRoutePlanNode autoEndNode, BNRoutePlanNode autoStartNode){
        Map map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
            map.put("S", BNShareLocationManager.getInstance().getActionOrderInfo().orderState);
        }
        if (getCurLocation() != null) {
            map.put("C", getCurLocation());
        }
        if (autoStartNode != null) {
            map.put("FL", autoStartNode.getLongitude() + "," + autoStartNode.getLatitude());
        }
        if (autoEndNode != null) {
            map.put("AL", autoEndNode.getLongitude() + "," + autoEndNode.getLatitude());
            map.put("AU", "poi(" + autoEndNode.getId() + ")");
            map.put("AA", autoEndNode.getName());
        }
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "MS", "0", map);
    }

    /**
     * Follow-up record to D.MS.0, with marker text in FL, AL, AU and AA; only FL varies, by the
     * start flag.
     */
    public static void logDMS1(boolean start){
        Map map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
            map.put("S", BNShareLocationManager.getInstance().getActionOrderInfo().orderState);
        }
        if (getCurLocation() != null) {
            map.put("C", getCurLocation());
        }

        map.put("FL", "visit D.MS.0 log routeplan:"+start);
        map.put("AL", "visit D.MS.0 log");
        map.put("AU", "visit D.MS.0 log");
        map.put("AA", "visit D.MS.0 log");

        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "MS", "1", map);
    }

    //------------------D-R-0~2---------------->>>>>>

    public static void logDR0(){
        // D.R.0 to D.R.2 share the I, M and S fields: R.0 sends only those, R.1 adds E = "success"
        // and R.2 adds E = the given message.
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
        }
        if (BNOrderStateManager.INSTANCE.getMrsl() != null) {
            map.put("M", BNOrderStateManager.INSTANCE.getMrsl());
        }
        if (BNOrderStateManager.INSTANCE.getSessionId() != null) {
            map.put("S", BNOrderStateManager.INSTANCE.getSessionId());
        }
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "R", "0", map);
    }

    public static void logDR1(){
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
        }
        if (BNOrderStateManager.INSTANCE.getMrsl() != null) {
            map.put("M", BNOrderStateManager.INSTANCE.getMrsl());
        }
        if (BNOrderStateManager.INSTANCE.getSessionId() != null) {
            map.put("S", BNOrderStateManager.INSTANCE.getSessionId());
        }
        map.put("E", "success");
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "R", "1", map);
    }

    public static void logDR2(String errorMessage){
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
        }
        if (BNOrderStateManager.INSTANCE.getMrsl() != null) {
            map.put("M", BNOrderStateManager.INSTANCE.getMrsl());
        }
        if (BNOrderStateManager.INSTANCE.getSessionId() != null) {
            map.put("S", BNOrderStateManager.INSTANCE.getSessionId());
        }
        map.put("E", errorMessage);
        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "R", "2", map);
    }


    //------------------D-S-0---------------->>>>>>
    public static void logDS0(String btnName, String from){
        // A is the button name and F its source, each added only when non-null; S is the order
        // state and C the current location.
        Map<String, Object> map = new HashMap<>();
        if (BNShareLocationManager.getInstance().getActionOrderInfo() != null) {
            map.put("I", BNShareLocationManager.getInstance().getActionOrderInfo().getOrderId());
            map.put("S", BNShareLocationManager.getInstance().getActionOrderInfo().orderState);
        }
        if (getCurLocation() != null) {
            map.put("C",getCurLocation());
        }
        if (from != null) {
            map.put("F",from);
        }
        if (btnName != null) {
            map.put("A",btnName);
        }

        SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("D", "S", "0", map);
    }
}
