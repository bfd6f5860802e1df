package com.quavotia.common.model.requestbody

import androidx.annotation.Keep
import com.quavotia.common.model.store.UserInfoStore

/**
 * The driver's service card number under the camel-case key some endpoints expect; read from
 * UserInfoStore when the body is built.
 */
@Keep
data class ServiceNo2RequestData(
    var serviceNo: String? = UserInfoStore.getServiceCardNo() //服务证号
)
