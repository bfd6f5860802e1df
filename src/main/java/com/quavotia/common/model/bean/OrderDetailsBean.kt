/*
 * Holds one order's details: passenger contact, channel, start and end points in local and English
 * forms, payment flags, virtual number, and nested charge and status objects. Every property is a
 * mutable var with a default, so an instance can be built with no arguments and filled in
 * afterwards. Coordinates are kept as strings, so callers must parse them before doing any math.
 * The read-only orderNo returns order_id.
 */
package com.quavotia.common.model.bean

/**
 * Being a data class, equals, hashCode, toString and copy cover only the constructor properties,
 * so orderNo is left out of them. Nullable fields start as "" rather than null, but they can still
 * be set to null later. The same holds for order_charge, while order_status can never be null.
 * channel starts at "-1" rather than an empty string.
 */
data class OrderDetailsBean(
    var area_code: String? = "",                  // 乘客手机号区号
    var channel: String? = "-1",                  // 订单渠道
    var channel_display: String = "",             // 渠道名称
    var create_date: String = "",                 // 创建日期
    var create_time: String = "",                 // 创建时间
    var customer_service_phone: String = "",      // 客服电话
    var dunning: Boolean = false,                 // 催单标识
    var enEndPointName: String = "",              // 英文终点名称
    var enStartPointName: String = "",            // 英文起点名称
    var end_point_address: String? = "",          // 终点地址
    var end_point_lat: String = "",               // 终点纬度
    var end_point_lng: String = "",               // 终点经度
    var end_point_name: String? = "",             // 终点名称
    var endUid: String = "",
    var english_end_point_address: String = "",   // 英文终点地址
    var english_end_point_name: String = "",      // 英文终点名称
    var english_start_point_address: String = "", // 英文起点地址
    var english_start_point_name: String = "",
    var id: Int = 0,                              // 基础ID
    var mobile: String = "",                      // 乘客手机号
    var offline_pay: Boolean = false,             // 线下支付
    var online_pay: Boolean = false,              // 在线支付
    var order_charge: OrderCharge? = OrderCharge(), // 订单费用
    var order_id: String = "",                    // 订单ID
    var order_status: OrderStatus = OrderStatus(),// 订单状态
    var passengerName: String? = "",              // 乘客昵称
    var passengerPhoneSuffix: String? = "",
    var passenger_communication_id: String = "",  // 乘客通信ID
    var passenger_side_app_key: String = "",
    var passenger_tail_number: String = "",       // 乘客尾号
    var remark: String = "",                      // 订单备注
    var service_type: Int = 0,                    // 服务类型
    var sign: String? = "",                       // 签名
    var start_point_address: String? = "",        // 起点地址
    var start_point_lat: String = "",             // 起点纬度
    var start_point_lng: String = "",             // 起点经度
    var start_point_name: String? = "",           // 起点名称
    var startUid: String = "",
    var third_order_id: String? = "",             // 三方渠道订单ID
    var timestamp: Long = 0,                      // 时间戳
    var update_time: String = "",                 // 订单更新时间
    var use_vip: String? = "",                    // 会员使用标识
    var vehicle_type_id: String = "",             // 车辆类型ID
    var virtualRmbPay: String? = "",              // 虚拟人民币支付相关字段
    var virtual_mobile: String = "",              // 虚拟手机号
    var virtual_mobile_expire: String = "",       // 虚拟号有效期
    var serviceAmount:String = "",
) {
    /**
     * 兼容调用getOrderNo()
     */
    val orderNo: String
        get() = order_id
}
