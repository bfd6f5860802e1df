/*
 * Wraps an optional FragmentActivity; request and the dialog methods return at once without it.
 * Each request shows a shared top note with the reason and registers a one-off launcher on the
 * activity's result registry. It then launches the system prompt; in the callback it unregisters,
 * hides the note and reports the permissions now held. request and ask differ in what they report
 * when nothing is granted. The same object shows and removes a small overlay window, and release
 * removes both the overlay and the note.
 */
package com.quavotia.taxidriver.common.widgets.permission.privacy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.common.dialog.MessageDialog
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.permission.Consumer

/**
 * Asks for runtime permissions by kind (1 camera, 2 storage), telling the driver why in a note at
 * the top of the screen while the system asks; the consumer gets the permissions granted.
 */
class PermissionStrategy private constructor(private val activity: FragmentActivity?) {

    private val reasonText: TextView by lazy { TextView(activity).apply { setPadding(32, 24, 32, 24) } }

    /** The note with the reason, shown while the system dialog is up. */
    val permissionCornerDialog: BaseDialog by lazy {
        // The non-null assertion means the note may be touched only while activity is set, which
        // the callers check first.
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
        // When everything is already held, the system prompt is skipped. An unknown type gives an
        // empty list, which also lands here and reports an empty list with isAll true.
        if (permissions.all { granted(it) }) {
            consumer.accept(permissions, true)
            return
        }
        reasonText.text = reason
        permissionCornerDialog.show()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry with its own key, instead of through
        // registerForActivityResult, works at any point in the lifecycle but needs the unregister
        // in the callback. The nanoTime key keeps requests made at the same time apart.
        launcher = activity.activityResultRegistry.register(
            "permission_strategy_" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            permissionCornerDialog.dismiss()
            val granted = permissions.filter { granted(it) }
            // When nothing is granted, the consumer is never called. For example, type 2 with only
            // read storage granted reports that one permission with isAll false.
            if (granted.isNotEmpty()) {
                consumer.accept(granted, granted.size == permissions.size)
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    /**
     * Reads the current state rather than the prompt's own result map, so permissions granted
     * earlier count too.
     */
    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_GRANTED

    private fun permissionsOf(type: Int): List<String> = when (type) {
        1 -> listOf(Manifest.permission.CAMERA)
        2 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> emptyList()
    }

    /** Asks at once for the permissions of several kinds (see request). */
    fun requestulti(reason: String, consumer: Consumer, vararg types: Int) {
        // For example, types 1 and 2 flatten to camera plus both storage permissions; unknown
        // types add nothing, and an empty result returns without calling the consumer.
        val permissions = types.flatMap { permissionsOf(it) }
        if (permissions.isEmpty()) return
        // Unlike request, the consumer is called even when nothing is granted, getting an empty
        // list and isAll false.
        ask(reason, permissions) { granted -> consumer.accept(granted, granted.size == permissions.size) }
    }

    /** Asks for the notification permission (Android 13 on), then runs next whatever the answer. */
    fun noticePermission(next: () -> Unit) {
        // Below Android 13, notifications need no runtime grant, so next runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            next()
            return
        }
        // The callback ignores the list, so a refusal continues exactly as a grant does.
        ask("需要通知权限，用于提醒您新的订单", listOf(Manifest.permission.POST_NOTIFICATIONS)) { next() }
    }

    /** Asks for the location in the background (Android 10 on), then runs next whatever the answer. */
    fun backgroundPermisson(force: Boolean, next: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            next()
            return
        }
        ask("需要后台定位权限，用于在后台接收附近的订单", listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) { next() }
    }

    /**
     * Tells the driver that orders are heard in the background only with the float window, and
     * opens its setting on confirm; without force it shows only while the window is not allowed.
     */
    fun floatHintDialog(force: Boolean, state: FloatStrategyUntils.IAgreementState) {
        val activity = activity ?: return
        // Without force, an already allowed window skips the dialog, and neither callback runs.
        if (!force && Settings.canDrawOverlays(activity)) return
        MessageDialog.Builder(activity)
            .setTitle("悬浮窗权限")
            .setContent("开启悬浮窗后，应用在后台时也能及时收到订单")
            .setCancelText(activity.getString(R.string.quxiao))
            .setConfirmText(activity.getString(R.string.queding))
            .setCancelClickListener { dialog, _ ->
                dialog?.dismiss()
                state.onRefuse()
            }
            .setConfirmClickListener { dialog, _ ->
                dialog?.dismiss()
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
                // onAgree runs as soon as the settings page opens, before the driver has changed
                // anything there.
                state.onAgree()
            }
            .show()
    }

    private var floatView: TextView? = null

    /** Shows the float window (the app is in the background), when it is allowed. */
    fun floatShow() {
        val activity = activity ?: return
        // An overlay already added, or one not allowed, leaves things as they are, so repeated
        // calls add at most one view.
        if (floatView != null || !Settings.canDrawOverlays(activity)) return
        val view = TextView(activity.applicationContext).apply {
            text = activity.getString(R.string.app_name)
            setBackgroundColor(0xCCFFFFFF.toInt())
            setPadding(24, 12, 24, 12)
        }
        // An application overlay that never takes focus, so key input goes to the window behind
        // it; it sits at the right edge, centred vertically.
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        windowManager()?.addView(view, params)
        floatView = view
    }

    /** Takes the float window away (the app is in front again). */
    fun floatHint() {
        floatView?.let { windowManager()?.removeView(it) }
        floatView = null
    }

    fun release() {
        floatHint()
        // Reading the note builds it if it was never built, and the activity check keeps that from
        // hitting the null assertion.
        if (activity != null && permissionCornerDialog.isShowing) {
            permissionCornerDialog.dismiss()
        }
    }

    private fun windowManager(): WindowManager? =
        activity?.applicationContext?.getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager

    /** Shows the reason while the system asks for permissions; onResult gets those granted. */
    private fun ask(reason: String, permissions: List<String>, onResult: (List<String>) -> Unit) {
        val activity = activity ?: return
        if (permissions.all { granted(it) }) {
            onResult(permissions)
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
            onResult(permissions.filter { granted(it) })
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        /**
         * with is the only way to get an instance, since the constructor is private; a null
         * activity is accepted and checked by each method.
         */
        @JvmStatic
        fun with(activity: FragmentActivity?): PermissionStrategy = PermissionStrategy(activity)
    }
}
