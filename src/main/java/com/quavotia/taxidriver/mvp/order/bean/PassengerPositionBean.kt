package com.quavotia.taxidriver.mvp.order.bean

/**
 * The passenger's position; available is "true" when it may be shown.
 */
data class PassengerPositionBean(
    var available: String = "",
    var latitude: String = "",
    var longitude: String = ""
)
