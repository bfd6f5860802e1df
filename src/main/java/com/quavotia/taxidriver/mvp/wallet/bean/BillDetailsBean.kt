package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Detail of a single account transaction.
 */
data class BillDetailsBean(
    var id: String = "",
    var name: String = "",
    var amount: String = "",
    var balance: String = "",
    var create_time: String = "",
    var remark: String = ""
)
