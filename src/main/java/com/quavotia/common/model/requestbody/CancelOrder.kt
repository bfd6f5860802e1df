package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The driver, by phone, whose order is cancelled.
 */
@Keep
data class CancelOrder(
    var driverPhone: String? = "" //司机手机号
)
