/*
 * Builder for a two-option bottom sheet. showDialog gives both option views the same kind of
 * handler and then shows the sheet. Tapping an option sends that view's text to the listener and
 * closes the sheet.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Bottom sheet offering 男 or 女; the choice goes to the listener as that text.
 */
class BottomChoiseGenderDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private var mOnGenderClick: OnGenderClick? = null
        fun setOnGenderChoisedLisenter(mOnGenderClick: OnGenderClick?): Builder {
            this.mOnGenderClick = mOnGenderClick
            return this
        }

        fun showDialog() {
            initWidgets()
            show()
        }

        private fun initWidgets() {
            // Each handler captures its own view, so the text sent is the tapped view's text as
            // the layout sets it.
            for (id in intArrayOf(R.id.tvGenderMale, R.id.tvGenderFemale)) {
                val view = contentView.findViewById<TextView>(id)
                view.setOnClickListener {
                    mOnGenderClick?.onChoiseGender(view.text.toString())
                    dialog?.dismiss()
                }
            }
            // Cancel closes without calling the listener; when no listener is set, an option tap
            // also only closes the sheet.
            contentView.findViewById<TextView>(R.id.tvGenderQuite).setOnClickListener {
                dialog?.dismiss()
            }
        }

        init {
            setContentView(R.layout.view_dialog_bottom_choise_gender)
            setGravity(Gravity.BOTTOM)
            setCancelable(true)
        }

        interface OnGenderClick {
            fun onChoiseGender(gender: String)
        }
    }
}
