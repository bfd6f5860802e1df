package com.quavotia.common.model.bean

/**
 * The driver a hot-zone queue request is made for, by service number.
 */
data class BaseDriverInfo(
    var serviceNo: String? = null
)
