package com.quavotia.taxidriver.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A card of the work panel: itemType 1 a new order counting down, 2 the order in progress, 3 news.
 */
data class WorkFmItemBean(
    override var itemType: Int,
    var homeListBean: HomeListBean
) : MultiItemEntity
