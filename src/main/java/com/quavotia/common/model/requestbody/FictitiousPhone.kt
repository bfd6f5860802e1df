package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * Asks for a virtual number that connects the driver and the passenger of an order.
 */
@Keep
data class FictitiousPhone(
    var driverPhone: String? = "", //司机手机号
    var mobile: String? = "", //乘客手机号
    var monthOrderNo: String? = "", //包月订单号
    var orderNo: String? = "", //订单号
    var sceneValue: String? = "" //场景
)
