package com.quavotia.taxidriver.model.bean

/**
 * An entry of the side menu: its icon, title, the type that picks where it leads, and whether it
 * shows. Equal entries (a data class) let the menu find and remove one it added.
 */
data class LeftMenusBean(
    var icon: Int,
    var title: Int,
    var type: Int,
    var visible: Boolean = true
)
