package com.quavotia.taxidriver.mvp.order.bean

/**
 * Status log of an order.
 */
class OrderLogsBean
