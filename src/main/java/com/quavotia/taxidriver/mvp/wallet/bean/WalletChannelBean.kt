package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A channel of the driver's income (own taxi orders or a partner's, e.g. code "1001") and its
 * amount in transit or withdrawable.
 */
data class WalletChannelBean(
    var code: String = "",
    var name: String = "",
    var amount: String = ""
)
