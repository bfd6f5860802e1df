/*
 * Counts down from 60 by posting itself to the view's own message queue once a second. start()
 * saves the current text so it can be restored when the count reaches zero.
 */
package com.quavotia.taxidriver.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button: start() disables it and counts the seconds down on it, then gives back
 * its text and lets it be tapped again.
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECONDS = 60;
    private CharSequence idleText;
    private int secondsLeft;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        idleText = getText();
        secondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    /**
     * Trace: start sets 60 and shows 60秒 at once. Each later run shows the next value, 59 down to
     * 1. The run after 1秒 finds zero and restores the text and the tap, about 60 seconds after
     * start.
     */
    @Override
    public void run() {
        if (secondsLeft == 0) {
            setText(idleText);
            setEnabled(true);
            return;
        }
        setText(secondsLeft + "秒");
        secondsLeft--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending callback stops the countdown once the view leaves the window, so no
        // step runs on a detached view.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
