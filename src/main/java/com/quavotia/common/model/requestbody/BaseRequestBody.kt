/*
 * Wraps each outgoing request payload in one object that pairs a typed data part with a shared
 * common block of device, app and driver details. Callers pick a factory in the companion object.
 * The factory builds the payload from its arguments and passes it to the constructor, which then
 * fills the common block by calling createBaseRequestBodyCommon. The common block is computed at
 * construction, so its phone, service number, timestamps and driver id reflect the stored user
 * state at that moment. A body built early and sent later carries the older values.
 */
package com.quavotia.common.model.requestbody

import androidx.annotation.Keep
import com.quavotia.common.model.store.UserInfoStore

@Keep
data class BaseRequestBody<T>(private var data: T) {
    /**
     * This is not a constructor parameter, so the data class leaves it out of equals, hashCode,
     * toString and copy. Calling copy() runs this initializer again, giving a fresh timestamp and
     * re-read user values.
     */
    private val common: CommonRequestBody = createBaseRequestBodyCommon()


    /**
     * Every factory returns a new body, so each call also builds a new common block.
     */
    companion object {
        // These three factories take no arguments; the payload types are built with no arguments.
        fun getNull() = BaseRequestBody(NullRequestData())
        fun getServiceNo() = BaseRequestBody(ServiceNoRequestData())
        fun getServiceNo2() = BaseRequestBody(ServiceNo2RequestData())
        // The arguments go in by position, so service_no must come before taxi_no.
        fun getDriverWorkStatus(service_no:String,taxi_no:String):BaseRequestBody<DriverWorkStatusData>
        = BaseRequestBody(DriverWorkStatusData(service_no,taxi_no))
        // The payload's data field is read from UserInfoStore.getPhone() at call time, the same
        // source the common block uses for mobile_no.
        fun getQrCodeLoginRequestData(codeKey: String,operation: String) =
            BaseRequestBody(QrCodeLoginRequestData(codeKey,operation,data= UserInfoStore.getPhone()))
        // The three Strings are passed by position, so swapping two arguments still compiles but
        // puts the values in the wrong fields.
        fun getDistributionInfo(
            channel: String,
            service_no: String,
            switchStatus: String
        ): BaseRequestBody<RequestGetDistributionInfo> {
            return BaseRequestBody(
                RequestGetDistributionInfo(
                    channel,
                    service_no,
                    switchStatus
                )
            )
        }
        // This is positional like getDistributionInfo: service_no, then business, then
        // operationType.
        fun requestSwichNotice(
            service_no: String,
            business: String,
            operationType: String
        ): BaseRequestBody<RequestSwichNotice> {
            return BaseRequestBody(
                RequestSwichNotice(
                    service_no,
                    business,
                    operationType
                )
            )
        }
        fun requestRegisterBean(carNumber: String,evaluateStartTime: String):BaseRequestBody<RegisterBean>
        = BaseRequestBody(RegisterBean(carNumber,evaluateStartTime))

        fun checkOpenMerchantBean(identity_no: String):BaseRequestBody<CheckOpenMerchantBean>
        = BaseRequestBody(CheckOpenMerchantBean(identity_no))

        fun driverOrderConfirmBean(orderId: String,service_no: String):BaseRequestBody<DriverOrderBean>
        = BaseRequestBody(DriverOrderBean(orderId,service_no))

        // It takes the same three arguments as getDistributionInfo but wraps them in
        // ChannelSwitchData.
        fun getChannelSwitchData(
            channel: String,
            service_no: String,
            switchStatus: String
        ): BaseRequestBody<ChannelSwitchData> {
            return BaseRequestBody(
                ChannelSwitchData(
                    channel,
                    service_no,
                    switchStatus
                )
            )
        }
        // channel and position are passed by position.
        fun getNineData(
            channel: String,
            position: String
        ):BaseRequestBody<NineConfig>{
            return BaseRequestBody(
                NineConfig(
                    channel,
                    position
                )
            )
        }
        // The named argument binds orderNo to order_no whatever the payload's field order is.
        fun getOrderNo(orderNo: String):BaseRequestBody<OrderNoRequestData>
        = BaseRequestBody(OrderNoRequestData(order_no = orderNo))

        fun getOrderTripLine(orderId:String,tripData:String): BaseRequestBody<OrderTripLineRequestData>
        = BaseRequestBody(OrderTripLineRequestData(order_id=orderId,trip_data=tripData))

        // The six Strings are positional, so orderNo lands in the first field of
        // ChangeEndPointRequestData, which is order_id, and uid lands last.
        fun ChangeEndPoint(orderNo: String,
                            endPointAddress: String,
                            endPointName: String,
                            endPointLat: String,
                            endPointLng: String,
                            uid: String): BaseRequestBody<ChangeEndPointRequestData> {
            return BaseRequestBody(ChangeEndPointRequestData(orderNo,
                endPointAddress,
                endPointName,
                endPointLat,
                endPointLng,
                uid))
        }
        // channel defaults to an empty string when omitted but may still be passed as null; page
        // and orderType have no default.
        fun getWalletOrderList(channel: String?="", page: String?,orderType: String?): BaseRequestBody<IncomeIngRequestData> {
            return BaseRequestBody(IncomeIngRequestData(channel,page,orderType))
        }
        // The camelCase parameters are mapped by name to snake_case fields: clickTime becomes
        // click_time, autoReceived becomes auto_received, and the location point is stored under
        // lator.
        fun GrabOrder(autoReceived: String,orderNo: String,
                      drive_path: String,drive_duration: String,repeat_times:String,clickTime:String,
        driverLocationPoint: DriverLocationPoint):BaseRequestBody<GrabOrderRequestData>{
            return BaseRequestBody(GrabOrderRequestData(order_no = orderNo,drive_path = drive_path,
                drive_duration = drive_duration,repeat_times = repeat_times,click_time = clickTime,
                lator = driverLocationPoint,auto_received = autoReceived))
        }
        fun OffWork(): BaseRequestBody<OffWorkRequestData>{
            return BaseRequestBody(OffWorkRequestData())
        }

        // sex is the only non-null parameter here. area_info has no parameter and is always sent
        // as an empty string.
        fun AddIdentityInfo(driver_card_get_time: String?,driver_card_img_url: String?,driver_last_name: String?,driver_name: String?,
                            id_no: String?,
                            phone: String?,sex: Int,
                            id_card_front_url: String?,id_card_reverse_url: String?):
                            BaseRequestBody<AddIdentityInfoData>{
            return BaseRequestBody(AddIdentityInfoData(driver_card_get_time = driver_card_get_time,
                driver_card_img_url = driver_card_img_url,driver_last_name = driver_last_name,
                driver_name = driver_name,id_no = id_no,phone = phone,sex = sex,
                id_card_front_url = id_card_front_url,id_card_reverse_url = id_card_reverse_url,
                area_info = ""))
        }
        // The nullable paging values are passed through unchanged, so a null pageNum or pageSize
        // reaches the payload as null.
        fun QueryReserveList(areaCode: String?, pageNum: Int?, pageSize: Int?,sceneValue: String?):
                BaseRequestBody<ReserveData>{
            return BaseRequestBody(ReserveData(areaCode,pageNum,pageSize,sceneValue))
        }
        // All five nullable Strings are positional, in the order driverPhone, mobile,
        // monthOrderNo, orderNo, sceneValue.
        fun QueryFictitiousPhone(driverPhone: String?, mobile: String?, monthOrderNo: String?, orderNo: String?, sceneValue: String?):
                BaseRequestBody<FictitiousPhone>{
            return BaseRequestBody(FictitiousPhone(driverPhone,mobile,monthOrderNo,orderNo,sceneValue))
        }
        // Only the driver's phone is sent; the order is not identified in this payload.
        fun cancelOrder(driverPhone: String?): BaseRequestBody<CancelOrder> {
            return BaseRequestBody(CancelOrder(driverPhone))
        }

        fun DriverClaim(monthOrderNo: String?,orderNo: String?,sceneValue: String?):
                BaseRequestBody<ReserveDriverBean>{
            return BaseRequestBody(ReserveDriverBean(monthOrderNo,orderNo,sceneValue))
        }
        // starNum is the only non-nullable parameter; the other six may be null and are passed by
        // position.
        fun CounciRecordInfo(carNumber: String?,evaluateStartTime: String?,evaluateEndTime: String?,pageNum: String?,pageSize: String?,queryType: String?,starNum: String):
                BaseRequestBody<CounciRecordInfoData>{
            return BaseRequestBody(CounciRecordInfoData(carNumber,evaluateStartTime,evaluateEndTime,pageNum,pageSize,queryType,starNum))
        }
        // taxiNo, startTime, endTime, pageNum and pageSize are passed in that order.
        fun OperatingRecordInfo(taxiNo: String?,startTime: String?,endTime: String?,pageNum: String?,pageSize: String?):
                BaseRequestBody<OperatingRecordInfoData>{
            return BaseRequestBody(OperatingRecordInfoData(taxiNo,startTime,endTime,pageNum,pageSize))
        }

        // Named arguments tie each parameter to the field of the same name.
        fun AddCarInfo(
            car_number: String?,
            car_owner: String?,
            car_register_time: String?,
            driving_licenses_img_url: String?
        ): BaseRequestBody<AddCarInfoData> {
           return  BaseRequestBody(AddCarInfoData(car_number = car_number,car_owner = car_owner,
                car_register_time = car_register_time,driving_licenses_img_url = driving_licenses_img_url))
        }

        // All thirteen parameters are nullable Strings; the blank line only separates groups in
        // the signature.
        fun AddWorkInfo(
            area_name: String?,
            dept_description: String?,
            dept_name: String?,
            group_photo_img_url: String?,
            valid_card: String?,
            valid_card_date: String?,
            valid_card_img_url:String?,

            issued_by: String?,
            job_seniority_card_end_time: String?,
            job_seniority_card_image_url: String?,
            job_seniority_card_number: String?,
            job_seniority_card_start_time: String?,
            auth_driving_model: String?
        ): BaseRequestBody<AddWorkInfoData> {
            // Every field is set by name, so reordering the parameters above cannot misplace a
            // value.
            val data = AddWorkInfoData(
                area_name = area_name,
                dept_description = dept_description,
                dept_name = dept_name,
                group_photo_img_url = group_photo_img_url,
                valid_card = valid_card,
                valid_card_date = valid_card_date,
                valid_card_img_url = valid_card_img_url,
                issued_by = issued_by,
                job_seniority_card_end_time = job_seniority_card_end_time,
                job_seniority_card_image_url = job_seniority_card_image_url,
                job_seniority_card_number = job_seniority_card_number,
                job_seniority_card_start_time = job_seniority_card_start_time,
                auth_driving_model = auth_driving_model,
            )
            return BaseRequestBody(data)
        }

        // The payload is built with a single empty string argument.
        fun DeptNameInfo(): BaseRequestBody<DeptNameData> {
            return BaseRequestBody(DeptNameData(""))
        }
    }

}
