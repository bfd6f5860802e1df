package com.quavotia.taxidriver.mvp.order.bean

/**
 * One order of the history list with the totals of its month.
 */
data class HistoryOrdersNewBean(
    var status: String = "",
    var status_msg: String = "",
    var create_date: String = "",
    var start_point_name: String = "",
    var end_point_name: String = "",
    var end_point_address: String = "",
    var pay_amount: String = "",
    var query_month: String = "",
    var month_amount: String = "",
    var month_complete_count: String = ""
)
