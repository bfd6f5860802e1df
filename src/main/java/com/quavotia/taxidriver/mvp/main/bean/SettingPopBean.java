/*
 * Serializable holder for three listening settings. mails starts as an empty string rather than
 * null, so readers get text even before anything is set.
 */
package com.quavotia.taxidriver.mvp.main.bean;

import java.io.Serializable;

/**
 * The driver's listening settings kept under "setting_pop_switch": accept orders, sound, and
 * the order distance in km (mails).
 */
public class SettingPopBean implements Serializable {
    private boolean accept;
    private boolean sound;
    private String mails = "";

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public String getMails() {
        return mails;
    }

    public void setMails(String mails) {
        this.mails = mails;
    }
}
