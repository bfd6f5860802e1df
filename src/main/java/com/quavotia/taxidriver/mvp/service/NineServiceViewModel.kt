/*
 * Requests one page of operating records for the car number held in UserInfoStore and publishes
 * the result through operatingBean. loadingStatus is true while the request runs. A failure,
 * whether reported by the server or thrown, only shows a toast and leaves operatingBean unchanged.
 */
package com.quavotia.taxidriver.mvp.service

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.net.CommonApiService
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.mvp.service.bean.OperatingBean

/**
 * The service screens' data: the operating records of the driver's car.
 */
class NineServiceViewModel : BaseViewModel() {

    /**
     * Set to true at the start and back to false on every way out: success, server failure and
     * exception.
     */
    val loadingStatus = MutableLiveData<Boolean>()

    val operatingBean = MutableLiveData<OperatingBean>()

    /** One page of the car's trips from startTime to endTime (yyyy-MM-dd). */
    fun getCarOperateRecord(startTime: String?, endTime: String?, pageNum: String, pageSize: String) {
        loadingStatus.value = true
        launch({
            // The car number comes from UserInfoStore, not from the caller, and the page number
            // and page size are sent as strings.
            val result = CommonApiService.instance.getCarOperateRecord(
                BaseRequestBody.OperatingRecordInfo(UserInfoStore.carNo, startTime, endTime, pageNum, pageSize)
            )
            loadingStatus.value = false
            if (result.isSuccess) {
                // A success without data publishes an empty OperatingBean (total 0, no rows), so
                // observers still receive a value.
                operatingBean.value = result.data ?: OperatingBean()
            } else {
                // The server's message is toasted using the application context, so no screen
                // needs to be alive.
                Toast.makeText(BaseApplication.instance, result.message, Toast.LENGTH_SHORT).show()
            }
        }, {
            loadingStatus.value = false
            Toast.makeText(BaseApplication.instance, it.message, Toast.LENGTH_SHORT).show()
        })
    }
}
