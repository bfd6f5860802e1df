/*
 * Each fragment owns one ProgressDialogFragment, created lazily and reused, and shown in the child
 * fragment manager so it goes away with the fragment.
 */
package com.quavotia.common.base

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.quavotia.common.R
import com.quavotia.common.common.dialog.ProgressDialogFragment

/**
 * Base of the app's fragments: a progress dialog of their own and a visibility check.
 */
abstract class BaseFragment : Fragment() {

    private var progressDialogFragment: ProgressDialogFragment? = null

    fun showProgressDialog(@StringRes message: Int?) {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance()
        }
        progressDialogFragment?.let { fragment ->
            if (!fragment.isAdded) {
                fragment.show(childFragmentManager, message ?: R.string.loading, true)
            }
        }
    }

    fun dismissProgressDialog() {
        progressDialogFragment?.also {
            if (isAdded) {
                // Runs a show that was committed but not yet executed, so isAdded below is true
                // and the dialog is not left to appear after this dismiss.
                childFragmentManager.executePendingTransactions()
            }
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /** Resumed, not hidden and, in a pager, the page shown. */
    @Suppress("DEPRECATION")
    fun isFragmentVisible(): Boolean = isResumed && !isHidden && userVisibleHint
}
