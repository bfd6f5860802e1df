/*
 * Subclasses supply the title, the adapter and the loading. The fragment keeps the current page
 * number and hands it to onLoadData. The subclass must call notifyDataChanged with each result,
 * because that call stops the refresh and load-more spinners and either replaces or appends the
 * rows.
 */
package com.quavotia.taxidriver.mvp.service

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavotia.common.base.BaseVMFragment
import com.quavotia.common.base.BaseViewModel
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityBaseVmListBinding

/**
 * A paged list over a view model (layout activity_base_vm_list): a title (none when getTitleText
 * is null), frames above and below the list, and an empty view shown instead of an empty first
 * page. Pull down loads page 1 again, pull up the next page, both through onLoadData.
 */
abstract class BaseVMListFragment<VM : BaseViewModel, T> : BaseVMFragment<VM>() {

    private lateinit var binding: ActivityBaseVmListBinding
    private lateinit var adapter: BaseCustomQuickAdapter<T, *>
    /**
     * Page number of the last request. It starts at 1, getInitData sets it back to 1, a pull up
     * raises it, and notifyDataChanged reads it to choose between replacing and appending.
     */
    private var index = 1
    /**
     * Every request asks for 10 rows.
     */
    private val pageSize = 10

    val topFrameLayout: FrameLayout
        get() = binding.flTopContent

    abstract fun getTitleText(): String?

    abstract fun getAdapter(): BaseCustomQuickAdapter<T, *>

    abstract fun onLoadData(index: Int, pageSize: Int)

    override fun layoutRes(): Int = R.layout.activity_base_vm_list

    override fun initView() {
        // Binds the fragment's own view, so this needs onCreateView to have run; the lateinit
        // fields set here are read by every later method.
        binding = ActivityBaseVmListBinding.bind(requireView())
        val title = getTitleText()
        // A null title hides the whole title bar, while an empty string still shows it.
        binding.toolTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.toolTitle.findViewById<TextView>(R.id.tv_tool_bar_title).text = title
        binding.toolTitle.setLeftIconClickListener { activity?.finish() }
        adapter = getAdapter()
        binding.rvWaterBillDate.layoutManager = LinearLayoutManager(context)
        binding.rvWaterBillDate.adapter = adapter
        binding.srlWaterBillDate.setOnRefreshListener { getInitData() }
        binding.srlWaterBillDate.setOnLoadMoreListener {
            // The page number rises before the request, so after page 1 the first pull up asks for
            // page 2.
            index++
            onLoadData(index, pageSize)
        }
    }

    override fun initData() {
        getInitData()
    }

    /** Loads page 1 again. */
    fun getInitData() {
        // Resetting to 1 makes the next notifyDataChanged replace the rows instead of appending.
        index = 1
        onLoadData(index, pageSize)
    }

    /** The view shown in place of an empty list. */
    fun setEmptyLayout(view: View) {
        binding.flEmpty.removeAllViews()
        binding.flEmpty.addView(view)
    }

    fun setShowEmptyLayout(show: Boolean) {
        // Exactly one of the empty view and the list is visible at a time.
        binding.flEmpty.visibility = if (show) View.VISIBLE else View.GONE
        binding.srlWaterBillDate.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setBottomFrameLayout(view: View) {
        binding.flBottomContent.removeAllViews()
        binding.flBottomContent.addView(view)
    }

    /** A loaded page: page 1 replaces the rows, a later page appends to them. */
    fun notifyDataChanged(list: List<T>?) {
        // Both spinners are stopped on every call, whichever gesture started the load.
        binding.srlWaterBillDate.finishRefresh()
        binding.srlWaterBillDate.finishLoadMore()
        // Example: after a pull down index is 1, so a page of 10 replaces all rows. After two
        // pulls up index is 3, so 10 rows are appended, and an empty or null page leaves the rows
        // as they are.
        if (index == 1) {
            adapter.setList(list)
        } else if (!list.isNullOrEmpty()) {
            adapter.addData(list)
        }
        // The check looks at all rows held, not at this page, so an empty page 3 keeps the list on
        // screen.
        setShowEmptyLayout(adapter.data.isEmpty())
    }
}
