/*
 * Shows a paged list of points-mall products for one category, with pull-to-refresh, load-more and
 * a product-name search. Resume, refresh, load-more and search events each set `page` and call
 * `getData`, which sends a query to the presenter; the presenter answers through `pointMallLists`,
 * which stops the refresh indicators and appends the results. `dataList` is shared with the
 * adapter, so every change is followed by `notifyDataSetChanged`. `onResume` relies on `initData`
 * having already assigned the lateinit adapter.
 */
package com.quavotia.taxidriver.mvp.pointmall.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quavotia.lib_common.app.base.BaseFragment
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.pointmall.adapter.PointMallAdapter
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallListContract
import com.quavotia.taxidriver.mvp.pointmall.presenter.MyEvent
import com.quavotia.taxidriver.mvp.pointmall.presenter.PointMallListPresenter
import com.quavotia.taxidriver.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * - @Description:积分商品
 */
class PointMallListFragment : BaseFragment<PointMallListPresenter>(),
    PointMallListContract.View {

    private lateinit var mPointMallAdapter: PointMallAdapter
    /**
     * One-based page number: set to 1 by resume, refresh and search, and incremented by load-more.
     */
    private var page: Int = 1
    /**
     * Sent as `categoryId`; keeps "1" unless `newInstance` arguments replace it in `initData`.
     */
    private var mPageState = "1"
    /**
     * Null means no name filter; once an event sets it, every later request, including refreshes,
     * keeps it.
     */
    private var mProductName: String? = null
    /**
     * The adapter holds this same list, so clearing or appending here changes what is displayed.
     */
    var dataList: ArrayList<ShopProductBean.ResultDTO> = ArrayList()
    override fun getLayoutResId(): Int {
        return R.layout.fragment_point_mall
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the list from its first page.
        page = 1
        dataList.clear()
        mPointMallAdapter.notifyDataSetChanged()
        getData()
    }

    override fun initData() {
        try {
            // Registration is wrapped so a second register of this instance does not crash
            // initData; onDestroyView unregisters it.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (arguments != null) {
            mPageState = requireArguments().getString(ARG_STATE).toString()
        }
        mPointMallAdapter = PointMallAdapter(activity, dataList)
        requireView().findViewById<RecyclerView>(R.id.mall_point_recycler).apply {
            adapter = mPointMallAdapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.mall_point_refresh).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    dataList.clear()
                    mPointMallAdapter.notifyDataSetChanged()
                    page = 1
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page advances before the request, so after page 1 this asks for
                    // `pageNum` 2; an empty answer leaves `page` advanced.
                    page++
                    getData()
                }
            })
    }

    private fun getData() {
        // For example, page 2, category "3" and name "tea" give {pageNum=2, pageSize=20,
        // categoryId=3, productName=tea}.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNum"] = page
        map["pageSize"] = 20
        map["categoryId"] = mPageState
        mProductName?.let { map["productName"] = it }
        mPresenter.getPointMallLists(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventReceived(event: MyEvent) {
        // 处理接收到的事件
        dataList.clear()
        mPointMallAdapter.notifyDataSetChanged()
        // A search asks for the first page of the matches, and later pages keep its name.
        page = 1
        mProductName = event.message
        getData()
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter receives this view so it can call back into `pointMallLists`.
        mPresenter = PointMallListPresenter(this)
    }

    /**
     * Both finish calls run so that whichever indicator started the request stops. Results are
     * appended, never replacing the list, which is why callers wanting a fresh list clear it
     * first; a null bean adds nothing and shows no toast, and an empty result shows the toast.
     */
    override fun pointMallLists(bean: ShopProductBean?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.mall_point_refresh)
            .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.mall_point_refresh)
            .finishLoadMore()
        bean?.let {
            if (bean.result != null && bean.result!!.size > 0) {
                dataList.addAll(bean!!.result!!)
                mPointMallAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showLongToast("暂无其他数据")
            }
        }

    }

    override fun categoryLists(beans: List<CategoryBean>?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in `initData`, so no events reach this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    override fun getMemberInfo(bean: MemberInfo?) {
    }

    override fun memberInfo(bean: MemberInfo?) {
    }


    companion object {
        private const val ARG_STATE = "ARG_STATE"

        @JvmStatic
        fun newInstance(param1: String): PointMallListFragment {
            val fragment = PointMallListFragment()
            val args = Bundle()
            args.putString(ARG_STATE, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
