/*
 * Shared builder for the platform authorization dialogs. A subclass passes itself as B together
 * with its title and platform name, and the init block fills the message layout with them. Both
 * buttons go through click, which reads the listener field at click time, so listeners may be set
 * after construction.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Asks the driver to let a platform's orders in: cancel or confirm, each closing the dialog after
 * its listener ran.
 */
@Suppress("UNCHECKED_CAST")
open class AuthorizationDialogBuilder<B>(context: Context, title: String, platform: String) :
    BaseDialog.Builder<B>(context) {
    private var cancelListener: BaseDialog.OnClickListener? = null
    private var confirmListener: BaseDialog.OnClickListener? = null

    init {
        setContentView(R.layout.common_dialog_message)
        contentView.findViewById<TextView>(R.id.tv_message_title).apply {
            text = title
            visibility = View.VISIBLE
        }
        contentView.findViewById<TextView>(R.id.tv_message_content).text = "开启后可接收${platform}的订单，是否立即开启？"
        contentView.findViewById<TextView>(R.id.tv_message_cancel).apply {
            text = "暂不开启"
            setOnClickListener { click(cancelListener, it) }
        }
        contentView.findViewById<TextView>(R.id.tv_message_confirm).apply {
            text = "立即开启"
            setOnClickListener { click(confirmListener, it) }
        }
    }

    /**
     * The listener runs before the dialog closes; with no listener, a tap just closes it.
     */
    private fun click(listener: BaseDialog.OnClickListener?, view: View) {
        listener?.onClick(dialog, view)
        dismiss()
    }

    fun setCancelClickListener(listener: BaseDialog.OnClickListener?): B {
        cancelListener = listener
        // The unchecked cast holds because subclasses declare themselves as B, so chained calls
        // keep the subclass type.
        return this as B
    }

    fun setConfirmClickListener(listener: BaseDialog.OnClickListener?): B {
        confirmListener = listener
        return this as B
    }
}
