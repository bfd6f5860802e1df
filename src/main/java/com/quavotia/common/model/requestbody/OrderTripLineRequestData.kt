package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The trip line recorded for one order.
 */
@Keep
data class OrderTripLineRequestData(
    var order_id: String? = "", //订单号
    var trip_data: String? = "" //行程数据
)
