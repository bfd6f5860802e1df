/*
 * Lists income orders that can be withdrawn, lets the driver tick some or all of them, and shows
 * the running total before handing the selection to the confirm screen. A pull-to-refresh or
 * load-more sets the page and calls getData, which asks the presenter for that page of orders, and
 * getWalletOrder receives the result into mData, the same list handed to the adapter. Item check
 * changes reach calculateTheTotal, which sums the checked amounts and keeps the select-all box in
 * step with the items. The bank name and number come in through the launch intent and are only
 * passed on to the confirm screen.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.mvp.order.adapter.wallet.IncomeIngAdapter;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xining.taxidriver.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包 - 可提现
 *
 */


public class WithDrawableActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {


    @BindView(R.id.tv_empty_desc)
    TextView tvEmptyDescription;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.rv_water_bill_date)
    RecyclerView rvWaterBillDate;
    @BindView(R.id.srl_water_bill_date)
    SmartRefreshLayout srlWaterBillDate;
    /**
     * Select-all box; its checked state is also sent to the confirm screen as 1 or 0 and becomes
     * the check state of orders from later pages.
     */
    @BindView(com.quavotia.taxidriver.R.id.rb_select_all)
    CheckBox rbSelectAll;
    @BindView(R.id.cl_emptyview)
    ConstraintLayout clEmptyview;
    @BindView(com.quavotia.taxidriver.R.id.tv_total)
    TextView tvTotal;
    @BindView(com.quavotia.taxidriver.R.id.tv_applyForWithdrawal)
    TextView tvApplyForWithdrawal;

    private IncomeIngAdapter mIncomeIngAdapter;
    /**
     * Page number starting at 1; onRefresh resets it and onLoadMore increments it before each
     * request, and getWalletOrder uses page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Handed to the adapter at construction and filled in place rather than reassigned; each
     * entry's isCheck flag is the selection state read by selectListData and calculateTheTotal.
     */
    private List<WalletIncomeOrderBean.ResultDTO> mData = new ArrayList<>();
    /**
     * Server-reported total, shown instead of the local sum whenever every loaded order is
     * checked.
     */
    private String mTotalAmount;
    private String mBankName;
    private String mBankNo;

    /**
     * The bank details are read back under these same extra keys in initViews.
     */
    public static void startActivity(Context context, String bankName, String bankNo) {
        Intent intent = new Intent(context, WithDrawableActivity.class);
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", bankNo);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity as its view, so the contract callbacks below receive
        // its results.
        mPresenter = new WalletPresenter(this);
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("可提现");
        tvEmptyView.setText("暂无可提现金额");
        tvEmptyDescription.setText("可多多接单增加收入哦");
        mBankName = getIntent().getStringExtra("BankName");
        mBankNo = getIntent().getStringExtra("BankNo");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(linearLayoutManager);
        mIncomeIngAdapter = new IncomeIngAdapter(this, mData);
        mIncomeIngAdapter.setShowCheck(true);
        rvWaterBillDate.setAdapter(mIncomeIngAdapter);
        // Tapping a row flips the checkbox the adapter keeps for that position, and any item check
        // change recalculates the total.
        mIncomeIngAdapter.setOnItemClickListener((view, position) -> {
            CheckBox cb = mIncomeIngAdapter.getCheckBoxSparseArray().get(position);
            cb.setChecked(!cb.isChecked());
        });
        mIncomeIngAdapter.setChirdCheckIListener((item, isChecked, parentPosition, childPostion) -> calculateTheTotal());
        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which getWalletOrder treats as a full replacement
                // of mData.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so page already names the requested page when
                // the reply arrives.
                page++;
                getData();

            }
        });
    }


    @OnClick({R.id.tv_applyForWithdrawal, R.id.ll_check_select_all, R.id.iv_basetitle_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_basetitle_left) {
            finish();
        } else if (id == com.quavotia.taxidriver.R.id.ll_check_select_all) {
            clickSelectAll();
        } else if (id == com.quavotia.taxidriver.R.id.tv_applyForWithdrawal) {
            // At least one checked order is needed; otherwise the driver is asked to choose what
            // to withdraw.
            if (selectListData().size() > 0) {
                // Passes a constant 1, the select-all state as 1 or 0, the bank details from the
                // intent and a fresh list of the checked orders.
                WithDrawConfirmActivity.startActivity(this, 1, (rbSelectAll.isChecked() ? 1 : 0),
                        mBankName, mBankNo, selectListData());
            } else {
                showMsg("请选择提现内容");
            }
        }
    }

    /**
     * The click lands on the surrounding row, so the box is toggled here by hand and the new state
     * is handed to the adapter with mode 2.
     */
    private void clickSelectAll() {
        boolean isSelectAll = !rbSelectAll.isChecked();
        rbSelectAll.setChecked(isSelectAll);
        mIncomeIngAdapter.refreshMode(2, isSelectAll);
    }

    /**
     * Builds a new list of the entries whose isCheck flag is set, in display order; it is empty
     * when nothing is checked or nothing is loaded.
     */
    private List<WalletIncomeOrderBean.ResultDTO> selectListData() {
        List<WalletIncomeOrderBean.ResultDTO> selectData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isCheck()) {
                selectData.add(mData.get(i));
            }
        }
        return selectData;
    }

    @Override
    protected void initData() {
        // autoRefresh starts the first load through the onRefresh listener registered in
        // initViews.
        srlWaterBillDate.autoRefresh();
    }

    /**
     * Requests one page of up to 1000 orders of type "2" for the card number stored for the
     * current user.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 1000);
        map.put("page", page);
        map.put("orderType", "2");
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getWalletOrderList(map);

    }

    /**
     * Balance replies are not used on this screen; the method only satisfies the view contract.
     */
    @Override
    public void getWalletAmtSuccess(WalletAmtBean bean) {

    }

    @Override
    public void getWalletOrder(WalletIncomeOrderBean mWalletOrderBean) {
        // A null reply or result only stops the refresh and load-more indicators, leaving the list
        // and total unchanged.
        if (mWalletOrderBean == null || mWalletOrderBean.getResult() == null) {
            srlWaterBillDate.finishRefresh();
            srlWaterBillDate.finishLoadMore();
            return;
        }
        // The list is shown first; the empty state replaces it below only when page 1 returns no
        // orders.
        showStatus(true);
        mTotalAmount = mWalletOrderBean.getTotalAmount();
        // Page 1 replaces everything and selects all orders by default: the adapter gets mode 0
        // with true, the total is recalculated, then select-all is ticked.
        if (page == 1) {
            mData.clear();
            mData.addAll(mWalletOrderBean.getResult());
            srlWaterBillDate.finishRefresh();
            if (mWalletOrderBean.getResult().size() == 0) {
                showStatus(false);
            }
            mIncomeIngAdapter.refreshMode(0, true);
            calculateTheTotal();
            rbSelectAll.setChecked(true);
        } else {
            srlWaterBillDate.finishLoadMore();
            // Orders from a later page take the current select-all state, so a full selection
            // stays full as pages load and a partial one leaves new orders unchecked.
            for (WalletIncomeOrderBean.ResultDTO resultDTO : mWalletOrderBean.getResult()) {
                resultDTO.setCheck(rbSelectAll.isChecked());
            }
            mData.addAll(mWalletOrderBean.getResult());
            mIncomeIngAdapter.refreshMode(1, rbSelectAll.isChecked());
            calculateTheTotal();
        }
    }

    /*
     * 计算总计
     * */
    private void calculateTheTotal() {
        if (mData == null) {
            return;
        }
        double total = 0.0f;
        int isAll = 1;
        // One pass sums the amounts of checked orders and clears isAll as soon as one order is
        // unchecked; an empty list leaves isAll at 1.
        for (WalletIncomeOrderBean.ResultDTO bean : mData) {
            if (bean.isCheck()) {
                try {
                    // An amount that does not parse is skipped with a stack trace and adds
                    // nothing.
                    Double value = Double.valueOf(bean.getOrderCharge().getAmount());
                    // Adding through BigDecimal built from decimal strings keeps the running sum
                    // from picking up binary rounding: 0.1 plus 0.2 gives 0.3 rather than
                    // 0.30000000000000004.
                    BigDecimal b1 = new BigDecimal(Double.toString(total));
                    BigDecimal b2 = new BigDecimal(Double.toString(value));
                    total = b1.add(b2).doubleValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                isAll = 0;
            }
        }
        // With every order checked the server's totalAmount is shown; otherwise the local sum is,
        // so orders of 12.5 and 7.25 with only the first checked show 12.5 formatted by
        // formatDataMoney.
        if (isAll == 1) {
            rbSelectAll.setChecked(true);
            tvTotal.setText(StringUtils.formatDataMoney(mTotalAmount));
        } else {
            rbSelectAll.setChecked(false);
            tvTotal.setText(StringUtils.formatDataMoney(String.valueOf(total)));
        }

    }

    /**
     * The empty state also disables withdrawal and hides the total. showStatus(true) restores
     * both, so a later refresh that returns data can be withdrawn again.
     */
    private void showStatus(boolean isData) {
        if (isData) {
            srlWaterBillDate.setVisibility(View.VISIBLE);
            clEmptyview.setVisibility(View.GONE);
            tvTotal.setVisibility(View.VISIBLE);
            tvApplyForWithdrawal.setEnabled(true);

        } else {
            srlWaterBillDate.setVisibility(View.GONE);
            clEmptyview.setVisibility(View.VISIBLE);
            // Unticked so the empty screen shows no selection.
            rbSelectAll.setChecked(false);
            tvTotal.setVisibility(View.INVISIBLE);
            tvApplyForWithdrawal.setEnabled(false);

        }
    }


    @Override
    protected int getLayoutResId() {
        // The binding looks up each bound id in the view tree built from this layout and fails if
        // one is absent.
        return com.quavotia.taxidriver.R.layout.activity_with_drawable;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
