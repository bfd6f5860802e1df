/*
 * Backs the driver-licence authentication screen by running repository calls through launch and
 * publishing their results as LiveData. Each public method sets loadingStatus to true before
 * launching and clears it on both success and error, so observers can drive one progress indicator
 * for all three requests. Errors surface only through loadingStatus, plus addSuccess for the
 * submit call.
 */
package com.quavotia.taxidriver.mvp.authentication.driverlicense

import androidx.lifecycle.MutableLiveData

import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.bean.LocalAuthBean

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DriverLicenseViewModel : BaseViewModel() {
    private val driverLicenseRepository: DriverLicenseRepository by lazy { DriverLicenseRepository() }
    val localAuthBean: LocalAuthBean by lazy { LocalAuthBean() }
    val loadingStatus = MutableLiveData<Boolean>()
    val authOcrBean = MutableLiveData<AuthOcrBean>()
    val addSuccess = MutableLiveData<Boolean>()
    val getIdentity = MutableLiveData<DriverLicenceBean>()

    /**
     * The fetched licence is posted to getIdentity; on error getIdentity keeps whatever value it
     * held before.
     */
    fun getIdentityInfo() {
        loadingStatus.value = true
        launch(
            block = {
                getIdentity.value = driverLicenseRepository.getIdentityInfo()
                loadingStatus.value = false
            },
            error = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * Passes every argument to the repository unchanged. addSuccess becomes true only after that
     * call returns without throwing, and false on any error.
     */
    fun addIdentityInfo(
        driver_card_get_time: String?, driver_card_img_url: String?, driver_last_name: String?, driver_name: String?, id_no: String?,
        phone: String?, sex: Int, id_card_front_url: String?, id_card_reverse_url: String?
    ) {
        loadingStatus.value = true
        launch(
            block = {
                driverLicenseRepository.addIdentityInfo(
                    driver_card_get_time, driver_card_img_url, driver_last_name, driver_name, id_no,
                    phone, sex, id_card_front_url, id_card_reverse_url
                )
                loadingStatus.value = false
                addSuccess.value = true
            },
            error = {
                loadingStatus.value = false
                addSuccess.value = false
            }
        )

    }

    fun ocrImg(type: Int, file: File) {
        // The request body is built before the loading flag is set, and type is handed to the
        // repository as given.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        loadingStatus.value = true
        launch(
            block = {
                authOcrBean.value = driverLicenseRepository.ocrImg(type, body)
                loadingStatus.value = false
            },
            error = {
                loadingStatus.value = false
            }
        )
    }
}
