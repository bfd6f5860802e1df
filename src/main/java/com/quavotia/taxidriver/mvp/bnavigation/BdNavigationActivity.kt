/*
 * Runs the in-app turn-by-turn navigation screen for the driver's current order. It embeds the
 * Baidu route-guide view and moves the order forward from inside it. initViews configures the
 * navigation SDK, adds the guide view to fl_content and registers the car-navigation listener, the
 * guide listeners and a socket decoder observer. initData then asks the presenter for order
 * details, and orderDetails stores them, builds an OrderManager and labels the screen from intent
 * extras. A slide gesture picks the next order step from the loaded status string; the presenter's
 * success callbacks push a numeric state to the use-car manager and leave the screen. onDestroy
 * removes the registrations and releases the timer, order manager and speech engine.
 */
package com.quavotia.taxidriver.mvp.bnavigation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.baidu.navisdk.adapter.BNCarNaviListener
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRouteGuideManager
import com.baidu.navisdk.adapter.IBNaviListener
import com.baidu.navisdk.adapter.IBNaviViewListener
import com.baidu.navisdk.adapter.sl.BNWayPointInfo
import com.baidu.navisdk.adapter.struct.BNGuideConfig
import com.baidu.navisdk.adapter.struct.BNHighwayInfo
import com.baidu.navisdk.adapter.struct.BNRoadCondition
import com.baidu.navisdk.adapter.struct.BNaviInfo
import com.baidu.navisdk.adapter.struct.BNaviLocation
import com.baidu.navisdk.comapi.setting.BNCommSettingManager
import com.baidu.navisdk.ui.routeguide.model.RGLineItem
import com.baidu.trace.model.OnTraceListener
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.common.dialog.NomalDialog
import com.quavotia.common.model.net.CommonNetConstant
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.clickDelay
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.showToast
import com.quavotia.lib_common.app.base.BaseActivity
import com.quavotia.lib_common.app.utils.DataHelper
import com.quavotia.lib_common.app.utils.LogUtils
import com.quavotia.lib_common.app.utils.RxTimerUtils
import com.quavotia.lib_common.app.utils.TimeFormatUtils
import com.quavotia.lib_common.wigets.SlideRightViewDragHelper
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.lib_update.utils.DensityUtil
import com.quavotia.taxidriver.App
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.PermissionSettingDialog
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean
import com.quavotia.taxidriver.mvp.order.contract.NavigationContract
import com.quavotia.taxidriver.mvp.order.ordermanager.OrderManager
import com.quavotia.taxidriver.mvp.order.presenter.NavigationPresenter
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.quavotia.taxidriver.mvp.order.ui.view.CountDownCircleProgressbar
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity
import com.quavotia.taxidriver.mvp.upgps.NettyClient
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.common.utils.LogCcUtils as CcLog
import com.quavotia.taxidriver.utils.ToastUtils

