package com.quavotia.taxidriver.mvp.feedback.bean

/**
 * A feedback option the driver can pick.
 */
class FeedBackItemData
