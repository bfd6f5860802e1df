package com.quavotia.taxidriver.mvp.order.bean

/**
 * Order history grouped by date.
 */
data class HistoryOrdersBean(
    var history_order: List<HistoryOrderBean> = emptyList()
) {
    /** Orders of one date. */
    data class HistoryOrderBean(
        var date_orders: List<DateOrdersBean> = emptyList()
    ) {
        /** One order of the history list. */
        data class DateOrdersBean(
            var status: String = "",
            var status_msg: String = "",
            var pay_type: Int = 0,
            var pay_amount: String = "",
            var create_time: String = "",
            var start_point_name: String = "",
            var end_point_name: String = ""
        )
    }
}
