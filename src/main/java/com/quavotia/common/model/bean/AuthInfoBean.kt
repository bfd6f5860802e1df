package com.quavotia.common.model.bean

//司机的全部认证信息
data class AuthInfoBean(
    var driver_info: DriverInfoBean = DriverInfoBean(),//司机信息
    var base_driver_situation: BaseDriverSituation = BaseDriverSituation(),//基础司机信息
)
