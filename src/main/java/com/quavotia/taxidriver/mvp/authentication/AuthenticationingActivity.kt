/*
 * Shows a read-only summary of the submitted verification data, read once from AuthInfoStore when
 * the screen is built. When no auth info is stored, nothing is set and the layout's own texts
 * stay. The screen has no action besides going back.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationingBinding

/**
 * 审核中 (status 1 or 6): the data the driver submitted, as the stored auth info holds it.
 */
class AuthenticationingActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authenticationing

    override fun saveData(savedInstanceState: Bundle?) {
        val binding = ActivityAuthenticationingBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationing.setLeftIconClickListener { finish() }
        AuthInfoStore.getAuthInfo()?.let {
            // The family name and given name are joined with no separator, so "张" and "三" give
            // "张三". Each further row shows one field of base_driver_situation as stored, without
            // formatting.
            binding.tvAuthenticationing31.text = it.driver_info.driver_last_name + it.driver_info.driver_name
            binding.tvAuthenticationing41.text = it.base_driver_situation.id_no
            binding.tvAuthenticationing51.text = it.base_driver_situation.car_number
            binding.tvAuthenticationing61.text = it.base_driver_situation.car_owner
            binding.tvAuthenticationing71.text = it.base_driver_situation.dept_name
            binding.tvAuthenticationing81.text = it.base_driver_situation.qualification_certificate_number
            binding.tvAuthenticationing91.text = it.base_driver_situation.valid_card
        }
    }

    companion object {
        fun startActivity() {
            ActivityHelper.start(AuthenticationingActivity::class.java)
        }
    }
}
