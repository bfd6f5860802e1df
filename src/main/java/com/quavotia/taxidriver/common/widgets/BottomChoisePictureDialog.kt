/*
 * Shows a bottom dialog with album, camera and quit actions. showDialog wires the three buttons
 * and then shows the dialog. Album and camera pass their code to the OnTakeClick callback, if one
 * is set, before dismissing, while quit only dismisses.
 */
package com.quavotia.taxidriver.common.widgets

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

class BottomChoisePictureDialog {
    class Builder(context: Context) : BaseDialog.Builder<HomeBannerAdDialog.Builder>(context) {
        private var mOnTakeClick: OnTakeClick? = null
        fun setOnTakeChoisedLisenter(mOnTakeClick: OnTakeClick?): Builder {
            this.mOnTakeClick = mOnTakeClick
            return this
        }

        fun showDialog() {
            initWidgets()
            show()
        }

        private fun initWidgets() {
            val view = contentView.findViewById<TextView>(R.id.tvChoisePicture)
            view.setOnClickListener {
                // The listener is read at click time, so setOnTakeChoisedLisenter may also be
                // called after showDialog.
                if (mOnTakeClick != null) mOnTakeClick!!.onChoise(TYPE_SELECT_ALBUM)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            val tvTakePicture = contentView.findViewById<TextView>(R.id.tvTakePicture)
            tvTakePicture.setOnClickListener {
                if (mOnTakeClick != null) mOnTakeClick!!.onChoise(TYPE_SELECT_CAMERA)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            val viewQuite = contentView.findViewById<TextView>(R.id.tvChoisePictureQuite)
            viewQuite.setOnClickListener {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }

        init {
            setContentView(R.layout.view_dialog_bottom_choise_picture)
            setGravity(Gravity.BOTTOM)
            setCancelable(true)
        }

        interface OnTakeClick {
            fun onChoise(action: Int)
        }
    }

    /**
     * Action codes handed to OnTakeClick.onChoise: TYPE_SELECT_ALBUM comes from the album button
     * and TYPE_SELECT_CAMERA from the camera button, and callers compare against these values.
     */
    companion object {
        const val TYPE_SELECT_ALBUM = 1001
        const val TYPE_SELECT_CAMERA = 1002
    }
}
