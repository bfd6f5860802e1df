package com.quavotia.common.model.bean

/**
 * The vehicle step's draft: the car and its driving licence photo.
 */
data class DrivingLicenceBean(
    var car_number: String = "", //车牌号
    var car_owner: String = "", //车主
    var car_register_time: String = "", //车辆登记时间
    var driving_licenses_img_url: String = "" //行驶证图片
)
