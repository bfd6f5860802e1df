package com.quavotia.common.model.bean

/**
 * The server's answer envelope as the Kotlin client reads it.
 */
data class ApiResponse(
    val error_code: String = "",
    val message: String? = null,
    val data: Any? = null
)
