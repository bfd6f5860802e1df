// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by the registry): hears the
// date confirmed on a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
