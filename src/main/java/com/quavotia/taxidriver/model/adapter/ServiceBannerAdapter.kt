/*
 * Feeds the configured entries to the banner library, loading each picture with Glide into the
 * banner's image holder.
 */
package com.quavotia.taxidriver.model.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quavotia.common.model.bean.NineBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The banner of configured entries: each shows its picture.
 */
class ServiceBannerAdapter(data: MutableList<NineBean>) : BannerImageAdapter<NineBean>(data) {

    override fun onBindView(holder: BannerImageHolder, data: NineBean, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide.with(itemView) ties the load to that view, and loading into a reused holder
        // replaces its earlier request.
        Glide.with(holder.itemView).load(data.imgUrl).into(holder.imageView)
    }
}
