// What PermissionsDispatcher's processor generates for BdNavigationActivity (@RuntimePermissions),
// written out: the build's kapt cannot see the Android classes the processor's javac step needs.
@file:JvmName("BdNavigationActivityPermissionsDispatcher")

package com.quavotia.taxidriver.mvp.bnavigation

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * Request code 0 marks the call-passenger request. onRequestPermissionsResult ignores every other
 * code.
 */
private const val REQUEST_CALLPASSENGER: Int = 0

private val PERMISSION_CALLPASSENGER: Array<String> = arrayOf("android.permission.CALL_PHONE")

/**
 * When the permission is granted, the call is made at once. When a rationale is due,
 * showRationaleCallPassenger gets a request object whose proceed asks the system and whose cancel
 * reports a denial. Otherwise the system is asked directly.
 */
fun BdNavigationActivity.callPassengerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CALLPASSENGER)) {
        this.callPassenger()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CALLPASSENGER)) {
            this.showRationaleCallPassenger(BdNavigationActivityCallPassengerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER)
        }
    }
}

/**
 * Must be called from the activity's own onRequestPermissionsResult. A denial without a rationale
 * left means the driver chose never to be asked again, so onPermissionNeverAskAgain runs; any
 * other denial runs callPassengerDenied.
 */
fun BdNavigationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CALLPASSENGER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.callPassenger()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CALLPASSENGER)) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.callPassengerDenied()
                }
            }
        }
    }
}

/**
 * Holds the activity weakly, so a pending rationale does not keep it alive; once the activity is
 * gone, proceed and cancel do nothing.
 */
private class BdNavigationActivityCallPassengerPermissionRequest(target: BdNavigationActivity) : PermissionRequest {
    private val weakTarget: WeakReference<BdNavigationActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPASSENGER, REQUEST_CALLPASSENGER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.callPassengerDenied()
    }
}
