/*
 * Builds on BaseDialog.Builder and inflates its layout in the constructor, so the text setters
 * write straight into the views and work before or after show. Both buttons route through click,
 * which passes the dialog to the listener set for that button.
 */
package com.quavotia.common.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavotia.common.R

/**
 * Confirms a collection before it is sent: two lines (amount, way of payment), cancel and
 * confirm.
 */
class ConfirmReceiptDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val content1View: TextView
        private val content2View: TextView
        private val cancelView: TextView
        private val confirmView: TextView
        private var cancelListener: BaseDialog.OnClickListener? = null
        private var confirmListener: BaseDialog.OnClickListener? = null

        init {
            // Must run before the lookups below, since contentView is set only here; the layout
            // has to contain all four ids.
            setContentView(R.layout.common_dialog_confirm_receipt)
            content1View = contentView.findViewById(R.id.tv_receipt_content1)
            content2View = contentView.findViewById(R.id.tv_receipt_content2)
            cancelView = contentView.findViewById(R.id.tv_receipt_cancel)
            confirmView = contentView.findViewById(R.id.tv_receipt_confirm)
            // The lambdas read the listener field at tap time, so a listener set after
            // construction still takes effect.
            cancelView.setOnClickListener { click(cancelListener, it) }
            confirmView.setOnClickListener { click(confirmListener, it) }
        }

        private fun click(listener: BaseDialog.OnClickListener?, view: View) {
            // A set listener replaces the default close, so it has to dismiss the dialog itself;
            // with no listener set, the tap closes the dialog.
            if (listener != null) listener.onClick(dialog, view) else dismiss()
        }

        fun setContent1(text: CharSequence?): Builder {
            content1View.text = text
            return this
        }

        fun setContent2(text: CharSequence?): Builder {
            content2View.text = text
            return this
        }

        fun setCancelText(text: CharSequence?): Builder {
            cancelView.text = text
            return this
        }

        fun setConfirmText(text: CharSequence?): Builder {
            confirmView.text = text
            return this
        }

        fun setCancelClickListener(listener: BaseDialog.OnClickListener?): Builder {
            cancelListener = listener
            return this
        }

        fun setConfirmClickListener(listener: BaseDialog.OnClickListener?): Builder {
            confirmListener = listener
            return this
        }
    }
}
