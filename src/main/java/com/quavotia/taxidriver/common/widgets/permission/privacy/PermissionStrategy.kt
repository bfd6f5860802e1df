package com.quavotia.taxidriver.common.widgets.permission.privacy

import android.Manifest
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.common.widgets.permission.Consumer

/**
 * Asks for runtime permissions by kind (1 camera, 2 storage), telling the driver why in a note at
 * the top of the screen while the system asks; the consumer gets the permissions granted.
 */
class PermissionStrategy private constructor(private val activity: FragmentActivity?) {

    private val reasonText: TextView by lazy { TextView(activity).apply { setPadding(32, 24, 32, 24) } }

    /** The note with the reason, shown while the system dialog is up. */
    val permissionCornerDialog: BaseDialog by lazy {
        BaseDialog.Builder<Any>(activity!!)
            .also {
                it.setContentView(reasonText)
                it.setGravity(Gravity.TOP)
                it.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                it.setCanceledOnTouchOutside(false)
            }
            .create()
    }

    fun request(reason: String, type: Int, consumer: Consumer) {
        val activity = activity ?: return
        val permissions = permissionsOf(type)
        if (permissions.all { granted(it) }) {
            consumer.accept(permissions, true)
            return
        }
        reasonText.text = reason
        permissionCornerDialog.show()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_strategy_" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            permissionCornerDialog.dismiss()
            val granted = permissions.filter { granted(it) }
            if (granted.isNotEmpty()) {
                consumer.accept(granted, granted.size == permissions.size)
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_GRANTED

    private fun permissionsOf(type: Int): List<String> = when (type) {
        1 -> listOf(Manifest.permission.CAMERA)
        2 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity?): PermissionStrategy = PermissionStrategy(activity)
    }
}
