package com.quavotia.taxidriver.mvp.interview.bean

/**
 * A notice in the interview and health-care lists: title, image, link and creation time.
 */
data class InterviewBean(
    var title: String = "",
    var imgUrl: String = "",
    var linkUrl: String = "",
    var createTime: String = ""
)
