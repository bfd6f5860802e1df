/*
 * Holds a driver's identity details and three image URLs as mutable strings, each defaulting to
 * empty.
 */
package com.quavotia.common.model.bean

/**
 * Because every field has a default, LocalAuthBean can build one with no arguments.
 */
data class DriverLicenceBean(
        var driver_last_name: String = "", //姓
        var driver_name: String = "", //名
        var sex: String = "",
        var id_no: String = "", //身份证号码
        var driver_card_get_time: String = "", //初次领证日期
        var driver_card_img_url: String = "", //本人驾驶证照
        var driver_id_font_img_url: String = "", //身份证正面照
        var driver_id_back_img_url: String = "",
        //身份证反面照
) {
}
