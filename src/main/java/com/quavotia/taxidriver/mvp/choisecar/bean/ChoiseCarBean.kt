package com.quavotia.taxidriver.mvp.choisecar.bean

/**
 * Vehicle status returned when the driver chooses the vehicle to operate.
 */
data class ChoiseCarBean(
    var taxi_no: String? = null //当前绑定的车牌号，未绑定为空
)
