/*
 * Runs the work panel's server calls and publishes each result to a LiveData that the panel
 * observes. Every call goes through request, which hands the response's data to a per-call setter
 * on success. Otherwise it toasts the server's or the failure's message and passes that message on
 * to the optional onError. Calls send the service number, an order number, or, for notice
 * switching and order confirmation, the stored service card number as well. Null data is mapped
 * per call: to an empty list, a fresh bean, false, or no update at all.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.bean.AuthInfoBean
import com.quavotia.common.model.bean.DriverInfo
import com.quavotia.common.model.bean.DriverNoticesBean
import com.quavotia.common.model.bean.ListenDistanceBean
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.bean.OrderTodayBean
import com.quavotia.common.model.bean.PhoneNoBean
import com.quavotia.common.model.bean.VoiceBroadcastBean
import com.quavotia.common.model.net.CommonApiService
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.requestbody.DriverLocationPoint
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.lib_common.http.model.BaseBean

/**
 * The work panel's data: the driver's registration and auth state, today's figures, the listen
 * windows, the voice pack, and the order calls (grab, accept, confirm, details, destination,
 * passenger's number). A failed call toasts the server's message.
 */
class WorkViewModel : BaseViewModel() {

    /**
     * Holds the operation that was asked for and whether the switch succeeded, so one observer
     * sees both outcomes.
     */
    val switchNoticeBean = MutableLiveData<Pair<String?, Boolean>>()
    val registerInfo = MutableLiveData<AuthInfoBean?>()
    /**
     * True while initWorkDatas waits for the registration info; it is set back to false on success
     * and on failure.
     */
    val loadingStatus = MutableLiveData<Boolean>()
    val orderTodayBean = MutableLiveData<OrderTodayBean?>()
    val driverTypeInfo = MutableLiveData<DriverInfo?>()
    val driverError = MutableLiveData<String?>()
    val accepted = MutableLiveData<Boolean>()
    val checkOrderDetails = MutableLiveData<OrderDetailsBean>()
    val changeEndPointSuccess = MutableLiveData<Boolean>()
    val phoneNo = MutableLiveData<PhoneNoBean>()
    val driverNoticesBean = MutableLiveData<MutableList<DriverNoticesBean>>()
    val checkOpenMerchantBean = MutableLiveData<Boolean>()
    val driverOrderConfirm = MutableLiveData<Boolean>()
    val listenDistanceBean = MutableLiveData<List<ListenDistanceBean>>()
    val voiceBroadcaseBean = MutableLiveData<VoiceBroadcastBean?>()

    /**
     * A getter, so CommonApiService.instance is read again on every call.
     */
    private val service get() = CommonApiService.instance

    /** Runs a call; its data goes to onData on success, its message to a toast (and onError) else. */
    private fun <T> request(call: suspend () -> BaseBean<T>, onError: (String?) -> Unit = {}, onData: (T?) -> Unit) {
        // launch takes the work block first and then a failure block; a response that arrives but
        // is not a success ends in the same toast and onError as a thrown failure.
        launch({
            val bean = call()
            if (bean.isSuccess) {
                onData(bean.data)
            } else {
                ToastUtils.show(bean.message)
                onError(bean.message)
            }
        }, {
            ToastUtils.show(it.message)
            onError(it.message)
        })
    }

    /** The registration and audit state; "无司机信息" goes to driverError. */
    fun getRegisterInfo_2() {
        // The error path also covers a thrown failure, so driverError receives that message as
        // well, which may be null.
        request({ service.registerInfo(BaseRequestBody.getServiceNo()) }, { driverError.value = it }) {
            registerInfo.value = it
        }
    }

    fun getDriverTypeInfo_2() {
        request({ service.driverAuth(BaseRequestBody.getServiceNo()) }) { driverTypeInfo.value = it }
    }

    fun orderToday() {
        request({ service.orderToday(BaseRequestBody.getServiceNo()) }) { orderTodayBean.value = it }
    }

