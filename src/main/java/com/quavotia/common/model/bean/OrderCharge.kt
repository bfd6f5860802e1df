package com.quavotia.common.model.bean

/**
 * The charges of an order besides the fare: the call fee and the passenger's and platform's
 * awards.
 */
data class OrderCharge(
    var phone_call_fee: String? = "",
    var passenger_award_fee: String? = "",
    var platform_award_fee: String? = ""
)
