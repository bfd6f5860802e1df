package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * A driver's claim of a reserved order.
 */
@Keep
data class ReserveDriverBean(
    var monthOrderNo: String? = "", //包月订单号
    var orderNo: String? = "", //订单号
    var sceneValue: String? = "" //场景
)
