package com.quavotia.common.model.bean

/**
 * A notice the operator sends the driver, shown before the work panel takes orders.
 */
data class DriverNoticesBean(
    var id: String = "",
    var title: String = "",
    var content: String = ""
)
