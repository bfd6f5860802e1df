// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by the registry): a time
// picker laid over the bottom of the activity's content, one number wheel (NumberPicker) per field
// the builder's type shows, with "取消" and "确定". Confirm hands the picked date to the listener;
// fields not shown keep the builder's date. With a decor view the wheels go there instead (inside
// the caller's layout when one is set, which brings its own buttons), and each wheel change hands
// the date to the change listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final TimePickerBuilder options;
    private FrameLayout overlay;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    /**
     * isDialog, dividerColor and contentTextSize are never read here, though the library uses them
     * for a dialog and the wheels' look.
     */
    public void show() {
        if (overlay != null) {
            return;
        }
        Activity activity = (Activity) options.context;
        Calendar start = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            String label = options.labels[i];
            wheels[i] = new NumberPicker(activity);
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setFormatter(value -> value + label);
            wheels[i].setValue(start.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(picked(start, wheels).getTime());
                }
            });
            row.addView(wheels[i]);
        }
        // With a decor view and no layout, only the wheels go in, without buttons, and dismiss
        // cannot remove them; the library still adds its panel with buttons.
        if (options.decorView != null) {
            View root = row;
            if (options.layoutRes != 0) {
                root = LayoutInflater.from(activity).inflate(options.layoutRes, options.decorView, false);
                if (options.customListener != null) {
                    options.customListener.customLayout(root);
                }
                ((ViewGroup) root).addView(row);
            }
            options.decorView.addView(root);
            return;
        }
        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = button(activity, "取消");
        TextView confirm = button(activity, "确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        panel.addView(buttons);
        panel.addView(row);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(options.outSideColor == -1 ? 0x60000000 : options.outSideColor);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            Calendar picked = picked(start, wheels);
            dismiss();
            if (options.listener != null) {
                // The view is always null here, where the library passes the clicked confirm view.
                options.listener.onTimeSelect(picked.getTime(), null);
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The start date with the shown fields taken from the wheels. */
    private static Calendar picked(Calendar start, NumberPicker[] wheels) {
        Calendar picked = (Calendar) start.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        int day = start.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                picked.set(FIELDS[i], value);
            }
        }
        // Unlike the library's, this day wheel always runs 1 to 31, so the day is clamped here,
        // after the other fields were set on day 1: month 2, day 31 in 2023 gives 28 February.
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return picked;
    }

    /** Only a picker over the content can be closed; one in a decor view goes with its host. */
    public void setKeyBackCancelable(boolean cancelable) {
    }

    public void dismiss() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    private static TextView button(Activity activity, String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 32, 0, 32);
        return button;
    }
}
