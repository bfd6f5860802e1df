/*
 * Inflates its layout into itself and reads the title from the XML attributes once, at
 * construction; after that, only the left icon's click listener can be changed.
 */
package com.quavotia.common.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quavotia.common.R

/**
 * The title bar of a screen: a left (back) icon and a centred title, set with app:title.
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftIcon: ImageView
    private val titleView: TextView

    init {
        // attachToRoot true makes the layout's views children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.common_custom_tool_bar, this, true)
        leftIcon = findViewById(R.id.iv_tool_bar_left)
        titleView = findViewById(R.id.tv_tool_bar_title)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar)
        titleView.text = a.getText(R.styleable.CustomToolBar_title)
        // The TypedArray must be recycled after use; with no attrs, getText gives null and the
        // title stays empty.
        a.recycle()
    }

    /** Click on the left icon, usually to close the screen. */
    fun setLeftIconClickListener(listener: View.OnClickListener?) {
        leftIcon.setOnClickListener(listener)
    }
}
