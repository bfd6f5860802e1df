package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * A QR-code login answer: the scanned code key, what to do with it, and the driver's phone in data.
 */
@Keep
data class QrCodeLoginRequestData(
    var codeKey: String? = "", //二维码 key
    var operation: String? = "", //操作
    var data: String? = "" //手机号
)
