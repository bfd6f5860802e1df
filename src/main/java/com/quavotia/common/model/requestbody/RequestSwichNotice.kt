package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * Turns a notice of one business on or off for the driver.
 */
@Keep
data class RequestSwichNotice(
    var service_no: String? = "", //服务证号
    var business: String? = "", //业务
    var operationType: String? = "" //操作类型
)
