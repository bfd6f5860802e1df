package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A withdrawal in the list of withdrawals.
 */
data class CashingoutBean(
    var withdrawal_id: String = "",
    var withdrawal: String = "",
    var apply_time: String = ""
)
