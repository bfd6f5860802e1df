/*
 * Shared constants for network error codes, stored preference keys, driver status codes, payment
 * types and H5 page addresses. The H5 addresses and ORDERID_SPEAK_KEY call methods, so they are
 * set once, when this interface is first initialized.
 */
package com.quavotia.common.model.net;

import com.quavotia.common.base.BaseApplication;

public interface CommonNetConstant {

    String UNKNOWN_ERR_CODE = "-1000";
    String CUSTOM_NET_INVALID_ERR_CODE = "-1001";
    String UPDATE_TIME = "UPDATE_TIME";
    String AUTO_UPDATE_TIME = "AUTO_UPDATE_TIME";
    long DRIVER_WAIT_TIME = 3 * 60L;
    String SETTING_POP_SWITCH = "setting_pop_switch";
    String LOGIN_TOKEN_INVALID_ERR_CODE = "4010";
    String MUST_UPGRADE = "40240";
    String STOP_UPGRADE = "40250";
    /**
     * Built from getDefH5Host at initialization, so a later change of the selected environment or
     * of the H5 system property leaves these addresses unchanged.
     */
    String H5_AGREEMENT = Hosts.getDefH5Host() + "pages/driver/privacy-policy";
    String H5_WALLET = Hosts.getDefH5Host() + "pages/coupon/withdraw-rule";
    String H5_CUSTOMER_SERVICE = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID#/";
    /**
     * Template with three %s slots, filled in order, for example by String.format with the service
     * number, phone number and name.
     */
    String H5_RANKING = Hosts.getDefH5Host() + "user-paiming?serviceNo=%s&phoneNo=%s&name=%s";

    int ROUTE_PLAN_TYPE = 2;

    int MANY_CLICK = 500;
    int PAY_TYPE_CASH = 1;
    int PAY_TYPE_APP = 2;
    int PAY_TYPE_CODE = 3;
    String SPEAK = "speak";
    /**
     * The order id is read once at initialization, so this key stays fixed even if the progress
     * order id changes later.
     */
    String ORDERID_SPEAK_KEY = BaseApplication.Companion.getProgressOrderId() + "Speak";


    String DRIVER_STATUS ="driver_status";
    String DRIVER_REST = "1";// 休息中
    String DRIVER_WAIT_TRANSPORT = "2";// 待接单
    String DRIVER_PICKING_UP = "3";// 接乘客中
    String DRIVER_WAIT_PASSENGER = "4";// 等候乘客上车
    String DRIVER_SELIVERY_PASSENGER = "5";// 送乘客中
    String DRIVER_OTHER = "6";// 其他

    String USERCENTER_CAR_NO = "usercenter_car_no";
    String ORDERING_ORDER_NO = "ordering_order_no";

    String SERVIER_NUMBER = "4000000000";

    String SELECT_HOST= "select_host";


    String MAILS_ALL = "all"; // 全部类型消息
    String MAILS_ONE = "1";
    String MAILS_TWO = "2";
    String MAILS_THREE = "3";

}
