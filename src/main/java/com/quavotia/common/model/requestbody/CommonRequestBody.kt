package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The "common" block every BaseRequestBody carries: who sends (phone, service card, driver id),
 * from which device and app build, and when. Built by createBaseRequestBodyCommon().
 */
@Keep
data class CommonRequestBody(
    var mobile_no: String? = "", //手机号
    var device_type: String? = "", //手机品牌
    var device_model: String? = "", //手机型号
    var os_version: String? = "", //系统版本
    var time_stamp: String? = "", //请求时间戳
    var dateTime: String? = "", //请求时间 yyyy-MM-dd HH:mm:ss
    var app_version_code: String? = "", //app 版本号
    var app_version: String? = "", //app 版本名
    var service_no: String? = "", //服务证号
    var channel: String? = "", //渠道
    var client_system: String? = "", //客户端标识
    var driver_id: String? = "" //司机ID
)
