/*
 * Builder for a bottom date sheet. The constructor sets the layout and placement. showDialog wires
 * the buttons, embeds the wheel picker in the sheet's frame and then shows the sheet. The current
 * pick lives in choisedDate, which starts as today's formatted date and changes on every wheel
 * move, so confirming without scrolling delivers today.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.lib_common.app.utils.DateFormatUtils
import com.quavotia.taxidriver.R

import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet with a year-month-day picker, from today; confirm delivers the chosen day from
 * DateFormatUtils.getDate.
 */
class BottomChoiseDateDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private var mChoiseDateLisenter: OnChoiseDateLisenter? = null
        /**
         * Null only until showDialog has run.
         */
        private var choisedDate: String? = null
        /**
         * Each call rebuilds the picker and resets the pick to today.
         */
        fun showDialog() {
            initWidgets()
            show()
        }

        fun setOnDateChoiseLisenter(mChoiseDateLisenter: OnChoiseDateLisenter): Builder {
            this.mChoiseDateLisenter = mChoiseDateLisenter
            return this
        }

        private fun initWidgets() {
            contentView.findViewById<TextView>(R.id.tvBottomChoiseDateConfirm).setOnClickListener {
                // Only confirm calls the listener; cancelling or closing the cancelable sheet any
                // other way ends without a callback.
                if (choisedDate != null && mChoiseDateLisenter != null) {
                    mChoiseDateLisenter!!.onChoiseData(choisedDate!!)
                }
                dialog?.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tvBottomChoiseDateQuite).setOnClickListener {
                dialog?.dismiss()
            }
            initCalender(contentView.findViewById(R.id.fmBottomChoiseDate))
        }

        private fun initCalender(fmBottomChoiseDate: FrameLayout) {
            val selectedDate = Calendar.getInstance()
            choisedDate = DateFormatUtils.getDate(selectedDate.time)
            // The select callback and the custom-layout hook do nothing, so the pick reaches
            // choisedDate only through the change listener. The type array shows year, month and
            // day and hides the time fields.
            val pvTime = TimePickerBuilder(context) { date: Date?, v: View? -> }
                .setLayoutRes(R.layout.layout_choise_billdate_time) { v: View? -> }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.parseColor("#F2F5F8"))
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setTimeSelectChangeListener { data: Date -> choisedDate = DateFormatUtils.getDate(data) }
                .isDialog(false)
                .setDecorView(fmBottomChoiseDate)
                .build()
            // With isDialog(false) and the frame as decor view, show places the wheels inside the
            // sheet instead of in a separate window.
            pvTime.show()
        }

        init {
            setContentView(R.layout.view_dialog_bottom_choise_date)
            setGravity(Gravity.BOTTOM)
            setCancelable(true)
        }

        interface OnChoiseDateLisenter {
            fun onChoiseData(data: String)
        }
    }
}
