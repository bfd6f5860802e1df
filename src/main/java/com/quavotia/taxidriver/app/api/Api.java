/*
 * Declares the driver app's HTTP endpoints as a Retrofit interface, with each method bound by its
 * annotation to a relative path under one service prefix such as driver-auth-api,
 * service-order-driver, service-order-query, clear-settle, service-member, service-shop or
 * im-server. Retrofit generates the implementation, and each call returns an RxJava Observable
 * whose request runs when it is subscribed. Most methods POST an untyped Map that the Retrofit
 * converter serializes as the body. The exceptions are three GET calls, one of which takes a
 * driverId query, and an avatar upload that passes a prebuilt RequestBody. Every response type is
 * BaseBean wrapping a typed payload, so callers unwrap BaseBean before using the data.
 */
package com.quavotia.taxidriver.app.api;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.bean.AuthOcrBean;
import com.quavotia.common.model.bean.FindPointBean;
import com.quavotia.common.model.bean.HotZoneQueueLocationBean;
import com.quavotia.common.model.bean.SignInfo;
import com.quavotia.common.model.bean.UpgradeBean;
import com.quavotia.common.model.bean.VoiceBroadcastBean;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.lib_jmessage.bean.QuickWordsBean;
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarBean;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.quavotia.taxidriver.mvp.emptycar.NearByCarBean;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackItemData;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;
import com.quavotia.taxidriver.mvp.information.entity.AdminInfoBean;
import com.quavotia.taxidriver.mvp.information.entity.CheckQuitBean;
import com.quavotia.taxidriver.mvp.information.entity.LogoutBean;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;
import com.quavotia.taxidriver.mvp.main.bean.InitMainDataBean;
import com.quavotia.taxidriver.mvp.main.bean.MainDataBean;
import com.quavotia.taxidriver.mvp.order.bean.CalculateFeeBean;
import com.quavotia.taxidriver.mvp.order.bean.GenerateBean;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderCollctionType;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderFilterBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderLogsBean;
import com.quavotia.taxidriver.mvp.order.bean.PassengerPositionBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;
import com.quavotia.taxidriver.mvp.thermal.ThermalConfigBean;
import com.quavotia.taxidriver.mvp.thermal.ThermalDataBean;
import com.quavotia.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CardAndFeeBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.quavotia.taxidriver.mvp.web.bean.DriverAnthBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implemented by Retrofit.create, so the interface holds no state and one generated instance can
 * serve all callers. The Observable return types need an RxJava 2 call adapter on that Retrofit
 * instance, or calling a method fails with an IllegalArgumentException. Paths have no leading
 * slash, so each one resolves relative to the base URL and keeps any path segments that the base
 * URL ends with.
 */
public interface Api {
    /**
     * Retrofit does not check Map keys against anything, so every key is serialized exactly as
     * given and a misspelled field name reaches the server unchanged instead of failing locally.
     */
    @POST("driver-auth-api/driver/login/phone_account")
    Observable<BaseBean<LoginInfo>> loginByCode(@Body Map<String, Object> map);

    /**
     * The Deprecated annotation only makes the compiler warn at call sites, so this method is
     * still generated and sends its request when called.
     */
    @Deprecated
    @POST("driver-auth-api/driver/login/password")
    Observable<BaseBean<LoginInfo>> loginByPwd(@Body Map<String, Object> map);

    /**
     * Declares the same BaseBean<LoginInfo> response type as the two login methods above, so the
     * converter decodes the verification-code reply into LoginInfo fields.
     */
    @POST("driver-auth-api/driver/phone_verify_code")
    Observable<BaseBean<LoginInfo>> loginSendCode(@Body Map<String, Object> map);

    /**
     * Not interchangeable with basicLogout: this one posts to driver/logout with an untyped Object
     * payload, while basicLogout posts to driver/basic/logout and decodes a LogoutBean.
     */
    @POST("driver-auth-api/driver/logout")
    Observable<BaseBean<Object>> logout(@Body Map<String, Object> params);

    /**
     * The only method under the im-server prefix; the rest of the interface targets the driver,
     * order, settlement, member and shop services.
     */
    @POST("im-server/message/driver/template")
    Observable<BaseBean<QuickWordsBean>> getQuickWords(@Body Map<String, Object> map);

