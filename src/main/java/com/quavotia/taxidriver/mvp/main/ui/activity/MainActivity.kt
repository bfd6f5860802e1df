/*
 * Runs the driver's main screen: a drawer with a shared left menu fragment and a one-page
 * ViewPager holding the HomeFragment. Startup work happens in initData and observe: a
 * privacy-gated SDK init, view-model requests, and bus and LiveData observers that refresh the
 * avatar, title text, car binding and background location. On every resume a new thread starts the
 * location helper and registers this activity with the NettyClient singleton. The socket client
 * then reports back through the OrderSocketObserve callbacks, which decide whether the smart-code
 * button should show. A Baidu trace client, trace and listener are held in fields. startTrace and
 * stopTrace do nothing until initTrace has set them, and onDestroy releases the socket client, the
 * location helper and the adapter.
 */
package com.quavotia.taxidriver.mvp.main.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.entity.OnEntityListener
import com.baidu.trace.model.LocationMode
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.base.BaseVmActivity
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.common.statusview.BaseLoadingView
import com.quavotia.common.common.statusview.LoadingStatus
import com.quavotia.common.model.store.AuthInfoStore
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.utils.LogUtils
import com.quavotia.lib_common.app.utils.RxUtils
import com.quavotia.lib_map.interfaces.CustomLocationListener
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.lib_update.utils.LogUtil
import com.quavotia.taxidriver.App
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.ApiService
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.HomeFragment
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.ServiceFragment
import com.quavotia.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment
import com.quavotia.taxidriver.mvp.upgps.NettyClient
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.mvp.wallet.ui.adapter.BaseFragmentPagerAdapter
import com.quavotia.taxidriver.mvp.widget.CircleImageView
import com.quavotia.common.utils.LogCcUtils as CcLog
import com.quavotia.taxidriver.utils.GlideLoad
import com.quavotia.taxidriver.utils.PrivacyUtils
import com.quavotia.taxidriver.utils.TaxiUtil
import com.quavotia.taxidriver.utils.ToastUtils

import io.reactivex.disposables.Disposable

/**
 * Implements OrderSocketObserve, so once initNetty registers it the socket client calls
 * noDataCallBack, handlerAllType and handlerCarMachineOnlineChange on this instance.
 */
class MainActivity : BaseVmActivity<MainViewModel>(), OrderSocketObserve {

    /**
     * Stays null until initTrace runs; startTrace and stopTrace check it before touching the trace
     * service.
     */
    var traceClient: LBSTraceClient?=null
    var entityListener: OnEntityListener? = null

