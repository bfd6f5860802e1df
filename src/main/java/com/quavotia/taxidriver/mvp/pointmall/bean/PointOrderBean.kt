package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A page of point-mall orders.
 */
data class PointOrderBean(
    var result: List<ResultDTO>? = null
) {
    /** One point-mall order: product, image, points paid and time. */
    data class ResultDTO(
        var productName: String = "",
        var majorImgUrl: String = "",
        var totalPoints: String = "",
        var createTime: String = ""
    )
}