    //司机端切换站点
    @POST("service-order-driver/station/list")
    Observable<BaseBean<List<EmptyCarsBean>>> getStationList(@Body Map<String, Object> map);

    /**
     * Takes the same kind of Map body as the station list call above, but decodes a single
     * InitMainDataBean instead of a list.
     */
    @POST("service-order-driver/config/base")
    Observable<BaseBean<InitMainDataBean>> initMainData(@Body Map<String, Object> map);

    /**
     * The payload type is String, so the data field reaches the caller as raw text for it to
     * interpret.
     */
    @POST("driver-auth-api/auth/login_sign")
    Observable<BaseBean<String>> getAuthLoginSign(@Body Map<String, Object> map);

    //获取最新版本
    @POST("driver-auth-api/version/upgrade")
    Observable<BaseBean<UpgradeBean>> upgrade(@Body Map<String, Object> map);

    /**
     * Like the sign call above, this returns its data as a plain String rather than a model class.
     */
    @POST("driver-auth-api/driver/get_switch_info")
    Observable<BaseBean<String>> getSwitchInfo(@Body Map<String, Object> map);

    /**
     * Lives under service-order-query, not service-order-driver, so it reads from a different
     * service than the status-changing order calls below.
     */
    @POST("service-order-query/driver/order_today")
    Observable<BaseBean<MainDataBean>> checkMainData(@Body Map<String, Object> map);

    //获取周围空车
    @POST("service-order-driver/station/nearbyCar")
    Observable<BaseBean<List<NearByCarBean>>> getStationNearByCar(@Body Map<String, Object> map);

    /**
     * This call and the join, quit and getHotZoneQueueLocation calls share the
     * service-order-driver/hot-zone-queue prefix, so a change to that prefix must be made on all
     * four.
     */
    @POST("service-order-driver/hot-zone-queue/findPointInArea")
    Observable<BaseBean<FindPointBean>> getFindPointInArea(@Body Map<String, Object> map);

    //加入热区排队
    @POST("service-order-driver/hot-zone-queue/joinHotZoneQueue")
    Observable<BaseBean<Boolean>> joinHotZoneQueue(@Body Map<String, Object> map);

    /**
     * The payload is a boxed Boolean, which can be null, so callers should check for null before
     * unboxing the result.
     */
    @POST("service-order-driver/hot-zone-queue/quitHotZoneQueue")
    Observable<BaseBean<Boolean>> quitHotZoneQueue(@Body Map<String, Object> map);

    /**
     * This call and the two below post to driver/basic and decode their data only as String.
     */
    @POST("driver-auth-api/driver/basic/check_modify_status")
    Observable<BaseBean<String>> checkModifyStatus(@Body Map<String, Object> map);

    /**
     * Decodes only a String payload, the same as the modify-status check above.
     */
    @POST("driver-auth-api/driver/basic/phone_change_binding")
    Observable<BaseBean<String>> phoneChangeBinding(@Body Map<String, Object> map);

    /**
     * The String payload is the only data this call returns.
     */
    @POST("driver-auth-api/driver/basic/driver_basic_modify")
    Observable<BaseBean<String>> driverBasicModify(@Body Map<String, Object> map);

    /**
     * Returns an AuthInfoBean, the registration data model from the common library rather than
     * from this app's own packages.
     */
    @POST("driver-auth-api/dirver/register/get_register_info")
    Observable<BaseBean<AuthInfoBean>> getAllInfo(@Body Map<String, Object> map);

    //热力图
    @POST("service-order-driver/order/gis/config")
    Observable<BaseBean<ThermalConfigBean>> getGisConfig(@Body Map<String, Object> map);

    /**
     * Pairs with getGisConfig above: the config call returns one ThermalConfigBean, and this one
     * returns a list of ThermalDataBean points.
     */
    @POST("service-order-driver/order/gis/data")
    Observable<BaseBean<List<ThermalDataBean>>> getGisData(@Body Map<String, Object> map);


    /**
     * Uses the hot-zone-queue prefix shared with the find, join and quit calls, and returns a
     * single location bean.
     */
    @POST("service-order-driver/hot-zone-queue/getHotZoneQueueLocation")
    Observable<BaseBean<HotZoneQueueLocationBean>> getHotZoneQueueLocation(@Body Map<String, Object> map);


