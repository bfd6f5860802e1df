/*
 * Reports which card expired, by position and order id.
 */
package com.quavotia.taxidriver.mvp.main.ui.adapter.callback

/**
 * A card of the grab list ran out of time.
 */
interface RushOrderTimeUpCallback {
    fun onOrderTimeUp(position: Int, orderId: String)
}
