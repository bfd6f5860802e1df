// Stand-in for the Baidu navigation SDK (navigation and a server, not served): the voice settings of guidance.
package com.baidu.navisdk.comapi.setting;

public class BNCommSettingManager {
    private static final BNCommSettingManager INSTANCE = new BNCommSettingManager();

    public static BNCommSettingManager getInstance() {
        return INSTANCE;
    }

    public void setVoiceMode(int mode) {
    }
}
