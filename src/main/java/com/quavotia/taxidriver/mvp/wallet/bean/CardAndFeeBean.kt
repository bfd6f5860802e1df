package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Bound card, balance and withdrawal fee checked before a withdrawal.
 */
data class CardAndFeeBean(
    var bank_name: String = "",
    var card_no: String = "",
    var balance: String = "",
    var charge: String = ""
)
