package com.quavotia.taxidriver.mvp.order.bean

/**
 * Virtual resource generated for an order.
 */
class GenerateBean