    /** The panel's first data: registration state and today's figures, with the loading view. */
    fun initWorkDatas() {
        loadingStatus.value = true
        // Both paths clear loadingStatus, so the loading view does not stay on after either
        // outcome; a failure message also goes to driverError.
        request({ service.registerInfo(BaseRequestBody.getServiceNo()) },
            { loadingStatus.value = false; driverError.value = it }) {
            loadingStatus.value = false
            registerInfo.value = it
        }
        // orderToday is started right away rather than after the registration info returns, so the
        // two answers may arrive in either order.
        orderToday()
    }

    fun getReceivingOrderConfig() {
        request({ service.receivingOrderConfig(BaseRequestBody.getServiceNo()) }) {
            // A null list becomes an empty one, so observers always receive a list.
            listenDistanceBean.value = it ?: emptyList()
        }
    }

    fun voiceBroadcast() {
        request({ service.voiceBroadcast(BaseRequestBody.getNull()) }) { voiceBroadcaseBean.value = it }
    }

    /** Turns a business's notice on or off; the answer carries the operation asked for. */
    fun switchOperationNotice(business: String, operationType: String) {
        request({
            service.switchOperationNotice(
                BaseRequestBody.requestSwichNotice(UserInfoStore.getServiceCardNo(), business, operationType)
            )
        }, { switchNoticeBean.value = Pair(operationType, false) }) {
            // Example: switching with operationType X posts (X, true) on success and (X, false) on
            // any failure.
            switchNoticeBean.value = Pair(operationType, true)
        }
    }

    fun checkOpenMerchantBean(identityNo: String) {
        request({ service.checkOpenMerchant(BaseRequestBody.checkOpenMerchantBean(identityNo)) }) {
            // it == true turns a null answer into false.
            checkOpenMerchantBean.value = it == true
        }
    }

    fun driverNotice() {
        request({ service.driverNotice(BaseRequestBody.getServiceNo()) }) {
            driverNoticesBean.value = it ?: mutableListOf()
        }
    }

    fun orderDetails(orderNo: String) {
        request({ service.orderDetail(BaseRequestBody.getOrderNo(orderNo)) }) {
            // A null detail leaves checkOrderDetails unchanged.
            it?.let { details -> checkOrderDetails.value = details }
        }
    }

    fun driverOrderConfirm(orderId: String) {
        // Success sets driverOrderConfirm to true whatever data came back; a failure posts
        // nothing.
        request({
            service.driverOrderConfirm(BaseRequestBody.driverOrderConfirmBean(orderId, UserInfoStore.getServiceCardNo()))
        }) { driverOrderConfirm.value = true }
    }

    /** Accepts a dispatched order; accepted then asks for its details. */
    fun acceptOrder(orderId: String) {
        // accepted only ever receives true; a failure shows the toast and leaves it unchanged.
        request({ service.confirmAcceptOrder(BaseRequestBody.getOrderNo(orderId)) }) { accepted.value = true }
    }

    /** The number to call the passenger of the order on. */
    fun generate(orderNo: String) {
        // A null answer still posts, as an empty PhoneNoBean.
        request({ service.generate(BaseRequestBody.getOrderNo(orderNo)) }) { phoneNo.value = it ?: PhoneNoBean() }
    }

    fun destination(orderNo: String, address: String, addressName: String, lat: String, lon: String, uid: String) {
        request({
            service.modifyDestination(BaseRequestBody.ChangeEndPoint(orderNo, address, addressName, lat, lon, uid))
        }) { changeEndPointSuccess.value = true }
    }

    /** Grabs an order; the server then pushes it to this driver (or answers that it is taken). */
    fun driverGrabOrder(
        autoReceived: String, orderId: String, driveDistance: String, driveDuration: String,
        repeatTimes: String, location: DriverLocationPoint
    ) {
        // The request time goes along as epoch milliseconds in text; success posts nothing, and
        // only failures show, as a toast.
        request({
            service.driverGrabOrder(
                BaseRequestBody.GrabOrder(autoReceived, orderId, driveDistance, driveDuration, repeatTimes,
                    System.currentTimeMillis().toString(), location)
            )
        }) { }
    }
}
