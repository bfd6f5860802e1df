/*
 * Declares the app's driver endpoints for Retrofit. Each suspend function posts its request
 * object, wrapped in BaseRequestBody, to one path and decodes the reply into a BaseBean typed for
 * the screen, so callers run it in a coroutine and check the envelope. The single proxy lives in
 * instance and is built from RetrofitClient.RETROFIT on first use. Bodies typed
 * ServiceNoRequestData pick up the stored service card number when constructed, so those calls
 * send an empty number if made before login stores one.
 */
package com.quavotia.common.model.net

import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.DriverInfo
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.bean.DriverNoticesBean
import com.quavotia.common.model.bean.ListenDistanceBean
import com.quavotia.common.model.bean.NineBean
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.bean.PhoneNoBean
import com.quavotia.common.model.bean.UpgradeBean
import com.quavotia.common.model.bean.VoiceBroadcastBean
import com.quavotia.common.model.requestbody.AddCarInfoData
import com.quavotia.common.model.requestbody.AddIdentityInfoData
import com.quavotia.common.model.requestbody.AddWorkInfoData
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.requestbody.ChangeEndPointRequestData
import com.quavotia.common.model.requestbody.ChannelSwitchData
import com.quavotia.common.model.requestbody.CheckOpenMerchantBean
import com.quavotia.common.model.requestbody.DeptNameData
import com.quavotia.common.model.requestbody.DriverOrderBean
import com.quavotia.common.model.requestbody.DriverWorkStatusData
import com.quavotia.common.model.requestbody.GrabOrderRequestData
import com.quavotia.common.model.requestbody.IncomeIngRequestData
import com.quavotia.common.model.requestbody.NineConfig
import com.quavotia.common.model.requestbody.NullRequestData
import com.quavotia.common.model.requestbody.OperatingRecordInfoData
import com.quavotia.common.model.requestbody.OrderNoRequestData
import com.quavotia.common.model.requestbody.RequestSwichNotice
import com.quavotia.common.model.requestbody.ServiceNoRequestData
import com.quavotia.lib_common.http.model.BaseBean
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarBean
import com.quavotia.taxidriver.mvp.service.bean.OperatingBean
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The service of the Kotlin RetrofitClient: suspend calls that post a BaseRequestBody and get the
 * server's envelope. Paths are relative to the API host, as in Api.java.
 */
interface CommonApiService {

    /** One page of wallet orders of a channel: orderType 1 in transit, 2 withdrawable. */
    @POST("clear-settle/order/get_order_list")
    suspend fun getWalletOrderList(@Body body: BaseRequestBody<IncomeIngRequestData>): BaseBean<WalletIncomeOrderBean>

    /** The identity the driver submitted, or null. */
    @POST("driver-auth-api/dirver/register/get_identity_info")
    suspend fun getIdentityInfo(@Body body: BaseRequestBody<NullRequestData>): BaseBean<DriverLicenceBean>

    /**
     * Sends the identity step of registration; the reply's data is untyped, so only the envelope
     * tells success.
     */
    @POST("driver-auth-api/dirver/register/add_identity_info")
    suspend fun addIdentityInfo(@Body body: BaseRequestBody<AddIdentityInfoData>): BaseBean<Any>

    /** Uploads a picture or file; type 1 (driving licence) is read by OCR as well. */
    @Multipart
    @POST("driver-auth-api/dirver/register/ocr")
    suspend fun ocrImg(@Part("type") type: Int, @Part file: MultipartBody.Part): BaseBean<AuthOcrBean>

    /**
     * Sends the vehicle step of registration; as with addIdentityInfo, only the envelope is read.
     */
    @POST("driver-auth-api/dirver/register/add_car_info")
    suspend fun addCarInfo(@Body body: BaseRequestBody<AddCarInfoData>): BaseBean<Any>

    /** The company tree. */
    @POST("driver-auth-api/dirver/register/get_dept_name")
    suspend fun deptNameInfo(@Body body: BaseRequestBody<DeptNameData>): BaseBean<MutableList<DeptNameBean>>

    /**
     * Sends the work step of registration; the reply carries no typed data.
     */
    @POST("driver-auth-api/dirver/register/add_work_info")
    suspend fun addWorkInfo(@Body body: BaseRequestBody<AddWorkInfoData>): BaseBean<Any>

    /** One page of a taxi's completed trips in a period, with their number and sum. */
    @POST("service-order-query/driver/car_operate_record")
    suspend fun getCarOperateRecord(@Body body: BaseRequestBody<OperatingRecordInfoData>): BaseBean<OperatingBean>

    // ---- the main screen and its side menu ----

    @POST("driver-auth-api/version/upgrade")
    suspend fun upgrade(@Body body: BaseRequestBody<NullRequestData>): BaseBean<UpgradeBean>

    /** Reads (switchStatus "") or sets an order channel's switch for the driver. */
    @POST("driver-auth-api/driver/get_switch_info")
    suspend fun switchInfo(@Body body: BaseRequestBody<ChannelSwitchData>): BaseBean<ChannelSwitchData>

