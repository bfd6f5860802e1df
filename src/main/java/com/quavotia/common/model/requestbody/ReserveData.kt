package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * One page of reserved orders of an area and scene; null paging values are sent as null.
 */
@Keep
data class ReserveData(
    var areaCode: String? = "", //区域编码
    var pageNum: Int? = 1, //页码
    var pageSize: Int? = 10, //每页条数
    var sceneValue: String? = "" //场景
)
