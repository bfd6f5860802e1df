package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A product category of the point mall.
 */
data class CategoryBean(
    var id: String = "",
    var name: String = ""
)
