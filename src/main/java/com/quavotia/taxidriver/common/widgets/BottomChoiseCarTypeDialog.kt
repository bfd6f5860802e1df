/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel that lists caller-supplied strings, and
 * reports the picked index to a callback. Callers chain setDatas and setOnChoisedLisenter, then
 * call showDialog. showDialog builds the wheel from the data held at that moment and wires the
 * buttons before showing, so data set after showDialog does not reach the wheel.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

class BottomChoiseCarTypeDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private var mOnClick: OnClick? = null
        /**
         * Stays false until the wheel fires its first selection event, so a confirm without
         * scrolling reports false together with the index.
         */
        private var isConfirm = false
        private var showDatas: List<String>? = null
        lateinit var nameLists: MutableList<String>
        fun setOnChoisedLisenter(mOnGenderClick: OnClick?): Builder {
            mOnClick = mOnGenderClick
            return this
        }

        fun setDatas(showDatas: List<String>?): Builder {
            this.showDatas = showDatas
            return this
        }

        fun showDialog() {
            initWidgets()
            show()
        }

        private fun initWidgets() {
            // The list is rebuilt on every showDialog call, and a null data list leaves the wheel
            // empty.
            nameLists = ArrayList()
            if (showDatas != null) {
                for (model in showDatas!!) {
                    nameLists.add(model)
                }
            }
            val view = contentView.findViewById<WheelView>(R.id.wheelBottomChoise)
            view.setCyclic(false)
            view.adapter = ArrayWheelAdapter(nameLists)
            val view2 = contentView.findViewById<TextView>(R.id.tvBottomChoiseConfirm)
            view2.setOnClickListener {
                // Reports the wheel's current index before dismissing, for example 0 when the user
                // never moved the wheel.
                if (mOnClick != null) mOnClick!!.onChoise(view.getCurrentItem(), isConfirm)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            val viewQuite = contentView.findViewById<TextView>(R.id.tvBottomChoiseQuite)
            viewQuite.setOnClickListener {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            // Any wheel movement marks the choice as confirmed and replaces the confirm button's
            // text.
            view.setOnItemSelectedListener {
                isConfirm = true
                val viewConfirm = contentView.findViewById<TextView>(R.id.tvBottomChoiseConfirm)
                viewConfirm.text = "确定"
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
