package com.quavotia.taxidriver.mvp.order.bean

/**
 * Server-calculated fee of a trip.
 */
data class CalculateFeeBean(
    var amount: String = ""
)
