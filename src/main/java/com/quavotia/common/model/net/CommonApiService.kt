package com.quavotia.common.model.net

import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.requestbody.IncomeIngRequestData
import com.quavotia.common.model.requestbody.OperatingRecordInfoData
import com.quavotia.lib_common.http.model.BaseBean
import com.quavotia.taxidriver.mvp.service.bean.OperatingBean
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The service of the Kotlin RetrofitClient: suspend calls that post a BaseRequestBody and get the
 * server's envelope. Paths are relative to the API host, as in Api.java.
 */
interface CommonApiService {

    /** One page of wallet orders of a channel: orderType 1 in transit, 2 withdrawable. */
    @POST("clear-settle/order/get_order_list")
    suspend fun getWalletOrderList(@Body body: BaseRequestBody<IncomeIngRequestData>): BaseBean<WalletIncomeOrderBean>

    /** One page of a taxi's completed trips in a period, with their number and sum. */
    @POST("service-order-query/driver/car_operate_record")
    suspend fun getCarOperateRecord(@Body body: BaseRequestBody<OperatingRecordInfoData>): BaseBean<OperatingBean>

    companion object {
        val instance: CommonApiService by lazy { RetrofitClient.RETROFIT.create(CommonApiService::class.java) }
    }
}
