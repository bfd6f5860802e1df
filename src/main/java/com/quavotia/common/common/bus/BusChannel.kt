/*
 * String keys that tag messages sent over the app's bus. A sender and its receivers match only
 * when they use the same value. Constant names and values do not always agree:
 * INFO_HOME_HEAD_REFRESH holds "INFO_HOME_STATUS_REFRESH", so that string, not the name, is what
 * travels with the message.
 */
package com.quavotia.common.common.bus

/**
 * 用于Bus发送消息的标志
 */

const val IS_FORGROUND = "is_forground"
/**
 * This key is a separate string from RENAVIGATION_SCAN_QRCODE further down.
 */
const val RENAVIGATION = "renavigation"
//强制修改接单状态
const val UPDATE_DRIVER_STATUS = "update_driver_status"
//同步车机在线状态
const val CAR_MECHINE_ONLIN_NOTICE = "car_mechine_onlin_notice"

//  用户登录状态改变
const val USER_LOGIN_STATE_CHANGED = "user_login_state_changed"

//  刷新用户信息状态
const val INFO_STATUS_REFRESH = "INFO_STATUS_REFRESH"

//  首页工作Fragment初始化完成
const val INFO_HOME_WORKFRAGMENT_INIT_COMPLETE = "INFO_HOME_WORKFRAGMENT_INIT_COMPLETE"

//  司机类型刷新
const val INFO_DRIVER_TYPE_REFRESH = "INFO_DRIVER_TYPE_REFRESH"
//  司机状态刷新
const val INFO_HOME_HEAD_REFRESH =  "INFO_HOME_STATUS_REFRESH"

//  重新匹配车辆
const val RECHOISE_CAR  = "rechoise_car"
//  订单状态
const val CHANGE_ORDER_STATUS  = "change_order_status"
//  更改车牌
const val CHANGE_CAR_NO = "change_car_no"
//  抢单成功
const val GRAB_SUCCESS_COMPLETE = "GRAB_SUCCESS_COMPLETE"
//  重新抢单
const val GRAB_SUCCESS_COMPLETE2 = "GRAB_SUCCESS_COMPLETE2"

/**
 * 升级完成
 */
const val UPGRAD_OVER = "upgrad_over"


const val MONTHCARDDIALOG = "MonthCardDialog"

const val CASH_DIALOG_SHOW = "cash_dialog_show"

//高德地图的线路规划与百度的相互切换
const val IS_POLY_GUIDE_DIALOG = "IS_POLY_DIALOG"


//   进入小程序，实名认证的状态
const val AUTH_STATUS = "auth_status"

//   重新启动导航
const val RENAVIGATION_SCAN_QRCODE="renavigation_scan_qrcode"
