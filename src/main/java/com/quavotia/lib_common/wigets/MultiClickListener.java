/*
 * Subclasses put their action in onMultiClick; the gap is measured with elapsedRealtime, in
 * milliseconds.
 */
package com.quavotia.lib_common.wigets;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores taps coming within MIN_CLICK_DELAY_TIME of the last one it
 * passed on, so a double tap opens a screen or dialog only once.
 */
public abstract class MultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap yet, so the first tap passes; of later taps 400 and 1100 ms after it,
        // only the one at 1100 passes.
        if (mLastClickTime == 0 || now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
