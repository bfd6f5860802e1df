package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * A product category of the point mall.
 */
class CategoryBean