    //乘客位置信息
    @POST("service-order-query/driver/passenger-locations")
    Observable<BaseBean<PassengerPositionBean>> getPassengerPosition(@Body Map<String, Object> map);

    //订单相关
    @POST("service-order-driver/order_status/driver_arrived_start_point")
    Observable<BaseBean<Long>> arrivedStartPoint(@Body Map<String, Object> map);

    /**
     * An Object payload means the response data is not bound to a model type and the converter
     * decides what the object holds.
     */
    @POST("service-order-driver/order_status/pick_up_passenger")
    Observable<BaseBean<Object>> pickUpPassenger(@Body Map<String, Object> map);

    /**
     * Goes to service-order-query, so order details come from the query service, not the driver
     * service that changes order status.
     */
    @POST("service-order-query/driver/order_detail")
    Observable<BaseBean<OrderDetailsBean>> getOrderDetails(@Body Map<String, Object> map);

    /**
     * Returns a single HistoryOrdersBean, while getOrderHistoryNew below returns a bare list from
     * a separate path, so their results are not interchangeable.
     */
    @POST("service-order-query/driver/order_history")
    Observable<BaseBean<HistoryOrdersBean>> getOrderHistory(@Body Map<String, Object> map);

    /**
     * The payload is the list itself, with no wrapper bean around it.
     */
    @POST("service-order-query/driver/order_history_new")
    Observable<BaseBean<List<HistoryOrdersNewBean>>> getOrderHistoryNew(@Body Map<String, Object> map);

    /**
     * Under the service-order-query prefix, but the response type PolyOrderInfoBean comes from the
     * wallet bean package.
     */
    @POST("service-order-query/driver/get_cost_order_relation")
    Observable<BaseBean<List<PolyOrderInfoBean>>> getCostOrderRelation(@Body Map<String, Object> map);

    /**
     * Returns one OrderFilterBean for the whole call, not a list.
     */
    @POST("service-order-query/driver/get_order_filter")
    Observable<BaseBean<OrderFilterBean>> getOrderFilter(@Body Map<String, Object> map);

    //选择运营车辆
    @POST("service-order-driver/select_vehicle/query_vehicle_status_v1")
    Observable<BaseBean<ChoiseCarBean>> queryVehicleStatus(@Body Map<String, Object> map);

    /**
     * Shares the select_vehicle prefix with queryVehicleStatus and confirmVehicleUse; like
     * confirmVehicleUse it returns an untyped payload.
     */
    @POST("service-order-driver/select_vehicle/driver_off_line")
    Observable<BaseBean<Object>> driverOffLine(@Body Map<String, Object> map);

    /**
     * The Object payload leaves the response data unmapped to any model type.
     */
    @POST("service-order-driver/select_vehicle/confirm_vehicle_use")
    Observable<BaseBean<Object>> confirmVehicleUse(@Body Map<String, Object> map);

    //乘客下单抢单流程
    @POST("service-order-driver/driver/driver_grab_order")
    Observable<BaseBean<Object>> driverGrabOrder(@Body Map<String, Object> map);

    /**
     * Sits under order_status like the arrival and pick-up calls, and is separate from
     * driverGrabOrder, which posts under driver.
     */
    @POST("service-order-driver/order_status/confirm_accept_order")
    Observable<BaseBean<Object>> confirmAcceptOrder(@Body Map<String, Object> map);

    /**
     * Returns an untyped Object payload, like most calls in this order group.
     */
    @POST("service-order-driver/driver/modify/destination")
    Observable<BaseBean<Object>> modifyDestination(@Body Map<String, Object> map);

    /**
     * Posts to service-order-query even though it sits with the order-action calls, which mostly
     * use service-order-driver.
     */
    @POST("service-order-query/driver/reminder_pay")
    Observable<BaseBean<Object>> reminderPay(@Body Map<String, Object> map);

    //通知乘客付款
    @POST("service-order-driver/driver/driver_notification_passenger_payment")
    Observable<BaseBean<Object>> notificationPayment(@Body Map<String, Object> map);

