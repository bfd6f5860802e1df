package com.quavotia.common.model.bean

/**
 * A company (department) of the tree the driver picks from; parent_id 0 is the top level, and
 * subset holds the companies under it.
 */
data class DeptNameBean(
    var dept_name: String = "",
    var dept_description: String = "",
    var parent_id: Int = 0,
    var subset: MutableList<DeptNameBean> = ArrayList()
)
