package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.bean.OrderDetailsBean
import com.quavotia.common.model.store.OrderingOrderStore
import com.quavotia.common.model.tts.ISpeechCompleted
import com.quavotia.common.model.tts.SpeechManager
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.lib_update.utils.NotificationUtil
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.app.api.VolumeChangeObserver
import com.quavotia.taxidriver.model.adapter.RushOrderPolyAdapter
import com.quavotia.taxidriver.model.adapter.WorkFmAdapter
import com.quavotia.taxidriver.model.bean.WorkFmItemBean
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.quavotia.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.quavotia.taxidriver.mvp.web.H5JumpHelper
import com.quavotia.taxidriver.utils.SpeechCcUtil
import com.quavotia.taxidriver.utils.TaxiUtil
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

open class WorkFragment : BaseVMFragment<WorkViewModel>()
    , ISpeechCompleted,
    OrderSocketObserve,
    PressRushOrderCallback,
    RushOrderTimeUpCallback ,
    VolumeChangeObserver.VolumeChangeListener{

    private lateinit var workFmAdapter: WorkFmAdapter
    private val mainDataList = mutableListOf<WorkFmItemBean>()

    private var needWaiteOrdering = true
    private var currentDriverStatus = DriverStatus.GO_WORK

    private var speakCountDown: CountDownTimer? = null
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    private var isForground = true

    private val rushOrderList : MutableList<HartBackBean> = mutableListOf()
    /**
     * Logs the dispatch as received before any filtering, so every pushed order is recorded even
     * if it is dropped below.
     */
    private fun handleRushOrder(hartBackBean: HartBackBean?){
        LogCcUtils.i("jsc_0602", "长链接来了一个订单 ${hartBackBean}")
        TaxiUtil.get().insertDispatchField(hartBackBean?.order_id,hartBackBean?.repeat_times,"","1")
        // While the driver is in the GO_WORK state, an incoming order is not queued. The dispatch
        // and no-order handling run instead, and nothing else in this method runs.
        if(currentDriverStatus == DriverStatus.GO_WORK){
            dispatchGoWork()
            thereIsNoOrder()
            return
        }
        // Orders with mode "1" are recorded again with a filter marker and status "2", then
        // dropped without reaching the rush list.
        if(hartBackBean?.mode == "1"){
            TaxiUtil.get().insertDispatchField(hartBackBean.order_id,hartBackBean.repeat_times,"车机登录过滤","2")
            return
        }
        rushOrder(hartBackBean = hartBackBean)
    }

    private  fun rushOrder(hartBackBean: HartBackBean?){
        hartBackBean?.let {
            LogUtils.i("jsc_WorkFragment rush_order")
            // Only orders with a non-empty start latitude and longitude are queued, because the
            // waiting-distance helper needs a pickup point. Orders without one are dropped
            // silently.
            if(it.start_point_lat.length>0 && it.start_point_ln.length >0
            ){
                // Each queued order gets a fresh 60-second countdown (60 * 1000 = 60000 ms). This
                // overwrites any value that came with the push.
                it.count_down_time = 60*1000L
                //添加到orderList
                it.is_enable = true
                    wattingDistanceOrderHelper.addOrder(it)
            }
        }
    }


    private fun handleAcceptOrder( hartBackBean: HartBackBean?) {
        // When the fragment is not in the foreground, a system notification shows the order and
        // needWaiteOrdering stays true. In the foreground the flag is cleared, because the
        // on-screen flow takes over.
        if (!isForground) {
            NotificationUtil.showOrderNotification(
                this.requireContext(),
                R.mipmap.ic_launcher,
                "示例出行网约新订单来了","上车地址："+hartBackBean?.start_point_address,
                MainActivity::class.java,hartBackBean?.order_id,hartBackBean?.order_status
            )
            needWaiteOrdering = true
        } else {
            needWaiteOrdering = false
        }
        hartBackBean?.let {
            // The ordering store is updated with this order number before the status checks, so
            // both branches below read the new order.
            OrderingOrderStore.upDateOrderingOrder(OrderDetailsBean(orderNo = it.order_id))
            // Status "007" triggers acceptance through the view model. It is skipped when the
            // order id is null.
            if(it.order_status == "007"){
                val orderId = it.order_id
                if(orderId != null){
                    LogCcUtils.i("jsc_WorkFragment","order_status: ${it.order_status}  acceptOrder")
                    getMViewModel().acceptOrder(orderId)
                }
            }
            // Status "100" copies the id onto the stored ordering order, then reloads the details.
            // The apply block does nothing if no ordering order is stored.
            if (it.order_status == "100") {
                OrderingOrderStore.orderingOrder?.apply {
                    order_id = it.order_id
                }
                queryOrderDetails()
            }
        }
    }

    private fun speakOrderBackgroundOrder(): Disposable {
        // Emits immediately and then every 7 seconds, only logging the tick. The caller owns the
        // returned Disposable and must dispose it to stop the interval.
        return Flowable.interval(0, 7, TimeUnit.SECONDS)
            .doOnNext { LogCcUtils.e("integer = $it") }
            .subscribe()
    }

    private fun showNormal(orderDetailsBean: OrderDetailsBean?) {
        // The first item is removed only when it is of type 1 and belongs to an order other than
        // the stored ordering order. Both ids are compared as strings, so two null ids compare
        // equal as "null".
        if (mainDataList.size > 0 && mainDataList[0].itemType == 1) {
            if (orderDetailsBean?.order_id.toString() != OrderingOrderStore.orderingOrder?.order_id.toString()) {
                mainDataList.removeAt(0)
            }
        }
        goNavigation(1)
    }
    private fun initRv() {
        rushOrderAdapter = RushOrderPolyAdapter(rushOrderList,this,this)
        // Vertical scrolling is turned off and the layout is reversed. The rush list is therefore
        // fixed in place, and its newest entries are drawn from the bottom up.
        val rushOrderLinearLayoutManager =
        object :  LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.also {
            it.reverseLayout = true
        }

        requireView().findViewById<RecyclerView>(R.id.rvFmWorkRush).run {
            layoutManager = rushOrderLinearLayoutManager
            adapter = rushOrderAdapter
        }

        workFmAdapter = WorkFmAdapter(mainDataList).apply {
            addChildClickViewIds(
                R.id.ivItemNews,
                R.id.tvItemNewOrderNavi,
                R.id.tvRobCount,
                R.id.tvItemNewOrderPickup,
                R.id.tvRobCount2,
                R.id.tvItemOrderingChangeAddr,
                R.id.tvItemOrderingNavi,
                R.id.tvItemOrderingScan,
                R.id.tvItemOrderingCall
            )
            setOnItemChildClickListener { baseQuickAdapter, view, i ->
                when (view.id) {
                    R.id.ivItemNews -> {
                        // The news link opens only when it is non-null and non-empty.
                        if ((baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.link?.isNotEmpty() == true) {
                            H5JumpHelper.readyGo(
                                requireContext(),
                                (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.link,
                                true,
                                ""
                            )
                        }
                    }
                    R.id.tvItemNewOrderNavi, R.id.tvRobCount -> {
                        goNavigation()
                    }
                    R.id.tvItemNewOrderPickup, R.id.tvRobCount2 -> {
                        // The countdown and any speech stop before the pickup screen opens, so the
                        // prompt audio that plays next does not overlap them.
                        workFmAdapter.finishCountDown()
                        speechManager?.stopSpeak()
                        ActivityHelper.start(PickupPassengerActivity::class.java)
                        SpeechCcUtil.getInstance().startSpeakFileLocal("voice_set/audio_intend_receive_passenger.m4a")
                    }
                    R.id.tvItemOrderingCall -> {
                        OrderingOrderStore.orderingOrder?.run {
                            getMViewModel().generate(orderNo)
                        }
                    }
                    R.id.tvItemOrderingChangeAddr -> {
                        changeEndPoint()
                    }

                    R.id.tvItemOrderingNavi -> {
                        val param = mutableMapOf<String, Any?>()
                        // For statuses "100" and "110" the navigation target is the passenger's
                        // start point. For every other status it is the trip's end point.
                        when ((baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.status) {
                            "100", "110" -> {
                                param["end_point_lat"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.startPointLat
                                param["end_point_lon"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.startPointLon
                            }
                            else -> {
                                param["end_point_lat"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.endPointLat
                                param["end_point_lon"] =
                                    (baseQuickAdapter.data[i] as WorkFmItemBean).homeListBean.endPointLon
                            }
                        }
                    }
                }

            }
            // Whether the countdown ended by timeout or otherwise, any pending speech timer is
            // cancelled and cleared, the new-order item is removed, and waiting is re-enabled.
            // Navigation is started only on timeout.
            setOnCountdownListener { isTimeUp ->
                speakCountDown?.also {
                    it.cancel()
                    speakCountDown = null
                }
                removeNewOrder()
                needWaiteOrdering = true
                if (isTimeUp) {
                    goNavigation(301, false)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvFmWorkNews).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = workFmAdapter
        }
    }


    /**
     * navigationVolume is not read. Every call stops the countdown and speech, then opens the
     * pickup screen.
     */
    private fun goNavigation(navigationVolume: Int = 0 ) {
        workFmAdapter.finishCountDown()
        speechManager?.stopSpeak()
        ActivityHelper.start(PickupPassengerActivity::class.java)
    }

    private var speechManager: SpeechManager? = null
    private var searchAddressDialog: SearchAddressDialog ?= null
    private fun changeEndPoint() {
        // The click handler is registered on each call, replacing any earlier one. If
        // searchAddressDialog is null, neither the handler nor the dialog is set up.
        searchAddressDialog?.setOnItemClick(object : SearchAddressDialog.ItemClick {
            override fun onItemClick(
                endLat: Double,
                endLon: Double,
                addressName: String,
                address: String, uid :String
            ) {
                // The chosen destination is kept in fields first. The server update is sent only
                // when a stored ordering order with an order number exists.
                mAddressName = addressName
                mAddress = address
                mEndLat = endLat
                mEndLon = endLon
                OrderingOrderStore.orderingOrder?.orderNo?.run {
                    getMViewModel().destination(this, address, addressName, endLat.toString(), endLon.toString(),uid)
                }
                searchAddressDialog?.dismiss()
            }
        })
        searchAddressDialog?.run {
            show(requireActivity().supportFragmentManager, SearchAddressDialog::class.java.simpleName)
        }
    }
    private var mAddressName = ""
    private var mAddress = ""
    private var mEndLat = 0.0
    private var mEndLon = 0.0
    /**
     * All route-plan callbacks are empty, so search results are received but not used.
     */
    private val routePlanResultListener = object : OnGetRoutePlanResultListener {
        override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {
        }

        override fun onGetTransitRouteResult(result: TransitRouteResult?) {
        }

        override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {
        }

        override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        }

        override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
        }

        override fun onGetBikingRouteResult(result: BikingRouteResult?) {
        }
    }

    private fun pathPlanning( startPoint: LatLng, endPoint: LatLng) {
        // A new RoutePlanSearch is created on each call, with the shared listener attached before
        // the driving search starts.
        val mSearch = RoutePlanSearch.newInstance()
        mSearch.setOnGetRoutePlanResultListener(routePlanResultListener)
        //起始位置出发
        val stNode = PlanNode.withLocation(startPoint)

        //到达位置
        val enNode = PlanNode.withLocation(endPoint)

        //驾车路径偏好：距离优先
        mSearch.drivingSearch(
            DrivingRoutePlanOption().from(stNode).to(enNode).policy(
                DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST
            )
        )
        LogCcUtils.d(
            "jsc_WorkFragment",
            "线路规划百度请求003"
        )
    }

    private fun calculateDistance(
        startPointLat: String,
        startPointLng: String
    ) {

        LogCcUtils.d("jsc_WorkFragment","计算距离和预计到达时间002")
        // Without a current custom location no route is planned, and the call returns silently.
        if(LocationHelperByBDMap.customLocation==null){
            return
        }
        val geoPoint = LatLng(
           LocationHelperByBDMap.customLocation!!.latitude,
           LocationHelperByBDMap.customLocation!!.longitude
        )

        val geoPointEnd = LatLng(startPointLat.toDouble(),startPointLng.toDouble())
        pathPlanning(geoPoint,geoPointEnd)
    }
}
