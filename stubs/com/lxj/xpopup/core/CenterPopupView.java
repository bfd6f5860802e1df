// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served by the registry): a popup
// whose content (getImplLayoutId) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
