/*
 * Builds two message dialogs for refused permissions, each putting the caller's text in front of a
 * fixed sentence. One sends the driver to the system details page of this app; the other leaves
 * the retry to the caller.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.common.dialog.MessageDialog

/**
 * Tells the driver a permission was refused for good, and offers the app's settings page to
 * grant it there.
 */
object PermissionSettingDialog {

    /** [what] names the use, e.g. "拨打电话". */
    fun showSetting(context: Context, what: String) {
        MessageDialog.Builder(context)
            .setContent("${what}需要的权限已被拒绝，请在设置中开启")
            .setCancelText("取消")
            .setConfirmText("去设置")
            .setConfirmClickListener { dialog, _ ->
                dialog?.dismiss()
                // FLAG_ACTIVITY_NEW_TASK lets the page open even when the context is not an
                // activity, such as the application context.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .show()
    }

    /** [what] names the use; the driver may ask again (onRetry gets the dialog) or leave it. */
    fun showHint(context: Context, what: String, onRetry: (BaseDialog) -> Unit) {
        // The confirm click does not dismiss the dialog itself; onRetry gets the dialog and
        // decides whether to close it.
        MessageDialog.Builder(context)
            .setContent("${what}需要的权限未开启，请允许后再试")
            .setCancelText("取消")
            .setConfirmText("重新授权")
            .setConfirmClickListener { dialog, _ -> dialog?.let(onRetry) }
            .show()
    }
}
