package com.quavotia.taxidriver.mvp.order.bean

/**
 * Filter options for the order history views.
 */
class OrderFilterBean