import java.lang.ref.WeakReference

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class BdNavigationActivity : BaseActivity<NavigationPresenter>(), NavigationContract.View,
    OrderSocketObserve {

    private var traceListener: OnTraceListener? = null //轨迹服务监听器
    private var trackApp: App? = null
    private var serviceId: Long = 239364 //轨迹服务的service_id
    /**
     * Stays null until updateUI receives non-null order details. Until then, quitNavigation only
     * finishes, and the right title button and callPassenger show a toast instead of acting.
     */
    private var orderManager: OrderManager<BdNavigationActivity>? = null
    /**
     * Set only by orderDetails. Every request map and getOrderId send the order id "0" while this
     * is null.
     */
    private var orderDetailsBean: OrderDetailsBean? = null
    private val RESULTCODE_NAVIGATION = 0x66
    /**
     * True between onResume and onPause and false after onDestroy; it is read only by TimerNext's
     * log line.
     */
    private var isSurvival: Boolean = true
    /**
     * Both stay -1 until updateUI copies the intent extras "navigationFrom" and "navigationType",
     * which default to 0 when absent. quitNavigation compares navigationFrom with the OrderManager
     * origin constants; isDeliveryPassenger and comingToDestinationSpeak compare navigationType
     * with 302.
     */
    private var navigationFrom: Int = -1
    private var navigationType: Int = -1
    /**
     * Written by TimerNext on every tick and read back straight away to fill the wait-time text.
     * An empty value shows the "calculating" placeholder instead.
     */
    private var timeCount: String? = null//showAravedStartpoint的倒计时显示
    /**
     * Only one interval timer runs at a time: updateTimeCount cancels the previous one and
     * onDestroy cancels and clears it.
     */
    private var rxTimerUtils: RxTimerUtils? = null
    private var mSpeachManager: SpeechManager? = null
    private var orderStatus: String? = null
    /**
     * Shared with endPointChangeDialog through showEndPointChangeDialog. A repeated end-point
     * change restarts this countdown instead of stacking a second dialog.
     */
    private var countDownProgress: CountDownCircleProgressbar? = null//圆形计时器--终点修改提醒
    private var endPointChangeDialog: BaseDialog? = null
    private var mRouteGuideManager: IBNRouteGuideManager? = null
    /**
     * Taken once when the activity is constructed. The same manager receives the bnCarNaviListener
     * registration in initViews, the unregistration in onDestroy, and every updateOrder state
     * push.
     */
    private val ibnUseCarManager = BaiduNaviManagerFactory.getUseCarManager()

    override fun getLayoutResId(): Int {
        return R.layout.activity_bd_navigation
    }

    /**  #####作用 初始化注入
     */
    override fun initPresenter() {
        super.initPresenter()
        // The presenter gets this activity as its view. Its results come back through
        // orderDetails, arrivedStartPoint, pickUpPassenger and arrivedEndPoint.
        mPresenter = NavigationPresenter(this)
    }

    /** #######作用  初始化
     * @param savedInstanceState
     */
    override fun initViews(savedInstanceState: Bundle?) {
        BNCommSettingManager.getInstance().setVoiceMode(0)

        val professionalNaviSettingManager =
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager()

        //底部操作条暂时关闭
        professionalNaviSettingManager.enableBottomBarOpen(false)

        //更多设置暂时关闭
        professionalNaviSettingManager.enableMoreSettings(false)

        // Registered before the guide view is created and removed in onDestroy. Its
        // onRoutePlanSuccess is what calls setIconState to set the map icon and sync the order
        // state.
        ibnUseCarManager.registerCarNaviListener(bnCarNaviListener)

        //  设置全览界面展示模式：方向
        professionalNaviSettingManager.setFullViewMode(2, 1)

        professionalNaviSettingManager.setDayNightMode(2, 1)

        // This Bundle goes into BNGuideConfig through params(). Full-screen support is turned off
        // with the key below.
        val params = Bundle()
        // 设置横竖屏
        params.putBoolean(
            "is_support_full_screen",
            false
        )

        // The bottom-view callback hands the guide UI a transparent TextView with no text. It is
        // 80dp tall and spans the width with 20dp margins at start and end.
        val config = BNGuideConfig.Builder()
            .addBBottomViewCallback(object : IBNRouteGuideManager.NaviAddViewCallback {
                override fun getAddedView(): View {
                    val textView = TextView(this@BdNavigationActivity)
                    textView.background =
                        ContextCompat.getDrawable(this@BdNavigationActivity, R.color.transparent)
                    // This params shadows the outer Bundle of the same name: inside getAddedView
                    // it is the FrameLayout layout params.
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(this@BdNavigationActivity, 80f)
                    )
                    params.marginStart = DensityUtil.dip2px(this@BdNavigationActivity, 20f)
                    params.marginEnd = DensityUtil.dip2px(this@BdNavigationActivity, 20f)
                    textView.layoutParams = params
                    return textView
                }
            }).params(params).build()


        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager()

        //获取导航显示的View,并添加到指定父容器中
        val mView = mRouteGuideManager?.onCreate(this, config)
        // onCreate may return null. The view is then simply not added, but the guide listeners and
        // the socket observer are still registered below.
        if (mView != null) {
            findViewById<FrameLayout>(R.id.fl_content).addView(mView)
        }
        // Must run after mRouteGuideManager is assigned above, because both setters are called
        // through that reference.
        addNaviListener()
        // Paired with unRegisterDecoderObserve in onDestroy, so this activity stops observing once
        // it is destroyed.
        NettyClient.getInstance().registerDecoderObserve(this)

        val mSlideActionHelperNavi =
            findViewById<SlideRightViewDragHelper>(R.id.slide_action_helper_navi)
        // When the slider is released, the action comes from the loaded order status. "100" sends
        // arrived-at-pickup, "110" sends passenger-on-board, and "200" sends
        // arrived-at-destination. Any other status, or details not yet loaded, does nothing.
        mSlideActionHelperNavi.setOnReleasedListener {
            orderDetailsBean?.run {
                if (TextUtils.equals(this.order_status.status, "100")) {
                    this@BdNavigationActivity.arrivingStartPoint()
                } else if (TextUtils.equals(this.order_status.status, "110")) {
                    this@BdNavigationActivity.passengerInCar()
                } else if (TextUtils.equals(this.order_status.status, "200")) {
                    this@BdNavigationActivity.arrivingEndPoint()
                }
            }

        }

        // Placeholder wait text that stays until a TimerNext tick writes a formatted duration.
        findViewById<TextView>(R.id.tv_navigation_waittimes).text =
            String.format(
                "已等%1\$s",
                "计算中..."
            )

        if (intent.getIntExtra(
                "navigationVolume",
                0
            ) == 1
        ) {
            val queryService =
                LiveEventBus.get("GRAB_SUCCESS_COMPLETE", Boolean::class.java)
            queryService.observe(this, {

            })
        }

        initClick()
        // Must run during initViews: bnCarNaviListener.endPositionChangeEnd dereferences
        // mSpeachManager with !!.
        this.initSpeak()
    }

    private fun initClick() {
        // 返回
        val baseTitleText: TextView = findViewById(R.id.tv_basetitle_left)
        // The left title text leaves through quitNavigation, the same path used by the back key
        // and the guide's own back button.
        baseTitleText.clickDelay {
            quitNavigation()
        }
        val baseTitleBackText: TextView = findViewById(R.id.tv_basetitle_right)
        baseTitleBackText.setOnClickListener(View.OnClickListener {
            // Order details open only through OrderManager, which exists only after the order
            // details have loaded.
            if (this.orderManager != null) {
                orderManager?.goOrderDetails()
            } else {
                Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show()
            }
        })

        val ivNavigationPhone: ImageView = findViewById(R.id.iv_navigation_phone)
        ivNavigationPhone.clickDelay {
            callPassenger()
        }

        val llNaviCallPhone: LinearLayout = findViewById(R.id.ll_navi_call_phone)
        llNaviCallPhone.clickDelay {
            callPassenger()
        }

    }

    /**
     * Dials the mobile number from the loaded order details. It shows a "no phone" toast when the
     * details or the OrderManager are missing or the number is empty.
     */
    @NeedsPermission(value = [Manifest.permission.CALL_PHONE])
    @SuppressLint("MissingPermission")
    fun callPassenger() {
        if (this.orderManager != null && !TextUtils.isEmpty(orderDetailsBean?.mobile)) {
            this.orderManager?.phoneCall(orderDetailsBean?.mobile)
        } else {
            Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Leaves navigation according to navigationFrom. From 201, the guide is stopped and destroyed,
     * OrderManager routes by the stored order status, and the pickup screen opens with
     * isComeNavi=true. From 202, the same happens without the orderJumpTo call. Every other
     * origin, or a null OrderManager, only finishes the activity.
     */
    private fun quitNavigation() {
        if (this.orderManager != null && this.navigationFrom == orderManager!!.NAVIGATION_FROM_IMMEDIATORDER_201) {
            mRouteGuideManager?.onStop()
            mRouteGuideManager?.onDestroy(false)
            // The stored status from OrderingOrderStore, not this screen's loaded details, decides
            // where orderJumpTo goes.
            this.orderManager?.orderJumpTo(OrderingOrderStore.getStatus(), null)
            val tempMap = hashMapOf<String, Any>("isComeNavi" to true)
            ActivityHelper.start(PickupPassengerActivity::class.java, tempMap)
            finish()
            return
        } else {
            if (this.orderManager != null && this.navigationFrom == orderManager?.NAVIGATION_FROM_PICKUPPASSAGER_202) {
                mRouteGuideManager?.onStop()
                mRouteGuideManager?.onDestroy(false)
                val tempMap = hashMapOf<String, Any>("isComeNavi" to true)
                ActivityHelper.start(PickupPassengerActivity::class.java, tempMap)
            }
            finish()
            return
        }
    }


    //Android speak
    private fun initSpeak() {
        mSpeachManager = SpeechManager()
        mSpeachManager?.initTts()
    }

    /**  #######作用：初始化数据
     */
    override fun initData() {
        // Details are fetched only when a current order is stored and its id is not "0"; otherwise
        // the screen logs and finishes. If the stored order is null, the !! in the log line
        // throws, the catch logs the second message, and finish still runs.
        if (OrderingOrderStore.getOrderingOrder() != null && OrderingOrderStore.getOrderingOrder()?.order_id != "0") {
            val variableMap = mutableMapOf<String, Any>()
            variableMap["order_id"] = OrderingOrderStore.getOrderingOrder()!!.order_id
            // The request is asynchronous; its result arrives in orderDetails, which fills
            // orderDetailsBean and runs updateUI.
            mPresenter.getOrderDetails(variableMap)
        } else {
            try {
                CcLog.i(
                    TAG,
                    "导航页面异常-订单id为：" + OrderingOrderStore.getOrderingOrder()!!.order_id
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CcLog.i(TAG, "导航页面异常-再异常" + e.message)
            }
            finish()
        }
    }


    override fun onStart() {
        super.onStart()
        // Each lifecycle step is forwarded to the route guide manager so the embedded guide view
        // follows the activity.
        mRouteGuideManager?.onStart()
    }

    override fun onResume() {
        super.onResume()
        isSurvival = true
        mRouteGuideManager?.onResume()
        // The screen stays on only while the activity is resumed; onPause clears the flag again.
        this@BdNavigationActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        isSurvival = false
        mRouteGuideManager?.onPause()
        this@BdNavigationActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        isSurvival = false
        // The guide is destroyed first and the reference cleared, so any later forwarded lifecycle
        // or result call becomes a no-op.
        mRouteGuideManager?.onDestroy(true)
        mRouteGuideManager = null
        LogCcUtils.i(TAG, "onDestroy")
        LogCcUtils.i(TAG, "导航1-onDestroy（）")
        isSurvival = false
        LogUtils.i2("navigation onDestroy")
        // Undoes the two registrations made in initViews, then cancels the timer and releases
        // OrderManager and the speech engine. Each one is set to null so a repeated release is
        // skipped.
        NettyClient.getInstance().unRegisterDecoderObserve(this)
        ibnUseCarManager.unRegisterCarNaviListener(bnCarNaviListener)
        if (null != rxTimerUtils) {
            rxTimerUtils?.cancel()
            rxTimerUtils = null
        }
        if (null != orderManager) {
            orderManager?.release()
            orderManager = null
        }
        if (null != mSpeachManager) {
            mSpeachManager?.release()
            mSpeachManager = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are passed to the guide view so it can lay itself out again.
        mRouteGuideManager?.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Activity results are also passed to the guide SDK, which may have started the activity
        // itself.
        mRouteGuideManager?.onActivityResult(requestCode, resultCode, data)
    }

    /** #######作用：设置跳转动画
     * @return
     */
    override fun getOverridePendingTransitionMode(): BaseActivity.TransitionMode? {
        return BaseActivity.TransitionMode.RIGHT
    }

    /** #######作用：toggle OverridePendingTransition
     * @return
     */
    override fun toggleOverridePendingTransition(): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated method
        onRequestPermissionsResult(requestCode, grantResults)
        // After PermissionsDispatcher handles the result, the guide SDK also receives it for any
        // requests it made itself.
        mRouteGuideManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @SuppressLint("MissingPermission")
    @OnPermissionDenied(value = [Manifest.permission.CALL_PHONE])
    fun callPassengerDenied() {
        // Runs when the user denies CALL_PHONE once: a message is shown and no call is placed.
        showMsg(R.string.permissions_rationale_denied)
    }

    @OnShowRationale(value = [Manifest.permission.CALL_PHONE])
    fun showRationaleCallPassenger(request: PermissionRequest) {
        showRationaleDialog(R.string.permissions_rationale_call, request)
    }

    @OnNeverAskAgain(value = [Manifest.permission.CALL_PHONE])
    fun onPermissionNeverAskAgain() {
        // Runs after "never ask again": the only remaining path is the system settings, reached
        // through PermissionSettingDialog.
        PermissionSettingDialog.showSetting(this, getString(R.string.dadianhua))
    }

    /** #######作用：获取权限弹出提示框
     * @param messageResId
     * @param request
     */
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        // Cannot be cancelled by tapping outside, so the pending request always ends in proceed()
        // or cancel() from one of the two buttons.
        AlertDialog.Builder(this)
            .setPositiveButton(R.string.queding) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.quxiao) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and sent to onBackPressed, so the quitNavigation routing
        // also applies to hardware back.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // The default back handling runs first, then quitNavigation, so the 201 and 202 origins
        // still open the pickup screen.
        super.onBackPressed()
        quitNavigation()
    }

    /** #####作用：到达下车点
     */
    private fun arrivingEndPoint() {
        // The map always carries order_id ("0" without details). When the last custom location is
        // known, it also adds address, name and coordinates, with latitude and longitude as
        // strings; for example, 30.5 is sent as "30.5". Without a location, only the order id
        // reaches the presenter.
        var tempMap = hashMapOf<String, Any?>()
        tempMap["order_id"] = if (orderDetailsBean == null) "0" else orderDetailsBean!!.order_id
        if (LocationHelperByBDMap.customLocation != null) {
            CcLog.i(TAG, "到达下车点:" + LocationHelperByBDMap.customLocation?.addressName)
            tempMap["end_point_address"] = LocationHelperByBDMap.customLocation?.address
            tempMap["end_point_lat"] = LocationHelperByBDMap.customLocation?.latitude.toString()
            tempMap["end_point_lng"] = LocationHelperByBDMap.customLocation?.longitude.toString()
            tempMap["end_point_name"] = LocationHelperByBDMap.customLocation?.addressName
        } else {
            CcLog.i(TAG, "到达下车点-但位置信息为空:")
        }

        mPresenter.arrivedEndPoint(tempMap)

    }

    /** #####作用：乘客上车
     */
    private fun passengerInCar() {
        // Sends only the order id; the success callback pickUpPassenger pushes state 4 and leaves.
        CcLog.i(TAG, "NavigationActivity1-乘客已上车")
        var tempMap = hashMapOf<String, Any>()
        tempMap["order_id"] = if (orderDetailsBean == null) "0" else orderDetailsBean!!.order_id
        mPresenter.pickUpPassenger(tempMap)
    }

    /** #####作用：到达上车点
     */
    private fun arrivingStartPoint() {
        // Sends only the order id; the success callback arrivedStartPoint pushes state 3 and
        // leaves.
        var tempMap = hashMapOf<String, Any>()
        tempMap["order_id"] = if (orderDetailsBean == null) "0" else orderDetailsBean!!.order_id
        mPresenter.arrivedStartPoint(tempMap)
    }

    /** #####作用：订单详情返回
     */
    override fun orderDetails(bean: OrderDetailsBean?) {
        // The progress order id is published as "0" when the details are null. updateUI then does
        // nothing, so OrderManager stays null.
        this.orderDetailsBean = bean
        BaseApplication.setProgressOrderId(if (orderDetailsBean == null) "0" else orderDetailsBean!!.order_id)
        updateUI()
    }

    override fun getOrderId(): String {
        // Same "0" fallback as the request builders, so callers always get a non-null id.
        return if (orderDetailsBean == null) "0" else orderDetailsBean!!.order_id
    }

    /** #####作用：到达上车点成功
     * @param time 等候时间
     */
    override fun arrivedStartPoint(time: Long) {
        // SDK order state 3 is sent after arriving at the pickup point, and then the page leaves
        // navigation.
        ibnUseCarManager.updateOrder(orderDetailsBean?.order_id, 3)
        // Leaving through quitNavigation sends the 201 and 202 origins to the pickup screen, where
        // waiting continues.
        quitNavigation()
    }

    /** #####作用：显示到达上车点结果
     * @param time 当前已等待时间
     */
    private fun showAravedStartpoint(time: Long) {
        // 180 seconds is the threshold (three minutes, per TimerNext). From there on, the cancel
        // button is shown with the pickuppassenger5 text; below it, the button is hidden and
        // pickuppassenger3 is shown. Both branches hide the slide area and start the per-second
        // timer from the given wait time.
        if (time >= 180) {
            findViewById<Button>(R.id.btn_navigation_cancelorder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_navigation_cancelorder).text =
                mContext.resources.getString(R.string.pickuppassenger5)
            findViewById<TextView>(R.id.tv_navigation_cancelorder).visibility = View.GONE
            findViewById<TextView>(R.id.tv_navigation_waittimes).setTextColor(mContext.resources.getColor(R.color.colorFA893E))
            findViewById<LinearLayout>(R.id.ll_slide_left).visibility = View.GONE
            updateTimeCount(time)
        } else {
            findViewById<Button>(R.id.btn_navigation_cancelorder).visibility = View.GONE
            findViewById<TextView>(R.id.tv_navigation_cancelorder).text =
                mContext.resources.getString(R.string.pickuppassenger3)
            findViewById<TextView>(R.id.tv_navigation_cancelorder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_navigation_waittimes).setTextColor(mContext.resources.getColor(R.color.colorFA893E))
            findViewById<LinearLayout>(R.id.ll_slide_left).visibility = View.GONE
            updateTimeCount(time)
        }
    }

    private fun updateTimeCount(time: Long) {
        // Cancelling first keeps a single ticker; otherwise two timers would both overwrite the
        // wait text.
        if (rxTimerUtils != null) rxTimerUtils?.cancel()
        rxTimerUtils = RxTimerUtils()
        // Ticks every 1000 ms. TimerNext adds the starting wait time to each tick number to get
        // the elapsed seconds.
        rxTimerUtils?.interval(1000, TimerNext(this@BdNavigationActivity, time))
    }

    /**
     * 作用：到达上车点计时器
     *
     */
    private class TimerNext(mContext: BdNavigationActivity, private val time: Long) :
        RxTimerUtils.IRxNext {
        /**
         * The activity is read from the weak reference once, in init, and every later tick uses
         * that mActivity field.
         */
        private val weakReference: WeakReference<BdNavigationActivity> = WeakReference(mContext)
        private var mActivity: BdNavigationActivity? = null
        private var isFirstSpeak = true

        init {
            if (null == mActivity) {
                mActivity = weakReference.get()
            }
        }

        /**
         * Elapsed seconds are time + number, and the same 180-second threshold as
         * showAravedStartpoint picks the branch. Example: time=170 and number=12 give 182, which
         * shows the cancel button; number=5 gives 175, which hides it. Both branches refresh the
         * formatted wait text and its colour.
         */
        override fun doNext(number: Long) {
            if (time + number >= 180) {//等待时长大于3分钟
                // An empty result from TimeFormatUtils falls back to the "calculating" placeholder
                // in the text below.
                mActivity?.timeCount = TimeFormatUtils.startPointTimeFormat(time + number)
                mActivity?.findViewById<TextView>(R.id.tv_navigation_waittimes)?.let {
                    it.text = String.format(
                        "已等%1\$s",
                        if (TextUtils.isEmpty(mActivity!!.timeCount)) "计算中..." else mActivity!!.timeCount
                    )
                }
                mActivity?.findViewById<Button>(R.id.btn_navigation_cancelorder)?.visibility =
                    View.VISIBLE
                mActivity?.findViewById<TextView>(R.id.tv_navigation_cancelorder)?.text =
                    mActivity?.resources?.getString(R.string.pickuppassenger5)
                mActivity?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.colorFA893E
                    )
                }?.let {
                    mActivity?.findViewById<TextView>(R.id.tv_navigation_waittimes)
                        ?.setTextColor(it)
                }
                if (isFirstSpeak) {
                    if (!mActivity!!.isFinishing) {
                        CcLog.i(
                            TAG,
                            "导航页面是否关闭:" + mActivity!!.isFinishing + "-页面是否在前台:" + mActivity!!.isSurvival
                        )
                    }
                }
            } else {
                mActivity?.timeCount = TimeFormatUtils.startPointTimeFormat(time + number)
                mActivity?.findViewById<TextView>(R.id.tv_navigation_waittimes)?.let {
                    it.text = String.format(
                        "已等%1\$s",
                        if (TextUtils.isEmpty(mActivity!!.timeCount)) "计算中..." else mActivity!!.timeCount
                    )
                }
                mActivity?.findViewById<Button>(R.id.btn_navigation_cancelorder)?.visibility =
                    View.GONE
                mActivity?.findViewById<TextView>(R.id.tv_navigation_cancelorder)?.text =
                    mActivity?.resources?.getString(R.string.pickuppassenger3)
                mActivity?.findViewById<TextView>(R.id.tv_navigation_waittimes)?.let {
                    it.setTextColor(mActivity?.resources?.getColor(R.color.colorFA893E)!!)
                }
            }
        }
    }

    /** #####作用：乘客上车成功
     */
    override fun pickUpPassenger() {
        // State 4 is pushed to the SDK before leaving, mirroring state 3 for the pickup arrival.
        ibnUseCarManager.updateOrder(orderDetailsBean?.order_id, 4)
        quitNavigation()
    }

    /** #####作用：到达下车点成功
     */
    override fun arrivedEndPoint() {
        // State 5 is pushed, then navigation is stopped and the guide view torn down before moving
        // on to fare collection.
        ibnUseCarManager.updateOrder(orderDetailsBean?.order_id, 5)
        mRouteGuideManager?.stopNavi()
        mRouteGuideManager?.onStop()
        mRouteGuideManager?.onDestroy(false)

        //收取行程款
        val bundle = Bundle()
        bundle.putSerializable("order_detials", orderDetailsBean)
        bundle.putBoolean("complete_anorder", true)
        // Every activity except MainActivity is closed first. InitiateCollectionActivity then
        // opens with the order details and complete_anorder=true.
        ActivityHelper.killAllActivityExceptOne(MainActivity::class.java);
        this@BdNavigationActivity.readyGoThenKill(InitiateCollectionActivity::class.java, bundle)
    }

    override fun isDeliveryPassenger(): Boolean {
        // 302 is the delivering-passenger navigation type, as labelled in updateUI.
        return navigationType == 302;
    }

    /**
     * Acts only within 500 metres while delivering a passenger. The key is one fixed constant: the
     * first qualifying call stores true in shared preferences, and every later call finds it set
     * and returns.
     */
    override fun comingToDestinationSpeak(meter: Int) {
        if (meter < 500 &&
            navigationType == 302
        ) { //送乘 到达目的地附近语音提示
            val key = CommonNetConstant.ORDERID_SPEAK_KEY
            LogCcUtils.i(TAG, "即将到达目的地key:$key")
            if (!DataHelper.getBooleanSF(
                    this@BdNavigationActivity,
                    key
                )
            ) {
                DataHelper.setBooleanSF(this@BdNavigationActivity, key, true)
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * Most guide callbacks are left empty. Only the back button and the end of guidance leave the
     * screen; the settings button shows a toast.
     */
    private fun addNaviListener() {
        //导航开始时，导航view侦听事件
        mRouteGuideManager?.setNaviViewListener(object : IBNaviViewListener() {
            override fun onMainInfoPanCLick() {
            }

            override fun onZoomLevelChange(p0: Int) {
            }

            override fun onNaviSettingClick() {
                // Navigation settings are disabled here; the user only sees a toast.
                showToast(this@BdNavigationActivity, "正在建设中...")
            }

            override fun onBottomBarClick(p0: IBNaviViewListener.Action?) {
            }

            override fun onFullViewWindowClick(p0: Boolean) {
            }

            override fun onMapClicked(p0: Double, p1: Double) {
            }

            override fun onNaviTurnClick() {

            }

            override fun onNaviBackClick() {
                // The guide's own back button follows the same exit routing as the title bar and
                // the back key.
                quitNavigation()
            }

            override fun onFullViewButtonClick(p0: Boolean) {

            }

            override fun onRefreshBtnClick() {

            }

            override fun onMapMoved() {

            }

            override fun onFloatViewClicked() {

            }
        })

        //导航开始时，导航侦听事件
        mRouteGuideManager?.setNaviListener(object : IBNaviListener() {
            override fun onEnlargeMapUpdate(
                p0: IBNaviListener.Action?,
                p1: View?,
                p2: String?,
                p3: Int,
                p4: String?,
                p5: Bitmap?
            ) {
            }

            override fun onMainSideBridgeUpdate(p0: Int) {
            }

            override fun onMapStateChange(p0: IBNaviListener.MapStateMode?) {
            }

            override fun onPlayVoiceWhenCallingChanged(p0: Boolean) {
            }

            override fun onLaneInfoUpdate(p0: IBNaviListener.Action?, p1: MutableList<RGLineItem>?) {
            }

            override fun onDayNightChanged(p0: IBNaviListener.DayNightMode?) {
            }

            override fun onViaListRemainInfoUpdate(p0: Message?) {
            }

            override fun onGuideModeChanged(p0: Int) {
            }

            override fun onPrefParkSearchChange(p0: Boolean) {
            }

            override fun onFastExitWayInfoUpdate(
                p0: IBNaviListener.Action?,
                p1: String?,
                p2: Int,
                p3: String?
            ) {
            }

            override fun onCarLogoToEndRedLineChanged(p0: Boolean) {
            }

            override fun onPreferChanged(p0: Int) {
            }

            override fun onYawingArriveViaPoint(p0: Int) {
            }

            override fun onNotificationShow(p0: String?) {
            }

            override fun onOverSpeed(p0: Int, p1: Int) {

            }

            override fun onRemainInfoUpdate(p0: Int, p1: Int) {
            }

            override fun onLocationChange(p0: BNaviLocation?) {

            }

            override fun onVoiceModeChanged(p0: Int) {
            }

            override fun onHeavyTraffic() {
            }

            override fun onDiyVoiceModeChanged(p0: Int) {
            }

            override fun onRoadEnlargeViewChanged(p0: Boolean) {

            }

            override fun onArriveDestination() {

            }

            override fun onYawingSuccess() {

            }

            override fun onStartYawing(p0: String?) {
            }

            override fun onArrivedWayPoint(p0: Int) {
            }

            override fun onFullViewModeChanged(p0: Int) {
            }

            override fun onGuideInfoUpdate(p0: BNaviInfo?) {
            }

            override fun onAutoScaleChanged(p0: Boolean) {
            }

            override fun onRoadConditionInfoUpdate(p0: Double, p1: MutableList<BNRoadCondition>?) {
            }

            override fun onRoadNameUpdate(p0: String?) {
            }

            override fun onHighWayInfoUpdate(p0: IBNaviListener.Action?, p1: BNHighwayInfo?) {
            }

            override fun onGuideViewModeChanged(p0: Int) {
            }

            override fun onSpeedUpdate(p0: Int, p1: Int) {
            }

            override fun onNaviGuideEnd() {
                // When guidance ends, the screen leaves the same way as a manual exit.
                quitNavigation()
            }

        })
    }

    private fun updateUI() {
        // Logs the full details as JSON before anything else, including when they are null.
        LogCcUtils.e(
            TAG,
            "导航1请求结果navigation initdata  orderDetailsBean  >>   " + Gson().toJson(orderDetailsBean)
        )
        if (orderDetailsBean != null) {
            // OrderManager is built only from non-null details, so the checks in quitNavigation
            // and callPassenger pass only after this line runs.
            orderManager = OrderManager(this@BdNavigationActivity, orderDetailsBean!!)
            navigationFrom = intent.getIntExtra("navigationFrom", 0)
            navigationType = intent.getIntExtra("navigationType", 0)
            // Type 301 comes from the OrderManager constant, while 302 is compared as a literal.
            // Any other type leaves the layout's title unchanged.
            if (navigationType == orderManager?.NAVIGATION_TYPE_PICKUPPASSAGER_301) { //301接驾
                findViewById<TextView>(R.id.tv_basetitle).text = "接乘客"
            } else if (navigationType == 302) { //302送乘
                findViewById<TextView>(R.id.tv_basetitle).text = "行程中"
            }
            val status = orderDetailsBean?.order_status?.status
            when {
                // The slide label follows the same status strings as the release handler. An
                // unknown status shows the pickup-arrival label, although releasing the slider
                // then does nothing.
                TextUtils.equals("100", status) -> {
                    findViewById<TextView>(R.id.tv_nav_slide_tip_content).text = "到达上车点"
                }
                TextUtils.equals("110", status) -> {
                    findViewById<TextView>(R.id.tv_nav_slide_tip_content).text = "接到乘客"
                }
                TextUtils.equals("200", status) -> {
                    findViewById<TextView>(R.id.tv_nav_slide_tip_content).text = "到达目的地"
                }
                else -> {
                    findViewById<TextView>(R.id.tv_nav_slide_tip_content).text = "到达上车点"
                }
            }
        }
    }

    /** #######作用：百度导航-航侦听类
     */
    private val bnCarNaviListener = object : BNCarNaviListener() {
        // This object is created during construction, before initViews registers it. Most
        // callbacks here only log.
        override fun onRoutePlanStart() {
            LogCcUtils.i("bnCarNaviListener", "算路开始 start")
        }

        override fun onRoutePlanSuccess() {
            LogCcUtils.i("bnCarNaviListener", "算路成功")
            // Route planning has to succeed before the map icon and SDK order state are set.
            this@BdNavigationActivity.setIconState()
        }

        override fun onRoutePlanFailed(errorCode: Int) {
            super.onRoutePlanFailed(errorCode)
            LogCcUtils.i("bnCarNaviListener", "算路失败 errorCode：$errorCode")
        }

        override fun onStartYawing() {
            super.onStartYawing()
            LogCcUtils.i("bnCarNaviListener", "开始偏航")
        }

        override fun onMainRouteChanged(type: Int) {
            LogCcUtils.i("bnCarNaviListener", "路线变更type：$type")
        }

        override fun onArrivedWayPoin(wayPointInfo: BNWayPointInfo, arriveingPoint: Int) {
            LogCcUtils.i("bnCarNaviListener", "到达途径点" + wayPointInfo.node.name)
        }

        override fun onUserLocationUpdate(node: BNRoutePlanNode) {

        }

        override fun onRemainInfoUpdate(remainDistance: Int, remainTime: Int) {

        }

        override fun onPointRemainInfoUpdate(remainDistance: Int, remainTime: Int, wayPointInfo: BNWayPointInfo) {

        }


        override fun onArriveDest() {
            LogCcUtils.i("bnCarNaviListener", "到达目的地")
        }

        override fun syncPassengerRouteInfo(success: Boolean) {
            LogCcUtils.i("bnCarNaviListener", "路线同步success：$success")
        }

        override fun endPositionChangeStart(node: BNRoutePlanNode) {
            LogCcUtils.i("bnCarNaviListener", "终点变更")
        }

        override fun endPositionChangeEnd(succ: Boolean, erroCode: Int) {
            LogCcUtils.i("bnCarNaviListener", "终点变更：$succ")
            // Runs whether or not the change succeeded. It speaks a notice that the passenger
            // changed the drop-off point, then shows or restarts the notice dialog.
            mSpeachManager!!.startSpeak("请注意，乘客已修改下车点")
            this@BdNavigationActivity.showEndPointChangeDialog()
        }

        override fun startPositionChangeStart() {
            LogCcUtils.i("BNCarNaviListener", "起点变更")
        }

        override fun startPositionChangeEnd(succ: Boolean, erroCode: Int) {
            LogCcUtils.i("bnCarNaviListener", "起点变更：$succ")
        }

        override fun wayPositionChangeStart() {
            LogCcUtils.i("bnCarNaviListener", "途径点变更")
        }

        override fun wayPositionChangeEnd(succ: Boolean, erroCode: Int) {
            LogCcUtils.i("bnCarNaviListener", "途径点变更：$succ")
        }

    }

    /** #######作用：取订单状态
     * @param orderStatus :[100 接单] [110 司机到达上车点] [200 司机开始行程]
     * @return
     */
    private fun getOrderState(orderStatus: String): Int {
        // Converts the server status to the SDK order state: "100" gives 2, "110" gives 3, "200"
        // gives 4, and anything else gives -1. Example: "110" sends 3, the same value
        // arrivedStartPoint pushes after arriving at pickup.
        return when {
            TextUtils.equals("100", orderStatus) -> //抢单成功
                2
            TextUtils.equals("110", orderStatus) -> //司机到达上车点
                3
            TextUtils.equals("200", orderStatus) -> {
                //司机开始行程
                4
            }
            else -> -1
        }
    }


    /** #######作用：设置地图上的起终点图标并同步订单状态
     *
     */
    private fun setIconState() {
        // Does nothing but show a toast when details are missing. The start-point icon is used for
        // status "100" or "110", or whenever the SDK reports a connection order; every other case,
        // or an exception while checking, uses the end-point icon. Example: status "200" with no
        // connection order gives the end icon and state 4.
        try {
            if (orderDetailsBean == null) {
                ToastUtils.showShortToast("订单数据异常")
                return
            }
            val orderStatus = orderDetailsBean!!.order_status.status
            try {
                if (TextUtils.equals(orderStatus, "100") ||
                    ibnUseCarManager!!.connectionOrder != null || TextUtils.equals(orderStatus, "110")
                ) {
                    val option = BitmapFactory.Options()
                    // inScaled=false decodes the bitmap at the resource's own pixel size, without
                    // density scaling.
                    option.inScaled = false
                    val image = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.icon_start_point,
                        option
                    )
                    BaiduNaviManagerFactory.getCommonSettingManager()
                        .setDIYImageToMap(image, 2)
                } else {
                    val option = BitmapFactory.Options()
                    option.inScaled = false
                    val image =
                        BitmapFactory.decodeResource(resources, R.mipmap.icon_end_point, option)
                    BaiduNaviManagerFactory.getCommonSettingManager()
                        .setDIYImageToMap(image, 2)
                }
            } catch (e: Exception) {
                val option = BitmapFactory.Options()
                option.inScaled = false
                val image =
                    BitmapFactory.decodeResource(resources, R.mipmap.icon_end_point, option)
                BaiduNaviManagerFactory.getCommonSettingManager()
                    .setDIYImageToMap(image, 2)
            }
            // Runs after either icon branch. The outer catch only prints errors from here or from
            // the null check above.
            BaiduNaviManagerFactory.getUseCarManager()
                .updateOrder(orderDetailsBean!!.order_id, getOrderState(orderStatus))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 显示终点修改提醒弹框
     */
    private fun showEndPointChangeDialog() {
        // While the dialog is showing, a repeated end-point change only restarts its countdown.
        if (null != endPointChangeDialog && endPointChangeDialog!!.isShowing) {
            countDownProgress?.reStart()
            return
        }
        endPointChangeDialog = NomalDialog.Builder(this)
            .setContentView(R.layout.layout_dialog_end_point_change_notify)
            .setOnClickListener(R.id.tv_know) { dialog, _ ->
                if (null != countDownProgress) {
                    countDownProgress?.stop()
                }
                dialog?.dismiss()
            }
            .create()
        endPointChangeDialog?.show()
        countDownProgress =
            endPointChangeDialog?.findViewById(R.id.countDownProgress) as CountDownCircleProgressbar?
        countDownProgress?.setCountdownFinishListener(object :
            CountDownCircleProgressbar.OnCountdownFinishListener {
            // When the countdown runs out, the dialog closes without user input.
            override fun onFinish() {
                if (null != endPointChangeDialog) {
                    endPointChangeDialog?.dismiss()
                }
            }
        })
        countDownProgress?.start()
    }

    companion object {
        /**
         * Log tag shared by this class and the nested TimerNext.
         */
        val TAG: String = BdNavigationActivity::class.java.simpleName
    }

}
