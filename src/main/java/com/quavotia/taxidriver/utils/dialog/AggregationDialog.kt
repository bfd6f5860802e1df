package com.quavotia.taxidriver.utils.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R

/**
 * Asks the driver to let the aggregated platforms' orders in: cancel or confirm.
 */
class AggregationDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var cancelListener: BaseDialog.OnClickListener? = null
        private var confirmListener: BaseDialog.OnClickListener? = null

        init {
            setContentView(R.layout.common_dialog_message)
            contentView.findViewById<TextView>(R.id.tv_message_title).apply {
                text = "聚合订单授权"
                visibility = View.VISIBLE
            }
            contentView.findViewById<TextView>(R.id.tv_message_content).text = "开启后可接收聚合平台的订单，是否立即开启？"
            contentView.findViewById<TextView>(R.id.tv_message_cancel).apply {
                text = "暂不开启"
                setOnClickListener { click(cancelListener, it) }
            }
            contentView.findViewById<TextView>(R.id.tv_message_confirm).apply {
                text = "立即开启"
                setOnClickListener { click(confirmListener, it) }
            }
        }

        /** Each button closes the dialog after its listener ran. */
        private fun click(listener: BaseDialog.OnClickListener?, view: View) {
            listener?.onClick(dialog, view)
            dismiss()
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