    /**
     * The end-point arrival call returns an Object payload, while arrivedStartPoint returns a
     * Long.
     */
    @POST("service-order-driver/order_status/driver_arrived_end_point")
    Observable<BaseBean<Object>> arrivedEndPoint(@Body Map<String, Object> map);

    /**
     * The response type uses the class name OrderCollctionType exactly as it is declared.
     */
    @POST("service-order-driver/driver/get_collection_type")
    Observable<BaseBean<OrderCollctionType>> getCollectionType(@Body Map<String, Object> map);

    /**
     * Returns a CalculateFeeBean for the fee calculated from the posted Map.
     */
    @POST("service-order-driver/driver/driver_calculate_fee")
    Observable<BaseBean<CalculateFeeBean>> getDriverCalculateFee(@Body Map<String, Object> map);

    /**
     * The only call under the virtual path segment, and it returns a GenerateBean.
     */
    @POST("service-order-driver/virtual/generate")
    Observable<BaseBean<GenerateBean>> getGenerate(@Body Map<String, Object> map);

    //取消订单
    @POST("service-order-driver/order_status/driver_cancel_order")
    Observable<BaseBean<Object>> cancelOrder(@Body Map<String, Object> map);

    //订单状态日志
    @POST("service-order-query/driver/order_status_log")
    Observable<BaseBean<OrderLogsBean>> orderStatusLog(@Body Map<String, Object> map);

    //钱包
    @POST("clear-settle/acc/driver-acc")
    Observable<BaseBean<WalletAmtBean>> getWalletDetails(@Body Map<String, Object> map);

    /**
     * This call and the wallet calls below all sit under the clear-settle prefix, which is
     * separate from the order services.
     */
    @POST("clear-settle/order/get_order_list")
    Observable<BaseBean<WalletIncomeOrderBean>> getWalletOrderList(@Body Map<String, Object> map);

    /**
     * Returns one WaterBillsBean for the list request, not a bare list.
     */
    @POST("clear-settle/acc/acc-list")
    Observable<BaseBean<WaterBillsBean>> getWaterBillsList(@Body Map<String, Object> map);

    /**
     * The detail counterpart of getWaterBillsList, posting to acc-detail instead of acc-list.
     */
    @POST("clear-settle/acc/acc-detail")
    Observable<BaseBean<BillDetailsBean>> waterBillDetails(@Body Map<String, Object> map);

    /**
     * Uses the order segment of clear-settle, not the acc segment used by the withdrawal list
     * calls further down.
     */
    @POST("clear-settle/order/get_withdrawal_page_record")
    Observable<BaseBean<WalleWithdrawRecordBean>> getWithdrawRecord(@Body Map<String, Object> map);

    /**
     * The single-record counterpart of getWithdrawRecord, returning a WalletWithdrawDetailsBean.
     */
    @POST("clear-settle/order/get_withdrawal_detail")
    Observable<BaseBean<WalletWithdrawDetailsBean>> getWithdrawDetail(@Body Map<String, Object> map);

    /**
     * Posts to the same clear-settle/acc/withdrawal path as withdrawal below. Retrofit allows
     * this, and each method decodes the same kind of response into its own type, here
     * WithdrawBean.
     */
    @POST("clear-settle/acc/withdrawal")
    Observable<BaseBean<WithdrawBean>> withDrawal(@Body Map<String, Object> map);

    /**
     * The String payload is returned as-is, with no card model decoded from it.
     */
    @POST("clear-settle/acc/acc-card-detail")
    Observable<BaseBean<String>> getBindCardInfo(@Body Map<String, Object> map);

    /**
     * The Boolean payload is boxed and can be null, so check for null before unboxing it.
     */
    @POST("clear-settle/acc/checkOpenMerchant")
    Observable<BaseBean<Boolean>> checkOpenMerchant(@Body Map<String, Object> map);

    /**
     * Returns a String payload, the same type as the card detail call above.
     */
    @POST("clear-settle/acc/bind-card")
    Observable<BaseBean<String>> bindCard(@Body Map<String, Object> map);

    /**
     * The same path as withDrawal, but the response is decoded as CashoutBean. Callers must pick
     * the method whose type matches the fields they read.
     */
    @POST("clear-settle/acc/withdrawal")
    Observable<BaseBean<CashoutBean>> withdrawal(@Body Map<String, Object> map);

