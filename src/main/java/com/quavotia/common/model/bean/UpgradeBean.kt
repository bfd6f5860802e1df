package com.quavotia.common.model.bean

/**
 * A newer app version; flag 1 asks for the upgrade.
 */
data class UpgradeBean(
    val url: String = "",
    val flag: Int = 0,
    val description: String = "",
    val version_name: String = "",
    val version_code: Int = 0
)
