// Stand-in for the Baidu location SDK (a device, not served): one position fix as LocationClient
// reports it (with the place's address), with the getters the app reads.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String time;
    /** The address, its province, city and district. */
    private final String[] address;

    public BDLocation(int locType, double latitude, double longitude, String time, String[] address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return address[0];
    }

    public String getLocationID() {
        return "";
    }

    public String getNetworkLocationType() {
        return "";
    }

    /**
     * Always empty here, unlike the SDK, which gives the place's administrative code.
     */
    public String getAdCode() {
        return "";
    }

    public String getCity() {
        return address[2];
    }

    public String getCityCode() {
        return "";
    }

    public String getProvince() {
        return address[1];
    }

    public String getDistrict() {
        return address[3];
    }

    /**
     * Always 0 here, while the SDK reports the measured altitude, and likewise speed and direction
     * below.
     */
    public double getAltitude() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }
}
