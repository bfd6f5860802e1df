package com.quavotia.common.model.requestbody

import androidx.annotation.Keep
import com.quavotia.common.model.store.UserInfoStore

/**
 * Only the driver's service card number, read from UserInfoStore when the body is built.
 */
@Keep
data class ServiceNoRequestData(
    var service_no: String? = UserInfoStore.getServiceCardNo() //服务证号
)
