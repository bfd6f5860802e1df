package com.quavotia.common.model.bean

/**
 * A window of the day ("HH:mm:ss" to "HH:mm:ss") and the distance in which orders are heard then.
 */
data class ListenDistanceBean(
    var starTime: String = "",
    var endTime: String = "",
    var distance: String = ""
)
