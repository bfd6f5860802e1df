/*
 * Builds the screen's view model in onCreate, scoped to the activity through
 * ViewModelProvider(this), so later onCreate calls of the same activity receive the same instance;
 * the three hooks then run once per onCreate.
 */
package com.quavotia.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

/**
 * A screen with a view model: after the layout is set, the view model is made, then initView,
 * observe and initData run in that order.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {

    protected lateinit var mViewModel: VM

    abstract fun viewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        initView()
        observe()
        initData()
    }

    open fun initView() {}

    /** Observes the view model's data. */
    open fun observe() {}

    open fun initData() {}
}
