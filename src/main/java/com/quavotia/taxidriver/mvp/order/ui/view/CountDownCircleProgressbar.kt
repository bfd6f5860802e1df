/*
 * Draws a light grey full ring, with a coloured arc over it whose sweep follows progress from 0 to
 * 100. start resets progress and posts tick, which steps progress by one, redraws, and reposts
 * itself every timeMillis / 100 ms. Once progress passes either end, tick clamps it and calls the
 * finish listener once. stop removes pending ticks, and start calls stop first so that two loops
 * never run together.
 */
package com.quavotia.taxidriver.mvp.order.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A countdown drawn as a ring that empties (or fills) over [timeMillis], then tells its finish
 * listener. The end-point-change notice closes itself with it.
 */
class CountDownCircleProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ProgressType {
        COUNT,
        COUNT_BACK
    }

    interface OnCountdownFinishListener {
        fun onFinish()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val arc = RectF()
    private var progress = 100
    private var finishListener: OnCountdownFinishListener? = null
    var progressType = ProgressType.COUNT_BACK
    var timeMillis = 5000

    fun setCountdownFinishListener(listener: OnCountdownFinishListener?) {
        finishListener = listener
    }

    fun start() {
        stop()
        // COUNT_BACK starts full at 100 and counts down; COUNT starts empty at 0 and counts up.
        progress = if (progressType == ProgressType.COUNT_BACK) 100 else 0
        post(tick)
    }

    fun reStart() {
        start()
    }

    fun stop() {
        removeCallbacks(tick)
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (progressType == ProgressType.COUNT_BACK) progress-- else progress++
            invalidate()
            // The loop stops one step past the bound: counting back from 100 takes 101 ticks, and
            // the last reaches -1. The clamp runs before the requested redraw, so the final frame
            // draws 0.
            if (progress < 0 || progress > 100) {
                progress = progress.coerceIn(0, 100)
                finishListener?.onFinish()
            } else {
                // Integer division: the default 5000 gives 50 ms per step, and a timeMillis under
                // 100 gives 0, so the ticks repost with no delay.
                postDelayed(this, (timeMillis / 100).toLong())
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The inset by the stroke width keeps the stroke, which is centred on the arc's edge,
        // inside the view's bounds.
        arc.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(arc, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#FF1677FF")
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per progress unit; for
        // example, progress 25 sweeps 90 degrees.
        canvas.drawArc(arc, -90f, 360f * progress / 100, false, paint)
    }
}
