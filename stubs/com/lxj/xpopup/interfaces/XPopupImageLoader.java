// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup, not served by the registry): what the
// image viewer asks to put a picture into its view.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
