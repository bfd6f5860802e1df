/*
 * Static helpers over SDK singletons: user-op statistics, the framework Context, the SDK
 * coordinate type, the cuid and a native signature MD5. Three of them join list items into
 * '&'-separated strings.
 */
package com.baidu.navisdk.adapter.sl;

import android.content.Context;
import android.util.Log;

import com.baidu.baidunavis.NavMapAdapter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.framework.FrameworkContext;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.baidu.platform.comjni.util.JNIMD5;

import java.util.ArrayList;
import java.util.List;

public class CarManagerUtil {

    /**
     * 接入user_op
     *
     * @param op
     * @param a
     * @param b
     * @param c
     */
    public static void addUserOP(String op, String a, String b, String c) {
        // Logs the four values before handing them to UserOpStatistics.
        LogUtil.out("UserOP", "op:" + op + " A:" + a + " B:" + b + " C:" + c);
        UserOpStatistics.getInstance().add(op, a, b, c);
    }

    /**
     * 获取ApplicationCantext 等同于getApplicationContext。如果需要BNOF框架的Context需要用这个方法。
     */
    public static Context getApplicationContext() {
        // Writes an error-level log on every call, then returns the Context held by
        // FrameworkContext.
        Log.e("壳端", "获取context");
        return FrameworkContext.getInstance().getContext();
    }

    /**
     * 获取当前SDK坐标类型
     *
     * @return 坐标系类型
     */
    public static CoordType getCoordType() {
        return SDKInitializer.getCoordType();
    }


    /**
     * 获取Cuid
     *
     * @return Cuid
     */
    public static String getCuid() {
        return NavMapAdapter.getInstance().getCuid();
    }

    /**
     * 拼装经停点
     */
    public static String getNodeParam(ArrayList<BNRoutePlanNode> wayPointList) {
        // Example: nodes (116.1, 39.9) and (116.2, 40.0) build "&116.1,39.9&116.2,40.0", and
        // replaceFirst drops the leading '&' to give "116.1,39.9&116.2,40.0". A null or empty list
        // returns null, not an empty string.
        if (wayPointList != null && wayPointList.size() != 0) {
            String passNodes = "";
            for (int i = 0; i < wayPointList.size(); i++) {
                passNodes += "&" + wayPointList.get(i).getLongitude() + "," + wayPointList.get(i).getLatitude();
            }
            passNodes = passNodes.replaceFirst("&", "");
            return passNodes;
        }
        return null;
    }

    /**
     * 拼装orderId
     */
    public static String getOrderIds(List<BNOrderInfo> orderInfoList) {
        // Joins the same way as getNodeParam: ids "a" and "b" give "a&b"; a null id is appended as
        // the text "null".
        if (orderInfoList != null && orderInfoList.size() != 0) {
            String orderIds = "";
            for (int i = 0; i < orderInfoList.size(); i++) {
                orderIds += "&" + orderInfoList.get(i).getOrderId();
            }
            orderIds = orderIds.replaceFirst("&", "");
            return orderIds;
        }
        return null;
    }


    /**
     * 拼装订单状态
     */
    public static String getOrderStates(List<BNOrderInfo> orderInfoList) {
        // Joins each order's orderState field in list order, so its positions line up with
        // getOrderIds for the same list.
        if (orderInfoList != null && orderInfoList.size() != 0) {
            String orderStates = "";
            for (int i = 0; i < orderInfoList.size(); i++) {
                orderStates += "&" + orderInfoList.get(i).orderState;
            }
            orderStates = orderStates.replaceFirst("&", "");
            return orderStates;
        }
        return null;
    }


    /**
     * 获取签名MD5值
     */
    public static String getSignMD5String(String mcode) {
        // Returns whatever the native JNIMD5 routine produces for mcode.
        return JNIMD5.GetSignMD5String(mcode);
    }


}
