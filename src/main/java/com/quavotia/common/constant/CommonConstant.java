package com.quavotia.common.constant;

import com.quavotia.common.model.net.Hosts;
import com.quavotia.common.model.store.UserInfoStore;

public interface CommonConstant {
    String SPEAK = "speak";
    // 司机当前在岗状态 key
    String DRIVER_STATUS = "driver_status";
    // 司机休息状态
    String DRIVER_REST = "1";
    // 司机上班有效待运状态
    String DRIVER_WAIT_TRANSPORT = "2";
    // 司机接驾中状态
    String DRIVER_PICKING_UP = "3";
    // 司机等待乘客状态
    String DRIVER_WAIT_PASSENGER = "4";
    // 司机开始送客状态
    String DRIVER_SELIVERY_PASSENGER = "5";
    // 司机其他在岗状态
    String DRIVER_OTHER = "6";
    // 扫码登录：扫描中
    String SCAN_ING_1 = "1";
    // 扫码登录：登录
    String SCAN_LOGIN_2 = "2";
    // 扫码登录：取消
    String SCAN_CANCEL_3 = "3";
    // 个人中心车牌号 key
    String USERCENTER_CAR_NO = "usercenter_car_no";
    // 当前正在运输的订单号 key
    String ORDERING_ORDER_NO = "ordering_order_no";
    /**
     * Service code channel.
     */
    String SERVICECODE_CHANNEL = "4001";
    // 支付宝渠道
    String ALIPAY_CHANNEL = "1009";
    // 滴滴渠道
    String DIDI_CHANNEL = "1005";
    // 微信渠道
    String WECHAT_CHANNEL = "1004";
    // 未知渠道
    String Unknown_CHANNEL = "1003";
    // App渠道
    String APP_CHANNEL = "1002";
    // 美团渠道
    String MEITUAN_CHANNEL_1001 = "1001";
    // 95128渠道
    String CHANNEL_95128 = "2025";
    /**
     * Aggregated channel codes.
     */
    String CHANNEL_POLY_5001 = "5001";
    String CHANNEL_POLY_51001 = "51001";
    String CHANNEL_POLY_10931 = "10931";
    // 渠道：不弹窗
    String CHANNEL_NOTPOP_0 = "0";
    // 渠道：关闭
    String CHANNEL_CLOSE_01 = "1";
    // 渠道：开启
    String CHANNEL_OPEN_02 = "2";
    // 应用配置：关闭
    String APP_CONFIG_CLOSE_0 = "0";
    // 应用配置：开启
    String APP_CONFIG_OPEN_1 = "1";
    /**
     * Application config: open, second value.
     */
    String APP_CONFIG_OPEN_2 = "2";
    // 自动抢单过滤
    String AUTO_FILTER = "自动抢单";
    // 普通过滤
    String NORMAL_FILTER = "";
    // 司机等待时长
    long DRIVER_WAIT_TIME = 300L;
    // 下班过滤
    String FROMWORK_FILTER = "下班过滤";
    // 音量为0（静音）过滤
    String THEVOLUMEOF0_FILTER = "音量为0（静音）过滤";
    // 语音按钮关闭过滤
    String VOICEBUTTONTOTURNOFF_FILTER = "语音按钮关闭过滤";
    // 车机登录过滤
    String VEHICLEMACHINELOGIN_FILTER = "车机登录过滤";
    // 重复过滤
    String REPEAT_FILTER = "重复过滤";
    /**
     * Configuration filter; empty like NORMAL_FILTER, so the two cannot be told apart by value.
     */
    String CONFIG_FILTER = "";
    // 接单距离过滤
    String ORDERDISTANCE_FILTER = "接单距离过滤";
    // 高德路径规划搜索回调失败
    String GAODE_FILTER = "高德路径规划搜索回调失败";
    // 60秒倒计时
    long COUNTDOWN_TIMER = 60 * 1000L;
    // 路径规划类型
    int ROUTE_PLAN_TYPE = 2;
    // 登录时选择的主机地址 key
    String SELECT_HOST = "select_host";
    /**
     * Whether the chat view is shown.
     */
    int ISCHATSHOW = 0;
    // 网络无效
    String CUSTOM_NET_INVALID_ERR_CODE = "-1001";
    // 未知错误
    String UNKNOWN_ERR_CODE = "-1000";
    // 登录token失效
    String LOGIN_TOKEN_INVALID_ERR_CODE = "4010";
    // 强制升级
    String MUST_UPGRADE = "40240";
    // 停止升级
    String STOP_UPGRADE = "40250";
    // 后台开关配置
    int BACKSTAGE_SWITCH_CONFIG = 5;
    // 通知开关配置
    int NOTICE_SWITCH_CONFIG = 4;
    // 热力配置
    int THERMAL_CONFIG = 1;
    // 音量开关
    int VOLUME_SWITCH_CONFIG = 3;
    // 音量值
    int VOLUME_VALUE_CONFIG = 2;
    // 支付方式：现金
    int PAY_TYPE_CASH = 1;
    // 支付方式：App
    int PAY_TYPE_APP = 2;
    // 支付方式：扫码
    int PAY_TYPE_CODE = 3;
    /**
     * Mail category values; MAILS_ALL selects every category.
     */
    String MAILS_ONE = "1";
    String MAILS_TWO = "2";
    String MAILS_THREE = "3";
    String MAILS_ALL = "all";
    // 设置弹窗开关 key
    String SETTING_POP_SWITCH = "setting_pop_switch";
    // 防重复点击间隔
    int MANY_CLICK = 500;
    // 联系客服的电话
    String SERVIER_NUMBER = "01234567890";
    /**
     * H5 customer service page.
     */
    String H5_CUSTOMER_SERVICE = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID#/";
    /**
     * H5 user protocol. This and the H5 URLs below are built once, when the interface is first
     * initialised, from the default H5 host at that moment; a later host change does not update
     * them.
     */
    String H5_PROTOCOL = Hosts.getDefH5Host() + "pages/driver/protocol";
    // 隐私政策
    String H5_AGREEMENT = Hosts.getDefH5Host() + "pages/driver/privacy-policy";
    // 提现规则
    String H5_WALLET = Hosts.getDefH5Host() + "pages/coupon/withdraw-rule";
    // 首页现金任务
    String H5_HOME_CASH = Hosts.getDefH5Host() + "pages/icbc/task";
    // 首页服务分
    String H5_HOME_SERVICE_SCORE = Hosts.getDefH5Host() + "pages/serviceScore/index";
    // H5排行榜
    String H5_RANKING = Hosts.getDefH5Host() + "user-paiming?serviceNo=%s&phoneNo=%s&name=%s";
    // H5司机论坛
    String H5_DRIVER_HOME = Hosts.getDefH5Host() + "pages/bbs/list";
    // H5周边生活页面
    String H5_SURROUNDING_LIFE = Hosts.getDefH5Host() + "pages/surroundingLife/home";
    // H5防疫报备
    String H5_FangYI = Hosts.getDefH5Host() + "pages/patrol/report";
    // H5后台保活
    String H5_BACKGROUND_PROTECT = Hosts.getDefH5Host() + "pages/driver/alive-guide";
    // H5客服(新)
    String H5_CUSTOM_SERVICE_NEW = Hosts.getDefH5Host() + "pages/serviceScore/kefuCenter/kefuCenter";
    // H5热点
    String H5_HOT_POINT = Hosts.getDefH5Host() + "pages/driver/hotPoint";
    /**
     * The token is read at each call, so the page gets the token of the driver logged in now, not
     * the one of the moment this interface was first loaded.
     */
    static String h5HotPointNew() {
        return "https://hotpoint.example:8018/datav/hotPoint.html?token=" + UserInfoStore.INSTANCE.getToken();
    }
}
