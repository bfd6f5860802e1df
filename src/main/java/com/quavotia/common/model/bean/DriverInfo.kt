/*
 * Holds one driver's record as an immutable value: account, vehicle, company, messaging login,
 * phone and app-version details.
 */
package com.quavotia.common.model.bean

/**
 * Every property is a non-null val with no default, so each constructor call must supply all
 * twenty-eight, and the generated equals, hashCode and copy use all of them.
 */
data class DriverInfo(
    val carGroup: String,
    val carNo: String,
    val companyName: String,
    val createBy: String,
    val createTime: String,
    val deptDescription: String,
    val deviceType: Int,
    val driverLastName: String,
    val driverName: String,
    val driverType: String,
    val id: Int,
    val idNo: String,
    val imNickName: String,
    val imPassword: String,
    val imUserName: String,
    val lastLoginTime: String,
    val name: String,
    val password: String,
    val phone: String,
    val phoneManuFacturer: String,
    val phoneModel: String,
    val phoneVersion: String,
    val serviceNo: String,
    val status: Int,
    val updateBy: String,
    val updateTime: String,
    val versionCode: Int,
    val versionName: String
)
