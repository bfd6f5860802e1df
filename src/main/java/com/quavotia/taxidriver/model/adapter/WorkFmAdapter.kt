/*
 * Multi-type adapter for the work panel whose single live countdown is driven by a main-thread
 * Handler. Binding a new-order card starts it, and each tick rebinds that card with one second
 * less. It ends on timeout or on finishCountDown, and the listener learns which of the two
 * happened.
 */
package com.quavotia.taxidriver.model.adapter

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.model.bean.WorkFmItemBean

/**
 * The cards of the work panel: 1 a new order counting down its seconds, 2 the order in progress,
 * 3 a news picture. One countdown runs at a time, for the type 1 card.
 */
class WorkFmAdapter(data: MutableList<WorkFmItemBean>) :
    BaseMultiItemQuickAdapter<WorkFmItemBean, BaseViewHolder>(data) {

    /**
     * The main looper makes ticks run on the same thread that binds the cards.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var countdownListener: ((Boolean) -> Unit)? = null
    private var secondsLeft = 0
    /**
     * The card being counted down; null means no countdown runs, and tick then stops.
     */
    private var counting: WorkFmItemBean? = null

    private val tick = object : Runnable {
        override fun run() {
            val item = counting ?: return
            // Counts down before rebinding. For example, countDownTime 10 shows "10s", then "9s"
            // after the first second, and after ten ticks reaches 0 and reports a timeout.
            secondsLeft--
            val index = data.indexOf(item)
            // indexOf matches by equality, so the first equal card is refreshed; a card no longer
            // in the list is simply not refreshed.
            if (index >= 0) notifyItemChanged(index)
            if (secondsLeft <= 0) {
                counting = null
                countdownListener?.invoke(true)
            } else {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    init {
        addItemType(1, R.layout.item_work_new_order)
        addItemType(2, R.layout.item_work_ordering)
        addItemType(3, R.layout.item_work_news)
    }

    /** Called with true when a new order's countdown runs out, with false when it is finished early. */
    fun setOnCountdownListener(listener: (Boolean) -> Unit) {
        countdownListener = listener
    }

    /** Stops the countdown and tells the listener (not timed out). */
    fun finishCountDown() {
        if (counting != null) {
            onlyFinishCountDown()
            countdownListener?.invoke(false)
        }
    }

    /** Stops the countdown without telling the listener. */
    fun onlyFinishCountDown() {
        counting = null
        handler.removeCallbacks(tick)
    }

    override fun convert(holder: BaseViewHolder, item: WorkFmItemBean) {
        val bean = item.homeListBean
        when (item.itemType) {
            1 -> {
                // Cards are compared by identity, so rebinding the same card, as every tick does,
                // keeps the countdown, while a new card object restarts it.
                if (counting !== item) {
                    onlyFinishCountDown()
                    counting = item
                    // A countDownTime of 0 or below still waits one second, then times out.
                    secondsLeft = bean.countDownTime
                    handler.postDelayed(tick, 1000L)
                }
                holder.setText(R.id.tvItemNewOrderStart, bean.startPointName)
                    .setText(R.id.tvItemNewOrderEnd, bean.endPointName)
                    .setText(R.id.tvItemNewOrderChannel, bean.channelDisplay)
                    .setText(R.id.tvItemNewOrderDistance, "${bean.distence} ${bean.expected_time}")
                    .setText(R.id.tvItemNewOrderCountDown, "${secondsLeft}s")
            }
            2 -> {
                holder.setText(R.id.tvItemOrderingStart, bean.startPointName)
                    .setText(R.id.tvItemOrderingEnd, bean.endPointAddress)
                    .setText(R.id.tvItemOrderingStatus, bean.status_msg)
            }
            else -> {
                Glide.with(context).load(bean.imageUrl).into(holder.getView<ImageView>(R.id.ivItemNews))
            }
        }
    }
}
