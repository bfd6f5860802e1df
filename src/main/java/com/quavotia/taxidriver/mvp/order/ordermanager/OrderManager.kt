/*
 * Holds the shown order and its activity, and turns screen actions into screen starts, phone calls
 * and one network request. cancelOrder is the only server call: success clears the stored ordering
 * order and closes the activity, and failure toasts the message. notifyOrderDetailsBean swaps the
 * order that later actions use. release drops the activity; after that, calling, closing and
 * toasting do nothing, while starting screens through ActivityHelper still works.
 */
package com.quavotia.taxidriver.mvp.order.ordermanager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.lib_common.app.base.IView
import com.quavotia.lib_common.app.utils.RxUtils
import com.quavotia.lib_common.http.RxNetObservable
import com.quavotia.taxidriver.app.api.ApiService
import com.quavotia.taxidriver.mvp.bnavigation.BdNavigationActivity
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity

/**
 * What the order screens do with the order they show: navigate, call the passenger, cancel, and
 * go on to the screen of the order's status.
 */
class OrderManager<T : Activity>(activity: T, bean: OrderDetailsBean) {

    private var activity: T? = activity

    @JvmField
    var mOrderDetailsBean: OrderDetailsBean = bean

    /**
     * These are instance fields marked JvmField, so Java callers read them as plain fields, for
     * example as goNavigation arguments.
     */
    @JvmField
    val NAVIGATION_FROM_IMMEDIATORDER_201 = 201

    @JvmField
    val NAVIGATION_FROM_PICKUPPASSAGER_202 = 202

    @JvmField
    val NAVIGATION_TYPE_PICKUPPASSAGER_301 = 301

    /** Opens navigation: [from] the screen that opens it, [type] 301 to pickup or 302 to the destination. */
    fun goNavigation(from: Int, type: Int) {
        ActivityHelper.start(
            BdNavigationActivity::class.java,
            mapOf("navigationFrom" to from, "navigationType" to type)
        )
    }

    @SuppressLint("MissingPermission")
    fun phoneCall(phone: String?) {
        // ACTION_CALL dials at once and needs the call-phone permission; a null phone is written
        // into the uri as the text null.
        activity?.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    /** Cancels the order with the reason [code]; the order in progress is cleared and the screen closes. */
    fun cancelOrder(code: Int) {
        val params = mapOf<String, Any>("order_id" to mOrderDetailsBean.order_id, "code" to code)
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().cancelOrder(params))
            .subscribe(object : RxNetObservable<Any>(activity as? IView) {
                override fun handleData(t: Any?) {
                    OrderingOrderStore.clearOrderingOrder()
                    activity?.finish()
                }

                override fun handleErr(errorCode: String?, msg: String?) {
                    activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                }
            })
    }

    /** Goes on to the screen of [status]: 100/110/200 pickup and trip, 202 collection. */
    fun orderJumpTo(status: String?, extras: Map<String, Any>?) {
        // Example: status 110 starts PickupPassengerActivity with the extras; any other status,
        // null included, starts nothing.
        when (status) {
            "100", "110", "200" -> ActivityHelper.start(PickupPassengerActivity::class.java, extras)
            "202" -> ActivityHelper.start(InitiateCollectionActivity::class.java, extras)
        }
    }

    /** Shows the passenger's phone tail number. */
    fun showPhoneNo(textView: TextView) {
        textView.text = "尾号${mOrderDetailsBean.passenger_tail_number}"
    }

    fun notifyOrderDetailsBean(bean: OrderDetailsBean) {
        // Later cancels and tail-number displays use this bean's order_id and tail number.
        mOrderDetailsBean = bean
    }

    /** The order details screen: the app has none yet. */
    fun goOrderDetails() {
    }

    fun release() {
        activity = null
    }
}
