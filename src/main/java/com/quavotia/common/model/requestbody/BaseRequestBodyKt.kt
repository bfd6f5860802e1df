/*
 * Builds the common block attached to every BaseRequestBody from stored user details, device and
 * OS details, app version data, channel name and the current time. JvmName fixes the generated
 * Java class name.
 */
@file:JvmName("BaseRequestBodyKt")

package com.quavotia.common.model.requestbody

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.DateUtils
import com.quavotia.common.utils.PackageUtils
import com.quavotia.common.utils.SystemUtils

/**
 * Every value is read at call time: time_stamp is epoch milliseconds as text, dateTime uses
 * pattern yyyy-MM-dd HH:mm:ss, and client_system is a fixed literal.
 */
fun createBaseRequestBodyCommon() = CommonRequestBody(
    mobile_no = UserInfoStore.getPhone(),
    device_type = SystemUtils.getDeviceBrand(),
    device_model = SystemUtils.getSystemModel(),
    os_version = SystemUtils.getSystemVersion(),
    time_stamp = System.currentTimeMillis().toString(),
    dateTime = DateUtils.getDateFormat(format = "yyyy-MM-dd HH:mm:ss"),
    app_version_code = PackageUtils.getVersionCode(BaseApplication.instance).toString(),
    app_version = PackageUtils.getVersionName(BaseApplication.instance),
    service_no = UserInfoStore.getServiceCardNo(),
    channel = SystemUtils.getChannelName(BaseApplication.instance),
    client_system = "android_studio",
    driver_id = UserInfoStore.getUserInfo().id
)
