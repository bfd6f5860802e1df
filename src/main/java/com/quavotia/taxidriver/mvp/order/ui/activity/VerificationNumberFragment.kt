/*
 * Shows a dialog that slides in from the bottom and asks for the last four digits of
 * passengerPhone, then calls OnSuccessListener when the entry matches. The caller sets
 * passengerPhone and the listener, then calls show(). show() also schedules focus and the soft
 * keyboard for the code field. onViewCreated styles the status bar and wires the input widget. It
 * passes the widget four single-digit getters, and it checks the finished code against endCode.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.gyf.immersionbar.ImmersionBar
import com.quavotia.lib_common.ext.uiThreadDelay
import com.quavotia.lib_common.wigets.PhoneNewCode
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_verification_number.*

class VerificationNumberFragment : DialogFragment() {
    // Holds the dialog window captured in onStart; it is null until the dialog has started.
    private var window: Window? = null
    private var onSuccessListener: OnSuccessListener? = null
    // Must be set before the view is created, because initView reads code1..code4 once; endCode is
    // read again at every completed entry.
    var passengerPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.MapSearchDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            // The qualified name stores the Dialog's window into this fragment's field instead of
            // assigning the Dialog's own property to itself.
            this@VerificationNumberFragment.window = window
            window?.apply {
                setWindowAnimations(R.style.BottomAnimStyle)
            }
        }
    }

    // super.show commits a fragment transaction, but the views do not exist yet, so focusing the
    // code field has to be deferred.
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showInputKeyboard()
    }

    private fun showInputKeyboard() {
        // The 200 delay gives the transaction time to create the layout before the synthetic view
        // lookups run.
        uiThreadDelay(200) {
            et_verification_code.et_code.requestFocus()
            requireContext().showInput(et_verification_code.et_code)
        }
    }

    // Any failure to reach or use the input method service is caught and printed, so a missing
    // keyboard never aborts the dialog.
    private fun Context.showInput(view: View) {
        try {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verification_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView()
    }

    private fun initView() {
        et_verification_code.setOnInputListener(object :PhoneNewCode.OnInputListener{
            override fun onSuccess(code: String) {
                // For an 11-character phone like "12345678901", endCode is "8901", so only that
                // exact entry calls the listener; without a listener a match does nothing.
                if (TextUtils.equals(endCode, code)) {
                    onSuccessListener?.onSuccess()
                } else {
                    ToastUtils.showShortToast("手机后四位输入错误")
                }
            }

            override fun onInput() {

            }

        })
        // Passes the four characters produced by the getters below to the input widget.
        et_verification_code.setCode(code1,code2,code3,code4)
        cl_reset.setOnClickListener { et_verification_code.resetCode() }

        verificationToolBar.setLeftIconClickListener{
            // Dismisses only a dialog that exists and is still on screen.
            if (null != dialog && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    // For an 11-character phone, takes indices 7 to 10 (the last four); for any other length, the
    // whole string is compared.
    private val endCode:String
        get() {
            return if (passengerPhone.length == 11)
                passengerPhone.substring(7, 11)
            else
                passengerPhone
        }

    // For 11 characters, code1 to code4 are the single characters at indices 7, 8, 9 and 10. For
    // lengths above 2, they are the first four characters in order. Otherwise each getter returns
    // the whole string.
    private val code1:String
        get() {
            return if (passengerPhone.length == 11)
                passengerPhone.substring(7, 8)
            else if(passengerPhone.length>2){
                passengerPhone.substring(0,1)
            }else {
                passengerPhone
            }
        }

    private val code2:String
        get() {
            return if (passengerPhone.length == 11)
                passengerPhone.substring(8, 9)
            else if(passengerPhone.length>2){
                passengerPhone.substring(1,2)
            }else {
                passengerPhone
            }
        }

    private val code3:String
        get() {
            return if (passengerPhone.length == 11)
                passengerPhone.substring(9, 10)
            else if(passengerPhone.length>2){
                passengerPhone.substring(2,3)
            }else {
                passengerPhone
            }
        }

    private val code4:String
        get() {
            return if (passengerPhone.length == 11)
                passengerPhone.substring(10, 11)
            else if(passengerPhone.length>2){
                passengerPhone.substring(3,4)
            }else {
                passengerPhone
            }
        }

    /*
    * 初始化透明状态栏
    * */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(verificationToolBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    // Replaces any previous listener; only one is kept.
    fun setOnSuccessListener(onSuccessListener: OnSuccessListener){
        this.onSuccessListener = onSuccessListener
    }

    interface OnSuccessListener{
        fun onSuccess()
    }

}
