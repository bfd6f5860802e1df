/*
 * Keeps one process-wide first-in-first-out queue of HartBackBean orders, with at most one order
 * running. addOrder starts the head only when none is running, and exOk or exDeleteTask end the
 * running one and start the next. Each start calls the listener's exNextOrder, and an empty queue
 * calls noOrder instead.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content

import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean

/**
 * Orders waiting for their distance to be measured, one at a time: the head is handed to the
 * listener; when it is done (exOk) or dropped (exDeleteTask) the next one is.
 */
class WattingDistanceOrderHelper private constructor() {

    interface OnTaskListener {
        fun exNextOrder(hartBackBean: HartBackBean?)

        fun noOrder()
    }

    private val queue = ArrayDeque<HartBackBean>()
    private var running: HartBackBean? = null
    private var listener: OnTaskListener? = null

    fun setOnTaskListener(listener: OnTaskListener) {
        this.listener = listener
    }

    fun addOrder(bean: HartBackBean) {
        queue.addLast(bean)
        // Example: adding A while nothing runs hands A out at once; adding B then leaves it
        // waiting; exOk hands out B, and a further exOk finds the queue empty and calls noOrder.
        if (running == null) next()
    }

    /** The order being measured is done. */
    fun exOk(bean: HartBackBean?) {
        running = null
        next()
    }

    /** The order being measured is dropped. */
    fun exDeleteTask() {
        running = null
        next()
    }

    fun release() {
        queue.clear()
        running = null
    }

    private fun next() {
        val head = queue.removeFirstOrNull()
        running = head
        if (head != null) {
            listener?.exNextOrder(head)
        } else {
            listener?.noOrder()
        }
    }

    companion object {
        private val instance = WattingDistanceOrderHelper()

        @JvmStatic
        fun getInstance(): WattingDistanceOrderHelper = instance
    }
}
