package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * One page of a car's evaluation records in a period, filtered by query type and star count.
 */
@Keep
data class CounciRecordInfoData(
    var carNumber: String? = "", //车牌号
    var evaluateStartTime: String? = "", //评价开始时间
    var evaluateEndTime: String? = "", //评价结束时间
    var pageNum: String? = "", //页码
    var pageSize: String? = "", //每页条数
    var queryType: String? = "", //查询类型
    var starNum: String? = "" //星级
)
