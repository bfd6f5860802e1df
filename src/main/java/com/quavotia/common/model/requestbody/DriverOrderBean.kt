package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The order the driver confirms, and the driver.
 */
@Keep
data class DriverOrderBean(
    var orderId: String? = "", //订单号
    var service_no: String? = "" //服务证号
)
