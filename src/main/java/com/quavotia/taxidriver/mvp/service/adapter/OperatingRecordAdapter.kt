/*
 * Fills each row of item_operating_record from one OperatingBean.ResultDTO; the base adapter calls
 * convert with the item at each position of the data list it was given.
 */
package com.quavotia.taxidriver.mvp.service.adapter

import android.content.Context
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter
import com.quavotia.lib_common.app.base.BaseViewHolder
import com.quavotia.lib_common.app.utils.StringUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.service.bean.OperatingBean

/**
 * 营运记录: one trip a row.
 */
class OperatingRecordAdapter(context: Context?, data: MutableList<OperatingBean.ResultDTO>) :
    BaseCustomQuickAdapter<OperatingBean.ResultDTO, BaseViewHolder>(context, R.layout.item_operating_record, data) {

    override fun convert(holder: BaseViewHolder, item: OperatingBean.ResultDTO) {
        holder.setText(R.id.tv_operating_time, item.orderTime)
        // An empty place name, which is also the bean's default, shows as 未知 rather than leaving
        // the label bare.
        holder.setText(R.id.tv_operating_start, "上车点：${item.startPointName.ifEmpty { "未知" }}")
        holder.setText(R.id.tv_operating_end, "下车点：${item.endPointName.ifEmpty { "未知" }}")
        // The amount text goes through StringUtils.formatDataMoney before the 元 suffix is added.
        holder.setText(R.id.tv_operating_amount, "${StringUtils.formatDataMoney(item.amount)}元")
    }
}
