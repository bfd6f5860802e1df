package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A page of withdrawal records.
 */
data class WalleWithdrawRecordBean(
    var totalAmount: String = "",
    var total: Int = 0,
    var result: List<WalletWithdrawDetailsBean>? = null
)
