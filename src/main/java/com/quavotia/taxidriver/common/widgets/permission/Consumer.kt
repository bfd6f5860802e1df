/*
 * Single-method callback that permission requests hand their outcome to.
 */
package com.quavotia.taxidriver.common.widgets.permission

/**
 * Answer of a permission request: the permissions granted, and whether they are all that were
 * asked for.
 */
interface Consumer {
    fun accept(granted: List<String>, isAll: Boolean)
}
