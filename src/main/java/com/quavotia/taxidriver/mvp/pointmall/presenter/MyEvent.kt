package com.quavotia.taxidriver.mvp.pointmall.presenter

/**
 * The search text of the mall list, posted on EventBus to every product tab.
 */
class MyEvent(val message: String)
