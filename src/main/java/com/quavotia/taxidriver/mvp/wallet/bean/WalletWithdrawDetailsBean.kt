/*
 * Holds one record of nine mutable string fields, covering amounts and a time, each defaulting to
 * an empty string, with data-class equality and copy.
 */
package com.quavotia.taxidriver.mvp.wallet.bean

data class WalletWithdrawDetailsBean(
    var withdrawal_id: String = "",
    var bank_name: String = "",
    var card_no: String = "",
    var withdrawal: String = "",
    var charge: String = "",
    var amount: String = "",
    var apply_time: String = "",
    var status_name: String = "",
    var reason: String = ""
)
