// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a date
// picker of year, month and day wheels (those the type asks for) shown in the decor view, inside
// the caller's layout when one is set; each settled wheel reports the new date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private static final int FIRST_YEAR = 1900;

    private final TimePickerBuilder builder;
    private final Calendar date;
    private View root;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.date = (Calendar) builder.date.clone();
    }

    public void setKeyBackCancelable(boolean cancelable) {
    }

    public void show() {
        if (root != null) {
            return;
        }
        ViewGroup decor = builder.decorView != null ? builder.decorView
                : ((Activity) builder.context).findViewById(android.R.id.content);
        ViewGroup wheels;
        if (builder.layoutRes != 0) {
            root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, decor, false);
            if (builder.customListener != null) {
                builder.customListener.customLayout(root);
            }
            wheels = root instanceof ViewGroup ? (ViewGroup) root : new LinearLayout(builder.context);
        } else {
            root = wheels = new LinearLayout(builder.context);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels.addView(wheel(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        decor.addView(root);
    }

    private WheelView wheel(int i) {
        int field = FIELDS[i];
        List<Integer> values = new ArrayList<>();
        int first = field == Calendar.YEAR ? FIRST_YEAR : field == Calendar.MONTH ? 0 : 1;
        int last = field == Calendar.YEAR ? 2100 : date.getActualMaximum(field);
        for (int v = first; v <= last; v++) {
            values.add(field == Calendar.MONTH ? v + 1 : v);
        }
        WheelView wheel = new WheelView(builder.context);
        wheel.setCyclic(field != Calendar.YEAR);
        wheel.setTextSize(builder.textSize);
        wheel.setLabel(builder.labels[i]);
        wheel.setAdapter(new ArrayWheelAdapter<>(values));
        wheel.setCurrentItem(date.get(field) - first);
        wheel.setOnItemSelectedListener(index -> {
            date.set(field, first + index);
            if (builder.timeSelectChangeListener != null) {
                builder.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
            }
        });
        return wheel;
    }
}
