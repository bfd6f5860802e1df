/*
 * Shows a paged list of wallet orders, either income details or withdrawable orders, for one of
 * two page types taken from the fragment arguments. onCreate reads both types from the arguments
 * newInstance writes; initView wires the RecyclerView, adapter and refresh/load-more listener;
 * initData triggers the first refresh; observe turns WalletViewModel LiveData into list contents.
 * These share page and walletIncomeOrderBean1, the list the adapter displays. In withdrawal mode
 * each check change recomputes the checked total and select-all state and reports them through
 * onCheckData.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.utils.StringUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.order.adapter.wallet.IncomeIngAdapter
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean
import com.quavotia.taxidriver.mvp.wallet.model.WalletViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.math.BigDecimal

class WhTaxiFragment : BaseVMFragment<WalletViewModel>(), WalletListener {
    /**
     * 1-based page number sent to the view model: reset to 1 on refresh, incremented on load-more,
     * and decremented in observe when a later page comes back without a result.
     */
    private var page = 1
    /**
     * The same list instance is given to the adapter and is only cleared and refilled in place,
     * never reassigned.
     */
    private val walletIncomeOrderBean1: MutableList<WalletIncomeOrderBean.ResultDTO> = ArrayList()
    private var mIncomeIngAdapter: IncomeIngAdapter? = null
    override fun layoutRes(): Int {
        return R.layout.fragment_wh_taxi
    }

    override fun viewModelClass(): Class<WalletViewModel>? {
        return WalletViewModel::class.java
    }

    //页面类型
    private var mPageType1 = 0

    //0 收入明细 1 提现
    private var mOrderType1 = 0

    /**
     * Formatted sum of the checked items' amounts, rewritten by calculateTheTotal; stays "0.00"
     * until that first runs.
     */
    var mTotalAmount1 = "0.00"
    /**
     * Receives select-all state and total from calculateTheTotal, only while isFragmentVisible()
     * is true; stays null unless a caller assigns it.
     */
    var onCheckData: OnCheckData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing key reads as 0, which selects PAGE_WH_TAXI_FLAG and ORDER_INCOME_FLAG;
            // without arguments both fields keep 0 as well.
            mPageType1 = bundle.getInt("ARG_PAGE_TYPE")
            mOrderType1 = bundle.getInt("INTENTTYPE")
        }
    }

    private fun setEmptyPageState(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_emptyview).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_emptyview).visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // The refresh reaches getData only through the listener registered in initView, with page
        // reset to 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date).autoRefresh()
    }

    override fun initView() {
        super.initView()

        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_water_bill_date).layoutManager =
            manager


        mIncomeIngAdapter = IncomeIngAdapter(activity, walletIncomeOrderBean1)

        if (mOrderType1 == ORDER_WITHDRAW_FLAG) { //提现
            mIncomeIngAdapter!!.isShowCheck = true
            requireView().findViewById<TextView>(R.id.tvEmptyView).text = "暂无可提现金额"
            requireView().findViewById<TextView>(R.id.tv_empty_desc).text = "可多多接单增加收入哦"
        }
        requireView().findViewById<RecyclerView>(R.id.rv_water_bill_date).adapter =
            mIncomeIngAdapter
        if (mOrderType1 == ORDER_WITHDRAW_FLAG && mIncomeIngAdapter != null) { //提现
            //点击条目切换勾选状态
            this.mIncomeIngAdapter!!.setOnItemClickListener { view, position ->
                val checkBox: CheckBox =
                    mIncomeIngAdapter!!.checkBoxSparseArray.get(position)
                checkBox.isChecked = !checkBox.isChecked
                LogCcUtils.i("$position")
            }
            // Any check change recomputes the total over the whole list instead of adjusting by
            // the changed item, so the lambda's arguments are not used.
            mIncomeIngAdapter!!.setChirdCheckIListener { dataEntity, isCheck, isAllcheck, position ->
                calculateTheTotal()
            }
        }


        //刷新加载
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // If the reply has no result, observe undoes this increment so the next
                    // load-more asks for the same page again.
                    page++
                    getData()
                }
            })

    }

    /**
     * The last argument is "1" for ORDER_INCOME_FLAG and "2" for any other order type, and
     * getChannelOrders always gets "1001" first. Example: mPageType1 = 1, mOrderType1 = 1, page =
     * 3 calls getChannelOrders("1001", "3", "2"). A page type other than the two flags sends no
     * request.
     */
    private fun getData() {
        if (mOrderType1 == ORDER_INCOME_FLAG) { //0  收入明细
            if (mPageType1 == PAGE_WH_TAXI_FLAG) {
                mViewModel.getWalletList(page.toString(), "1")
            } else if (mPageType1 == PAGE_MEITUAN_FLAG) {
                mViewModel.getChannelOrders("1001", page.toString(), "1")
            }
        } else { //1 提现
            if (mPageType1 == PAGE_WH_TAXI_FLAG) {
                mViewModel.getWalletList(page.toString(), "2")
            } else if (mPageType1 == PAGE_MEITUAN_FLAG) {
                mViewModel.getChannelOrders("1001", page.toString(), "2")
            }
        }
    }


    override fun clickSelectAll(click: Boolean) {
        mIncomeIngAdapter!!.refreshMode(2, click)
    }

    override fun getMPageType(): Int {
        return mPageType1
    }

    override fun walletIncomeOrderBean(): List<WalletIncomeOrderBean.ResultDTO> {
        return walletIncomeOrderBean1
    }

    override fun getMTotalAmount(): String {
        return mTotalAmount1
    }

    var mSelectAll: Boolean = false


    override fun observe() {
        super.observe()

        mViewModel.loadingStatus.observe(viewLifecycleOwner) { show ->
            if (show) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                    .finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                    .finishLoadMore()
            }
        }

        // A non-null result counts as success even when it is empty; a null response or null
        // result stops the animations and either shows the empty view on page 1 or steps page
        // back.
        mViewModel.walletIncomeInfo.observe(viewLifecycleOwner) { walletIncomeOrderBean ->
            if (walletIncomeOrderBean?.getResult() != null) {
                // The response's own total is kept in mTempAmount, apart from mTotalAmount1, which
                // holds only the checked-item sum.
                mTempAmount = walletIncomeOrderBean.getTotalAmount();
                setEmptyPageState(false)
                if (page == 1) {
                    walletIncomeOrderBean1.clear()
                    walletIncomeOrderBean1.addAll(walletIncomeOrderBean.getResult())
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                        .finishRefresh()
                    // An empty first page still switches to the empty view after
                    // setEmptyPageState(false) above made the list visible.
                    if (walletIncomeOrderBean.getResult().size == 0) setEmptyPageState(true)
                    // Withdrawal mode calls refreshMode(0, true) and then recomputes the total
                    // from the new list, while income mode only redraws.
                    if (mOrderType1 == ORDER_WITHDRAW_FLAG) mIncomeIngAdapter!!.refreshMode(
                        0,
                        true
                    ) //提现
                    if (mOrderType1 == ORDER_WITHDRAW_FLAG) calculateTheTotal() else mIncomeIngAdapter!!.notifyDataSetChanged()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                        .finishLoadMore()
                    walletIncomeOrderBean1.addAll(walletIncomeOrderBean.getResult())
                    mIncomeIngAdapter!!.notifyDataSetChanged()
                }
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                    .finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_water_bill_date)
                    .finishLoadMore()
                if (page == 1) setEmptyPageState(true) else page--
            }
        }
    }

    /**
     * Sums getOrderCharge().getAmount() over every checked item through BigDecimal built from the
     * doubles' string forms, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004. An empty list
     * leaves flag true, so it reports select-all with a total formatted from "0.0".
     */
    fun calculateTheTotal() {
        LogCcUtils.e(
            TAG,
            "-计算合计 是否可见-:" + isFragmentVisible() + " 美团还是TAXI:" + mPageType1
        )
        val list: List<WalletIncomeOrderBean.ResultDTO> = walletIncomeOrderBean1
        if (list == null) return

        var sum = 0.0
        var flag = true // 是否全部选中
        for (i in list.indices) {
            if (list[i].isCheck) {
                // An amount that fails to parse is skipped after its NumberFormatException is
                // printed, yet the item still counts as checked for the select-all flag.
                try {
                    var amount = list[i].getOrderCharge().getAmount().toDouble()


//计算相加加法
                    sum = java.lang.Double.valueOf(sum.toString())?.let { a ->
                        BigDecimal(
                            a.toString()
                        )
                    }?.add(
                        BigDecimal(
                            amount.toString()
                        )
                    )!!.toDouble()


                } catch (e: java.lang.NumberFormatException) {
                    e.printStackTrace()
                }

            }

            if (!list[i].isCheck()) {
                flag = false
            }
        }

        if (flag) {
            mSelectAll = true
            mTotalAmount1 = StringUtils.formatDataMoney(sum.toString())
        } else {
            mSelectAll = false
            mTotalAmount1 = StringUtils.formatDataMoney(sum.toString())
        }
        // When the fragment is not visible, mSelectAll and mTotalAmount1 are still updated and
        // readable through getMTotalAmount, but no callback fires.
        if (isFragmentVisible()) onCheckData?.withdraw(mSelectAll, mTotalAmount1)
    }

    var mTempAmount = "0.00"

    interface OnCheckData {
        fun withdraw(isAllSelect: Boolean, totalAmount: String)
    }

    companion object {
        @JvmField
        var PAGE_WH_TAXI_FLAG = 0

        @JvmField
        var PAGE_MEITUAN_FLAG = 1

        @JvmField
        var ORDER_INCOME_FLAG = 0 //收入明细

        @JvmField
        var ORDER_WITHDRAW_FLAG = 1 //可提现金额

        var TAG = "jsc_WhTaxiFragment"

        /**
         * @return A new instance of fragment WhTaxiFragment.
         */

        @JvmStatic
        fun newInstance(pageType: Int, intentType: Int = 0): WhTaxiFragment {
            // Stores both values under the keys onCreate reads; intentType defaults to 0, the
            // value ORDER_INCOME_FLAG starts with.
            return WhTaxiFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_PAGE_TYPE", pageType)
                    putInt("INTENTTYPE", intentType)
                }
            }
        }
    }
}
