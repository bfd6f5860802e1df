package com.quavotia.common.model.bean

/**
 * Voice-broadcast audio package: its version and download URL.
 */
data class VoiceBroadcastBean(
    var version: String = "",
    var url: String = ""
)
