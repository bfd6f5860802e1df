/*
 * Serves XPopup's image viewer with Glide's default caching. position is ignored, so each page
 * loads only the object it is given, and the request is tied to the ImageView.
 */
package com.quavotia.taxidriver.mvp.authentication.driverlicense;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Puts a picture (URL, URI or file) into the image viewer through Glide.
 */
public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
