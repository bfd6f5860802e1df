/*
 * Wraps a Baidu LBSTraceClient together with one Trace built in init from serviceId and the entity
 * name "driverTrace". The init block agrees to the privacy terms before the client is created and
 * rethrows any construction failure as a RuntimeException, so an instance always holds a client.
 * The start and stop methods forward to that client for the trace and for gathering, always
 * passing this object as the OnTraceListener, so the SDK reports each result to the matching
 * override below.
 */
package com.quavotia.lib_map.utils

import com.baidu.location.LocationClient
import com.baidu.navisdk.adapter.sl.CarManagerUtil
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

class TraceBDHelperByMap :OnTraceListener{
    private var mTraceClient: LBSTraceClient? = null
    /**
     * mTrace is built from this value in init, so assigning serviceId later does not change the
     * trace that is started or stopped.
     */
    var serviceId: Long = 239364
    private var mTrace: Trace

    init {
        LocationClient.setAgreePrivacy(true)
        mTrace = Trace(serviceId, "driverTrace", false)
        try {
            mTraceClient = LBSTraceClient(CarManagerUtil.getApplicationContext());
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // 设置定位和打包周期
        mTraceClient?.setInterval(5, 10);
    }

    // 开启行程服务
    fun onStartTrace() {
        // The !! cannot fail here, because init either assigns the client or throws.
        mTraceClient!!.startTrace(mTrace, this)
    }

    // 启动轨迹收集
    fun onStartGather() {
        mTraceClient!!.startGather(this);
    }

    // 停止行程服务
    fun onStopTrace() {
        mTraceClient!!.stopTrace(mTrace, this)
    }

    // 停止轨迹收集
    fun onStopGather() {
        mTraceClient!!.stopGather(this);
    }

    // 开启行程服务回调
    override fun onStartTraceCallback(status: Int, message: String?) {
        TODO("Not yet implemented")
    }

    // 停止行程服务回调
    override fun onStopTraceCallback(status: Int, message: String?) {
        TODO("Not yet implemented")
    }

    // 开启轨迹采集收集
    override fun onStartGatherCallback(status: Int, message: String?) {
        TODO("Not yet implemented")
    }

    // 停止采集服务回调
    override fun onStopGatherCallback(status: Int, message: String?) {
        TODO("Not yet implemented")
    }

    // 推送消息 回调
    override fun onPushCallback(messageNo: Byte, message: PushMessage?) {
        TODO("Not yet implemented")
    }

    override fun onInitBOSCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onTraceDataUploadCallBack(p0: Int, p1: String?, p2: Int, p3: Int) {
        TODO("Not yet implemented")
    }

    // 绑定服务回调接口
    override fun onBindServiceCallback(status: Int, message: String?) {
        TODO("Not yet implemented")
    }
}