    /**
     * Asks, for the driver's service card number, the state of the vehicle selection, returned as
     * a ChoiseCarBean.
     */
    @POST("service-order-driver/select_vehicle/query_vehicle_status_v1")
    suspend fun queryVehicleStatus(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<ChoiseCarBean>

    /**
     * Logs the driver out on the server by service card number; the reply is read only for its
     * envelope.
     */
    @POST("driver-auth-api/driver/logout")
    suspend fun logout(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<Any>

    /**
     * Returns the configured entries of one channel at one position, each a NineBean with a
     * picture and a link.
     */
    @POST("service-order-driver/common/get/banner")
    suspend fun nineConfig(@Body body: BaseRequestBody<NineConfig>): BaseBean<MutableList<NineBean>>

    /** The driver's work status while a car is bound (no path in Api.java). */
    @POST("service-order-driver/driver/get_driver_work_status")
    suspend fun driverWorkStatus(@Body body: BaseRequestBody<DriverWorkStatusData>): BaseBean<String>

    // ---- the work panel ----

    @POST("driver-auth-api/dirver/register/get_register_info")
    suspend fun registerInfo(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<AuthInfoBean>

    /**
     * Returns the driver's auth state for the service card number, typed DriverInfo.
     */
    @POST("driver-auth-api/auth/get_driver_auth")
    suspend fun driverAuth(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<DriverInfo>

    /**
     * Returns today's figures; OrderTodayBean keeps them as strings that default to "0", so a
     * missing field reads as zero.
     */
    @POST("service-order-query/driver/order_today")
    suspend fun orderToday(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<OrderTodayBean>

    /** The windows of the day and the distance orders are heard in. */
    @POST("service-order-driver/config/base")
    suspend fun receivingOrderConfig(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<MutableList<ListenDistanceBean>>

    /**
     * Returns the current voice pack's version and URL; UserInfoStore.videoInfo keeps the
     * installed pack as JSON of this same bean.
     */
    @POST("service-order-driver/audio/notice/detail")
    suspend fun voiceBroadcast(@Body body: BaseRequestBody<NullRequestData>): BaseBean<VoiceBroadcastBean>

    /** Turns the notice of a business on ("1") or off ("2") (no path in Api.java). */
    @POST("service-order-driver/driver/switch_operation_notice")
    suspend fun switchOperationNotice(@Body body: BaseRequestBody<RequestSwichNotice>): BaseBean<Any>

    /** The operator's notices to the driver (no path in Api.java). */
    @POST("service-order-driver/driver/driver_notice")
    suspend fun driverNotice(@Body body: BaseRequestBody<ServiceNoRequestData>): BaseBean<MutableList<DriverNoticesBean>>

    /** The driver confirms an auto-grabbed order (no path in Api.java). */
    @POST("service-order-driver/driver/driver_order_confirm")
    suspend fun driverOrderConfirm(@Body body: BaseRequestBody<DriverOrderBean>): BaseBean<Any>

    /**
     * Answers true or false to whether a merchant account is open for the identity number sent.
     */
    @POST("clear-settle/acc/checkOpenMerchant")
    suspend fun checkOpenMerchant(@Body body: BaseRequestBody<CheckOpenMerchantBean>): BaseBean<Boolean>

    /**
     * Returns the full detail of one order by its order_no.
     */
    @POST("service-order-query/driver/order_detail")
    suspend fun orderDetail(@Body body: BaseRequestBody<OrderNoRequestData>): BaseBean<OrderDetailsBean>

    /**
     * Posts a grab with its route, press time and driver location; lator may be null when no
     * position is known, and auto_received tells a manual press ("F") from an automatic one.
     */
    @POST("service-order-driver/driver/driver_grab_order")
    suspend fun driverGrabOrder(@Body body: BaseRequestBody<GrabOrderRequestData>): BaseBean<Any>

    /**
     * Confirms acceptance of an order by its number; only the envelope comes back.
     */
    @POST("service-order-driver/order_status/confirm_accept_order")
    suspend fun confirmAcceptOrder(@Body body: BaseRequestBody<OrderNoRequestData>): BaseBean<Any>

    /**
     * Returns the number to call for the order's passenger, wrapped in PhoneNoBean, whose phone
     * may be null.
     */
    @POST("service-order-driver/virtual/generate")
    suspend fun generate(@Body body: BaseRequestBody<OrderNoRequestData>): BaseBean<PhoneNoBean>

    /**
     * Sends a new destination for an order, as ChangeEndPointRequestData carries it.
     */
    @POST("service-order-driver/driver/modify/destination")
    suspend fun modifyDestination(@Body body: BaseRequestBody<ChangeEndPointRequestData>): BaseBean<Any>

    companion object {
        // by lazy builds the proxy once, on first access, in its default synchronized mode, so
        // every caller and thread shares one instance.
        val instance: CommonApiService by lazy { RetrofitClient.RETROFIT.create(CommonApiService::class.java) }
    }
}
