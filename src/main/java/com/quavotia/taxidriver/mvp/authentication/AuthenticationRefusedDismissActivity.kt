/*
 * Shows why the review sent the driver's data back and starts the resubmission. The reason comes
 * from the stored auth info, read once when the screen is built. With no stored info the text is
 * set to null, and a TextView shows null as empty. The phone for the next step comes from
 * UserInfoStore.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationRefusedDismissBinding
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseDismissActivity

/**
 * 资料被驳回 (status 7): the reviewer's reason; the button starts the resubmission at the vehicle
 * step, refilled with what was submitted.
 */
class AuthenticationRefusedDismissActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authentication_refused_dismiss

    override fun saveData(savedInstanceState: Bundle?) {
        val binding = ActivityAuthenticationRefusedDismissBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationRefused.setLeftIconClickListener { finish() }
        binding.tvAuthenticationRefused4.text = AuthInfoStore.getAuthInfo()?.base_driver_situation?.audit_msg
        binding.btnAuthenticationRefused.setOnClickListener {
            // Status 3 is what makes DrivingLicenseActivity's initView refill the form from
            // AuthInfoStore. This screen is finished so that going back from the vehicle step does
            // not return to it.
            DrivingLicenseDismissActivity.startActivity(UserInfoStore.getPhone(), 3)
            finish()
        }
    }

    companion object {
        fun startActivity() {
            ActivityHelper.start(AuthenticationRefusedDismissActivity::class.java)
        }
    }
}
