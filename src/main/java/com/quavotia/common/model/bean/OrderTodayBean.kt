package com.quavotia.common.model.bean

/**
 * The driver's figures of today, the orders still waiting for payment and the news of the work
 * panel.
 */
data class OrderTodayBean(
    var order_count: String = "0",
    var order_amount: String = "0",
    var online_time: String = "0",
    var grab_count: String = "0",
    var needPayCount: Int = 0,
    var news_list: List<NewsBean>? = null
) {
    /** A news item: a picture that opens a page. */
    data class NewsBean(
        var imageUrl: String? = "",
        var link: String? = ""
    )
}
