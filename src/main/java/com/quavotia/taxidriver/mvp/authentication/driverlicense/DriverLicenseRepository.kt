/*
 * Wraps CommonApiService for the verification steps, so the view models see either data or an
 * exception. Every call goes through dataOrThrow, which turns a refused answer into an
 * IllegalStateException that the view models' launch error branches catch to reset their loading
 * state. The add calls return nothing, so their success means only that no exception was thrown.
 */
package com.quavotia.taxidriver.mvp.authentication.driverlicense

import com.quavotia.common.model.bean.AuthOcrBean
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.common.model.bean.DriverLicenceBean
import com.quavotia.common.model.net.CommonApiService
import com.quavotia.common.model.requestbody.BaseRequestBody
import com.quavotia.lib_common.http.model.BaseBean

import okhttp3.MultipartBody

/**
 * The calls of the verification steps. Each returns the answer's data, and throws with the
 * server's message when error_code is not "0".
 */
class DriverLicenseRepository {
    /**
     * The shared service instance, taken once when the repository is created.
     */
    private val service = CommonApiService.instance

    suspend fun getIdentityInfo(): DriverLicenceBean? =
        service.getIdentityInfo(BaseRequestBody.getNull()).dataOrThrow()

    suspend fun addIdentityInfo(
        driver_card_get_time: String?, driver_card_img_url: String?, driver_last_name: String?, driver_name: String?, id_no: String?,
        phone: String?, sex: Int, id_card_front_url: String?, id_card_reverse_url: String?
    ) {
        service.addIdentityInfo(
            BaseRequestBody.AddIdentityInfo(
                driver_card_get_time, driver_card_img_url, driver_last_name, driver_name, id_no,
                phone, sex, id_card_front_url, id_card_reverse_url
            )
        ).dataOrThrow()
    }

    /**
     * type selects the kind of recognition on the server. The part is sent as the caller built it;
     * both view models name it "file".
     */
    suspend fun ocrImg(type: Int, part: MultipartBody.Part): AuthOcrBean? =
        service.ocrImg(type, part).dataOrThrow()

    suspend fun addCarInfo(
        car_number: String?, car_owner: String?, car_register_time: String?, driving_licenses_img_url: String?
    ) {
        service.addCarInfo(
            BaseRequestBody.AddCarInfo(car_number, car_owner, car_register_time, driving_licenses_img_url)
        ).dataOrThrow()
    }

    /**
     * Missing data becomes an empty list, so callers never get null for the company list.
     */
    suspend fun deptNameInfo(): MutableList<DeptNameBean> =
        service.deptNameInfo(BaseRequestBody.DeptNameInfo()).dataOrThrow() ?: ArrayList()

    suspend fun addWorkInfo(
        area_name: String?, dept_description: String?, dept_name: String?, group_photo_img_url: String?,
        valid_card: String?, valid_card_date: String?, valid_card_img_url: String?, issued_by: String?,
        job_seniority_card_end_time: String?, job_seniority_card_image_url: String?,
        job_seniority_card_number: String?, job_seniority_card_start_time: String?, auth_driving_model: String?
    ) {
        service.addWorkInfo(
            BaseRequestBody.AddWorkInfo(
                area_name, dept_description, dept_name, group_photo_img_url, valid_card, valid_card_date,
                valid_card_img_url, issued_by, job_seniority_card_end_time, job_seniority_card_image_url,
                job_seniority_card_number, job_seniority_card_start_time, auth_driving_model
            )
        ).dataOrThrow()
    }

    /**
     * isSuccess is checked before data is read, so a refused answer throws with the server's
     * message even when data is present. A successful answer can still give null data, and callers
     * must handle that.
     */
    private fun <T> BaseBean<T>.dataOrThrow(): T? {
        if (!isSuccess) {
            throw IllegalStateException(message)
        }
        return data
    }
}
