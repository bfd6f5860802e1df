package com.quavotia.taxidriver.mvp.order.bean

/**
 * How payment is collected for an order (2: QR code only, 3: app and QR code).
 */
data class OrderCollctionType(
    var collectionType: Int = 0
)
