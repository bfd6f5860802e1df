package com.quavotia.common.model.bean

/**
 * The status of an order: its code ("100" taken, "110" at pickup, "200" in trip, "202" arrived,
 * "300" awaiting payment) and the server's text for it.
 */
data class OrderStatus(
    var status: String = "",
    var status_msg: String = ""
)
