/*
 * Switches a view between VISIBLE and GONE, freeing its layout space.
 */
package com.quavotia.taxidriver.mvp.extensions

import android.view.View

/** Shows the view when show is true, else removes it from the layout. */
fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
