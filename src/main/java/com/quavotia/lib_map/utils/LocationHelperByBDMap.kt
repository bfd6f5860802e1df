/*
 * Wraps a Baidu LocationClient: the no-argument constructor agrees to the privacy terms, builds
 * the client on the public application, registers this object as its listener and applies
 * high-accuracy options with a 2000 ms update interval and address lookup. doLocation starts
 * updates, and release detaches the listener, stops the client and drops it, so a released helper
 * cannot be started again. Each fix reaches onReceiveLocation, which either passes an error code
 * to the CustomLocationListener or copies the fix into the shared static customLocation and hands
 * that on. In single-shot mode the first non-null callback, success or error, triggers release.
 */
package com.quavotia.lib_map.utils

import android.content.Context
import android.location.LocationManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.quavotia.lib_common.app.utils.CommonUtils
import com.quavotia.lib_map.interfaces.CustomLocationListener
import com.quavotia.lib_map.model.CustomLocation

class LocationHelperByBDMap : BDAbstractLocationListener {

    // 当前地址信息
    companion object {
        @JvmField
        var customLocation: CustomLocation? = null
        val TAG = LocationHelperByBDMap::class.java.simpleName
        //监测是否系统定位服务是否已经开启，true开启，false关闭
        fun isLocServiceEnable(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Either provider is enough, so a device with only network location switched on still
            // counts as enabled.
            return gps || network
        }
    }

    private var mAsOnce = false // 是否单次定位
    private var mListener: CustomLocationListener? = null
    /**
     * Set by doLocation and cleared by release; enableBackgroundLocation acts only while it is
     * true.
     */
    var isStartLocation = false // 切换返回是否需要继续定位

    // 定位变量
    private var mLocationClient: LocationClient? = null

    /**
     * With this constructor no listener is set and mAsOnce stays false, so fixes only update
     * customLocation and updates continue until release.
     */
    constructor() {
        //隐私合规设置(该方法必须在LocationClient实例化之前调用)
        LocationClient.setAgreePrivacy(true)
        //1、初始化定位
        mLocationClient = LocationClient(CommonUtils.getPublicApplication())
        // The listener is registered before any start, so the first fix already reaches
        // onReceiveLocation.
        mLocationClient?.registerLocationListener(this)
        val option = LocationClientOption()


        /**
         * 定位模式，
         * Hight_Accuracy高精度定位模式，同时使用网络定位和卫星定位
         */
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy

        /**
         * 坐标系，
         * BD09ll百度经纬度坐标系
         */
        option.setCoorType("BD09ll")


        //2、定位的场景信息
        option.locationPurpose = LocationClientOption.BDLocationPurpose.Sport
        //持续定位间隔时间,单位ms
        option.scanSpan = 2000

        //3、GPS开关===卫星开关
        option.isOpenGnss = true
        //4、定位结果通知
        option.isLocationNotify = true

        //5、定位被杀后是否需要继续定位
        option.setIgnoreKillProcess(false)

        //6、是否忽略缓存异常
        option.SetIgnoreCacheException(false)

        //7、是否需要地址信息
        option.setIsNeedAddress(true)
        //不接受模拟GPS定位结果
        option.isEnableSimulateGnss = false

        //8、是否使用新版地址解析
        option.setNeedNewVersionRgc(true)

        //9、定位结果通知
        option.setLocationNotify(true)

        // The options are applied only after they are fully set, so the client starts with all of
        // them when doLocation runs.
        mLocationClient?.locOption = option
    }


    /**
     * this() runs first, so the client exists before the listener is stored; nothing is delivered
     * before doLocation anyway.
     */
    constructor(listener: CustomLocationListener, mAsOnce: Boolean) : this() {
        mListener = listener
        this.mAsOnce = mAsOnce
    }

    fun doLocation() {
        // 开启定位
        mLocationClient?.start()
        isStartLocation = true
    }

