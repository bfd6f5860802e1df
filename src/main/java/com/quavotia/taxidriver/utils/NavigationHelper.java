/*
 * Holds one process-wide instance with plain fields, read through getters. The strings start as
 * empty text and the three indices at zero. clean() writes back exactly those values, so a cleaned
 * helper reads the same as a new one.
 */
package com.quavotia.taxidriver.utils;

/**
 * The driver's position and route progress as navigation reports them, read by the heartbeat.
 * Empty until navigation sets them; clean() empties them again.
 */
public class NavigationHelper {

    /**
     * Created eagerly with the class, so getInstance never returns null and needs no lazy setup.
     */
    private static final NavigationHelper INSTANCE = new NavigationHelper();

    private String driverLatitude = "";
    private String driverLongitude = "";
    private String driverPath = "";
    private String driverDuration = "";
    private String driverAngle = "";
    private int currentSegmentIndex;
    private int currentLinkIndex;
    private int currentPointIndex;

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Resets all eight fields, both the strings and the route indices, so no part of an earlier
     * route's progress is left behind.
     */
    public void clean() {
        driverLatitude = "";
        driverLongitude = "";
        driverPath = "";
        driverDuration = "";
        driverAngle = "";
        currentSegmentIndex = 0;
        currentLinkIndex = 0;
        currentPointIndex = 0;
    }

    public String getDriverLatitude() {
        return driverLatitude;
    }

    public String getDriverLongitude() {
        return driverLongitude;
    }

    public String getDriverPath() {
        return driverPath;
    }

    public String getDriverDuration() {
        return driverDuration;
    }

    public String getDriverAngle() {
        return driverAngle;
    }

    public int getCurrentSegmentIndex() {
        return currentSegmentIndex;
    }

    public int getCurrentLinkIndex() {
        return currentLinkIndex;
    }

    public int getCurrentPointIndex() {
        return currentPointIndex;
    }
}
