package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * One page of a taxi's operating records in a period.
 */
@Keep
data class OperatingRecordInfoData(
    var taxiNo: String? = "", //车牌号
    var startTime: String? = "", //开始时间
    var endTime: String? = "", //结束时间
    var pageNum: String? = "", //页码
    var pageSize: String? = "" //每页条数
)
