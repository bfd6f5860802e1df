package com.quavotia.taxidriver.mvp.wallet.bean

/**
 * Link between a cost order and an aggregated payment order.
 */
class PolyOrderInfoBean
