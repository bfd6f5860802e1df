package com.quavotia.taxidriver.mvp.main.bean

/**
 * The driver's order figures for today.
 */
class MainDataBean