    /**
     * Returns a CardAndFeeBean from the card-charge endpoint.
     */
    @POST("clear-settle/acc/card-charge")
    Observable<BaseBean<CardAndFeeBean>> checkCardAndFee(@Body Map<String, Object> map);

    /**
     * Returns a bare list of CashingoutBean, while the withdrawal detail call below returns a
     * single bean.
     */
    @POST("clear-settle/acc/withdrawal-list")
    Observable<BaseBean<List<CashingoutBean>>> getCashingoutlist(@Body Map<String, Object> map);

    /**
     * Posts to acc/withdrawal-detail, not the order/get_withdrawal_detail path used by
     * getWithdrawDetail.
     */
    @POST("clear-settle/acc/withdrawal-detail")
    Observable<BaseBean<CashoutDetailsBean>> getCashoutDetails(@Body Map<String, Object> map);

    /**
     * The Boolean payload is boxed and may be null.
     */
    @POST("driver-auth-api/mission/buried/point")//司机任务埋点
    Observable<BaseBean<Boolean>> point(@Body Map<String, Object> map);

    /**
     * Posts under driver-auth-api/mission, like the buried-point call above, with a Boolean
     * payload.
     */
    @POST("driver-auth-api/mission/working/complete")//工作时长达标结单
    Observable<BaseBean<Boolean>> workComplete(@Body Map<String, Object> map);

    /**
     * Posts to service-order-query and returns an Object payload, so the response data is not
     * mapped to a type.
     */
    @POST("service-order-query/driver/insertOrderPath")//订单轨迹存储
    Observable<BaseBean<Object>> insertOrderPath(@Body Map<String, Object> map);

    /**
     * Returns one VoiceBroadcastBean for the audio notice detail.
     */
    @POST("service-order-driver/audio/notice/detail")//语音播报
    Observable<BaseBean<VoiceBroadcastBean>> voiceBroadcast(@Body Map<String, Object> map);

    /**
     * The method name uses underscores to match its own path segment, unlike the camel-case names
     * elsewhere.
     */
    @POST("service-order-driver/driver/set_order_trip_line")
    Observable<BaseBean<Object>> set_order_trip_line(@Body Map<String, Object> map);


    /*****************--------------获取签约、解约信息---------------*****************/
    @POST("service-order-driver/driver/unionPay/signInfo")
    Observable<BaseBean<SignInfo>> getSignInfo(@Body Map<String, Object> map);

    /**
     * Returns the same SignInfo type as getSignInfo above, so both calls decode into one model.
     */
    @POST("service-order-driver/driver/unionPay/signUrl")
    Observable<BaseBean<SignInfo>> getSignUrl(@Body Map<String, Object> map);


    //商城相关

    /**
     * 获取当前积分
     */
    @POST("service-member/member/info/detail")
    Observable<BaseBean<MemberInfo>> getMemberInfo(@Body Map<String, Object> map);

    /**
     * 获取当前积分
     */
    @POST("service-member/member/info/detail")
    Observable<BaseBean<MemberInfo>> getMemberInfoDetail(@Body Map<String, Object> map);

    /**
     * 获取分类列表
     */
    @GET("service-shop/shop/category-1-background/list")
    Observable<BaseBean<List<CategoryBean>>> getShopCateGory();


    /**
     * 获取推荐列表
     */
    @POST("service-shop/shop/product/statistic/page")
    Observable<BaseBean<ShopProductBean>> getShopStatistics(@Body Map<String, Object> map);

    /**
     * 获取商品规格列表
     */
    @POST("service-shop/shop/product-sku/list")
    Observable<BaseBean<List<ProductSkuBean>>> getShopDetailSkuList(@Body Map<String, Object> map);

    /**
     * 获取商品详情
     */
    @POST("service-shop/shop/product/info")
    Observable<BaseBean<ShopProductDetailBean>> getShopDetails(@Body Map<String, Object> map);


    /**
     * 提交商品订单
     */
    @POST("service-shop/shop/product-order/buy")
    Observable<BaseBean<ProjectBuyBean>> submitProductOrder(@Body Map<String, Object> map);


    /**
     * 查询积分排行榜
     */
    @POST("service-member/member/points/history/details/invite/ranking-list")
    Observable<BaseBean<PointRankingBean>> getRankingList(@Body Map<String, Object> map);

