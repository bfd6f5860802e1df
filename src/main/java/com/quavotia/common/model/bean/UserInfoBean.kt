package com.quavotia.common.model.bean

/**
 * The logged-in driver as the login answer gives it.
 */
data class UserInfoBean(
    val id: String = "",
    val im_nick_name: String = "",
    val im_password: String = "",
    val im_user_name: String = "",
    val name: String = "",
    val phone: String = "",
    val service_card_no: String = "",
    val token: String = "",
    val auth_status: Int = 0,
    val mode: String = "0",
    val car_no: String = "",
    val valid_card: String = "",
    val audit_status: Int = 0
)
