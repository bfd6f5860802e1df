/*
 * Loads a URL into an ImageView with Glide through three static helpers that differ only in their
 * placeholder, their error drawable and, for info cards, a rounded-corner transform. A null view
 * makes each helper return without doing anything. Each request is tied to the context of the view
 * it fills.
 */
package com.quavotia.taxidriver.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavotia.taxidriver.R;

public class GlideLoad {

    /**
     * Shows nomral_iv while loading and error_iv if the load fails.
     */
    public static void loadImage(ImageView pImageView, String url) {
        if (pImageView == null) {
            return;
        }
        Glide.with(pImageView.getContext())
                .load(url)
                .apply(RequestOptions.errorOf(R.drawable.error_iv).placeholder(R.drawable.nomral_iv))
                .into(pImageView);
    }

    /**
     * A failed load falls back to info_head_man, not the generic error image.
     */
    public static void loadHeadImage(ImageView pImageView, String url) {
        if (pImageView == null) {
            return;
        }
        Glide.with(pImageView.getContext())
                .load(url)
                .apply(RequestOptions.errorOf(R.drawable.info_head_man).placeholder(R.drawable.nomral_iv))
                .into(pImageView);
    }

    public static void loadInfoImage(ImageView pImageView, String url) {
        if (pImageView == null) {
            return;
        }
        // The second apply merges with the first, so the placeholder and error images still hold
        // while the bitmap gets corners of radius 12 px.
        Glide.with(pImageView.getContext())
                .load(url)
                .apply(RequestOptions.errorOf(R.drawable.error_iv).placeholder(R.drawable.info_card_place))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                .into(pImageView);
    }
}
