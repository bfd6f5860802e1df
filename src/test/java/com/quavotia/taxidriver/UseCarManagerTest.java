/*
 * Checks the use-car manager that the navigation SDK factory hands out. It keeps an added order,
 * accepts an end point for that order, and changes the order's state by its id. The order gets a
 * start, current and pickup node before it is added, so isValid holds. All checks read the same
 * kept order, so the manager's later calls are seen on its fields.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNUseCarManager;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.adapter.sl.BNShareLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The navigation SDK's use-car manager, as the order-trip screens get it: the tree's BNShareLocationManager. */
@RunWith(RobolectricTestRunner.class)
public class UseCarManagerTest {

    /**
     * Takes latitude first, although the builder calls below set longitude before latitude.
     */
    private static BNRoutePlanNode node(double lat, double lng) {
        return new BNRoutePlanNode.Builder().longitude(lng).latitude(lat).build();
    }

    @Test
    public void anOrderAddedIsKeptAndAnEndPointAddedLaterIsReadBack() {
        IBNUseCarManager manager = BaiduNaviManagerFactory.getUseCarManager();
        BNOrderInfo order = new BNOrderInfo();
        order.orderState = 1;
        order.setOrderId("T20261214001");
        order.driverId = "SC00010001";
        order.companyServerId = "YOUR_COMPANY_SERVER_ID";
        order.startNode = node(36.6171, 101.7782);
        order.curLocationNode = order.startNode;
        order.pickupNode = node(36.6250, 101.7600);
        // The order is valid only once its nodes and ids are filled; addOrder is tried only after
        // that.
        assertTrue(order.isValid());
        assertTrue(manager.addOrder(order, new ArrayList<>()));

        // The cast holds only because the factory returns a BNShareLocationManager. The later
        // checks read this kept order after addEndPoint and updateOrder, so those calls change its
        // fields in place.
        BNOrderInfo kept = ((BNShareLocationManager) manager).getActionOrderInfo();
        assertEquals("T20261214001", kept.getOrderId());
        assertEquals(36.6250, kept.pickupNode.getLatitude(), 1e-9);
        assertTrue(manager.hasRunningOrder());

        assertTrue(manager.addEndPoint(new BNRoutePlanNode.Builder().id("uid-1").latitude(36.5100).longitude(102.0400).build()));
        assertEquals("uid-1", kept.endNode.getId());
        assertEquals(102.0400, kept.endNode.getLongitude(), 1e-9);
        // A second end point, this one without an id, is refused, and the first stays.
        assertFalse(manager.addEndPoint(node(36.0, 101.0)));
        // The order is matched by its id, and state 4 replaces the 1 it was added with.
        assertTrue(manager.updateOrder("T20261214001", 4));
        assertEquals(4, kept.orderState);
    }
}
