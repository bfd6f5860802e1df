package com.quavotia.taxidriver.mvp.emptycar

/**
 * A station of the empty-car map: name, centre and radius.
 */
data class EmptyCarsBean(
    var stationName: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var radius: Double = 0.0
)
