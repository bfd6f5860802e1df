/*
 * Entry screen of verification: the back icon finishes it, and the button starts
 * DriverLicenseActivity for the stored phone while this screen stays underneath.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationNeedDataBinding
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity

/**
 * 司机认证: asks the driver to get verified; the button opens the identity step.
 */
class AuthenticationNeedDataActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authentication_need_data

    override fun saveData(savedInstanceState: Bundle?) {
        // The content frame's first child must be the root of this layout for the binding to work.
        val binding = ActivityAuthenticationNeedDataBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationNeedData.setLeftIconClickListener { finish() }
        binding.btnStartCertification.setOnClickListener {
            // Passes -1 as the audit status here, while the refused screen passes 3.
            DriverLicenseActivity.startActivity(UserInfoStore.getPhone(), -1)
        }
    }
}
