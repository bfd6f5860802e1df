/*
 * Holds one heartbeat frame for the order socket as a mutable bag of the driver's position,
 * motion, address, identity, order and route-progress values, which callers fill through setters
 * before it is encoded. Only setters are shown, so nothing here reads a value back; the instance
 * is filled field by field and read where it is written out. Every field is independent, so the
 * setters need no order, and any field left unset keeps its Java default.
 */
package com.quavotia.taxidriver.mvp.upgps.bean;

/**
 * The heartbeat ClientHandler sends on the order socket: the driver's fix, status and order.
 * ClientEncoder writes it as JSON.
 */
public class UpGpsBean {

    private String business_type;
    private String accept;
    private String autoReceived;
    private String time;
    private String networkLocationType;
    private String locType;
    private String locationId;
    /**
     * Height and speed are whole numbers, so the caller must round or truncate a fractional
     * reading before setting it; if unset, both are sent as 0.
     */
    private int elev;
    private int speed;
    private String status;
    /**
     * The fix is held as doubles, unlike the String driver_latitude and driver_longitude below; a
     * bean whose fix was never set carries 0.0, 0.0 rather than an empty value.
     */
    private double latitude;
    private double longitude;
    private String ad_code;
    private String province;
    private String city;
    private String district;
    private String address;
    private String address_name;
    private String city_code;
    /**
     * Bearing is a String, and driver_angle holds another heading-like value, also as a String;
     * the two are set separately and neither is derived from the other.
     */
    private String bearing;
    private String service_no;
    private String mobile;
    private String token;
    private String order_no;
    private String car_no;
    private String listenPattern;
    private String driver_path;
    private String driver_duration;
    private String driver_latitude;
    private String driver_longitude;
    private String driver_angle;
    /**
     * The route-progress indexes default to 0, so an unset bean cannot be told apart from one
     * positioned at the first segment, link and point.
     */
    private int currentSegmentIndex;
    private int currentLinkIndex;
    private int currentPointIndex;

    public void setBusiness_type(String business_type) { this.business_type = business_type; }
    public void setAccept(String accept) { this.accept = accept; }
    public void setAutoReceived(String autoReceived) { this.autoReceived = autoReceived; }
    public void setTime(String time) { this.time = time; }
    public void setNetworkLocationType(String networkLocationType) { this.networkLocationType = networkLocationType; }
    public void setLocType(String locType) { this.locType = locType; }
    public void setLocationId(String locationId) { this.locationId = locationId; }
    public void setElev(int elev) { this.elev = elev; }
    public void setSpeed(int speed) { this.speed = speed; }
    public void setStatus(String status) { this.status = status; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAd_code(String ad_code) { this.ad_code = ad_code; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setAddress(String address) { this.address = address; }
    public void setAddress_name(String address_name) { this.address_name = address_name; }
    public void setCity_code(String city_code) { this.city_code = city_code; }
    public void setBearing(String bearing) { this.bearing = bearing; }
    public void setService_no(String service_no) { this.service_no = service_no; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setToken(String token) { this.token = token; }
    public void setOrder_no(String order_no) { this.order_no = order_no; }
    public void setCar_no(String car_no) { this.car_no = car_no; }
    public void setListenPattern(String listenPattern) { this.listenPattern = listenPattern; }
    public void setDriver_path(String driver_path) { this.driver_path = driver_path; }
    public void setDriver_duration(String driver_duration) { this.driver_duration = driver_duration; }
    public void setDriver_latitude(String driver_latitude) { this.driver_latitude = driver_latitude; }
    public void setDriver_longitude(String driver_longitude) { this.driver_longitude = driver_longitude; }
    public void setDriver_angle(String driver_angle) { this.driver_angle = driver_angle; }
    public void setCurrentSegmentIndex(int currentSegmentIndex) { this.currentSegmentIndex = currentSegmentIndex; }
    public void setCurrentLinkIndex(int currentLinkIndex) { this.currentLinkIndex = currentLinkIndex; }
    public void setCurrentPointIndex(int currentPointIndex) { this.currentPointIndex = currentPointIndex; }
}
