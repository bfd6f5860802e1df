/*
 * Lists account entries page by page for the period held in a BillPeriod. getData builds each
 * request from page, a limit of 10 and the period's dates. getWaterBillsSuccess either resets
 * mData or appends to it, and the adapter shares that list. Pull to refresh and a new picker
 * result restart at page 1, load more advances the page, and tapping a row requests that entry's
 * detail, which waterBillDetailsSuccess shows in a dialog.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common_dialog.CommonDialog;
import com.quavotia.lib_common_dialog.IDialog;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.adapter.WaterBillsAdapter;
import com.quavotia.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account entries (income, withdrawals) of a period; the date picks the period and a row's
 * detail opens in a dialog.
 */
public class WaterBillsActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    /**
     * Starts at the current month and is changed only through onActivityResult.
     */
    private final BillPeriod period = new BillPeriod();
    /**
     * The same list instance is handed to the adapter, so it is edited in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<BillDetailsBean> mData = new ArrayList<>();
    private WaterBillsAdapter adapter;
    private SmartRefreshLayout srlWaterBillDate;
    private TextView tvDate;
    /**
     * One-based page number; getWaterBillsSuccess treats page 1 as a fresh list.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_water_bills;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(com.xining.taxidriver.R.id.tv_basetitle)).setText(getResources().getString(R.string.wallet10));
        findViewById(com.xining.taxidriver.R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvEmptyView)).setText("暂无账单");
        tvDate = findViewById(R.id.tv_date);
        tvDate.setText(period.getText());
        // Opens the picker without a type extra, so the all-time choice is offered; the choice
        // comes back through onActivityResult.
        tvDate.setOnClickListener(v -> startActivityForResult(new Intent(this, ChoiseBillDateActivity.class), BillPeriod.REQUEST_CODE));
        adapter = new WaterBillsAdapter(this, mData);
        RecyclerView list = findViewById(R.id.rv_water_bill_date);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Looks up the tapped entry in mData by adapter position and requests its detail by id.
        adapter.setOnItemClickListener((view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", mData.get(position).getId());
            mPresenter.waterBillDetails(map);
        });
        srlWaterBillDate = findViewById(R.id.srl_water_bill_date);
        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; its entries are appended because page is no longer 1.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and the current month.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        period.putInto(map);
        mPresenter.getWaterBillsList(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // read returns false for other requests, cancelled picks or a missing intent, leaving the
        // period and the list untouched. Otherwise the new label is shown and the list reloads
        // from page 1.
        if (period.read(requestCode, resultCode, data)) {
            tvDate.setText(period.getText());
            page = 1;
            getData();
        }
    }

    @Override
    public void getWaterBillsSuccess(WaterBillsBean bean) {
        // Both indicators are stopped before the null check, so an empty response still ends the
        // refresh or load-more animation.
        srlWaterBillDate.finishRefresh();
        srlWaterBillDate.finishLoadMore();
        if (bean == null || bean.getResult() == null) {
            return;
        }
        // Page 1 replaces the list and updates the total count label, while later pages only
        // append; a full second page of 10 makes mData hold 20 entries.
        if (page == 1) {
            mData.clear();
            ((TextView) findViewById(R.id.tv_bills_count)).setText(String.format("共%s笔", bean.getTotal()));
        }
        mData.addAll(bean.getResult());
        adapter.notifyDataSetChanged();
        // Shows the empty view instead of the list whenever nothing has been loaded, including a
        // page 1 that comes back with no entries.
        boolean empty = mData.isEmpty();
        srlWaterBillDate.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.cl_emptyview).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void waterBillDetailsSuccess(BillDetailsBean bean) {
        if (bean == null) {
            return;
        }
        // The dialog is titled with the entry's name and lists amount, balance, time and the
        // remark under the order-number label; its button only dismisses it.
        new CommonDialog.Builder(this)
                .setTitle(bean.getName())
                .setContent(String.format("金额：%s元\n余额：%s元\n时间：%s\n单号：%s",
                        bean.getAmount(), bean.getBalance(), bean.getCreate_time(), bean.getRemark()))
                .setPositiveButton("确定", IDialog::dismiss)
                .show();
    }
}
