/*
 * Does the same job as ImageLoader, except that each load skips both the memory cache and the disk
 * cache. Every time a page is shown, the picture is fetched from its source again.
 */
package com.quavotia.taxidriver.mvp.authentication.driverlicense

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Loads the full-size picture without Glide's caches, so a replaced upload under the same URL is
 * shown anew.
 */
class NoCacheImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }
}
