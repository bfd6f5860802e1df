package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * One page of wallet orders of a channel and order type.
 */
@Keep
data class IncomeIngRequestData(
    var channel: String? = "", //渠道
    var page: String? = "", //页码
    var orderType: String? = "" //订单类型
)
