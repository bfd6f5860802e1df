/*
 * Implemented by the grab list's owner. Both methods receive the card's position and its possibly
 * null bean.
 */
package com.quavotia.taxidriver.mvp.main.ui.adapter.callback

import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean

/**
 * The buttons of a card of the grab list: grab the order, or see it on the map.
 */
interface PressRushOrderCallback {
    fun onPress(position: Int, bean: HartBackBean?)

    fun viewMap(position: Int, bean: HartBackBean?)
}
