// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): gets
// the chosen date, from the picker's confirm.
package com.bigkoo.pickerview.listener;

import java.util.Date;
import android.view.View;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
