package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * A page of account transactions.
 */
data class WaterBillsBean(
    var total: Int = 0,
    var result: List<BillDetailsBean>? = null
)
