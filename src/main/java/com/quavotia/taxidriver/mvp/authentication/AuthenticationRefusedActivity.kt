/*
 * Shows the reviewer's message from the stored auth info and sends the driver back to the identity
 * step; startActivity opens it through ActivityHelper without extras.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationRefusedBinding
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity

/**
 * 认证未通过 (status 3): the reviewer's reason; the button opens the identity step again, refilled
 * with what was submitted.
 */
class AuthenticationRefusedActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authentication_refused

    override fun saveData(savedInstanceState: Bundle?) {
        val binding = ActivityAuthenticationRefusedBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationRefused.setLeftIconClickListener { finish() }
        // When the auth info, the driver situation or the message is null, the text is left empty.
        binding.tvAuthenticationRefused4.text = AuthInfoStore.getAuthInfo()?.base_driver_situation?.audit_msg
        binding.btnAuthenticationRefused.setOnClickListener {
            // Hands on the same status 3 that this screen stands for.
            DriverLicenseActivity.startActivity(UserInfoStore.getPhone(), 3)
            // Finishing here means that backing out of the identity step does not return to this
            // screen.
            finish()
        }
    }

    companion object {
        fun startActivity() {
            ActivityHelper.start(AuthenticationRefusedActivity::class.java)
        }
    }
}
