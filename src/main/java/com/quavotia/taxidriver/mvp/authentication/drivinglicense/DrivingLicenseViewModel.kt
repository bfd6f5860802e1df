/*
 * Backs the vehicle form: the activity calls ocrImg and addCarInfo, then observes the three
 * LiveData fields. Both calls set loadingStatus to true first and reset it in both the success
 * branch and the error branch, so the progress dialog closes either way.
 */
package com.quavotia.taxidriver.mvp.authentication.drivinglicense

import androidx.lifecycle.MutableLiveData

import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseRepository

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The vehicle step: the driving licence upload and the car's submission. loadingStatus is true
 * while a call runs.
 */
class DrivingLicenseViewModel : BaseViewModel() {
    private val driverLicenseRepository: DriverLicenseRepository by lazy { DriverLicenseRepository() }
    val loadingStatus = MutableLiveData<Boolean>()
    val authOcrBean = MutableLiveData<AuthOcrBean>()
    val addSuccess = MutableLiveData<Boolean>()

    /**
     * Sends the whole file as a multipart part named "file" with the file's own name. A successful
     * answer with no data posts null to authOcrBean, and a failure posts nothing there.
     */
    fun ocrImg(type: Int, file: File) {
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

    /**
     * addSuccess gets true only after the repository call returns without throwing, and false on
     * any failure.
     */
    fun addCarInfo(car_number: String, car_owner: String, car_register_time: String, driving_licenses_img_url: String) {
        loadingStatus.value = true
        launch(
            block = {
                driverLicenseRepository.addCarInfo(car_number, car_owner, car_register_time, driving_licenses_img_url)
                loadingStatus.value = false
                addSuccess.value = true
            },
            error = {
                loadingStatus.value = false
                addSuccess.value = false
            }
        )
    }
}
