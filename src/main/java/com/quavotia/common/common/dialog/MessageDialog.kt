/*
 * Inflates the message layout in the constructor and keeps its views, so the setters change texts
 * and visibility directly and take effect before or after show. The two button areas are
 * alternatives switched by showSingleButton: a row of cancel and confirm, or one wide confirm.
 * Each button has its own listener field, read when the button is tapped.
 */
package com.quavotia.common.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavotia.common.R

/**
 * A message dialog: optional title, the message, and either cancel and confirm buttons or one
 * single confirm button.
 */
class MessageDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val titleView: TextView
        private val contentTextView: TextView
        private val buttonsView: View
        private val cancelView: TextView
        private val cancelLineView: View
        private val confirmView: TextView
        private val singleConfirmView: TextView

        private var cancelListener: BaseDialog.OnClickListener? = null
        private var confirmListener: BaseDialog.OnClickListener? = null
        private var singleConfirmListener: BaseDialog.OnClickListener? = null

        init {
            // Must come first, because contentView, read by the lookups below, is set by this
            // call; the layout must hold every id looked up.
            setContentView(R.layout.common_dialog_message)
            titleView = contentView.findViewById(R.id.tv_message_title)
            contentTextView = contentView.findViewById(R.id.tv_message_content)
            buttonsView = contentView.findViewById(R.id.ll_message_buttons)
            cancelView = contentView.findViewById(R.id.tv_message_cancel)
            cancelLineView = contentView.findViewById(R.id.v_message_line)
            confirmView = contentView.findViewById(R.id.tv_message_confirm)
            singleConfirmView = contentView.findViewById(R.id.tv_message_single_confirm)
            // A button without a listener just closes the dialog.
            cancelView.setOnClickListener { click(cancelListener, it) }
            confirmView.setOnClickListener { click(confirmListener, it) }
            singleConfirmView.setOnClickListener { click(singleConfirmListener, it) }
        }

        private fun click(listener: BaseDialog.OnClickListener?, view: View) {
            // The listener gets the dialog made by create or show, so it can dismiss that dialog;
            // the dialog is not dismissed for it.
            if (listener != null) listener.onClick(dialog, view) else dismiss()
        }

        /** The title row shows only once a title is set. */
        fun setTitle(title: CharSequence?): Builder {
            titleView.text = title
            // Null and empty text both hide the title; for example setTitle("") removes the row
            // after a title was shown.
            titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        fun setContent(content: CharSequence?): Builder {
            contentTextView.text = content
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

        fun setSingleConfirmText(text: CharSequence?): Builder {
            singleConfirmView.text = text
            return this
        }

        /** Hides or shows the cancel button; confirm then takes the whole row. */
        fun setCancelShow(show: Boolean): Builder {
            val visibility = if (show) View.VISIBLE else View.GONE
            cancelView.visibility = visibility
            // The divider goes with the cancel button, so no line is left at the edge of a lone
            // confirm.
            cancelLineView.visibility = visibility
            return this
        }

        /** Shows the single confirm button in place of the cancel and confirm row. */
        fun showSingleButton(single: Boolean): Builder {
            // The two are always set to opposite values, so exactly one button area is visible
            // after this call.
            buttonsView.visibility = if (single) View.GONE else View.VISIBLE
            singleConfirmView.visibility = if (single) View.VISIBLE else View.GONE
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

        /**
         * Only the single confirm button uses this listener; confirmView keeps its own.
         */
        fun setSingleConfirmClickListener(listener: BaseDialog.OnClickListener?): Builder {
            singleConfirmListener = listener
            return this
        }
    }
}
