/*
 * Builder for the dialog that asks whether automatic grabbing continues. show schedules a
 * main-thread timer from UserInfoStore's second-order time. Every close through dismiss(Boolean)
 * cancels that timer and records in mIsAuto whether the timer or the driver closed the dialog, so
 * callers read mIsAuto once it is gone.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.R

/**
 * Asks the driver to confirm they go on taking auto-grabbed orders. Unanswered, it closes by itself
 * after the second-confirmation time; mIsAuto then tells that it closed so.
 */
class SecondOrderConfirmDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val handler = Handler(Looper.getMainLooper())
        private val singleConfirmView: TextView
        private var singleConfirmListener: BaseDialog.OnClickListener? = null

        /** The dialog closed by itself (time ran out), not by the driver. */
        var mIsAuto = false

        init {
            setContentView(R.layout.common_dialog_message)
            contentView.findViewById<TextView>(R.id.tv_message_title).apply {
                text = "温馨提示"
                visibility = View.VISIBLE
            }
            contentView.findViewById<TextView>(R.id.tv_message_content).text = "是否继续自动抢单？"
            // The two-button row is hidden, and the single confirm view is shown in its place.
            contentView.findViewById<View>(R.id.ll_message_buttons).visibility = View.GONE
            singleConfirmView = contentView.findViewById(R.id.tv_message_single_confirm)
            singleConfirmView.visibility = View.VISIBLE
            // With a listener set, the tap only calls it, and the dialog stays open until the
            // listener closes it. Without one, the tap closes it with isAuto false.
            singleConfirmView.setOnClickListener { singleConfirmListener?.onClick(dialog, it) ?: dismiss(false) }
            // Back and outside taps cannot close it, which leaves the button and the timer as the
            // only ways out.
            setCancelable(false)
        }

        /** Kept for the callers: the dialog has no cancel button. */
        fun setCancelShow(show: Boolean): Builder = this

        fun setSingleConfirmText(text: CharSequence?): Builder {
            singleConfirmView.text = text
            return this
        }

        fun setSingleConfirmClickListener(listener: BaseDialog.OnClickListener?): Builder {
            singleConfirmListener = listener
            return this
        }

        /** Shows the dialog; it closes by itself once the second-confirmation time has passed. */
        override fun show(): BaseDialog {
            // Reset on every show, so a value from an earlier timeout does not carry over.
            mIsAuto = false
            val shown = super.show()
            val seconds = UserInfoStore.getSecondOrderTime()
            // A value of 0 or less means no timer; for example, 15 posts the close after 15000 ms.
            if (seconds > 0) {
                // isShowing prevents closing a dialog that is already gone.
                handler.postDelayed({ if (isShowing) dismiss(true) }, seconds * 1000L)
            }
            return shown
        }

        /** Closes the dialog; isAuto tells whether it closed by itself. */
        fun dismiss(isAuto: Boolean) {
            // Removing every pending callback keeps an old timer from closing the dialog on a
            // later show.
            handler.removeCallbacksAndMessages(null)
            mIsAuto = isAuto
            super.dismiss()
        }
    }
}
