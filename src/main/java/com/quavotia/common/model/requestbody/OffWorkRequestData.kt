package com.quavotia.common.model.requestbody

import androidx.annotation.Keep
import com.quavotia.common.model.store.UserInfoStore

/**
 * Going off work: only the driver's service card number, read from UserInfoStore when the body is
 * built.
 */
@Keep
data class OffWorkRequestData(
    var service_no: String? = UserInfoStore.getServiceCardNo() //服务证号
)
