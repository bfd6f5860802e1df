/*
 * Holds one parsed socket frame. Gson fills the string fields, which all default to empty, so keys
 * missing from the JSON read as "" rather than null. The bean also carries a one-shot countdown on
 * the main looper, kept in transient fields that Gson skips. is_enable is a plain public flag
 * screens may toggle.
 */
package com.quavotia.taxidriver.mvp.upgps.bean;

import android.os.Handler;
import android.os.Looper;

/**
 * One frame the order socket sends: an order push, a status change or the heartbeat reply.
 */
public class HartBackBean {

    /**
     * ClientDecoder compares this with string codes such as "820", "300" and "600".
     */
    private String type = "";
    private String order_id = "";
    private String order_status = "";
    private String order_status_msg = "";
    private String start_point_lat = "";
    private String start_point_ln = "";
    private String start_point_name = "";
    private String start_point_address = "";
    private String end_point_lat = "";
    private String end_point_ln = "";
    private String end_point_name = "";
    private String end_point_address = "";
    private String drive_distance = "";
    private String drive_duration = "";
    private String award_distance = "";
    private String award_time = "";
    private String repeat_times = "";
    private String mode = "";
    private String reserveOrderType = "";
    private String message = "";
    private String order_channel = "";
    private String serviceCost = "";
    private String passenger_award_fee = "";
    private String platform_award_fee = "";
    private String meter_fee = "";
    /**
     * ClientDecoder treats only "1" as online.
     */
    private String car_machine_online = "";
    private String car_no = "";
    private String passenger_lat = "";
    private String passenger_lng = "";
    private String is_rob = "";
    /**
     * Delay in milliseconds for startCountDownTime. Because it is boxed, a JSON null makes it
     * null, which the countdown treats as 0.
     */
    private Long count_down_time = 0L;
    /**
     * No default value, so it is 0 unless Gson or setCurTime sets it.
     */
    private long curTime;
    /**
     * Public and not transient, so Gson reads and writes it. It stays true when the key is
     * missing.
     */
    public boolean is_enable = true;

    /**
     * Transient, so Gson neither writes nor fills these. A bean rebuilt from JSON has no pending
     * countdown.
     */
    private transient Handler countDownHandler;
    private transient Runnable countDownCallback;

    /**
     * Runs the callback on the main thread once count_down_time has passed.
     */
    public void startCountDownTime(Runnable callback) {
        // Cancels first, so at most one callback per bean is ever waiting.
        cancelCountDownTime();
        // Posts to the main looper, so the callback runs on the main thread whichever thread calls
        // this.
        countDownHandler = new Handler(Looper.getMainLooper());
        countDownCallback = callback;
        // Example: with 15000 the callback runs after 15 seconds, and with 0 or null it runs as
        // soon as the main looper reaches it.
        countDownHandler.postDelayed(callback, count_down_time == null ? 0L : count_down_time);
    }

    public void cancelCountDownTime() {
        // Only the stored callback is removed. Calling this with nothing pending does nothing.
        if (countDownHandler != null && countDownCallback != null) {
            countDownHandler.removeCallbacks(countDownCallback);
        }
        // Cleared so a second cancel does nothing. A callback that has already run is not cleared
        // here.
        countDownCallback = null;
    }

    /**
     * True only for the string "1". An empty value, "0" or null give false.
     */
    public boolean is_Rob() {
        return "1".equals(is_rob);
    }

    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    /**
     * Setters accept null, and so does Gson for a JSON null, which replaces the empty default.
     * ClientDecoder compares with the literal first, which still works for null.
     */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String order_id) { this.order_id = order_id; }
    public String getOrder_status() { return order_status; }
    public void setOrder_status(String order_status) { this.order_status = order_status; }
    public String getOrder_status_msg() { return order_status_msg; }
    public void setOrder_status_msg(String order_status_msg) { this.order_status_msg = order_status_msg; }
    public String getStart_point_lat() { return start_point_lat; }
    public void setStart_point_lat(String start_point_lat) { this.start_point_lat = start_point_lat; }
    public String getStart_point_ln() { return start_point_ln; }
    public void setStart_point_ln(String start_point_ln) { this.start_point_ln = start_point_ln; }
    public String getStart_point_name() { return start_point_name; }
    public void setStart_point_name(String start_point_name) { this.start_point_name = start_point_name; }
    public String getStart_point_address() { return start_point_address; }
    public void setStart_point_address(String start_point_address) { this.start_point_address = start_point_address; }
    public String getEnd_point_lat() { return end_point_lat; }
    public void setEnd_point_lat(String end_point_lat) { this.end_point_lat = end_point_lat; }
    public String getEnd_point_ln() { return end_point_ln; }
    public void setEnd_point_ln(String end_point_ln) { this.end_point_ln = end_point_ln; }
    public String getEnd_point_name() { return end_point_name; }
    public void setEnd_point_name(String end_point_name) { this.end_point_name = end_point_name; }
    public String getEnd_point_address() { return end_point_address; }
    public void setEnd_point_address(String end_point_address) { this.end_point_address = end_point_address; }
    public String getDrive_distance() { return drive_distance; }
    public void setDrive_distance(String drive_distance) { this.drive_distance = drive_distance; }
    public String getDrive_duration() { return drive_duration; }
    public void setDrive_duration(String drive_duration) { this.drive_duration = drive_duration; }
    public String getAward_distance() { return award_distance; }
    public void setAward_distance(String award_distance) { this.award_distance = award_distance; }
    public String getAward_time() { return award_time; }
    public void setAward_time(String award_time) { this.award_time = award_time; }
    public String getRepeat_times() { return repeat_times; }
    public void setRepeat_times(String repeat_times) { this.repeat_times = repeat_times; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getReserveOrderType() { return reserveOrderType; }
    public void setReserveOrderType(String reserveOrderType) { this.reserveOrderType = reserveOrderType; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOrder_channel() { return order_channel; }
    public void setOrder_channel(String order_channel) { this.order_channel = order_channel; }
    public String getServiceCost() { return serviceCost; }
    public void setServiceCost(String serviceCost) { this.serviceCost = serviceCost; }
    public String getPassenger_award_fee() { return passenger_award_fee; }
    public void setPassenger_award_fee(String passenger_award_fee) { this.passenger_award_fee = passenger_award_fee; }
    public String getPlatform_award_fee() { return platform_award_fee; }
    public void setPlatform_award_fee(String platform_award_fee) { this.platform_award_fee = platform_award_fee; }
    public String getMeter_fee() { return meter_fee; }
    public void setMeter_fee(String meter_fee) { this.meter_fee = meter_fee; }
    public String getCar_machine_online() { return car_machine_online; }
    public void setCar_machine_online(String car_machine_online) { this.car_machine_online = car_machine_online; }
    public String getCar_no() { return car_no; }
    public void setCar_no(String car_no) { this.car_no = car_no; }
    public String getPassenger_lat() { return passenger_lat; }
    public void setPassenger_lat(String passenger_lat) { this.passenger_lat = passenger_lat; }
    public String getPassenger_lng() { return passenger_lng; }
    public void setPassenger_lng(String passenger_lng) { this.passenger_lng = passenger_lng; }
    /**
     * May return null when the JSON held null or a caller set it.
     */
    public Long getCount_down_time() { return count_down_time; }
    public void setCount_down_time(Long count_down_time) { this.count_down_time = count_down_time; }
    public long getCurTime() { return curTime; }
    public void setCurTime(long curTime) { this.curTime = curTime; }
}
