package com.quavotia.taxidriver.mvp.main.bean

/**
 * Base configuration for the main screen.
 */
class InitMainDataBean
