package com.quavotia.taxidriver.model.bean

/**
 * What a card of the work panel shows: an order (countdown or in-progress card) or a news item.
 * The positional order is the one the work panel builds an order card with.
 */
data class HomeListBean(
    var countDownTime: Int = 10,
    var startPointAddress: String? = "",
    var startPointName: String? = "",
    var startPointLat: String? = "",
    var startPointLon: String? = "",
    var endPointAddress: String? = "",
    var endPointName: String? = "",
    var endPointLat: String? = "",
    var endPointLon: String? = "",
    var channel: String? = "",
    var channelDisplay: String? = "",
    var phoneCallFee: String? = "",
    var passengerAwardFee: String? = "",
    var platformAwardFee: String? = "",
    var distence: String? = "",
    var expected_time: String? = "",
    var status: String? = "",
    var status_msg: String? = "",
    var passenger_tail_number: String? = "",
    var mobile: String? = "",
    var serviceAmount: String? = "",
    var imageUrl: String? = "",
    var link: String? = ""
)
