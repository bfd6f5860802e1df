/*
 * Wraps Toast.makeText in a Runnable tied to one Activity, which serves as the toast's context on
 * every run. duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as in IShowToast.
 */
package com.quavotia.lib_common.app.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * A toast to post to the UI thread; the text and duration are read when it runs, so a holder
 * can change them and post it again.
 */
public class MyToast implements Runnable {
    private final Activity mActivity;
    public CharSequence msgStr;
    public int duration;

    public MyToast(Activity activity, CharSequence msgStr, int duration) {
        mActivity = activity;
        this.msgStr = msgStr;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(mActivity, msgStr, duration).show();
    }
}
