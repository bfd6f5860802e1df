/*
 * Builder for the merchant-account notice. The layout's confirm view is looked up once in init and
 * shared by the text and click setters.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context
import android.widget.TextView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Tells the driver that withdrawals need a merchant account, opened in the mini program, before a
 * card can be bound; one confirm button.
 */
class NotOpenMerchantsDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val confirmView: TextView

        init {
            setContentView(R.layout.dialog_not_open_merchants)
            confirmView = contentView.findViewById(R.id.tv_merchants_confirm)
        }

        fun setConfirmText(text: CharSequence?): Builder {
            confirmView.text = text
            return this
        }

        fun setConfirmClickListener(listener: BaseDialog.OnClickListener): Builder {
            // The dialog is not dismissed here, so the listener must close it itself; a second
            // call replaces the first listener.
            confirmView.setOnClickListener { listener.onClick(dialog, it) }
            return this
        }
    }
}
