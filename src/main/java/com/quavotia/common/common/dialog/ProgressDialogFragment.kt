/*
 * Keeps the message resource in messageRes: show sets it before the fragment is added, it is read
 * when the view is made, and it is saved in the instance state so a recreated dialog shows the
 * same text.
 */
package com.quavotia.common.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavotia.common.R

/**
 * A small blocking dialog with a spinner and a message, shown while a request runs.
 */
class ProgressDialogFragment : DialogFragment() {

    @StringRes
    private var messageRes: Int = R.string.loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate comes before that.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle)
        // Only a restored fragment has saved state; a new one keeps the value that show set.
        savedInstanceState?.let { messageRes = it.getInt(KEY_MESSAGE, messageRes) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.common_dialog_progress, container, false)
        view.findViewById<TextView>(R.id.tv_progress_message).setText(messageRes)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MESSAGE, messageRes)
    }

    /**
     * Shows the dialog with the given message; cancelable decides whether back closes it.
     */
    fun show(fragmentManager: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        messageRes = message
        // Set before show so that the dialog is created with the chosen cancel behaviour.
        isCancelable = cancelable
        show(fragmentManager, TAG)
    }

    companion object {
        /**
         * Every instance is shown under this one tag.
         */
        private const val TAG = "ProgressDialogFragment"
        private const val KEY_MESSAGE = "message"

        fun newInstance(): ProgressDialogFragment = ProgressDialogFragment()
    }
}
