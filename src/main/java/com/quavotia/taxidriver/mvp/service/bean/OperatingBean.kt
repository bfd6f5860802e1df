package com.quavotia.taxidriver.mvp.service.bean

/**
 * A car's operating records in a period: the number of trips, their sum and one page of them.
 */
data class OperatingBean(
    var total: Int = 0,
    var totalAmount: String = "",
    var result: MutableList<ResultDTO> = mutableListOf()
) {
    /** One trip: when, from where to where, and its amount. */
    data class ResultDTO(
        var orderTime: String = "",
        var startPointName: String = "",
        var endPointName: String = "",
        var amount: String = ""
    )
}
