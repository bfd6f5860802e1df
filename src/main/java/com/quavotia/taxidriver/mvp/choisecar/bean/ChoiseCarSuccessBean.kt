package com.quavotia.taxidriver.mvp.choisecar.bean

/**
 * Posted when the driver's car changes: the plate chosen, or "-1" when the driver got off it.
 */
data class ChoiseCarSuccessBean(
    var carNo: String = ""
)
