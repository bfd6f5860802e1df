package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * A car and the start of the evaluation period asked for.
 */
@Keep
data class RegisterBean(
    var carNumber: String? = "", //车牌号
    var evaluateStartTime: String? = "" //评价开始时间
)
