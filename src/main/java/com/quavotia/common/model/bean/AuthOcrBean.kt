package com.quavotia.common.model.bean

/**
 * Result of uploading a picture for OCR: the stored image URL and the fields read from a licence or ID card.
 */
data class AuthOcrBean(
    var img_url: String = "",
    var driver_last_name: String = "",
    var driver_name: String = "",
    var sex: String = "",
    var id_no: String = "",
    var driver_card_get_time: String = ""
)
