package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The identity number whose merchant account is checked.
 */
@Keep
data class CheckOpenMerchantBean(
    var identity_no: String? = "" //身份证号
)
