package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A specification (SKU) of a point-mall product and its price in points.
 */
data class ProductSkuBean(
    var skuId: String = "",
    var skuName: String = "",
    var productId: String = "",
    var originPoints: String = ""
)
