package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A page of point changes.
 */
data class PointHistoryBean(
    var result: List<ResultDTO>? = null
) {
    /** One point change: its cause, amount and time. */
    data class ResultDTO(
        var changeCause: String = "",
        var changePointsNumber: String = "",
        var createTime: String = ""
    )
}
