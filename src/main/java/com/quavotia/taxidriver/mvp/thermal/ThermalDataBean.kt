package com.quavotia.taxidriver.mvp.thermal

/**
 * A data point of the order heat map.
 */
class ThermalDataBean