    /**
     * 查询积分明细
     */
    @POST("service-member/member/points/history/details/page")
    Observable<BaseBean<PointHistoryBean>> getHistoryPointList(@Body Map<String, Object> map);


    /**
     * 获取商品订单列表
     */
    @POST("service-shop/shop/product-order/page")
    Observable<BaseBean<PointOrderBean>> getShopProductOrders(@Body Map<String, Object> map);


    /**
     * 获取邀请排行榜
     */
    @POST("service-member/member/info/invite/ranking-list")
    Observable<BaseBean<List<InvitationModel>>> getRankListInfo(@Body Map<String, Object> map);

    /**
     * 获取邀请记录
     */
    @POST("service-member/member/info/invite/history/page")
    Observable<BaseBean<InvitationRecordModel>> getHistoryListInfo(@Body Map<String, Object> map);

    /**
     * 上传头像
     */
    @POST("driver-auth-api/driver/basic/head_portrait_modify")
    Observable<BaseBean<AuthOcrBean>> upLoad(@Body RequestBody body);


    /**
     * Posts to driver/basic/applyQuitWork and returns a boxed Boolean, which callers should check
     * for null before unboxing.
     */
    @POST("driver-auth-api/driver/basic/applyQuitWork")
    Observable<BaseBean<Boolean>> applyQuitWork(@Body Map<String, Object> map);

    /**
     * The check counterpart of applyQuitWork, returning a CheckQuitBean instead of a Boolean.
     */
    @POST("driver-auth-api/driver/basic/checkQuitWork")
    Observable<BaseBean<CheckQuitBean>> checkQuitWork(@Body Map<String, Object> map);

    /**
     * 查询部门管理员信息
     */
    @POST("driver-auth-api/driver/basic/query_dept_manage")
    Observable<BaseBean<AdminInfoBean>> query_dept_manage(@Body Map<String, Object> map);


    /**
     * Returns the same LogoutBean type as basicLogout below, so both responses are read through
     * one model.
     */
    @POST("driver-auth-api/driver/basic/checkLogout")
    Observable<BaseBean<LogoutBean>> basicCheckLogout(@Body Map<String, Object> map);

    /**
     * Its driver/basic/logout path is separate from the session logout above, which posts to
     * driver/logout.
     */
    @POST("driver-auth-api/driver/basic/logout")
    Observable<BaseBean<LogoutBean>> basicLogout(@Body Map<String, Object> map);

    //司机端推送绑定
    @POST("driver-auth-api/push/bind_push_token")
    Observable<BaseBean<String>> bindPushToken(@Body Map<String, Object> map);

    //司机端推送解绑
    @POST("driver-auth-api/push/unbind_push_token")
    Observable<BaseBean<String>> unbindPushToken(@Body Map<String, Object> map);


    /**
     * Returns the DriverAnthBean type, spelled exactly as the class is declared.
     */
    @POST("driver-auth-api/auth/get_driver_auth")
    Observable<BaseBean<DriverAnthBean>> getDriverAuth(@Body Map<String, Object> map);

    /**
     * The banner endpoint returns its items as a list of InterviewBean.
     */
    @POST("service-order-driver/common/get/banner")
    Observable<BaseBean<List<InterviewBean>>> getNoticeList(@Body Map<String, Object> map);

    /**
     * A GET with no parameters. Retrofit rejects a Body parameter on GET, so any filter for this
     * call would have to be added as a Query parameter.
     */
    @GET("service-order-driver/question/list")
    Observable<BaseBean<List<FeedBackItemData>>> getFeedBackOptions();

    /**
     * Retrofit URL-encodes driverId and appends it to the query string. If driverId is null, the
     * parameter is left out and the request is sent with no driverId at all.
     */
    @GET("service-order-driver/suggestion/getList")
    Observable<BaseBean<List<FeedBackRecordItemData>>> getFeedBackRecord(@Query("driverId") String driverId);

    /**
     * Sent by POST, unlike the two feedback reads above, which are GET calls. The result is a
     * boxed Boolean that may be null.
     */
    @POST("service-order-driver/suggestion/save")
    Observable<BaseBean<Boolean>> saveFeedBack(@Body Map<String, Object> map);
}
