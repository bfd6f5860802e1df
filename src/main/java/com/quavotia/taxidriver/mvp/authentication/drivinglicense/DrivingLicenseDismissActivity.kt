/*
 * Reuses the whole vehicle form of DrivingLicenseActivity, with its draft saving and uploads, and
 * changes only the screen that follows a saved car. The phone and the audit status pass through
 * unchanged to the resubmitted qualification step.
 */
package com.quavotia.taxidriver.mvp.authentication.drivinglicense

import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity.Companion.EXTRA_AUDIT_STATUS
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity.Companion.EXTRA_PHONE
import com.quavotia.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateDismissActivity

/**
 * The vehicle step of a resubmission after the review sent the data back (status 7); it leads to
 * the resubmitted qualification step.
 */
class DrivingLicenseDismissActivity : DrivingLicenseActivity() {

    /**
     * Runs from the parent's addSuccess observer, using the phone and auditStatus that the parent
     * read in saveData.
     */
    override fun nextStep() {
        QualificationCertificateDismissActivity.startActivity(phone, auditStatus)
    }

    companion object {
        /**
         * Uses the parent's extra keys, so the inherited saveData reads them unchanged.
         */
        fun startActivity(phone: String, auditStatus: Int) {
            ActivityHelper.start(
                DrivingLicenseDismissActivity::class.java,
                hashMapOf<String, Any>(EXTRA_PHONE to phone, EXTRA_AUDIT_STATUS to auditStatus)
            )
        }
    }
}
