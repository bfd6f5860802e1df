package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * One order, by its order number.
 */
@Keep
data class OrderNoRequestData(
    var order_no: String? = "" //订单号
)
