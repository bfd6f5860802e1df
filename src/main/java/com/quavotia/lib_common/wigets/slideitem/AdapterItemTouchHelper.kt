/*
 * Implementers remove the row at the given adapter position once it has been swiped.
 */
package com.quavotia.lib_common.wigets.slideitem

/**
 * An adapter whose rows can be swiped away.
 */
interface AdapterItemTouchHelper {
    fun onItemDissmiss(position: Int)
}
