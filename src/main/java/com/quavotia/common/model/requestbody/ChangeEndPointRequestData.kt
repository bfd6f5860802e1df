/*
 * Holds the fields sent when an order's destination changes, each a nullable String defaulting to
 * empty.
 */
package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

@Keep
data class ChangeEndPointRequestData(
    var order_id : String? ="",//订单号
    var end_point_address: String? = "",//地址
    var end_point_name: String? = "", //地址名称
    var end_point_lat: String? = "", //Lat
    var end_point_lng: String? = "", //Lng
    var uid: String? = "" //用户ID
)
