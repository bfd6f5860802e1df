package com.quavotia.taxidriver.mvp.order.bean

import java.io.Serializable

/**
 * Details of an order in progress.
 */
data class OrderDetailsBean(
    var order_id: String = "",
    var channel: String? = "",
    var create_date: String = "",
    var mobile: String = "",
    var passenger_tail_number: String = "",
    var start_point_name: String = "",
    var start_point_address: String = "",
    var start_point_lat: String = "",
    var start_point_lng: String = "",
    var end_point_name: String = "",
    var end_point_address: String = "",
    var end_point_lat: String = "",
    var end_point_lng: String = "",
    var endUid: String = "",
    var order_status: OrderStatus = OrderStatus(),
    var order_charge: OrderCharge? = OrderCharge()
) : Serializable {
    /** Status of the order, e.g. "100", "110", "200". */
    data class OrderStatus(
        var status: String = "",
        var status_msg: String = ""
    ) : Serializable

    /** Charges of the order. */
    data class OrderCharge(
        var phone_call_fee: String = ""
    ) : Serializable
}
