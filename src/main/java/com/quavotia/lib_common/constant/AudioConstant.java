package com.quavotia.lib_common.constant;

/**
 * 语音文件路径（assets 目录下）
 */

public interface AudioConstant {

    /**
     * Paths are relative to the assets root. Entries without the "voice_set/" prefix sit at the
     * root itself.
     */
    String audio_passenger_call_taxi = "voice_set/audio_passenger_call_taxi.mp3";
    /**
     * 乘客发起预约订单
     */
    String poly_order_audio = "audio_passenger_call_group_1.m4a";
    /**
     * 接新单 - 日间单 - 播报
     */
    String audio_passenger_call_95128 = "audio_passenger_call_95128.m4a";
    /**
     * 乘客发起预约订单
     */
    String audio_passenger_call_icbc = "audio_passenger_call_icbc.m4a";
    /**
     * 乘客发起预约订单
     */
    String audio_passenger_call_meituan = "audio_passenger_call_meituan.m4a";
    /**
     * 乘客同意意向单
     */
    String audio_intend_receive_passenger = "voice_set/audio_intend_receive_passenger.m4a";

    /**
     * android 播放本地文件
     * 接新单 - 语音 - 车找人解释 - 点击立即接单
     */
    String audio_driver_receive_order = "voice_set/audio_driver_receive_order.m4a";

    /**
     * app 到达目的地 - 付款
     */
    String audio_reach_destination = "voice_set/audio_reach_destination.m4a";
    /**
     * 司机等待超过三分钟
     */
    String audio_wait_3_minutes = "voice_set/audio_wait_3_minutes.m4a";
    /**
     * 司机到达上车点 -  播报
     */
    String audio_arrive_on_point = "voice_set/audio_arrive_on_point.m4a";
    /**
     * 扫码支付完成
     */
    String audio_pay_success_app = "audio_pay_success_app.m4a";

    /**
     * 司机开始收工
     */
    String audio_work_off = "voice_set/audio_work_off.m4a";
    /**
     * 司机开始出车
     */
    String audio_work_ready = "voice_set/audio_work_ready.m4a";
    /**
     * 乘客发起全平台电召
     * 文件路径： asset 根目录 下的 voice_set/audio_passenger_call_admin.mp3
     */
    String audio_passenger_call_admin = "voice_set/audio_passenger_call_admin.mp3";
    /**
     * 司机收工
     * 文件路径： asset 根目录 下的 voice_set/audio_work_confirm.m4a
     */
    String audio_work_confirm = "voice_set/audio_work_confirm.m4a";

    /**
     * 点击接单，执行webSocket 发送数据前的语音提示 - 用户上车
     * 文件路径： asset 根目录 下的 audio_received_passenger.m4a
     * <p>
     * *  司机点击接单 后 - 直接发送数据
     * * 司机点击接单 后 - 获取位置成功 - 发送数据
     * * 司机点击接单 后 - 获取位置超时 - 发送数据
     * * 司机点击接单 后 - 获取位置失败 - 发送数据
     */
    String audio_received_passenger = "audio_received_passenger.m4a";
    /**
     * 点击接单，执行webSocket 发送数据前的语音提示 - 接近目的地
     * 文件路径： asset 根目录 下的 audio_reach_about_destination.m4a
     */
    String audio_reach_about_destination = "audio_reach_about_destination.m4a";
}
