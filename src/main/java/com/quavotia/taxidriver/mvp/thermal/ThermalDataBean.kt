package com.quavotia.taxidriver.mvp.thermal

/**
 * A data point of the order heat map: a place and how many orders it had.
 */
data class ThermalDataBean(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var count: Int = 0
)
