package com.quavotia.common.model.net

import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.requestbody.AddCarInfoData
import com.quavotia.common.model.requestbody.AddIdentityInfoData
import com.quavotia.common.model.requestbody.AddWorkInfoData
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.requestbody.DeptNameData
import com.quavotia.common.model.requestbody.IncomeIngRequestData
import com.quavotia.common.model.requestbody.NullRequestData
import com.quavotia.common.model.requestbody.OperatingRecordInfoData
import com.quavotia.lib_common.http.model.BaseBean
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

    @POST("driver-auth-api/dirver/register/add_identity_info")
    suspend fun addIdentityInfo(@Body body: BaseRequestBody<AddIdentityInfoData>): BaseBean<Any>

    /** Uploads a picture or file; type 1 (driving licence) is read by OCR as well. */
    @Multipart
    @POST("driver-auth-api/dirver/register/ocr")
    suspend fun ocrImg(@Part("type") type: Int, @Part file: MultipartBody.Part): BaseBean<AuthOcrBean>

    @POST("driver-auth-api/dirver/register/add_car_info")
    suspend fun addCarInfo(@Body body: BaseRequestBody<AddCarInfoData>): BaseBean<Any>

    /** The company tree. */
    @POST("driver-auth-api/dirver/register/get_dept_name")
    suspend fun deptNameInfo(@Body body: BaseRequestBody<DeptNameData>): BaseBean<MutableList<DeptNameBean>>

    @POST("driver-auth-api/dirver/register/add_work_info")
    suspend fun addWorkInfo(@Body body: BaseRequestBody<AddWorkInfoData>): BaseBean<Any>

    /** One page of a taxi's completed trips in a period, with their number and sum. */
    @POST("service-order-query/driver/car_operate_record")
    suspend fun getCarOperateRecord(@Body body: BaseRequestBody<OperatingRecordInfoData>): BaseBean<OperatingBean>

    companion object {
        val instance: CommonApiService by lazy { RetrofitClient.RETROFIT.create(CommonApiService::class.java) }
    }
}
