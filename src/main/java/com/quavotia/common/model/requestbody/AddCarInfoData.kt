/*
 * Car details request body; every field defaults to an empty string.
 */
package com.quavotia.common.model.requestbody

data class AddCarInfoData(
    var car_number: String? = "",
    var car_owner: String? = "",
    var car_register_time: String? = "",
    var driving_licenses_img_url: String? = ""
)
