package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A page of point-mall products.
 */
data class ShopProductBean(
    var result: List<ResultDTO>? = null
) {
    /** One product of the mall list. */
    data class ResultDTO(
        var productId: String = "",
        var productName: String = "",
        var majorImgUrl: String = "",
        var lowestPoints: String = "",
        var totalSaleStockCount: String = ""
    )
}
