// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): gets
// the date each time a wheel settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
