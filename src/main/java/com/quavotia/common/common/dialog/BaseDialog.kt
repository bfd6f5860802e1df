/*
 * Builder keeps every setting in its own fields and also forwards it to the dialog once one
 * exists, so a setting applies whether it is made before or after the first show. create copies
 * the fields onto a new BaseDialog and remembers it, and show reuses that dialog on later calls.
 * Subclasses pass themselves as B so that each chained call keeps returning the subclass.
 */
package com.quavotia.common.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.quavotia.common.R

/**
 * A dialog made by [Builder]: the builder holds the content view and its settings, and makes
 * the dialog on the first show.
 */
open class BaseDialog(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogStyle) :
    AppCompatDialog(context, themeResId) {

    /** Click on a view of the dialog; gets the dialog so the handler can dismiss it. */
    fun interface OnClickListener {
        fun onClick(dialog: BaseDialog?, view: View?)
    }

    fun interface OnDismissListener {
        fun onDismiss(dialog: BaseDialog?)
    }

    /** Answer of a two-button dialog: one call per button, then alwaysDismiss after either. */
    interface onTowClickListener {
        fun onOneClick()
        fun onTwoClick()
        fun alwaysDismiss()
    }

    /**
     * The cast this as B is unchecked because of erasure; B must be the subclass itself, or the
     * cast fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B>(
        /** Read as context or getContext(), so its own getter has another JVM name. */
        @get:JvmName("context") val context: Context
    ) {
        /** The dialog, once made by create() or show(). */
        var dialog: BaseDialog? = null
            private set

        lateinit var contentView: View
            private set

        private var gravity = Gravity.CENTER
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelable = true
        private var canceledOnTouchOutside = true
        /**
         * All of these are called, in the order added, from the one OnDismissListener that create
         * installs.
         */
        private val dismissListeners = mutableListOf<OnDismissListener>()

        fun getContext(): Context = context

        fun setContentView(@LayoutRes id: Int): B =
            setContentView(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))

        fun setContentView(view: View): B {
            contentView = view
            dialog?.setContentView(view)
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            dialog?.window?.setGravity(gravity)
            return this as B
        }

        fun setWidth(width: Int): B {
            this.width = width
            // The height is taken from the builder, so only the width changes.
            dialog?.window?.setLayout(width, height)
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            dialog?.setCancelable(cancelable)
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            canceledOnTouchOutside = cancel
            // Android's Dialog turns cancelable back on when outside-touch cancelling is enabled,
            // so the flag is combined with cancelable to keep a non-cancelable dialog closed to
            // outside taps.
            dialog?.setCanceledOnTouchOutside(cancelable && cancel)
            return this as B
        }

        /** Sets the click of a view of the content view; set the content view first. */
        fun setOnClickListener(@IdRes id: Int, listener: OnClickListener): B {
            // A missing id is ignored; the handler receives the dialog that exists at click time.
            contentView.findViewById<View>(id)?.setOnClickListener { listener.onClick(dialog, it) }
            return this as B
        }

        fun addOnDismissListener(listener: OnDismissListener): B {
            dismissListeners.add(listener)
            return this as B
        }

        /** Makes the dialog from the settings; it is kept and reused by later shows. */
        fun create(): BaseDialog {
            // Each call builds a new dialog and replaces the remembered one.
            val dialog = BaseDialog(context)
            dialog.setContentView(contentView)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            dialog.window?.let {
                it.setGravity(gravity)
                it.setLayout(width, height)
            }
            // Here this.dialog is the builder's property, which is the same dialog made here.
            dialog.setOnDismissListener { dismissListeners.forEach { l -> l.onDismiss(this.dialog) } }
            this.dialog = dialog
            return dialog
        }

        open fun show(): BaseDialog {
            val dialog = dialog ?: create()
            dialog.show()
            return dialog
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        /**
         * False until the dialog has been made.
         */
        val isShowing: Boolean
            get() = dialog?.isShowing == true
    }
}
