/*
 * Builds its view in code: a vertical panel holding a ProgressBar and, for a non-empty message, a
 * white TextView. The window's own background is made transparent, so only the rounded panel
 * shows.
 */
package com.quavotia.lib_common.wigets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner on a dark rounded panel with an optional message under it (hidden when the message
 * is empty).
 */
public class LoadingDialog extends Dialog {

    /**
     * @param msg        text under the spinner; empty for none
     * @param cancelable whether back or a tap outside closes it
     */
    public LoadingDialog(Context context, String msg, boolean cancelable) {
        super(context);
        // This must run before setContentView, and the framework throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, converted by hand: at density 3, the padding is 60 px and the corner
        // radius 24 px.
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView message = new TextView(context);
            message.setText(msg);
            message.setTextColor(Color.WHITE);
            // Half the padding separates the text from the spinner above it.
            message.setPadding(0, padding / 2, 0, 0);
            panel.addView(message);
        }
        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
