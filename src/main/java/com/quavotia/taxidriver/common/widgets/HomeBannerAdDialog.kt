/*
 * Builder that turns the first ad into a tappable picture inside a BaseDialog and can close it on
 * a timer. Built through the no-argument constructor, it has no context, and showDialog then does
 * nothing.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.model.bean.NineBean
import com.quavotia.taxidriver.mvp.web.H5JumpHelper

/**
 * The home screen's banner ad dialog; the bottom sheets of the verification steps name its
 * Builder as their builder type.
 */
class HomeBannerAdDialog {
    class Builder() {
        private var context: Context? = null
        private var ads: List<NineBean> = emptyList()
        private var seconds = 0

        /** The first of the ads as a picture that opens its page; it closes itself after seconds. */
        constructor(context: Context, ads: List<NineBean>, seconds: Int) : this() {
            this.context = context
            this.ads = ads
            this.seconds = seconds
        }

        fun showDialog() {
            val context = context ?: return
            // An empty ad list shows nothing, and the ads after the first are never used.
            val ad = ads.firstOrNull() ?: return
            val picture = ImageView(context).apply {
                adjustViewBounds = true
                // The picture fills the width, and adjustViewBounds lets its height follow the
                // picture's aspect ratio.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            Glide.with(context).load(ad.imgUrl).into(picture)
            val dialog = BaseDialog.Builder<Any>(context).also { it.setContentView(picture) }.show()
            picture.setOnClickListener {
                dialog.dismiss()
                // The dialog closes before the page opens; an ad without a link only closes the
                // dialog, and a missing title becomes empty.
                if (!ad.linkUrl.isNullOrEmpty()) H5JumpHelper.readyGo(context, ad.linkUrl, true, ad.title ?: "")
            }
            if (seconds > 0) {
                // 1000L makes the product a Long, so large second counts cannot overflow, e.g. 5
                // seconds → 5000 ms; isShowing skips the dismiss if the user has already closed
                // the dialog.
                Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, seconds * 1000L)
            }
        }
    }
}
