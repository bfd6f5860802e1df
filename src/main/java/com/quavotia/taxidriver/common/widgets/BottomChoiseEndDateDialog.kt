/*
 * Shows a bottom dialog that embeds a year-month-day picker in a frame of its layout, and passes
 * the chosen date to a listener as a string from DateFormatUtils.getDate. showDialog wires the
 * confirm and quit buttons first, then builds the picker. The picker's change listener keeps
 * choisedDate current, and the confirm button reads that field. Confirm calls the listener only
 * when both a date and a listener are set, and both buttons dismiss the dialog.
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
import com.quavotia.common.utils.CalendarUtils
import com.quavotia.lib_common.app.utils.DateFormatUtils
import com.quavotia.taxidriver.R

import java.util.Calendar
import java.util.Date

class BottomChoiseEndDateDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private val calender = CalendarUtils()
        private var mChoiseDateLisenter: OnChoiseDateLisenter? = null
        /**
         * Holds the formatted date that confirm reports. initCalender sets it to today, so
         * confirming without scrolling passes today's date.
         */
        private var choisedDate: String? = null
        fun showDialog() {
            initWidgets()
            show()
        }

        fun setOnDateChoiseLisenter(mChoiseDateLisenter: OnChoiseDateLisenter): Builder {
            this.mChoiseDateLisenter = mChoiseDateLisenter
            return this
        }

        private fun initWidgets() {
            val view = contentView.findViewById<TextView>(R.id.tvBottomChoiseDateConfirm)
            view.setOnClickListener {
                if (choisedDate != null && mChoiseDateLisenter != null) {
                    mChoiseDateLisenter!!.onChoiseData(choisedDate!!)
                }
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            val viewQuite = contentView.findViewById<TextView>(R.id.tvBottomChoiseDateQuite)
            viewQuite.setOnClickListener {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            initCalender(contentView.findViewById(R.id.fmBottomChoiseDate))
        }

        private fun initCalender(fmBottomChoiseDate: FrameLayout) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            startDate[1990, 0] = 1
            // Seeding with today matches the picker's starting position, which
            // setDate(selectedDate) also places on today.
            choisedDate = DateFormatUtils.getDate(selectedDate.time)
            // Only the year, month and day columns are shown, because the six booleans hide hour,
            // minute and second. isDialog(false) together with setDecorView places the picker
            // inside the given FrameLayout rather than in a separate window. The back key and
            // outside taps are set not to cancel it, so only the dialog's own buttons close it.
            val pvTime =
                TimePickerBuilder(context) { date: Date?, v: View? -> }.setLayoutRes(
                    R.layout.layout_choise_billdate_time
                ) { v: View? -> }
                    .setType(
                        booleanArrayOf(
                            true,
                            true,
                            true,
                            false,
                            false,
                            false
                        )
                    )
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setDividerColor(Color.parseColor("#F2F5F8"))
                    .setContentTextSize(20)
                    .setDate(selectedDate)
                    .setTimeSelectChangeListener { data: Date -> choisedDate = DateFormatUtils.getDate(data) }
                    .isAlphaGradient(true)
                    .isDialog(false)
                    .setDecorView(fmBottomChoiseDate)
                    .setOutSideColor(0x00000000)
                    .setOutSideCancelable(false)
                    .build()
            pvTime.setKeyBackCancelable(false)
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
