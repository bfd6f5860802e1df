package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The nine-grid service entries of one channel at one position.
 */
@Keep
data class NineConfig(
    var channel: String? = "", //渠道
    var position: String? = "" //位置
)
