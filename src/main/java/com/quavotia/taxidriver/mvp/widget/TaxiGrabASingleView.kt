/*
 * Picks one of three messages, checking the audit status first and the driver status second.
 */
package com.quavotia.taxidriver.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.model.bean.AuthInfoBean

/**
 * The line over the grab list that tells the driver whether orders can come in now.
 */
class TaxiGrabASingleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setData(driverStatus: DriverStatus, authInfoBean: AuthInfoBean?) {
        text = when {
            // Any audit_status other than 2 shows the authentication message, whatever the driver
            // status. That includes a null authInfoBean or a null base_driver_situation.
            authInfoBean?.base_driver_situation?.audit_status != 2 -> "认证通过后才能接单"
            // Once the audit check passes, DriverStatus.GO_WORK asks the driver to go out. Every
            // other status says orders are being listened for.
            driverStatus == DriverStatus.GO_WORK -> "出车后开始听单"
            else -> "听单中，请留意新订单"
        }
    }
}
