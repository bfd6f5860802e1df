package com.quavotia.common.model.bean

/**
 * One configured entry of a channel at a position (banner, ad): its picture and the page it opens.
 */
data class NineBean(
    var title: String? = "",
    var imgUrl: String? = "",
    var linkUrl: String? = ""
)
