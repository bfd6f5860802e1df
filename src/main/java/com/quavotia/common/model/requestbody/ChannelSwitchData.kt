package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * Reads or sets the switch of one order channel for the driver.
 */
@Keep
data class ChannelSwitchData(
    var channel: String? = "", //渠道
    var service_no: String? = "", //服务证号
    var switchStatus: String? = "" //开关状态
)
