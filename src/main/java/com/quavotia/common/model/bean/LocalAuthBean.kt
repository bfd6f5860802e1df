/*
 * Bundles three licence and work records into one mutable holder.
 */
package com.quavotia.common.model.bean

/**
 * Each part defaults to a new instance, so none starts null.
 */
data class LocalAuthBean(
    var driverLicenceBean: DriverLicenceBean = DriverLicenceBean(),
    var drivingLicenceBean: DrivingLicenceBean = DrivingLicenceBean(),
    var workInfoBean: WorkInfoBean = WorkInfoBean()
) {
}
