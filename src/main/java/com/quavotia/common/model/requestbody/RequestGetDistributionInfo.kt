package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * Reads or sets the distribution switch of one channel for the driver.
 */
@Keep
data class RequestGetDistributionInfo(
    var channel: String? = "", //渠道
    var service_no: String? = "", //服务证号
    var switchStatus: String? = "" //开关状态
)
