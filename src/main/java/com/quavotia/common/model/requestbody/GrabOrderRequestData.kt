package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * A grab of one order: how it was grabbed (auto_received, "F" for a manual press), the route to the
 * pickup, when it was pressed and where the driver was.
 */
@Keep
data class GrabOrderRequestData(
    var order_no: String? = "", //订单号
    var drive_path: String? = "", //接驾距离
    var drive_duration: String? = "", //接驾时长
    var repeat_times: String? = "", //推送次数
    var click_time: String? = "", //点击时间
    var lator: DriverLocationPoint? = null, //司机位置
    var auto_received: String? = "" //抢单方式
)
