/*
 * Holds one point of an order's route: the order id, a type from WayPointType (start, pass-through
 * or end), the BNRoutePlanNode, an arrival flag and the coordinate type of the node's coordinates.
 * copy() duplicates the point in its own coordinate type, while clone() duplicates it converted to
 * GCJ-02 when the source is BD09LL. The constructors other than the four-argument one keep the
 * coordinate type the SDK reports when the object is built.
 */
package com.baidu.navisdk.adapter.sl;

import android.os.Bundle;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.nplatform.comjni.tools.JNITools;

/**
 * 途径点结构
 */
public class BNWayPointInfo implements Cloneable {

    private String orderId = null;//途径点对应的订单id
    private String type = WayPointType.START_TYPE;
    private BNRoutePlanNode node = null;
    private boolean isArrive = false;
    /**
     * Read from SDKInitializer at construction; only the four-argument constructor, copy() and
     * clone() assign it otherwise.
     */
    private CoordType coordType = SDKInitializer.getCoordType();

    /**
     * Bundle keys used in clone() to read the converted longitude and latitude.
     */
    final String lLX = "LLx";
    final String lLY = "LLy";

    /**
     * 途径点类型
     */
    public static class WayPointType {
        /**
         * Allowed values for type; the field defaults to START_TYPE.
         */
        public static final String START_TYPE = "start";//出发点
        public static final String WAYP_TYPE = "wp";//经过点
        public static final String END_TYPE = "end";//目的地
    }

    /**
     * 构造函数
     *
     * @param orderId
     * @param type
     * @param node
     * @param coordType
     */
    public BNWayPointInfo(String orderId, String type, BNRoutePlanNode node, CoordType coordType) {
        this.orderId = orderId;
        this.type = type;
        this.node = node;
        this.coordType = coordType;
    }

    /**
     * 构造函数
     *
     * @param orderId
     * @param type
     * @param node
     */
    public BNWayPointInfo(String orderId, String type, BNRoutePlanNode node) {
        // Leaves isArrive false and coordType at the SDK default.
        this.orderId = orderId;
        this.type = type;
        this.node = node;
    }

    /**
     * 构造函数
     *
     * @param orderId
     * @param type
     * @param node
     * @param isArrive
     */
    public BNWayPointInfo(String orderId, String type, BNRoutePlanNode node, boolean isArrive) {
        // Leaves coordType at the SDK default read at construction.
        this.orderId = orderId;
        this.type = type;
        this.node = node;
        this.isArrive = isArrive;
    }

    /**
     * 拷贝
     */
    public BNWayPointInfo copy() throws CloneNotSupportedException {
        // super.clone() copies every field, isArrive included; node is then replaced by
        // node.clone(), and coordType is kept as is, so the coordinates are not converted.
        BNWayPointInfo nodeClone = (BNWayPointInfo) super.clone();

        if (node != null) {
            nodeClone.setNode((BNRoutePlanNode) node.clone());
        }
        if (orderId != null) {
            nodeClone.setOrderId(orderId);
        }
        if (type != null) {
            nodeClone.setType(type);
        }

        nodeClone.coordType = coordType;

        return nodeClone;
    }


    public BNRoutePlanNode getNode() {
        return node;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public boolean isArrive() {
        return isArrive;
    }

    public void setArrive(boolean arrive) {
        isArrive = arrive;
    }

    public void setNode(BNRoutePlanNode node) {
        this.node = node;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints order id, type and node only; the arrival flag and coordinate type are left out.
     */
    @Override
    public String toString() {
        return "PassNode{" +
                "\norderId=" + (orderId == null ? "null" : orderId) +
                '\n' +
                ", type=" + type +
                '\n' +
                ", node =" + (node != null ? node.toString() : "null");
    }

    /**
     * Unlike copy(), this converts a BD09LL node to GCJ-02. JNITools returns the converted point
     * in a Bundle, and a new node is built from it that carries over name, description, district,
     * GPS angle, accuracy, speed and altitude. Nodes in other coordinate types are cloned
     * unchanged. In both branches the result is then marked GCJ02.
     */
    @Override
    public BNWayPointInfo clone() throws CloneNotSupportedException {
        BNWayPointInfo nodeClone = (BNWayPointInfo) super.clone();
        if (node != null) {
            if (coordType.equals(CoordType.BD09LL)) {
                Bundle locDataGCJ = JNITools.Bd09llToGcj02(node.getLongitude(), node.getLatitude());
                double longitude = locDataGCJ.getDouble(lLX);
                double latitude = locDataGCJ.getDouble(lLY);
                BNRoutePlanNode nodeGcj = new BNRoutePlanNode.Builder()
                        .longitude(longitude)
                        .latitude(latitude)
                        .name(getNode().getName())
                        .description(getNode().getDescription())
                        .districtID(getNode().getDistrictID())
                        .gpsAngle(getNode().getGPSAngle())
                        .gpsAccuracy(getNode().getGPSAccuracy())
                        .gpsSpeed(getNode().getGPSSpeed())
                        .altitude(getNode().getAltitude())
                        .build();
                nodeClone.setNode(nodeGcj);
            } else {
                nodeClone.setNode((BNRoutePlanNode) node.clone());
            }
        }
        if (orderId != null) {
            nodeClone.setOrderId(orderId);
        }
        if (type != null) {
            nodeClone.setType(type);
        }
        nodeClone.coordType = CoordType.GCJ02;

        return nodeClone;
    }

}