    companion object {
        /**
         * One Handler lives in the companion and is shared by every instance, so it outlives any
         * single activity; initNetty hands it to the socket client. It uses the Looper of the
         * thread that initializes the companion. A message with what 0 shows a connection-failure
         * toast, what 1 shows a reconnect-success toast, and any other value is ignored.
         */
        private val mHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    0->{
                        ToastUtils.showShortToast("连接失败")
                    }
                    1->{
                        ToastUtils.showShortToast("重连成功")
                    }
                }
            }
        }
    }

    private var driverStatus = DriverStatus.GO_WORK
    private var SCAN_REQUEST_CODE = 200
    /**
     * Forwarded under CODE_KEY to ScanActivity each time qrCodeLoginStatus emits.
     */
    var key = ""

    /**
     * Swipe-back is turned off and the left menu is attached here, before initData and initView
     * run their setup.
     */
    override fun saveData(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        initLeftSettingsFragment()
    }

    override fun immersionBarDarkFont(): Boolean  =false

    override fun immersionBarView(): Toolbar = findViewById(R.id.main_toolbar)

    override fun layoutRes(): Int =R.layout.activity_main

    override fun viewModelClass(): Class<MainViewModel>  =  MainViewModel::class.java

    private var homeFragment: HomeFragment? = null
    private var serviceFragment: ServiceFragment? = null

    /**
     * The bus observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    override fun initData() {
        super.initData()

        // The PrivacyUtils init and the battery-exemption prompt run only after the user has
        // accepted the agreement; until then neither runs on this pass.
        if(UserInfoStore.getAgreement()){
            PrivacyUtils(application).appInit()
            initIgnoreBattery()
        }
        // The answer comes back through getMeituanChannelSwitch, which observe() stores in
        // SettingsStore.
        mViewModel.getChannelListenSwitch("1001")

        mViewModel.initMainDatas()

        Bus.observe<Boolean>(this, "INFO_HOME_STATUS_REFRESH") {
            LogCcUtils.i("首页头像刷新: ")
            pageDataContent()
        }

        // The binding query started here is answered through getCarBindingBean in observe(), which
        // then refreshes homeFragment.
        Bus.observe<Boolean>(this, "INFO_HOME_WORKFRAGMENT_INIT_COMPLETE") {
            LogCcUtils.i(TAG,"只有WorkFragment初始完毕")
            mViewModel.getBindingDriver()
        }

        // Only GO_WORK and PAUSE_ORDER change the right-hand title text; any other status leaves
        // the current text in place.
        Bus.observe<DriverStatus>(this, "update_driver_status") {
            when(it){
                DriverStatus.GO_WORK->{
                    findViewById<TextView>(R.id.tv_title_right).text="已收班"
                }
                DriverStatus.PAUSE_ORDER->{
                    findViewById<TextView>(R.id.tv_title_right).text="听单中"
                }
                else -> {}
            }
        }
    }

    private fun initLeftSettingsFragment() {
        supportFragmentManager
            .beginTransaction()
            // replace: a recreated screen (night mode switched) drops the menu it restored for the shared one
            .replace(
                R.id.flMainLeft, LeftMenusFragment.instance
            )
            .commitAllowingStateLoss()
    }

    /**
     * Runs only on API 23 or later. If the app is already exempt from battery optimization,
     * nothing happens; otherwise it opens the system request screen for this package.
     */
    private fun initIgnoreBattery(){
        if (Build.VERSION.SDK_INT >= 23) {
            val powerManager: PowerManager =
                this.getSystemService(Context.POWER_SERVICE) as PowerManager

            val hasIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
            if (!hasIgnored) {
                @SuppressLint("BatteryLife") val intent =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")

                // If no activity can handle the request, the exception is printed and logged, and
                // the prompt is not retried.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("tag1", Unit.toString())
                }
            }
        }

    }

    /**
     * Sends the stored registrationId and serviceCardNo to bindPushToken; every observer callback
     * is empty, so results and errors are both ignored.
     */
    private fun initBindJPush() {
        val map = mutableMapOf<String, Any?>()
        map["pushToken"] = UserInfoStore.registrationId
        map["serviceNo"] = UserInfoStore.serviceCardNo
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().bindPushToken(map))
            .subscribe(object : io.reactivex.Observer<Any?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun initView() {
        initWidgets()
    }

    /**
     * Each resume starts a fresh thread. Because initLocation and initNetty check their fields for
     * null, later resumes reuse the helper and client made by the first one. startTrace has an
     * effect only after initTrace has set trace, and any exception it throws is swallowed here.
     */
    override fun onResume() {
        super.onResume()
        Thread(Runnable {
            initLocation()
            initNetty()
        }).start()

        try {

            startTrace()

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Scans every running service that ActivityManager reports and matches on fully qualified
     * class name; an empty list yields false.
     */
    private fun isServiceRunning(
        context: Context,
        serviceClass: Class<*>
    ): Boolean {
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private var client: NettyClient? = null
    /**
     * The client comes from NettyClient's singleton. This activity is registered as the decoder
     * observer and given the shared mHandler on every resume, not just the first.
     */
    private fun initNetty() {

        if (client == null)
            client = NettyClient.getInstance();
        client?.registerDecoderObserve(this@MainActivity)
        client?.setHandler(mHandler)


    }

    private var mLocationHelper: LocationHelperByBDMap? = null
    /**
     * The helper is created with a no-op listener and started once; onDestroy releases it, and the
     * is_forground bus event switches its background location on and off.
     */
    private fun initLocation() {
        if (mLocationHelper == null) {
            mLocationHelper = LocationHelperByBDMap(
                CustomLocationListener { },
                false
            )
            mLocationHelper?.doLocation()
        }
    }

    /**
     * With no data, the button shows only while homeFragment reports work state; a null
     * homeFragment counts as not working.
     */
    override fun noDataCallBack() {
        hasShowSmartCodeButton(if (homeFragment?.isWorkState() == true) {
            true
        } else {
            false
        })
    }

    private var currentCarMachineOnline = false
    /**
     * Example: in work state, type "300" gives false and any other type gives true; outside work
     * state the result is false for every type.
     */
    override fun  handlerAllType(type:String ,dataBean: HartBackBean) {
        hasShowSmartCodeButton(if (homeFragment?.isWorkState() == true) {
            type != "300"
        } else {
            false
        })
    }

    /**
     * Stores the latest online flag; carNo is not used here.
     */
    override fun  handlerCarMachineOnlineChange(isOnline:Boolean ,carNo :String){
        if (isOnline != currentCarMachineOnline){
            currentCarMachineOnline=isOnline
        }
    }

    private var mAdapter: BaseFragmentPagerAdapter<*>? = null
    private val mFragmentList=ArrayList<BaseVMFragment<*>>()
    /**
     * Loads the avatar, sets the name label and wires the avatar to open the drawer, then builds
     * the pager. pagerList supplies the single title that pairs with the single fragment in
     * mFragmentList.
     */
    private fun initWidgets() {

        pageDataContent()

        // Takes the first character of the stored name, or nothing when the name is empty.
        findViewById<TextView>(R.id.tv_home_txt).text =UserInfoStore.name.take(1)+"师傅"
        findViewById<CircleImageView>(R.id.iv_title_left).setOnClickListener {
            openLeft()
        }
        findViewById<TextView>(R.id.tv_title_right).setOnClickListener{
        }

        // Skips the first draw pass once, then removes itself
        findViewById<DrawerLayout>(R.id.drawerLayout).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                findViewById<DrawerLayout>(R.id.drawerLayout).viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })

        val pagerList = mutableListOf<String>().apply {
            add("夏都专享")
        }


        // Kept in a field so the socket callbacks and the car-binding observer can query and
        // refresh it.
        homeFragment = HomeFragment.newInstance()
        mFragmentList.add(
            homeFragment as HomeFragment

        )

        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager,pagerList,mFragmentList)
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Prefers driver_head_portrait_url. When it is null or empty, default_head_url is used
     * instead; if auth info itself is missing, null is passed to the loader.
     */
    private fun pageDataContent() {
        if(!AuthInfoStore.getAuthInfo()?.driver_info?.driver_head_portrait_url.isNullOrEmpty()){
            GlideLoad.loadHeadImage(findViewById<ImageView>(R.id.iv_title_left), AuthInfoStore.getAuthInfo()?.driver_info?.driver_head_portrait_url)
        }else{
            GlideLoad.loadHeadImage(findViewById<ImageView>(R.id.iv_title_left), AuthInfoStore.getAuthInfo()?.driver_info?.default_head_url)
        }

    }

    private fun openLeft() {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
    }

    /**
     * Replaces the default back handling, so back never reaches super and this activity is not
     * finished here; the action is delegated to TaxiUtil's exit2Desktop.
     */
    override fun onBackPressed() {
        TaxiUtil.get().exit2Desktop(this)
    }

    private var previousTimeMillis = 0L

    override fun observe() {
        super.observe()
        mViewModel.run {
            // Each emission opens ScanActivity with whatever key holds at that moment.
            qrCodeLoginStatus.observe(this@MainActivity) {
                val map = HashMap<String, Any>()
                map["CODE_KEY"] = key
                ActivityHelper.start(ScanActivity::class.java,map)

            }
            getMeituanChannelSwitch.observe(this@MainActivity) {
                // SettingsStore is updated only when the response and its switchStatus are
                // non-null.
                it?.switchStatus?.let { flag ->
                    SettingsStore.setMeituanChannelSwitch(flag)
                    CcLog.i(TAG, "获取美团状态$flag")
                }
            }

            getLoadingStatus().observe(this@MainActivity){
                // A true value shows LOADING and a false value shows COMPLETED; the safe call
                // skips the update when the layout lacks loadingFmWork.
                findViewById<BaseLoadingView>(R.id.loadingFmWork)?.setStatus(
                    if (it) LoadingStatus.LOADING else LoadingStatus.COMPLETED
                )
            }

            getUpgradeBean().observe(this@MainActivity){
                // Example: flag 1 with a non-blank url opens the update dialog; a blank url or any
                // other flag posts upgrad_over as true, so listeners go on without an update.
                if(it .url.isBlank() || it.flag!=1){
                    LiveEventBus.get("upgrad_over", Boolean::class.java).post(true)
                }else{
                    BaseApplication.getInstance().showAppUpdateDialog(it)
                }
            }

            getCarBindingBean().observe(this@MainActivity) {
                LogCcUtils.i(TAG,"查询当前是否已经绑定车辆：$it")
                // Only a bean with a non-null taxi_no is acted on. The number is saved to both
                // car-number stores before homeFragment reloads its work status and car label, so
                // those reads see the new value.
                if (it!=null && it.taxi_no!=null){
                    UserInfoStore.setCarNo(it.taxi_no!!)
                    UserInfoStore.setShowCarNo(it.taxi_no!!)
                    homeFragment?.run {
                        getDriverWorkStatus()
                        setCarNumberShow()
                    }
                }
            }



            // A false value enables background location with this activity and a true value
            // disables it. Nothing happens if initLocation has not yet created the helper on its
            // background thread.
            Bus.observe<Boolean>(this@MainActivity, "is_forground") {
                LogUtils.i2("MainActivity前后台切换 $it ")
                if(!it ){
                    mLocationHelper?.enableBackgroundLocation(this@MainActivity)
                }else{
                    mLocationHelper?.disableBackgroundLocation()
                }
            }
        }
    }

    /**
     * Fans the result out one level deep. A top-level fragment that has child fragments passes the
     * result only to those children and is itself skipped; a fragment without children receives it
     * directly. Fragments nested deeper are not reached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogCcUtils.i("TAG_onActivityResult", "onActivityResult: $requestCode  $resultCode")
        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.childFragmentManager.fragments.size > 0) {
                    val childFragments = fragment.childFragmentManager.fragments
                    for (child in childFragments) {
                        child.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }

            }

        }
    }

    fun hasShowSmartCodeButton(show: Boolean) {
    }


    override fun onPause() {
        super.onPause()
        LogCcUtils.i(TAG,"onPause: ")
    }



    /**
     * The observer is unregistered before the connection is closed, and client is cleared so a
     * later instance fetches the singleton again. Clearing the ViewPager adapter drops its
     * references to the fragment list.
     */
    override fun onDestroy() {
        LogCcUtils.i(TAG,"onDestroy")

        super.onDestroy()
        client?.unRegisterDecoderObserve(this)
        client?.disConnect()
        client = null
        mLocationHelper?.release()
        homeFragment =null
        serviceFragment = null
        findViewById<ViewPager>(R.id.viewPager)?.run {
            adapter = null
        }
    }

    private var trackApp //轨迹app实例
            : App? = null
    /**
     * Passed to Trace as the service id in initTrace.
     */
    val serviceId = 239364L
    protected var trace // 采集实例
            : Trace? = null
    protected var startTraceListener: OnTraceListener? = null //开启轨迹服务监听器

    /**
     * 初始化对象
     */
    private fun initTrace() {
      // A constructor failure is rethrown as RuntimeException, so the caller crashes instead of
      // continuing with a null client. With an empty serviceCardNo no Trace is built and
      // startTrace stays a no-op. Otherwise the notification and listener are set before
      // startTrace, so the start callback reaches startTraceListener.
      traceClient=  try {
            LBSTraceClient(this)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        traceClient?.setLocationMode(LocationMode.High_Accuracy)
        val entityName = UserInfoStore.serviceCardNo
        if(entityName!=""){
            trace = Trace(serviceId, entityName)
            traceClient?.setInterval(5, 20) //5秒采集周期
            trace!!.setNotification(initNotication())
            initListener()
            startTrace()
        }


    }
    /**
     * Gathering is stopped before the trace itself, and both calls use the same listener that
     * started them.
     */
    private fun stopTrace() {
        if(traceClient!=null && trace!= null){
            traceClient?.stopGather(startTraceListener)
            traceClient?.stopTrace(trace, startTraceListener)
        }
    }
    //设置前台服务通知栏
    private fun initNotication(): Notification {
        val builder = Notification.Builder(this)
        val notificationIntent = Intent(this, MainActivity::class.java)
        val largeBitmap = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.ic_launcher
        )
        val notificationManager = this
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        builder.setContentIntent(
            PendingIntent.getActivity(
                this, 0,
                notificationIntent, 0
            )
        )
            .setLargeIcon(largeBitmap)
            .setContentTitle("鹰眼定位")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("正在定位中")
            .setWhen(System.currentTimeMillis())
        // On Android O and later a notification needs a channel; the builder is bound to the
        // "trace" channel created with high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("trace", "trace_channel", NotificationManager.IMPORTANCE_HIGH)
            )
            builder.setChannelId("trace")
        }
        val notification = builder.build()
        // Replaces the defaults with sound only.
        notification.defaults = Notification.DEFAULT_SOUND
        return notification
    }

    /**
     * Does nothing until initTrace has set both traceClient and trace, so the call in onResume has
     * no effect before that.
     */
    private fun startTrace() {
        //访问轨迹服务服务端
        if(traceClient!=null && trace != null && traceClient!=null){
            traceClient?.startTrace(trace, startTraceListener)
        }

    }

    private fun initListener() {
        initOnStartTraceListener()
    }

    /**
     * 初始化开启轨迹服务监听器
     */
    private fun initOnStartTraceListener() { // 初始化开启轨迹服务监听器
        // Only the start callback acts; every other callback just logs, and onBindServiceCallback
        // and onInitBOSCallback do nothing.
        startTraceListener = object : OnTraceListener {
            override fun onBindServiceCallback(errorNo: Int, message: String) {}

            // 开启轨迹服务回调接口（errorNo : 消息编码，message : 消息内容）
            override fun onStartTraceCallback(errorNo: Int, message: String) {

                // Gathering starts when errorNo is 0 or 10003 and above; for example 10003 starts
                // it, while 1 is only logged.
                if (0 == errorNo || 10003 <= errorNo) {
                    // Passing this same listener routes the gather callbacks back into this
                    // object.
                    traceClient?.startGather(this)
                }
                LogUtil.i(
                    TAG,
                    "开启轨迹服务回调接口 [消息编码 : $errorNo，消息内容 : $message]"
                )
            }

            // 停止轨迹服务回调接口（errorNo : 消息编码，message : 消息内容）
            override fun onStopTraceCallback(errorNo: Int, message: String) {
                LogUtil.d(
                    TAG,
                    "停止服务回调接口 [消息编码 : $errorNo，消息内容 : $message]"
                )
            }

            // 开启采集回调接口（errorNo : 消息编码，message : 消息内容）
            override fun onStartGatherCallback(errorNo: Int, message: String) {
                LogUtil.d(
                    TAG,
                    "开启轨迹服务回调接口 [消息编码 : $errorNo，消息内容 : $message]"
                )
            }

            // 停止采集回调接口（errorNo : 消息编码，message : 消息内容）
            override fun onStopGatherCallback(errorNo: Int, message: String) {
                LogUtil.d(
                    TAG,
                    "停止采集轨迹服务回调接口 [消息编码 : $errorNo，消息内容 : $message]"
                )
            }

            // 推送回调接口（messageType : 消息类型，pushMessage : 消息内容）
            override fun onPushCallback(messageType: Byte, pushMessage: PushMessage) {
                LogUtil.i(
                    TAG,
                    "推送回调服务回调接口 [消息编码 : $messageType，消息内容 : ${pushMessage.message}]"
                )
            }

            override fun onTraceDataUploadCallBack(
                errorNo: Int,
                message: String,
                value1: Int,
                value2: Int
            ) {
                LogUtil.i(
                    TAG,
                    "轨迹数据上传回调接口 [消息编码 : $errorNo，消息内容 : $message]"
                )
            }

            override fun onInitBOSCallback(errorNo: Int, message: String) {
            }
        }
    }
}
