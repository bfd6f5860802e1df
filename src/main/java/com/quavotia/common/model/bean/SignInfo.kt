package com.quavotia.common.model.bean

/**
 * Driver contract signing: the signing status ("1" to "4") and the signing URL.
 */
data class SignInfo(
    var status: String = "",
    var url: String = ""
)
