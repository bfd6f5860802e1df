// Stand-in for the Baidu navigation SDK (navigation and a server, not served): settings of turn-by-turn navigation.
package com.baidu.navisdk.adapter;

public class IBNProfessionalNaviSetting {
    public void useOldSetting(boolean old) {
    }

    public void enableBottomBarOpen(boolean enable) {
    }

    public void enableMoreSettings(boolean enable) {
    }

    public void setFullViewMode(int mode, int orientation) {
    }

    public void setDayNightMode(int mode, int orientation) {
    }
}
