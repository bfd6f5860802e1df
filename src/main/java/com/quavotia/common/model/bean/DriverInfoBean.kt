package com.quavotia.common.model.bean

//认证信息里的司机信息
data class DriverInfoBean(
    var name: String = "",//姓名
    var driver_last_name: String = "",//姓
    var driver_name: String = "",//名
    var phone: String = "",//手机号
    var id_no: String = "",//身份证号
    var dept_description: String = "",//当前工作描述
    var driver_head_portrait_url: String = "",//司机头像
    var default_head_url: String = "",//默认头像
    var order_delayed_time: Int = 0,//取消订单倒计时时长(秒)
)
