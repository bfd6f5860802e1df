package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A specification (SKU) of a point-mall product and its price in points.
 */
data class ProductSkuBean(
    var skuId: String = "",
    var skuName: String = "",
    var productId: String = "",
    var originPoints: String = "",
    var dynamicData: DynamicData = DynamicData(),
    var attributes: List<Attribute> = emptyList()
) {
    /** What changes as the SKU sells: the stock left. */
    data class DynamicData(
        var stockCount: String = ""
    )

    /** One attribute of the SKU, e.g. 颜色：红色. */
    data class Attribute(
        var attributeName: String = "",
        var attributeValue: String = ""
    )
}
