package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The driver's position as text; either value is null while no location is known yet.
 */
@Keep
data class DriverLocationPoint(
    var lat: String? = "", //纬度
    var lng: String? = "" //经度
)
