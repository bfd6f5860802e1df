package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * The redeem request of the product detail screen: the chosen SKU, its price and the member.
 */
data class SubmitProductBean(
    var productId: String? = null,
    var skuId: String? = null,
    var actualPayPoints: String? = null,
    var totalPoints: String? = null,
    var memberType: Int = 0,
    var phone: String? = null,
    var memberId: String? = null
)
