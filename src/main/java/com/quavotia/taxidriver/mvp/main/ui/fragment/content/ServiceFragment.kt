/*
 * Binds the service page's banner to an adapter that starts with an empty list of NineBean
 * entries.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content

import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.model.bean.NineBean
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.FragmentServiceBinding
import com.quavotia.taxidriver.model.adapter.ServiceBannerAdapter
import com.quavotia.taxidriver.mvp.main.ui.activity.MainViewModel
import com.youth.banner.Banner

/**
 * The service page of the main screen: a banner of the configured entries.
 */
class ServiceFragment : BaseVMFragment<MainViewModel>() {

    override fun layoutRes(): Int = R.layout.fragment_service

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initView() {
        // The binding's banner field is cast to its typed form so setAdapter accepts a
        // ServiceBannerAdapter; type arguments are erased, so at run time the cast checks only
        // that the field is a Banner. requireView throws if the view is not created yet.
        @Suppress("UNCHECKED_CAST")
        val banner = FragmentServiceBinding.bind(requireView()).bannerServiceAd as Banner<NineBean, ServiceBannerAdapter>
        banner.setAdapter(ServiceBannerAdapter(mutableListOf()))
    }
}
