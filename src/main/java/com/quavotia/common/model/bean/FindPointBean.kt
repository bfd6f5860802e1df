/*
 * Read-only record of one fence, with its points held as a single string.
 */
package com.quavotia.common.model.bean

/**
 * Every field is required, because none has a default.
 */
data class FindPointBean(
    val createTime: String,
    val createUser: String,
    val deleted: Int,
    val description: String,
    val fenceId: String,
    val fenceName: String,
    val fenceStatus: Int,
    val fenceType: String,
    val id: Int,
    val points: String,
    val updateTime: String,
    val updateUser: String
)
