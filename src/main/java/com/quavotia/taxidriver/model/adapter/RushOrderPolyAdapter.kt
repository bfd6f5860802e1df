/*
 * Shows a list of grab-able orders held in a caller-owned mutable list, binding each row's
 * distance, addresses and fares and running a per-row countdown. Every mutator changes mDatas and
 * then sends the matching RecyclerView notify call. The removal methods do this on the main
 * looper. Binding fills the views and then calls bindCountView, whose CountDownTimer writes the
 * remaining milliseconds back into the bean, so a later rebind resumes from that value. Timer
 * expiry, zero remaining time and swipe dismissal all report through mCallback.onOrderTimeUp,
 * while row taps go to onClickListener.
 */
package com.quavotia.taxidriver.model.adapter

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quavotia.common.base.BaseApplication
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.clickDelay
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.utils.DensityUtils
import com.quavotia.lib_common.app.utils.LogUtils
import com.quavotia.lib_common.wigets.slideitem.AdapterItemTouchHelper
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.quavotia.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean
import com.quavotia.taxidriver.mvp.widget.DeleteLineTextView

/**
 * mDatas is the caller's list and is mutated in place, so the caller sees every insertion and
 * removal made here and must not change it without notifying the adapter.
 */
class RushOrderPolyAdapter(
    val mDatas: MutableList<HartBackBean>,
    val mCallback: RushOrderTimeUpCallback, val onClickListener: PressRushOrderCallback
) : RecyclerView.Adapter<RushOrderPolyAdapter.ViewHolder>(), AdapterItemTouchHelper {

    companion object {
        const val TAG = "jsc_RushOrderPolyAdapter"
    }


    /**
     * Besides its views, the holder keeps the bean it shows and the timer it started, so the next
     * bind of this holder can cancel that timer before creating another.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clOrderPolyHead: LinearLayout = itemView.findViewById(R.id.cl_order_poly_head)
        var clItemContent: ConstraintLayout = itemView.findViewById(R.id.cl_item_content)
        var tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
        var tvStartName: TextView = itemView.findViewById(R.id.tvStartName)
        var tvEndtName: TextView = itemView.findViewById(R.id.tvStartNameEnd)
        var tvDistanceTime: TextView = itemView.findViewById(R.id.tvDistanceTime)

        var tvFreeInfoCost1: DeleteLineTextView = itemView.findViewById(R.id.tvFreeInfoCost1)
        var tvPassengerCost2: TextView = itemView.findViewById(R.id.tvPassengerCost2)
        var tvPlatformCost3: TextView = itemView.findViewById(R.id.tvPlatformCost3)


        var tvRobCount: TextView = itemView.findViewById(R.id.tvRobCount)
        var tvCountDown: TextView = itemView.findViewById(R.id.tv_countdown)
        var llGrabOrder: LinearLayout = itemView.findViewById(R.id.ll_grab_order)
        var llViewMap: LinearLayout = itemView.findViewById(R.id.ll_view_map)


        var rushOrderBean: HartBackBean? = null
        var countDownTimer: CountDownTimer? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_main_grabbing_order_new, parent, false)
        )
    }

    /**
     * Timers are stored under the bean's identity hash code, so two beans with equal fields still
     * get separate entries.
     */
    private val countDownMap = SparseArray<CountDownTimer>()

    /**
     * Each stored timer is cancelled, but the entries stay in the map; a later bind of the same
     * bean overwrites its entry.
     */
    fun cancelAllTimers() {
        if (countDownMap == null) {
            return
        }
        val size = countDownMap.size()
        for (i in 0 until size) {
            val timer = countDownMap[countDownMap.keyAt(i)]
            timer?.cancel()
        }
    }

    /**
     * Text from the first occurrence of indexString to the end is drawn at 14sp in grey. For
     * "1.2km\n起点距您" the index is 6, so the span covers 6..10. If indexString is absent, the text
     * is returned unstyled; if allString is empty, an empty string is returned.
     */
    private fun span(allString: String, indexString: String): SpannableString {
        if (TextUtils.isEmpty(allString)) {
            return SpannableString("")
        }
        val index = allString.indexOf(indexString)
        val spannableString = SpannableString(allString)
        if (index > -1) {
            spannableString.setSpan(
                AbsoluteSizeSpan(DensityUtils.sp2px(BaseApplication.instance, 14f)),
                index,
                allString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        BaseApplication.instance,
                        R.color.color_8E9299
                    )
                ), index, allString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        LogCcUtils.i(TAG, "onBindViewHolder:")

        // Keeps this holder out of the recycled pool, so its views and timer are not handed to
        // another order while the timer runs.
        holder.setIsRecyclable(false)

        // The bean is kept on the holder because bindCountView reads count_down_time from it.
        holder.rushOrderBean = mDatas[holder.adapterPosition]

        // When award_distance is blank, "计算中..." has no suffix, so span finds no index and leaves
        // the text plain.
        holder.tvDistance.text = span(
            if (mDatas[position].award_distance.isNullOrBlank()) {
                "计算中..."
            } else {
                mDatas[position].award_distance.toString() + "\n" + "起点距您"
            }, "起点距您"
        )
        holder.tvStartName.text = getStartPointAddName(
            mDatas[position].start_point_address,
            mDatas[position].start_point_name
        )
        holder.tvStartName.paint.isFakeBoldText = true

        // The end label is greyed when there is no address. getEndPointAddName gets only the
        // address, so its default empty name makes it fall back to the address or to "乘客未输入终点".
        holder.tvEndtName.apply {
            mDatas[position].end_point_address.let { endAdd ->
                if (endAdd.isNullOrEmpty()) {//没有地址 就不能查看
                    setTextColor(resources.getColor(R.color.color_C9CACE))
                } else {
                    setTextColor(resources.getColor(R.color.color_1C2737))
                }
            }
            text = getEndPointAddName(
                mDatas[position].end_point_address
            )
            paint.isFakeBoldText = true
        }

        // The placeholder choice tests award_distance, not award_time. The "预计时间" suffix is always
        // appended, so the second line is always styled.
        holder.tvDistanceTime.text = span(
            (if (mDatas[position].award_distance.isNullOrBlank()) {
                "计算中..."
            } else {
                mDatas[position].award_time
            }) + "\n" + "预计时间", "预计时间"
        )
        holder.tvDistanceTime.paint.isFakeBoldText = true

        holder.tvFreeInfoCost1.setServiceText(
            mDatas[position].order_channel,
            mDatas[position].serviceCost,
        )
        // A blank fee becomes "0" before it is formatted into the string resource. The result is
        // parsed as HTML so markup in the resource is rendered.
        holder.tvPassengerCost2.text = Html.fromHtml(
            BaseApplication.instance.getString(
                R.string.instant_order6,
                if (mDatas[position].passenger_award_fee.isNullOrBlank()) "0" else mDatas[position].passenger_award_fee
            )
        )
        holder.tvPlatformCost3.text = Html.fromHtml(
            BaseApplication.instance.getString(
                R.string.instant_order7,
                if (mDatas[position].platform_award_fee.isNullOrBlank()) "0" else mDatas[position].platform_award_fee
            )
        )

        // upDateRush and cancelRush clear isIs_enable, so after either call the rebind disables
        // the grab button.
        holder.llGrabOrder.isEnabled = mDatas[position].isIs_enable

        holder.llGrabOrder.clickDelay {
            // The position is read at click time, because the bound position can shift after
            // insertions or removals; a detached holder reports -1, and the tap is then ignored.
            var idx = holder.adapterPosition
            if (idx < 0) return@clickDelay
            if (mDatas.size > 0) onClickListener.onPress(idx, mDatas[idx])

        }
        // The map button is shown only when there is an end address to view.
        holder.llViewMap.apply {
            mDatas[position].end_point_address.let { endAdd ->
                if (endAdd.isNullOrEmpty()) {//没有地址 就不能查看
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
            clickDelay {
                var idx = holder.adapterPosition
                if (idx < 0) return@clickDelay
                if (mDatas.size > 0) onClickListener.viewMap(idx, mDatas[idx])
            }
        }
        bindCountView(holder, holder.rushOrderBean)
    }

    /**
     * The bean is appended at the end, so the inserted index is size - 1.
     */
    fun addData(bean: HartBackBean) {
        mDatas.add(mDatas.size, bean)
        // When the bean's own countdown ends it removes itself from the list and notifies the
        // removal.
        bean.startCountDownTime {
            val index = mDatas.indexOf(bean)
            if (index >= 0) {
                mDatas.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        // Notification happens after the bean's countdown is started.
        notifyItemInserted(mDatas.size - 1)
    }

    @Synchronized
    fun upDateRush(position: Int) {
        mDatas[position].apply {
            count_down_time = (UserInfoStore.orderDelayedTime * 1000).toLong()
            isIs_enable = false
        }
        notifyItemChanged(position)
    }

    /**
     * 根据订单id，找到当前位置，然后修改状态
     */
    @Synchronized
    fun cancelRush(orderId: String) {
        // indexOfLast means that if two entries share an order id, only the later one is changed;
        // an unknown id only logs.
        val position =
            mDatas.indexOfLast { it.order_id == orderId }
        if (position == -1) {
            LogCcUtils.i(
                "jsc_quavotia",
                "取消无效-已有总数：${mDatas.size} 当前订单号:${orderId}"
            )
            return
        }
        LogCcUtils.i(
            "jsc_quavotia",
            "取消订单倒计时：${UserInfoStore.orderDelayedTime} -orderId:${orderId}"
        )
        mDatas[position].apply {
            count_down_time = (UserInfoStore.orderDelayedTime * 1000).toLong()
            isIs_enable = false
        }
        notifyItemChanged(position)
    }


    /**
     * 根据订单id删除当前订单数据
     */
    @Synchronized
    fun removeDataById(orderId: String) {
        // This first lookup only decides whether to log and return on the calling thread; the
        // removal itself uses a fresh lookup inside the post.
        val position =
            mDatas.indexOfLast { it.order_id == orderId }
        if (position == -1) {
            LogCcUtils.i(
                "jsc_quavotia",
                "取消无效-已有总数：${mDatas.size} 当前订单号:${orderId}"
            )
            return
        }
        LogCcUtils.i(
            "jsc_quavotia",
            "取消订单倒计时：${UserInfoStore.orderDelayedTime} -orderId:${orderId}"
        )
        // Removal is posted to the main looper because list changes and notify calls must run on
        // the UI thread; the index is looked up again by order id when the post runs.
        Handler(Looper.getMainLooper()).post {
            val position = mDatas.indexOfLast { it.order_id == orderId }
            if (position in 0..(mDatas.size - 1)) {
                LogCcUtils.e("20220512-position:${position} -mDatas.size:${mDatas.size}")
                mDatas.removeAt(position)
                notifyItemRemoved(position)
            } else {
                LogCcUtils.i("jsc_0602", "删除没有数据")
                // If the order disappeared before the post ran, the whole list is refreshed
                // instead of removing a row.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The position is fixed at call time and is not looked up again, so earlier removals can shift
     * which item it points to. An out-of-range position causes a full refresh. The listener runs
     * after the notify call in both branches.
     */
    @Synchronized
    fun removeData(position: Int, listener: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (position in 0..(mDatas.size - 1)) {
                LogCcUtils.e("20220512-position:${position} -mDatas.size:${mDatas.size}")
                mDatas.removeAt(position)
                notifyItemRemoved(position)
                listener.invoke()
            } else {
                LogCcUtils.i("jsc_0602", "删除没有数据")
                notifyDataSetChanged()
                listener.invoke()
            }
        }
    }

    /**
     * Nothing is notified when the list is already empty, and running timers are left as they are.
     */
    @Synchronized
    fun removeAllData() {
        if (mDatas.size > 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * A swipe dismissal removes nothing itself; it reports the row's order id as timed out, and
     * removal is left to mCallback.
     */
    override fun onItemDissmiss(position: Int) {
        LogUtils.i2("jsc_RushOrderPolyAdapter倒计时 onItemDissmiss   ： ")
        mCallback.onOrderTimeUp(position, mDatas[position].order_id)
    }

    /**
     * The remaining time is read from holder.rushOrderBean, which onBindViewHolder sets to the
     * same bean it passes in as orderBean.
     */
    private fun bindCountView(holder: ViewHolder, orderBean: HartBackBean?) {
        holder.rushOrderBean!!.count_down_time.let {

            LogCcUtils.i(
                "jsc_quavotia",
                "bindCountView-count_down_time:${it.toString()}  -orderId:$${holder.rushOrderBean!!.order_id} "
            )
            holder.apply {
                // 取消上一个倒计时
                if (countDownTimer != null && (it != 3L)) {
                    countDownTimer?.cancel()
                    LogCcUtils.e("$TAG 倒计时 将前一个缓存清除11   ： $it")
                }
                orderBean?.cancelCountDownTime()

                if (it!! > 0) {
                    // Any timer already stored for this same bean, possibly started by another
                    // holder, is cancelled first so one order never has two running timers.
                    countDownMap.get(System.identityHashCode(orderBean))?.cancel()
                    // The timer ticks once a second. Each tick stores the remaining milliseconds
                    // in the bean and shows whole seconds, so 4600 ms displays "4".
                    countDownTimer = object : CountDownTimer(it, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            orderBean?.count_down_time = millisUntilFinished
                            holder.tvCountDown.text = (millisUntilFinished / 1000).toString()
                        }

                        override fun onFinish() {
                            orderBean?.count_down_time = 0L
                            holder.tvCountDown.text = ""
                            // The bean is found by reference at finish time rather than by the
                            // bound position, because the list may have shifted. A bean no longer
                            // in the list triggers no callback.
                            val index = mDatas.indexOfFirst { bean -> bean === orderBean }
                            if (orderBean?.order_id != null && index >= 0) {
                                mCallback.onOrderTimeUp(index, orderBean.order_id)
                            }
                        }
                    }.start()
                    LogCcUtils.i(
                        "jsc_0602A",
                        "position:${adapterPosition} hashCode:${holder.tvCountDown.hashCode()}"
                    )
                    // Timers are keyed by the order's identity hash code, so cancelAllTimers can
                    // stop every running countdown; a rebind of the same order replaces its entry.
                    countDownMap.put(System.identityHashCode(orderBean), countDownTimer)
                } else {
                    // With no time left, the row is reported as timed out right away at its
                    // current adapter position. A bean without an order id instead gets a posted
                    // full refresh.
                    holder.tvCountDown.text = ""
                    if (orderBean?.order_id != null) {
                        LogCcUtils.i("jsc_0602", "orderBean?.order_id!=null")
                        mCallback.onOrderTimeUp(holder.adapterPosition, orderBean.order_id)
                    } else {
                        LogCcUtils.i("jsc_0602", "orderBean?.order_id==null")
                        Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
                    }
                }
            }

        }
    }

    /**
     * The start name is preferred, then the address, then "未知".
     */
    private fun getStartPointAddName(add: String?, name: String?): String {
        return if (name.isNullOrBlank()) {
            if (add.isNullOrBlank()) {
                "未知"
            } else {
                add
            }
        } else {
            name
        }
    }

    private fun getEndPointAddName(add: String?, name: String = ""): String {
        return if (name.isNullOrBlank()) {
            if (add.isNullOrBlank()) {
                "乘客未输入终点"
            } else {
                add ?: ""
            }
        } else {
            name
        }
    }
}
