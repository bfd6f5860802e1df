/*
 * Drives a fragment's setup from onViewCreated and its teardown from onDestroyView, so subclasses
 * fill in only the hooks. The view model is scoped to the fragment through
 * ViewModelProvider(this), so a recreated view gets the same instance back while the fragment
 * itself lives.
 */
package com.quavotia.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with a view model: once its view (layoutRes) exists, the view model is made, then
 * initView, observe and initData run in that order; release runs when the view is destroyed.
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    /** Read as mViewModel or getMViewModel(), so its own getter has another JVM name. */
    lateinit var mViewModel: VM
        @JvmName("mViewModel") get

    fun getMViewModel(): VM = mViewModel

    abstract fun layoutRes(): Int

    abstract fun viewModelClass(): Class<VM>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelClass must not return null here, because the !! throws NullPointerException.
        mViewModel = ViewModelProvider(this).get(viewModelClass()!!)
        initView()
        observe()
        initData()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the views still exist.
        release()
        super.onDestroyView()
    }

    open fun initView() {}

    /** Observes the view model's data. */
    open fun observe() {}

    open fun initData() {}

    /** Frees what initView, observe and initData took. */
    open fun release() {}
}
