// Stand-in for XPopup's OnSelectListener (com.lxj.xpopup, not served by the registry): the choice
// made in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
