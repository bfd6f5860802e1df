package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Result of a withdrawal request.
 */
data class WithdrawBean(
    var withdrawal_id: String = ""
)
