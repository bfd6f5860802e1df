/*
 * Shows a paged list of operating records for a date range, with a header giving the record count,
 * total amount and car number. observe() calls initWidget to build the header and empty view, then
 * watches the view model's loading flag and its operatingBean result. initData sets the default
 * range from the first of the current month to today. onLoadData then sends startTime and endTime
 * to the view model for each page, and the result fills both the header and the list. A date
 * picked in ChoiseBillDateActivity comes back through onActivityResult, which rewrites the range
 * and reloads.
 */
package com.quavotia.taxidriver.mvp.service.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quavotia.common.base.BaseFragment
import com.quavotia.common.common.constant.DriverStatus
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter
import com.quavotia.lib_common.app.utils.DateFormatUtils
import com.quavotia.lib_common.app.utils.StringUtils
import com.quavotia.lib_common.app.utils.TimeFormatUtils
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.quavotia.taxidriver.mvp.service.BaseVMListFragment
import com.quavotia.taxidriver.mvp.service.NineServiceViewModel
import com.quavotia.taxidriver.mvp.service.adapter.OperatingRecordAdapter
import com.quavotia.taxidriver.mvp.service.bean.OperatingBean
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity

//营运记录
class OperatingRecordListFragment : BaseVMListFragment<NineServiceViewModel, OperatingBean.ResultDTO>() {

    /**
     * Both are read on every page request in onLoadData. They are nullable because
     * onActivityResult assigns them from getStringExtra.
     */
    var startTime: String? = ""             //查询开始时间
    var endTime: String? = ""               //查询结束时间
    /**
     * Only the header text in the operatingBean observer reads this: "1" shows queryMonth, any
     * other value shows the start and end range. It is never sent with the request.
     */
    var mQueryType = "1"         //查询类型 0：时间区间查询、1：自然月查询
    private var queryMonth = ""           //查询月份
    /**
     * The adapter gets this list once in getAdapter; later rows arrive through notifyDataChanged.
     */
    private var mData: MutableList<OperatingBean.ResultDTO> = mutableListOf()

    private val CHOISE_DATE_REQUEST_CODE = 101
    private lateinit var evaluteTop: View
    private lateinit var tvEvaluteTopTime: TextView
    private lateinit var tvDesc01:TextView
    private lateinit var tvDesc02:TextView

    /**
     * tvEvaluteTopTime and evaluteTop are lateinit and assigned only here, so initData and
     * setHeadData must not run before this.
     */
    fun initWidget() {
        evaluteTop = LayoutInflater.from(activity)
            .inflate(R.layout.layout_top_operating, null, false)
        tvEvaluteTopTime = evaluteTop.findViewById(R.id.tv_orderhistory_title_date)
        tvEvaluteTopTime.setOnClickListener {
            val map = HashMap<String, Any>()
            map["type"] = ChoiseBillDateActivity.TYPE_OPERATING
            ActivityHelper.startForResult(
                ChoiseBillDateActivity::class.java,
                CHOISE_DATE_REQUEST_CODE,
                map
            )
        }
        topFrameLayout.addView(evaluteTop)

        val bottomEmptyView = LayoutInflater.from(activity)
            .inflate(R.layout.view_empty_evaluate, null, false)
        tvDesc01 = bottomEmptyView.findViewById(R.id.tv_desc_01)
        tvDesc02 = bottomEmptyView.findViewById(R.id.tv_desc_02)
        tvDesc01.text = "暂时没有营运记录"
        tvDesc02.text = "数据来源于行业监管平台仅供参考，若数据与实际不符，请咨询企业管理员"
        setEmptyLayout(bottomEmptyView)

        // When the stored driver status equals GO_WORK, the header shows dashes and the empty view
        // gets other text and is shown at once. Its button opens ChoiseCarActivity and finishes
        // the host activity. initData and onLoadData make no request in this state either.
        if (SettingsStore.getCurrentDriverStatus() == DriverStatus.GO_WORK.name){
            evaluteTop.findViewById<TextView>(R.id.tv_total).text = "-"
            evaluteTop.findViewById<TextView>(R.id.tv_total_amount).text = "-"
            evaluteTop.findViewById<TextView>(R.id.tv_car_num).text = "暂未出车"
            tvDesc01.text = "点击出车后即可查看"
            tvDesc02.text = "暂时无法查看，可去首页下方点击出车"
            setShowEmptyLayout(true)
            val bottomView = LayoutInflater.from(activity).inflate(R.layout.view_evaluate_back_home, null, false)
            val goBackHomeBtn = bottomView.findViewById<TextView>(R.id.btn_go_back)
            goBackHomeBtn.setOnClickListener {
                ActivityHelper.start(ChoiseCarActivity::class.java)
                activity?.finish()
            }
            setBottomFrameLayout(bottomView)
        }
    }

