/*
 * Holds the driver record that a login returns: identity, service card, vehicle, authentication
 * and audit states, and chat account details. The fields have no setters and can only be read
 * through their getters.
 */
package com.quavotia.lib_common.app.model;

/**
 * The driver record that a login answers with.
 */
public class LoginInfo {
    private String id;
    private String name;
    private String phone;
    private String service_card_no;
    private String token;
    /**
     * Boxed, so a missing value stays null rather than 0, and unboxing a null getAuth_status into
     * an int throws.
     */
    private Integer auth_status;
    private String mode;
    private String car_no;
    private String valid_card;
    /**
     * Primitive, so a missing value reads as 0 and cannot be told apart from a real 0.
     */
    private int audit_status;
    private String im_user_name;
    private String im_nick_name;
    private String im_password;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getService_card_no() {
        return service_card_no;
    }

    public String getToken() {
        return token;
    }

    public Integer getAuth_status() {
        return auth_status;
    }

    public String getMode() {
        return mode;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getValid_card() {
        return valid_card;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getIm_user_name() {
        return im_user_name;
    }

    public String getIm_nick_name() {
        return im_nick_name;
    }

    public String getIm_password() {
        return im_password;
    }
}
