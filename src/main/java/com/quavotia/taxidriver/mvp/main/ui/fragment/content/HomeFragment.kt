/*
 * Places the work panel in the home page's container when the view is set up, and passes two
 * requests on: showing the car number goes to the work panel, and fetching the work status goes to
 * the shared MainViewModel. isWorkState reads the stored driver status directly, with no request.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content

import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment

/**
 * The main screen's page: holds the work panel.
 */
class HomeFragment : BaseVMFragment<MainViewModel>() {

    override fun layoutRes(): Int = R.layout.fragment_home

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initView() {
        // commitNow puts the work panel in place before initView returns, and allowing state loss
        // keeps the commit from throwing when the state is already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.flHomeWork, WorkFragment.getInstance())
            .commitNowAllowingStateLoss()
    }

    /** The driver has set out (any status but GO_WORK). */
    fun isWorkState(): Boolean = SettingsStore.currentDriverStatus != DriverStatus.GO_WORK.name

    fun setCarNumberShow() {
        WorkFragment.getInstance().setCarNumberShow()
    }

    /** Asks for the driver's work status; the answer is posted on "update_driver_status". */
    fun getDriverWorkStatus() {
        mViewModel.getDriverWorkStatus()
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
