/*
 * Draws a countdown number centred in a square view. It drives the number from a self-reposting
 * Runnable that steps a progress value between 0 and 100. timeMillis comes from the first styled
 * attribute, in seconds, and sets both the tick interval and the displayed value. start() posts
 * the task, and stop() cancels it. Each tick updates the text, reports progress to an optional
 * listener, and fires the finish listener once progress leaves 0..100.
 */
package com.quavotia.taxidriver.mvp.order.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.quavotia.taxidriver.R

class CountDownText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val mPaint: Paint = Paint()
    /**
     * Progress runs from 100 down to 0 with the fixed COUNT_BACK type; the tick after 0 ends the
     * countdown.
     */
    private var progress = 100
    /**
     * An opaque tag handed back unchanged in every onProgress call.
     */
    private var listenerWhat = 0
    private var mOnCountdownFinishListener: OnCountdownFinishListener? = null
    private var mCountdownProgressListener: OnCountdownProgressListener? = null
    private var mProgressType =
        CountDownCircleProgressbar.ProgressType.COUNT_BACK
    private var customTextColor = 0
    val bounds = Rect()

    /**
     * Assigning it redraws the view, but a running countdown only picks it up at its next tick.
     */
    var timeMillis =
        5000
        set(value) {
            field = value
            invalidate()
        }
    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attributeSet: AttributeSet?) {
        mPaint.isAntiAlias = true
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CountDownText)
        // The attribute is in seconds, defaulting to 5, so the total is 5000 ms and each tick is
        // 5000/100 = 50 ms.
        timeMillis = array.getInteger(0, 5) * 1000
        array.recycle()
    }

    fun setCountdownProgressListener(
        what: Int,
        mCountdownProgressListener: OnCountdownProgressListener?
    ) {
        listenerWhat = what
        this.mCountdownProgressListener = mCountdownProgressListener
    }

    fun setCountdownFinishListener(onCountdownFinishListener: OnCountdownFinishListener?) {
        mOnCountdownFinishListener = onCountdownFinishListener
    }

    /**
     * Removing pending callbacks first keeps repeated start() calls from running two tick chains
     * at once.
     */
    fun start() {
        stop()
        post(progressChangeTask)
    }

    /**
     * This resets progress only through mProgressType; plain start() continues from wherever
     * progress stopped.
     */
    fun reStart() {
        progress = if (mProgressType == CountDownCircleProgressbar.ProgressType.COUNT) 0 else 100
        start()
    }

    fun stop() {
        removeCallbacks(progressChangeTask)
    }

    /**
     * super.onDraw is not called, so the text is painted only once, by this override.
     */
    override fun onDraw(canvas: Canvas) {
        getDrawingRect(bounds)
        val r = (if (bounds.height() > bounds.width()) bounds.width() else bounds.height()) / 2
        //画字
        val paint = paint
        customTextColor = currentTextColor
        paint.color = customTextColor
        paint.isAntiAlias = true
        //居中
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting half of (descent + ascent) lowers the baseline until
        // the glyphs sit vertically centred.
        val baseLineY = bounds.centerY() - (paint.descent() + paint.ascent()) / 2
        //字
        canvas.drawText(text.toString(), bounds.centerX().toFloat(), baseLineY, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // Despite its name, this takes the larger side, so the view becomes a square as big as its
        // widest dimension.
        val min = if (width > height) width else height
        setMeasuredDimension(min, min)
    }

    private val progressChangeTask: Runnable = object : Runnable {
        override fun run() {
            // This drops any extra queued copy of the task, so only the postDelayed below keeps
            // the chain going.
            removeCallbacks(this)
            when (mProgressType) {
                CountDownCircleProgressbar.ProgressType.COUNT -> progress++
                CountDownCircleProgressbar.ProgressType.COUNT_BACK -> progress--
            }
            // With timeMillis 5000, progress 99 shows 5000*99/100000+1 = 5 and progress 0 shows 1;
            // at -1 the text becomes "0" and no new tick is posted.
            text =
                if (progress < 0 || progress > 100) {
                    "0"
                } else {
                    mCountdownProgressListener?.onProgress(listenerWhat, progress)
                    invalidate()
                    postDelayed(this, (timeMillis / 100).toLong())
                    (timeMillis * progress / 100000 + 1).toString()
                }

            // The finish listener runs once, on the first tick where progress leaves the 0..100
            // range.
            if (progress < 0 || progress > 100) {
                mOnCountdownFinishListener?.onFinish()
            }

            // Clamps -1 back to 0 or 101 to 100, so a later start() reposts from a valid value.
            progress = validateProgress(progress)
        }
    }


    fun View.dp2px(dp: Int): Int {
        val scale = this.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, so 3 dp at density 2.625 gives
        // 8.
        return (dp * scale + 0.5f).toInt()
    }

    fun View.px2dp(px: Int): Int {
        val scale: Float = this.resources.displayMetrics.density
        return (px / scale + 0.5f).toInt()
    }

    fun View.px2sp(px: Int): Float {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (px / fontScale)
    }

    private fun validateProgress(progress: Int): Int {
        var progress = progress
        if (progress > 100) {
            progress = 100
        } else if (progress < 0) {
            progress = 0
        }
        return progress
    }

    //进度条变化方式
    enum class ProgressType {
        COUNT,  // 正计时
        COUNT_BACK // 倒计时
    }


    //设置计时器监听
    interface OnCountdownFinishListener {
        fun onFinish()
    }


    interface OnCountdownProgressListener {
        fun onProgress(what: Int, progress: Int)
    }

}
