/*
 * Carries an order's start and end coordinates, names and addresses, plus the award distance, all
 * as nullable strings. ViewMapActivity parses the coordinates and replaces missing text with empty
 * strings.
 */
package com.quavotia.taxidriver.mvp.main.bean

import java.io.Serializable

/**
 * The two points of an order that the map screen shows, handed over in an Intent.
 */
class StartEndSiteBean : Serializable {
    var start_point_lat: String? = null
    var start_point_ln: String? = null
    var start_point_name: String? = null
    var start_point_address: String? = null
    var end_point_lat: String? = null
    var end_point_ln: String? = null
    var end_point_name: String? = null
    var end_point_address: String? = null
    var award_distance: String? = null
}
