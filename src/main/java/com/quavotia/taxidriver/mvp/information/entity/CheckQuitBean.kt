package com.quavotia.taxidriver.mvp.information.entity

/**
 * Whether the driver may quit work, with the reason shown when not.
 */
data class CheckQuitBean(
    var logout: Boolean = false,
    var desc: String = ""
)
