/*
 * Shows banner pages that each display one image URL and a page counter. The banner library calls
 * onCreateHolder to inflate the item layout for a holder, then calls onBindView for each position
 * with that position and the total page count. Both the image and the counter are filled from
 * those arguments.
 */
package com.quavotia.taxidriver.mvp.pointmall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavotia.common.base.BaseApplication
import com.quavotia.taxidriver.R
import com.youth.banner.adapter.BannerAdapter

class PointMallBannerAdapter(dataList: List<String>) : BannerAdapter<String, BaseViewHolder>(dataList){
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        var itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_point_mall_service_ad, parent, false)
        return BaseViewHolder(itemView)
    }
    override fun onBindView(holder: BaseViewHolder?, data: String?, position: Int, size: Int) {
        //设置图片
        holder?.itemView?.findViewById<ImageView>(R.id.ivItemNews)?.also {
            // Glide is tied to the application instance rather than the item's context, so the
            // load is not cancelled with a screen; the placeholder shows until the image arrives.
            Glide.with(BaseApplication.instance)
                .load(data)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .placeholder(R.drawable.error_iv)
                .into(it)
        }
        //设置页码 当前/总数
        holder?.itemView?.findViewById<TextView>(R.id.tvItemNews)?.apply {
            // Position is zero-based, so with three pages the first one reads 1/3 and the last one
            // reads 3/3.
            text = ("${position+1}/${size}")
        }
    }
}
