/*
 * Shows a QR login confirmation page whose texts are all set in code. The title arrow, the accept
 * button and cancel each only call finish(), so every choice simply closes the page.
 */
package com.quavotia.taxidriver.mvp.main.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityScanBinding

/**
 * Confirms a login on another device by QR code (CODE_KEY); the server has no such request, so
 * accepting and cancelling both close it.
 */
class ScanActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_scan

    override fun saveData(savedInstanceState: Bundle?) {
        val binding = ActivityScanBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.tvBasetitle.text = "扫码登录"
        binding.tvStatusScan.text = "确认在其他设备上登录？"
        binding.btnAccept.text = "确认登录"
        binding.tvCancelScan.text = "取消"
        binding.ivBasetitleLeft.setOnClickListener { finish() }
        binding.btnAccept.setOnClickListener { finish() }
        binding.tvCancelScan.setOnClickListener { finish() }
    }
}
