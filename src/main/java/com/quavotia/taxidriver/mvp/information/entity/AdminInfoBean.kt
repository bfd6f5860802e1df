package com.quavotia.taxidriver.mvp.information.entity

/**
 * The administrator of the driver's department: department name, leader and phone.
 */
data class AdminInfoBean(
    var deptName: String = "",
    var leader: String = "",
    var phone: String = ""
)
