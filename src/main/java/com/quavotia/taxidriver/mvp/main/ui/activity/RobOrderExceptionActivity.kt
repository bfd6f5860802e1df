/*
 * Shows the two checks that TaxiUtil reports as 1 when something is wrong, the floating-window
 * permission and the volume, along with a count of problems. Each check has a fix. showState runs
 * on every onResume, so returning from the permission settings redraws the page. fixVolume redraws
 * at once.
 */
package com.quavotia.taxidriver.mvp.main.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityRobOrderExceptionBinding
import com.quavotia.taxidriver.utils.TaxiUtil

/**
 * What keeps automatic grabbing from working and its fixes: the float window's permission (opens its
 * setting) and a too low volume (turned up); "一键修复" does both.
 */
class RobOrderExceptionActivity : BaseActivity() {

    private lateinit var binding: ActivityRobOrderExceptionBinding

    override fun layoutRes(): Int = R.layout.activity_rob_order_exception

    override fun saveData(savedInstanceState: Bundle?) {
        binding = ActivityRobOrderExceptionBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolTitle.setLeftIconClickListener { finish() }
        binding.tvFloat.setOnClickListener { fixFloat() }
        binding.tvVolume.setOnClickListener { fixVolume() }
        binding.btnExitLogin.setOnClickListener {
            // Volume goes first because it refreshes in place. The float fix may leave for
            // settings, and onResume redraws on return.
            fixVolume()
            fixFloat()
        }
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    private fun showState() {
        // For example, both checks warning gives "有2项…", and one warning gives 1.
        val floatWarn = TaxiUtil.get().checkFloatPermissionIsWarn(this) == 1
        val volumeWarn = TaxiUtil.get().checkTheVolumeIsTooLow(this) == 1
        binding.textView8.text = "悬浮窗权限"
        binding.tvFloat.text = if (floatWarn) "去开启" else "已开启"
        binding.textView15.text = "媒体音量"
        binding.tvVolume.text = if (volumeWarn) "去调高" else "正常"
        binding.textView28.text = "有${(if (floatWarn) 1 else 0) + (if (volumeWarn) 1 else 0)}项异常影响抢单"
        binding.btnExitLogin.text = "一键修复"
    }

    private fun fixFloat() {
        if (TaxiUtil.get().checkFloatPermissionIsWarn(this) == 1) {
            // Opens settings only while the check still warns, so an already granted permission
            // does nothing.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    private fun fixVolume() {
        TaxiUtil.get().setStreamVolume(this)
        showState()
    }
}
