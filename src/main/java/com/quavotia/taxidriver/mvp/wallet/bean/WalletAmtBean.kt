package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * The driver's wallet: balance, income in transit, bound card and pending withdrawals.
 */
data class WalletAmtBean(
    var balance: String = "",
    var income_in_transit: String = "",
    var bank_name: String = "",
    var card_no: String = "",
    var bid: String = "",
    var withdrawal: String = "",
    var withdrawal_times: Int = 0,
    var transitChannels: List<WalletChannelBean>? = null,
    var balanceChannels: List<WalletChannelBean>? = null
)
