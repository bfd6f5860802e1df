/*
 * A mutable holder for one fix's coordinates, motion and address parts, filled in field by field
 * with no checks between the fields.
 */
package com.quavotia.lib_map.model

/**
 * One position fix as the app keeps it (LocationHelperByBDMap.customLocation): altitude in metres
 * and speed in km/h, both whole numbers.
 */
class CustomLocation {
    /**
     * Until a fix sets them, the coordinates read 0.0 and the text fields read null, so an
     * unfilled object looks like a position at 0,0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var altitude: Int = 0
    var speed: Int = 0
    var bearing: String? = null
    var adCode: String? = null
    var province: String? = null
    var city: String? = null
    var cityCode: String? = null
    var district: String? = null
    var address: String? = null
    var addressName: String? = null
    var locType: String? = null
    var locationId: String? = null
    var networkLocationType: String? = null
    var time: String? = null
}
