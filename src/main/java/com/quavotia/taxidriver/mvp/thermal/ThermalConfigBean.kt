package com.quavotia.taxidriver.mvp.thermal

/**
 * The heat-map settings that the server gives (service-order-driver/order/gis/config); App keeps
 * the last one.
 */
class ThermalConfigBean
