// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served by the registry): one
// picture over the screen, put in by the caller's loader; a tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final XPopupImageLoader loader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader loader) {
        super(context);
        this.url = url;
        this.loader = loader;
    }

    @Override
    protected void onCreate() {
        // One plain picture, no zoom or paging; the library's viewer zooms by pinch.
        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(v -> dismiss());
        ((android.view.ViewGroup) getChildAt(0)).addView(imageView);
        loader.loadImage(0, url, imageView);
    }
}
