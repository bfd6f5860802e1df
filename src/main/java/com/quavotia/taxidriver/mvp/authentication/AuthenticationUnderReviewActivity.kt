/*
 * Tells the driver the data is under review. The caller passes the status and the message as
 * extras through startActivity. The screen only reads them, and both the toolbar icon and the
 * button just finish it.
 */
package com.quavotia.taxidriver.mvp.authentication

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityAuthenticationUnderReviewBinding

/**
 * 审核中 (status 5, 11, or 12 with the message of the manual review); the button goes back home.
 */
class AuthenticationUnderReviewActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_authentication_under_review

    override fun saveData(savedInstanceState: Bundle?) {
        val binding = ActivityAuthenticationUnderReviewBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolAuthenticationRefused.setLeftIconClickListener { finish() }
        // Only the manual review (12) has a message of its own.
        binding.tvAuthenticationRefused12.text = intent.getStringExtra(EXTRA_MSG)
        // The status defaults to 11 when the extra is missing. For example, startActivity() with
        // no arguments sends 11 and an empty message, so the message row is hidden, while
        // startActivity(12, msg) shows msg.
        binding.tvAuthenticationRefused12.visibility =
            if (intent.getIntExtra(EXTRA_STATUS, 11) == 12) View.VISIBLE else View.GONE
        binding.btnAuthenticationRefused.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_STATUS = "extra_status"
        private const val EXTRA_MSG = "extra_msg"

        fun startActivity(status: Int = 11, msg: String = "") {
            ActivityHelper.start(
                AuthenticationUnderReviewActivity::class.java,
                hashMapOf<String, Any>(EXTRA_STATUS to status, EXTRA_MSG to msg)
            )
        }
    }
}
