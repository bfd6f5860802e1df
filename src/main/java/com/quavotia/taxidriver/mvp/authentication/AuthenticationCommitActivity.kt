/*
 * Success screen of the verification flow: the title bar's back icon and the return button both
 * finish it. startActivity opens it through ActivityHelper with the phone and audit status as
 * extras.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationCommitBinding

/**
 * 提交成功: the verification data was submitted; the button goes back home.
 */
class AuthenticationCommitActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authentication_commit

    override fun saveData(savedInstanceState: Bundle?) {
        // The binding takes the first child of the window's content frame, so that child must be
        // the root of this layout.
        val binding = ActivityAuthenticationCommitBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationCommit.setLeftIconClickListener { finish() }
        binding.btnReturnHome.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"

        fun startActivity(phone: String, auditStatus: Int) {
            ActivityHelper.start(
                AuthenticationCommitActivity::class.java,
                hashMapOf<String, Any>(EXTRA_PHONE to phone, EXTRA_AUDIT_STATUS to auditStatus)
            )
        }
    }
}
