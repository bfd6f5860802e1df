// What PermissionsDispatcher's processor generates for LeftMenusFragment (@RuntimePermissions),
// written out: the build's kapt cannot see the Android classes the processor's javac step needs.
@file:JvmName("LeftMenusFragmentPermissionsDispatcher")

package com.quavotia.taxidriver.mvp.main.ui.fragment.left

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * The request codes tell the two flows apart when results come back. Both flows ask for the same
 * two location permissions, so the code alone decides whether startEmptyCarActivity or
 * getPositionPermission runs after a grant.
 */
private const val REQUEST_STARTEMPTYCARACTIVITY: Int = 0

private val PERMISSION_STARTEMPTYCARACTIVITY: Array<String> =
    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

private const val REQUEST_GETPOSITIONPERMISSION: Int = 1

private val PERMISSION_GETPOSITIONPERMISSION: Array<String> =
    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

/**
 * Runs startEmptyCarActivity at once if both location permissions are held. Otherwise, if the
 * system says a rationale should be shown, the fragment's showRationaleAll receives a request
 * object that can resume or cancel. Failing both, the system dialog opens directly with code 0.
 */
fun LeftMenusFragment.startEmptyCarActivityWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_STARTEMPTYCARACTIVITY)) {
        this.startEmptyCarActivity()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTEMPTYCARACTIVITY)) {
            this.showRationaleAll(LeftMenusFragmentStartEmptyCarActivityPermissionRequest(this))
        } else {
            this.requestPermissions(PERMISSION_STARTEMPTYCARACTIVITY, REQUEST_STARTEMPTYCARACTIVITY)
        }
    }
}

/**
 * Follows the same flow as the empty-car check, ending in getPositionPermission and using request
 * code 1.
 */
fun LeftMenusFragment.getPositionPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_GETPOSITIONPERMISSION)) {
        this.getPositionPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GETPOSITIONPERMISSION)) {
            this.showRationaleAll(LeftMenusFragmentGetPositionPermissionPermissionRequest(this))
        } else {
            this.requestPermissions(PERMISSION_GETPOSITIONPERMISSION, REQUEST_GETPOSITIONPERMISSION)
        }
    }
}

/**
 * Must be fed the fragment's permission results; codes other than 0 and 1 are ignored. A denial
 * counts as never-ask-again when no rationale would be shown any more, and as a plain denial
 * otherwise.
 */
fun LeftMenusFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTEMPTYCARACTIVITY -> {
            // verifyPermissions holds only when every result is a grant, so one denied location
            // permission counts as a denial.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.startEmptyCarActivity()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTEMPTYCARACTIVITY)) {
                    this.getPermissionNeverAskAgain()
                } else {
                    this.getPermissionDenied()
                }
            }
        }
        REQUEST_GETPOSITIONPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.getPositionPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GETPOSITIONPERMISSION)) {
                    this.getPermissionNeverAskAgain()
                } else {
                    this.getPermissionDenied()
                }
            }
        }
    }
}

/**
 * Holds the fragment weakly so a pending rationale does not keep it alive; once the fragment is
 * gone, proceed and cancel do nothing. proceed opens the system dialog, and cancel reports a
 * denial.
 */
private class LeftMenusFragmentStartEmptyCarActivityPermissionRequest(target: LeftMenusFragment) : PermissionRequest {
    private val weakTarget: WeakReference<LeftMenusFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_STARTEMPTYCARACTIVITY, REQUEST_STARTEMPTYCARACTIVITY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.getPermissionDenied()
    }
}

private class LeftMenusFragmentGetPositionPermissionPermissionRequest(target: LeftMenusFragment) : PermissionRequest {
    private val weakTarget: WeakReference<LeftMenusFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_GETPOSITIONPERMISSION, REQUEST_GETPOSITIONPERMISSION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.getPermissionDenied()
    }
}
