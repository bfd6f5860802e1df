package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * The bound bank card as the server sends it (decrypted): card, reserved phone, the card's ID
 * number and the one from the driver's authentication.
 */
data class BindCardInfoBean(
    var card_no: String = "",
    var phone: String = "",
    var identity_no: String = "",
    var auth_identity_no: String = ""
)
