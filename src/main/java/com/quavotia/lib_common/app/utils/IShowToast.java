/*
 * Contract for showing short messages, given either an int id or text, with or without an explicit
 * duration.
 */
package com.quavotia.lib_common.app.utils;

/**
 * Something that shows short messages to the user; duration is a Toast duration
 * (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
 */
public interface IShowToast {

    /**
     * The object that shows the messages.
     */
    IShowToast getToast();

    void showMsg(int id);

    void showMsg(CharSequence msg);

    void showMsg(int id, int duration);

    void showMsg(CharSequence msg, int duration);
}
