/*
 * Builder for a one-wheel bottom sheet. setDatas supplies the companies, and showDialog fills the
 * wheel with their names and wires the buttons. On confirm, the wheel's index is mapped back into
 * the same list. The list must be set before showDialog, because the wheel's labels are copied at
 * that point.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.common.model.bean.DeptNameBean
import com.quavotia.taxidriver.R

/**
 * Bottom sheet with a wheel of company names; confirm reports the wheel index, and isConfirm true
 * when that company has no companies under it (a final choice), false when the caller should show
 * the level below.
 */
class BottomChoiseDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private var mOnClick: OnClick? = null
        /**
         * Starts empty, so the wheel can be built even when setDatas was never called.
         */
        private var showDatas: List<DeptNameBean> = ArrayList()
        fun setOnChoisedLisenter(mOnClick: OnClick?): Builder {
            this.mOnClick = mOnClick
            return this
        }

        fun setDatas(showDatas: List<DeptNameBean>?): Builder {
            this.showDatas = showDatas ?: ArrayList()
            return this
        }

        fun showDialog() {
            initWidgets()
            show()
        }

        private fun initWidgets() {
            val wheel = contentView.findViewById<WheelView>(R.id.wheelBottomChoise)
            // The wheel is not cyclic, so its index stays within the labels and matches its
            // DeptNameBean one to one.
            wheel.setCyclic(false)
            wheel.adapter = ArrayWheelAdapter(showDatas.map { it.dept_name })
            contentView.findViewById<TextView>(R.id.tvBottomChoiseConfirm).setOnClickListener {
                val position = wheel.getCurrentItem()
                mOnClick?.onChoise(position, showDatas[position].subset.isEmpty())
                dialog?.dismiss()
            }
            // Cancel closes the sheet without calling the listener.
            contentView.findViewById<TextView>(R.id.tvBottomChoiseQuite).setOnClickListener {
                dialog?.dismiss()
            }
        }

        init {
            setContentView(R.layout.view_dialog_bottom_choise)
            setGravity(Gravity.BOTTOM)
            setCancelable(true)
        }

        interface OnClick {
            fun onChoise(position: Int, isConfirm: Boolean)
        }
    }
}
