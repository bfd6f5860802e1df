/*
 * Asks the server which car the driver is bound to when the screen opens, and again whenever
 * RECHOISE_CAR is posted. A bound plate shows in the top row. Binding a typed plate posts
 * EVENT_CHOISE_CAR_SUCCESS and closes the screen. Tapping the row gets the driver off the car,
 * posts "-1" and queries again. Every call sends the driver's service card number.
 */
package com.quavotia.taxidriver.mvp.choisecar.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.bus.RECHOISE_CAR
import com.quavotia.common.common.constant.Constants
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.lib_common.app.utils.RxUtils
import com.quavotia.lib_common.http.RxNetObservable
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.ApiService
import com.quavotia.taxidriver.databinding.ActivityChoiseCarBinding
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarBean
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean

/**
 * 选择车辆: shows the car the driver is bound to (tap it to get off it), or takes a plate and
 * binds it, telling the work panel through EVENT_CHOISE_CAR_SUCCESS.
 */
class ChoiseCarActivity : BaseActivity() {

    /**
     * Set in saveData before any listener or query can use it.
     */
    private lateinit var binding: ActivityChoiseCarBinding

    override fun layoutRes(): Int = R.layout.activity_choise_car

    override fun saveData(savedInstanceState: Bundle?) {
        binding = ActivityChoiseCarBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.ivChoisecarClear.setOnClickListener { binding.etChoisecar.setText("") }
        binding.btnChoisecarNext.setOnClickListener { confirmVehicleUse() }
        binding.clChoisecar1.setOnClickListener { driverOffLine() }
        // The car was changed elsewhere (push "2000"): ask again which car is bound.
        LiveEventBus.get(RECHOISE_CAR, Boolean::class.javaObjectType).observeSticky(this) { queryVehicleStatus() }
        queryVehicleStatus()
    }

    /**
     * A new map on each call, so confirmVehicleUse can add taxi_no without affecting the other
     * requests.
     */
    private fun params(): MutableMap<String, Any> =
        mutableMapOf("service_no" to UserInfoStore.serviceCardNo)

    private fun queryVehicleStatus() {
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().queryVehicleStatus(params()))
            .subscribe(object : RxNetObservable<ChoiseCarBean>(null, false) {
                override fun handleData(t: ChoiseCarBean?) {
                    val carNo = t?.taxi_no
                    // A null or empty plate hides the row. For example, "" gives GONE and "A12345"
                    // shows the row with that text.
                    binding.clChoisecar1.visibility = if (carNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvChoisecar1.text = carNo ?: ""
                }

                // On an error the row is hidden, as if no car were bound.
                override fun handleErr(errorCode: String?, msg: String?) {
                    binding.clChoisecar1.visibility = View.GONE
                }
            })
    }

    private fun confirmVehicleUse() {
        val carNo = binding.etChoisecar.text.toString().trim()
        // Input of spaces only trims to empty and gets this toast without any request.
        if (carNo.isEmpty()) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show()
            return
        }
        val map = params()
        map["taxi_no"] = carNo
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().confirmVehicleUse(map))
            .subscribe(object : RxNetObservable<Any>(null, false) {
                override fun handleData(t: Any?) {
                    LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean::class.java)
                        .post(ChoiseCarSuccessBean(carNo))
                    // The screen closes only after a successful binding. On an error it stays open
                    // with the typed plate, so the driver can retry.
                    finish()
                }

                override fun handleErr(errorCode: String?, msg: String?) {
                    Toast.makeText(this@ChoiseCarActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun driverOffLine() {
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().driverOffLine(params()))
            .subscribe(object : RxNetObservable<Any>(null, false) {
                override fun handleData(t: Any?) {
                    // "-1": the work panel clears the stored car.
                    LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean::class.java)
                        .post(ChoiseCarSuccessBean("-1"))
                    // Asks again after getting off the car, so the row follows the server rather
                    // than being hidden locally.
                    queryVehicleStatus()
                }

                override fun handleErr(errorCode: String?, msg: String?) {
                    Toast.makeText(this@ChoiseCarActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