    override fun getTitleText(): Nothing? {
        return null
    }

    override fun initData() {
        // The "yyyy-MM" pattern plus "-01" gives the first day of the current month; endTime is
        // today's full date.
        startTime = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM")+ "-01"
        endTime = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd").toString()
        if (SettingsStore.getCurrentDriverStatus() != DriverStatus.GO_WORK.name) {
            super.initData()
        }
        tvEvaluteTopTime.text = "$startTime 至 $endTime"
    }

    companion object {
        fun newInstance(): BaseFragment {
            val fragment = OperatingRecordListFragment()
            return fragment
        }
    }

    override fun getAdapter(): BaseCustomQuickAdapter<OperatingBean.ResultDTO, *> {
        return OperatingRecordAdapter(activity,mData)
    }

    /**
     * The page index and size are sent as strings.
     */
    override fun onLoadData(index: Int, pageSize: Int) {
        LogCcUtils.i("jsc_0613","开始时间：$startTime 结束时间$endTime index：$index  pageSize$pageSize")
        if (SettingsStore.getCurrentDriverStatus() != DriverStatus.GO_WORK.name) {
            LogCcUtils.i("jscc", "Time:" + DateFormatUtils.addDays(-31))
            mViewModel.getCarOperateRecord(
                startTime, endTime, index.toString(), pageSize.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogCcUtils.i("TAG_onActivityResult", "营运： $requestCode  $resultCode")
        // The result is used only when both codes match and an Intent came back; anything else
        // leaves the range unchanged.
        if (requestCode == CHOISE_DATE_REQUEST_CODE && resultCode == ChoiseBillDateActivity.RESULT_CODE && data != null) {
            endTime = data.getStringExtra("endDate")
            // The selected status defaults to 1 when the extra is absent. Only 2 takes startDate
            // as a full date; any other value treats it as a month, gets "-01" appended, and keeps
            // the month text for the header.
            val selectedStatus = data.getIntExtra("selectedStatus", 1)
            if (selectedStatus == 2) {
                startTime = data.getStringExtra("startDate")
                mQueryType = "0"
            } else {
                startTime = data.getStringExtra("startDate") + "-01"
                queryMonth = data.getStringExtra("startDate").toString()
                mQueryType = "1"
            }
            // getInitData re-runs the load with the new range.
            getInitData()
        }
    }

    override fun viewModelClass(): Class<NineServiceViewModel> {
        return NineServiceViewModel::class.java
    }

    override fun observe() {
        super.observe()
        initWidget()
        mViewModel.apply {
            //loading
            loadingStatus.observe(viewLifecycleOwner) {
                if (it) showProgressDialog(R.string.loading)
                else dismissProgressDialog()
            }
            operatingBean.observe(viewLifecycleOwner) {
                // The header changes only when the chosen text is non-empty. In the default month
                // mode queryMonth is still empty, so the header keeps the range set by initData
                // until a month is picked.
                if (!TextUtils.isEmpty(if (mQueryType == "1") queryMonth else startTime + " 至 " + endTime)) {
                    tvEvaluteTopTime.text =
                        if (mQueryType == "1") queryMonth else startTime + " 至 " + endTime
                }
                setHeadData(it)
                notifyDataChanged(it.result)
            }
        }
    }

    //设置头部数据
    private fun setHeadData(operatingBean: OperatingBean) {
        // The count and amount come from the response, with the amount formatted by
        // StringUtils.formatDataMoney. The car number is read from UserInfoStore, not from the
        // response.
        evaluteTop.findViewById<TextView>(R.id.tv_total).text =
            "${operatingBean.total}次"
        evaluteTop.findViewById<TextView>(R.id.tv_total_amount).text =
            "${StringUtils.formatDataMoney(operatingBean.totalAmount)}元"
        evaluteTop.findViewById<TextView>(R.id.tv_car_num).text = UserInfoStore.getShowCarNo()
    }
}
