// Stand-in for the Baidu location SDK (a device, not served): the options a LocationClient is
// given; scanSpan sets how often the stand-in client reports again.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum BDLocationPurpose { SignIn, Sport, Transport }

    private LocationMode locationMode;
    private BDLocationPurpose locationPurpose;
    private int scanSpan;
    private boolean openGnss;
    private boolean locationNotify;
    private boolean enableSimulateGnss;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public BDLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
        locationPurpose = purpose;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public boolean isOpenGnss() {
        return openGnss;
    }

    public void setOpenGnss(boolean open) {
        openGnss = open;
    }

    public boolean isLocationNotify() {
        return locationNotify;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public boolean isEnableSimulateGnss() {
        return enableSimulateGnss;
    }

    public void setEnableSimulateGnss(boolean enable) {
        enableSimulateGnss = enable;
    }

    /**
     * Ignored here, so fixes keep the coordinates that were set, unlike the SDK, which converts
     * them to this type.
     */
    public void setCoorType(String coorType) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    /**
     * Ignored here: every fix carries the address, while the SDK fills it in only when this is
     * true.
     */
    public void setIsNeedAddress(boolean need) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }
}
