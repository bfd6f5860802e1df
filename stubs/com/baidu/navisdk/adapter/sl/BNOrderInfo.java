// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter.sl;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/** An order as the use-car manager keeps it: ids, state and its route nodes. */
public class BNOrderInfo implements Cloneable {
    private String orderId;
    public int orderState;
    public int orderType;
    public String driverId;
    public String companyServerId;
    public String cuid;
    public String preOrderId;
    public BNRoutePlanNode startNode;
    public BNRoutePlanNode curLocationNode;
    public BNRoutePlanNode pickupNode;
    public BNRoutePlanNode endNode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** An order needs its ids, the driver and where the passenger is picked up. */
    public boolean isValid() {
        return orderId != null && !orderId.isEmpty() && driverId != null && !driverId.isEmpty()
                && companyServerId != null && !companyServerId.isEmpty() && pickupNode != null;
    }

    @Override
    public BNOrderInfo clone() throws CloneNotSupportedException {
        return (BNOrderInfo) super.clone();
    }
}
