/*
 * The parsed filter list for the order history views; each entry pairs a name with a value, both
 * empty by default.
 */
package com.quavotia.taxidriver.mvp.order.bean

/**
 * Filter options for the order history views: the kinds of order, each a name to show and the
 * value order_history_new filters by.
 */
data class OrderFilterBean(
    var filter_list: List<FilterBean> = emptyList()
) {
    data class FilterBean(
        var name: String = "",
        var value: String = ""
    )
}
