/*
 * Driver identity request body with name, ID, phone, card images, token and area; strings default
 * to empty and sex defaults to 3.
 */
package com.quavotia.common.model.requestbody

data class AddIdentityInfoData(
    var driver_card_get_time: String? = "",
    var driver_card_img_url: String? = "",
    var driver_last_name: String? = "",
    var driver_name: String? = "",
    var id_no: String? = "",
    var phone: String? = "",
    var sex: Int? = 3,
    var id_card_front_url: String? = "",
    var id_card_reverse_url: String? = "",
    var token: String? = "",
    var area_info: String? = ""
)
