package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * Details of a point-mall product; imgUrl holds comma-separated URLs and description is HTML.
 */
data class ShopProductDetailBean(
    var productName: String? = null,
    var imgUrl: String? = null,
    var description: String? = null
)
