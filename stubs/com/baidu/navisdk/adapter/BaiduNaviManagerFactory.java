// Stand-in for the Baidu navigation SDK (navigation and a server, not served): hands out the SDK's
// managers as the app calls them; the use-car manager is the tree's own BNShareLocationManager.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.sl.BNShareLocationManager;

public class BaiduNaviManagerFactory {
    /**
     * Each manager here is one object made when the class loads and is usable at once, whereas in
     * Baidu's SDK these managers work only after the navigation SDK has been initialised.
     */
    private static final IBNLightNaviManager LIGHT_NAVI = new IBNLightNaviManager();
    private static final IBNMapManager MAP = new IBNMapManager();
    private static final IBNRouteGuideManager ROUTE_GUIDE = new IBNRouteGuideManager();
    private static final IBNProfessionalNaviSetting PROFESSIONAL_SETTING = new IBNProfessionalNaviSetting();
    private static final IBNLightNaviSetting LIGHT_SETTING = new IBNLightNaviSetting();
    private static final IBNCommonSettingManager COMMON_SETTING = new IBNCommonSettingManager();
    private static final IBNCruiserManager CRUISER = new IBNCruiserManager();
    private static final IBNRoutePlanManager ROUTE_PLAN = new IBNRoutePlanManager();

    public static IBNUseCarManager getUseCarManager() {
        return BNShareLocationManager.getInstance();
    }

    public static IBNLightNaviManager getLightNaviManager() {
        return LIGHT_NAVI;
    }

    public static IBNMapManager getMapManager() {
        return MAP;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static IBNProfessionalNaviSetting getProfessionalNaviSettingManager() {
        return PROFESSIONAL_SETTING;
    }

    public static IBNLightNaviSetting getLightNaviSettingManager() {
        return LIGHT_SETTING;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return COMMON_SETTING;
    }

    public static IBNCruiserManager getCruiserManager() {
        return CRUISER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }
}
