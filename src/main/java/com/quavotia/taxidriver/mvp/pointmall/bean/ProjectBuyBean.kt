package com.quavotia.taxidriver.mvp.pointmall.bean

/**
 * Result of exchanging points for a product.
 */
class ProjectBuyBean
