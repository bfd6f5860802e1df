package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * The department name to filter by; empty asks for all departments.
 */
@Keep
data class DeptNameData(
    var dept_name: String? = "" //公司名称
)
