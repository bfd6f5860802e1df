/*
 * Builder set up entirely in its constructor: it writes the name into the prompt and labels the
 * take button according to action, and showDialog then shows it. The take button passes the dialog
 * to the listener without closing it, and cancel closes it.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Shown before a first upload: tells what picture to take (name) and offers the action chosen in
 * the picture sheet (1001 album, 1002 camera); the listener runs that action.
 */
class ConfirmUploadPictureDialog {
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
            contentView.findViewById<TextView>(R.id.tvConfirmUploadName).text =
                context.getString(R.string.confirm_upload_name, name)
            val take = contentView.findViewById<TextView>(R.id.tvConfirmUploadTake)
            // Only TYPE_SELECT_CAMERA gets the camera label; every other action value falls back
            // to the album label.
            take.setText(
                if (action == BottomChoisePictureDialog.TYPE_SELECT_CAMERA) R.string.confirm_upload_camera
                else R.string.confirm_upload_album
            )
            // The listener is read when the button is tapped, so it may be set after construction;
            // dialog is non-null because the button can only be tapped while the dialog is shown.
            take.setOnClickListener { mOnTakeClick?.onTake(dialog!!) }
            contentView.findViewById<TextView>(R.id.tvConfirmUploadQuite).setOnClickListener { dismiss() }
        }
    }

    interface OnTakeClickLisener {
        fun onTake(dialog: BaseDialog)
    }
}
