/*
 * Binds each side-menu entry to an item_left_menus row through BaseQuickAdapter.
 */
package com.quavotia.taxidriver.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.model.bean.LeftMenusBean

/**
 * The side menu's entries: icon and title.
 */
class LeftMenusAdapter(data: MutableList<LeftMenusBean>) :
    BaseQuickAdapter<LeftMenusBean, BaseViewHolder>(R.layout.item_left_menus, data) {

    override fun convert(holder: BaseViewHolder, item: LeftMenusBean) {
        // icon and title are resource ids; type and visible are not read here, so hidden entries
        // are still bound.
        holder.setImageResource(R.id.ivItemLeftMenus, item.icon)
            .setText(R.id.tvItemLeftMenus, item.title)
    }
}
