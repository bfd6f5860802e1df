package com.quavotia.taxidriver.mvp.thermal

/**
 * The heat-map settings that the server gives (service-order-driver/order/gis/config); App keeps
 * the last one. Each layer is a tab of the heat-map screen.
 */
data class ThermalConfigBean(
    var layers: List<Layer> = emptyList()
) {
    data class Layer(
        var name: String = "",
        var type: String = ""
    )
}
