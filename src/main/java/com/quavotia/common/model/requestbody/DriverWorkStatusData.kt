package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The driver and car whose work status is asked for.
 */
@Keep
data class DriverWorkStatusData(
    var service_no: String? = "", //服务证号
    var taxi_no: String? = "" //车牌号
)
