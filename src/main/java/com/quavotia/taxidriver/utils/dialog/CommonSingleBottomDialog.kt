/*
 * Builder for a bottom-anchored, full-width dialog over any layout the caller passes; setText
 * fills a TextView in that layout by id.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.quavotia.common.common.dialog.BaseDialog

/**
 * A dialog at the bottom of the screen over a given layout, whose texts and clicks are set by id.
 */
class CommonSingleBottomDialog {

    class Builder(context: Context, @LayoutRes layoutId: Int) : BaseDialog.Builder<Builder>(context) {

        init {
            setContentView(layoutId)
            setGravity(Gravity.BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setText(@IdRes id: Int, text: CharSequence?): Builder {
            // The id has to name a TextView in the layout given to the constructor.
            contentView.findViewById<TextView>(id).text = text
            return this
        }
    }
}
