/*
 * Logs in in two steps, keyed only on whether the code row llLoginEditCode is visible. While it is
 * hidden the button asks the presenter for a code. While it is visible the button logs in with
 * phone and code. sendCodeSuccess reveals the row, and any edit to the phone hides it again.
 * loginFailed sends the driver on to licence verification with the phone and audit status.
 */
package com.quavotia.taxidriver.mvp.login.ui.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.quavotia.lib_common.app.base.BaseActivity
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityLoginByCodeBinding
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity
import com.quavotia.taxidriver.mvp.login.contract.LoginContract
import com.quavotia.taxidriver.mvp.login.presenter.LoginPresenter
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo
import com.quavotia.taxidriver.mvp.web.H5JumpHelper

/**
 * Log in by SMS code: the phone is sent for a code, the code row shows, then phone and code log in.
 * Opened by the login action (com.quavotia.taxidriver.login).
 */
class LoginByCodeActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    private lateinit var binding: ActivityLoginByCodeBinding

    override fun getLayoutResId(): Int = R.layout.activity_login_by_code

    override fun initPresenter() {
        mPresenter = LoginPresenter(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val content = window.decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // Binds to the view already set as content, the first child of the content frame, instead
        // of inflating a second copy of the layout.
        binding = ActivityLoginByCodeBinding.bind(content.getChildAt(0))
        // The screen opens at the send-code step.
        binding.llLoginEditCode.visibility = View.GONE
        binding.tvLoginAgreement.setOnClickListener { H5JumpHelper.goAgreement(this) }
        binding.btnLogin.setOnClickListener { login() }
        // A changed number needs its own code: back to the send-code step.
        binding.etLoginPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any change, even one character, hides the row, so the next tap requests a new code
            // for the new number. The code field keeps its old text.
            override fun afterTextChanged(s: Editable?) {
                binding.llLoginEditCode.visibility = View.GONE
                binding.btnLogin.setText(R.string.login_next)
            }
        })
    }

    override fun initData() {}

    private fun login() {
        // Checked before both steps, so neither a code request nor a login is made without the
        // agreement ticked.
        if (!binding.cbLoginAgreement.isChecked) {
            showMsg(R.string.login_agreement_unchecked)
            return
        }
        val phone = binding.etLoginPhoneNumber.text.toString().trim()
        // The row's visibility is the only step state: after sendCodeSuccess it is VISIBLE, so the
        // same button logs in.
        if (binding.llLoginEditCode.visibility != View.VISIBLE) {
            mPresenter.loginSendCode(mutableMapOf<String, Any>("phone" to phone))
        } else {
            val code = binding.etLoginPhoneCode.text.toString().trim()
            mPresenter.loginByCode(mutableMapOf<String, Any>("phone" to phone, "code" to code), 1)
        }
    }

    /** Not approved yet: the driver goes on with the verification. */
    override fun loginFailed(audit_status: Int) {
        // The phone is read from the field again when the callback arrives, trimmed as in login().
        DriverLicenseActivity.startActivity(binding.etLoginPhoneNumber.text.toString().trim(), audit_status)
    }

    override fun sendCodeSuccess() {
        binding.llLoginEditCode.visibility = View.VISIBLE
        binding.btnLogin.setText(R.string.login_login)
    }

    /**
     * Required by LoginContract.View; this screen shows no member info or countdown.
     */
    override fun getMemberInfo(data: MemberInfo?) {}

    override fun updateTimer(time: Int) {}

    override fun getOverridePendingTransitionMode(): BaseActivity.TransitionMode = BaseActivity.TransitionMode.FADE

    override fun toggleOverridePendingTransition(): Boolean = false
}
