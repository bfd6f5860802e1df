package com.quavotia.common.model.bean

/**
 * The number to call the passenger of an order on (a virtual number when the channel gives one).
 */
data class PhoneNoBean(
    var phone: String? = ""
)