    fun release() {
        // 停止
        mLocationClient?.unRegisterLocationListener(this)
        // The listener is detached first, then the client is stopped.
        mLocationClient?.stop()
        isStartLocation = false
        // After this every safe call on the client does nothing, so doLocation,
        // enableBackgroundLocation and disableBackgroundLocation have no effect until a new helper
        // is created.
        mLocationClient = null
    }

    // 开启后台定位
    fun enableBackgroundLocation(activity: FragmentActivity) {
        // If release already ran, the client is null, so the call is skipped even though this
        // check is made first.
        if (isStartLocation) {
            mLocationClient?.enableLocInForeground(
                2001, NotificationUtils.buildNotification(
                    activity.applicationContext
                )
            )
        }
    }

    // 关闭后台定位
    fun disableBackgroundLocation() {
        mLocationClient?.disableLocInForeground(true)
    }

    override fun onReceiveVdrLocation(location: BDLocation) {
        super.onReceiveVdrLocation(location)
        val errorCode = location.locType
        Log.d(TAG, "onReceiveVdrLocation ----->   错误码：$errorCode")
    }

    override fun onReceiveLocString(p0: String?) {
        super.onReceiveLocString(p0)
        Log.d(TAG, "onReceiveLocString ----->   $p0")
    }

    override fun onReceiveLocation(p0: BDLocation?) {
        if (p0 == null) {
            mListener?.handleErr("定位失败 -1")
            Log.d(TAG, "定位失败")
            // Returning here also skips the single-shot release below, so a one-shot helper keeps
            // running after a null fix.
            return
        }
        val times: String = p0.time
        val locationId = p0.locationID
        val NetworkLocationType = p0.networkLocationType
        val locType = p0.locType
        // 获取错误码：p0.locType   定位错误请参考错误码表.
        if (p0.locType == 167 || p0.locType == 62
            || p0.locType == 63
            || p0.locType == 67
            || p0.locType == 162 || (p0.locType == 69
                    || p0.locType == 70 || p0.locType == 71)
        ) {
            // Each listed code is passed on as its decimal string, for example 62 becomes "62",
            // and customLocation keeps its earlier value.
            mListener?.handleErr(p0.locType.toString())
        } else {
            customLocation = CustomLocation()
            customLocation?.adCode = p0.adCode

            customLocation?.latitude = p0.latitude
            customLocation?.longitude = p0.longitude
            customLocation?.city = p0.city
            // toInt drops the fraction, so an altitude of 35.8 is stored as 35.
            customLocation?.altitude = p0.altitude.toInt()
            customLocation?.province = p0.province
            customLocation?.district = p0.district
            customLocation?.address = p0.addrStr
            customLocation?.cityCode = p0.cityCode
            // The raw speed is scaled by 3.6 and then truncated, for example 12.9 gives 46.44,
            // which is stored as 46.
            customLocation?.speed = (p0.speed * 3.6).toInt()
            customLocation?.bearing = p0.direction.toString()
            customLocation?.locType = p0.locType.toString()
            customLocation?.locationId = locationId
            customLocation?.networkLocationType = NetworkLocationType
            customLocation?.time = times

            mListener?.handleLocation(customLocation)
        }
        // This runs after both the error branch and the success branch, so a single-shot helper
        // stops after its first reported result.
        if (mAsOnce) {
            // 关闭定位
            release()
        }
    }

    override fun onConnectHotSpotMessage(p0: String?, p1: Int) {
        super.onConnectHotSpotMessage(p0, p1)
        Log.d(TAG, "onConnectHotSpotMessage ------> P0：$p0 P1： $p1 ")
    }

    // 定位诊断信息
    // 定位诊断，用于定位出现问题时调试用
    override fun onLocDiagnosticMessage(p0: Int, p1: Int, p2: String?) {
        super.onLocDiagnosticMessage(p0, p1, p2)
        Log.d(
            TAG,
            "onLocDiagnosticMessage  ------>   当前定位类型：$p0 诊断类型： $p1 具体的诊断信息释义：$p2"
        )
    }
}
