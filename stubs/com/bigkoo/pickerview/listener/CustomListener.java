// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): gets
// the caller's own layout of the picker, once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
