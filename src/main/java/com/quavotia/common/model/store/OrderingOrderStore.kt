/*
 * Holds the current order in memory as a single OrderDetailsBean. upDateOrderingOrder either
 * merges an update into the held order when both refer to the same order, or replaces the held
 * order outright. getOrderingOrder hands back the held order only when it has an order number, and
 * clearOrderingOrder drops it.
 */
package com.quavotia.common.model.store

import com.quavotia.common.model.bean.OrderDetailsBean

object OrderingOrderStore {
    /**
     * Not persisted, so it is lost when the process ends.
     */
    private var orderingBean: OrderDetailsBean? = null

    fun upDateOrderingOrder(orderingBean: OrderDetailsBean?) {
        // Merge only when the held order has an order number and both start and end longitudes,
        // and its orderNo equals the update's order_id as text. For example, held orderNo "57" and
        // update order_id 57 give "57" == "57", so the fields are merged; any mismatch falls
        // through to full replacement.
        if (this.orderingBean != null && !this.orderingBean?.start_point_lng.isNullOrBlank() && !this.orderingBean?.end_point_lng.isNullOrBlank() && !this.orderingBean?.orderNo.isNullOrBlank() && this.orderingBean?.orderNo == orderingBean?.order_id.toString()) {
            // A null update leaves a matching held order untouched; outside this branch, a null
            // update clears the held order.
            if (null == orderingBean) {
                return
            }
            // Each field is copied only when the update's value is non-blank, so a partial update
            // never erases these held values.
            if (!orderingBean.order_status.status.isNullOrBlank()) {
                this.orderingBean?.order_status?.status = orderingBean.order_status.status
            }
            if (!orderingBean.order_status.status_msg.isNullOrBlank()) {
                this.orderingBean?.order_status?.status_msg = orderingBean.order_status.status_msg
            }
            if (!orderingBean.start_point_address.isNullOrBlank()) {
                this.orderingBean?.start_point_address = orderingBean.start_point_address
            }
            if (!orderingBean.start_point_name.isNullOrBlank()) {
                this.orderingBean?.start_point_name = orderingBean.start_point_name
            }
            if (!orderingBean.start_point_lat.isNullOrBlank()) {
                this.orderingBean?.start_point_lat = orderingBean.start_point_lat
            }
            if (!orderingBean.start_point_lng.isNullOrBlank()) {
                this.orderingBean?.start_point_lng = orderingBean.start_point_lng
            }
            if (!orderingBean.startUid.isNullOrBlank()) {
                this.orderingBean?.startUid = orderingBean.startUid
            }
            if (!orderingBean.end_point_address.isNullOrBlank()) {
                this.orderingBean?.end_point_address = orderingBean.end_point_address
            }
            if (!orderingBean.end_point_name.isNullOrBlank()) {
                this.orderingBean?.end_point_name = orderingBean.end_point_name
            }
            if (!orderingBean.end_point_lat.isNullOrBlank()) {
                this.orderingBean?.end_point_lat = orderingBean.end_point_lat
            }
            if (!orderingBean.end_point_lng.isNullOrBlank()) {
                this.orderingBean?.end_point_lng = orderingBean.end_point_lng
            }
            if (!orderingBean.endUid.isNullOrBlank()) {
                this.orderingBean?.endUid = orderingBean.endUid
            }
            // Returning here keeps the held object, with its other fields, instead of replacing
            // it.
            return
        }
        // Replaces the held order, including with null.
        this.orderingBean = orderingBean
    }

    fun getOrderingOrder(): OrderDetailsBean? {
        // A held order without an order number counts as none, and a new empty bean is returned
        // instead of null, so callers always get a non-null value.
        if (orderingBean != null && !orderingBean?.orderNo.isNullOrBlank()) {
            return orderingBean
        }
        return OrderDetailsBean()
    }

    /**
     * Reads the held order directly, without the orderNo check, so it can return a status even
     * when getOrderingOrder would return an empty bean.
     */
    fun getStatus(): String? {
        return orderingBean?.order_status?.status
    }

    fun clearOrderingOrder() {
        if (orderingBean != null) {
            orderingBean = null
        }
    }
}
