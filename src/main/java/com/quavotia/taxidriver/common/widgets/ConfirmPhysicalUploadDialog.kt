/*
 * Builder whose constructor does all the setup, so showDialog only shows it. The take button hands
 * the dialog to the listener, which has to close it. Cancel closes the dialog without a callback.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Shown before the medical report is chosen: tells what document to add (name); the listener
 * opens the file picker.
 */
class ConfirmPhysicalUploadDialog {
    class Builder(context: Context, name: String, type: Int, action: Int) :
        BaseDialog.Builder<Builder>(context) {
        private var mOnTakeClick: OnTakeClickLisener? = null

        fun setOnTakeClick(mOnTakeClick: OnTakeClickLisener?): Builder {
            this.mOnTakeClick = mOnTakeClick
            return this
        }

        fun showDialog() {
            show()
        }

        init {
            setContentView(R.layout.view_dialog_confirm_upload)
            setGravity(Gravity.BOTTOM)
            setCancelable(true)
            // name fills the argument of the confirm_upload_file string.
            contentView.findViewById<TextView>(R.id.tvConfirmUploadName).text =
                context.getString(R.string.confirm_upload_file, name)
            val take = contentView.findViewById<TextView>(R.id.tvConfirmUploadTake)
            take.setText(R.string.confirm_upload_choose_file)
            // The listener is read at tap time, so setOnTakeClick may follow construction; dialog
            // exists by then because the button can only be tapped once the dialog is shown.
            take.setOnClickListener { mOnTakeClick?.onTake(dialog!!) }
            contentView.findViewById<TextView>(R.id.tvConfirmUploadQuite).setOnClickListener { dismiss() }
        }
    }

    interface OnTakeClickLisener {
        fun onTake(dialog: BaseDialog)
    }
}
