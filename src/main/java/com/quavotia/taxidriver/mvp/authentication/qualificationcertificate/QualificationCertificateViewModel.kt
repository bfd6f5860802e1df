/*
 * Coroutine calls through DriverLicenseRepository handle the OCR uploads, the company list and the
 * final submission, posting to LiveData that the activity observes. The avatar change uses
 * ApiService over RxJava instead and does not touch loadingStatus. Every coroutine call sets
 * loadingStatus to true and resets it on success and on failure alike. The draft is read from
 * LocalAuthInfoStore once and then kept.
 */
package com.quavotia.taxidriver.mvp.authentication.qualificationcertificate

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.quavotia.common.base.BaseViewModel
import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.LocalAuthBean
import com.quavotia.common.model.store.LocalAuthInfoStore
import com.quavotia.taxidriver.app.api.ApiService
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The qualification-certificate step of verification (uploads, the company tree and the
 * submission; loadingStatus is true while a call runs); the driver's avatar change goes through it
 * too.
 */
class QualificationCertificateViewModel : BaseViewModel() {
    private val driverLicenseRepository: DriverLicenseRepository by lazy { DriverLicenseRepository() }
    /**
     * Read from the store on the first getLocalAuthBean call. The same object is returned after
     * that.
     */
    private val draft: LocalAuthBean by lazy { LocalAuthInfoStore.localAuthInfo }
    val loadingStatus = MutableLiveData<Boolean>()
    val qualificationOcrBean = MutableLiveData<AuthOcrBean>()
    val addWorkSuccess = MutableLiveData<Boolean>()
    val depNames = MutableLiveData<MutableList<DeptNameBean>>()

    /** The new avatar's URL after a successful head_portrait_modify. */
    val midifyBean = MutableLiveData<String>()

    /**
     * Uploads the avatar: type 1 sends the picked picture, 2 asks for the default one back. A
     * refused upload shows the server's message.
     */
    fun modifyHead(type: Int, file: File) {
        // Runs on the io scheduler and delivers on the main thread, so midifyBean is set from the
        // main thread.
        ApiService.getInstance().upLoad(type, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    midifyBean.value = it.data.img_url
                } else {
                    ToastUtils.show(it.message)
                }
            }, {
                // Falls back to toString when the error has no message.
                ToastUtils.show(it.message ?: it.toString())
            })
    }

    /** The draft stored by the earlier visits. */
    fun getLocalAuthBean(): LocalAuthBean = draft

    /**
     * Same upload as the vehicle step, but the result goes to qualificationOcrBean. A failure
     * posts nothing there.
     */
    fun ocrImg(type: Int, file: File) {
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        loadingStatus.value = true
        launch(
            block = {
                qualificationOcrBean.value = driverLicenseRepository.ocrImg(type, body)
                loadingStatus.value = false
            },
            error = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * When the server sends no data, depNames gets an empty list, as the repository substitutes
     * one.
     */
    fun deptNameInfo() {
        loadingStatus.value = true
        launch(
            block = {
                depNames.value = driverLicenseRepository.deptNameInfo()
                loadingStatus.value = false
            },
            error = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * addWorkSuccess gets true only when the repository call does not throw, and false on any
     * failure, so the observer can tell the two apart.
     */
    fun addWorkInfo(
        area_name: String, dept_description: String, dept_name: String, group_photo_img_url: String,
        valid_card: String, valid_card_date: String, valid_card_img_url: String, issued_by: String,
        job_seniority_card_end_time: String, job_seniority_card_image_url: String,
        job_seniority_card_number: String, job_seniority_card_start_time: String, auth_driving_model: String
    ) {
        loadingStatus.value = true
        launch(
            block = {
                driverLicenseRepository.addWorkInfo(
                    area_name, dept_description, dept_name, group_photo_img_url, valid_card, valid_card_date,
                    valid_card_img_url, issued_by, job_seniority_card_end_time, job_seniority_card_image_url,
                    job_seniority_card_number, job_seniority_card_start_time, auth_driving_model
                )
                loadingStatus.value = false
                addWorkSuccess.value = true
            },
            error = {
                loadingStatus.value = false
                addWorkSuccess.value = false
            }
        )
    }
}
