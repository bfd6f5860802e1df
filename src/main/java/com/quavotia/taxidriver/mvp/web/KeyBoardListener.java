/*
 * Keeps one static instance tied to one activity. Asking for a different activity replaces the
 * instance with a new one.
 */
package com.quavotia.taxidriver.mvp.web;

import android.app.Activity;

/**
 * The soft-keyboard listener of a web page; release() lets go of the page when it closes.
 */
public class KeyBoardListener {
    private static KeyBoardListener instance;
    private Activity activity;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new KeyBoardListener(activity);
        }
        return instance;
    }

    /**
     * Clearing both the activity and the static instance means the next getInstance call builds a
     * fresh listener.
     */
    public void release() {
        activity = null;
        instance = null;
    }
}
