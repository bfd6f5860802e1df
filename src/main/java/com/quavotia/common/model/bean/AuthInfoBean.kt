package com.quavotia.common.model.bean

//司机的全部认证信息
data class AuthInfoBean(
    var driver_info: DriverInfoBean = DriverInfoBean(),//司机信息
    var base_driver_situation: BaseDriverSituation = BaseDriverSituation(),//基础司机信息
    var driver_service_score: String = "",//服务分
    var automatic_switch_lock: String = "",//自动抢单锁定（"1" 锁定）
    var new_evaluate_num: Int = 0,//新评价数
    var order_confirm_time: String = "",//二次确认时长（秒）
)
