package com.quavotia.taxidriver.mvp.web.bean

/**
 * The driver's authorisation for web pages.
 */
class DriverAnthBean
