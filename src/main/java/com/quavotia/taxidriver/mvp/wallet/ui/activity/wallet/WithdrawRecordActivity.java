/*
 * Lists withdrawal records page by page for the period held in a BillPeriod. getData() asks the
 * presenter for the page number in page, ten rows at a time, filtered by the period.
 * Pull-to-refresh and a newly chosen period reset page to 1, while load-more advances it.
 * getWithdrawRecordSuccess replaces the list on page 1, where it also updates the total, and
 * appends on later pages; it then switches between the list and the empty view. A row tap requests
 * that withdrawal's detail, which getWithdrawDetailSuccess shows in a dialog.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.lib_common_dialog.CommonDialog;
import com.quavotia.lib_common_dialog.IDialog;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.adapter.WithdrawRecordAdapter;
import com.quavotia.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.BillPeriod;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.WaterBillsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Withdrawal records of a period with their total; a row's detail opens in a dialog, the date
 * picks the period and "账单明细" opens the account entries.
 */
public class WithdrawRecordActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    TextView tvBasetitle;
    RecyclerView rvWaterBillDate;
    SmartRefreshLayout srlWaterBillDate;
    ConstraintLayout clEmptyview;
    TextView tvDate;
    TextView tvTotalAmount;
    ImageView ivEmptyView;
    TextView tvEmptyView;
    TextView tvEmptyDescription;

    /**
     * Holds the chosen period. Its text labels tvDate, and putInto adds its fields to every record
     * request.
     */
    private final BillPeriod period = new BillPeriod();
    /**
     * The same list object the adapter was built over. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter always reads these rows.
     */
    private final List<WalletWithdrawDetailsBean> mData = new ArrayList<>();
    private WithdrawRecordAdapter adapter;
    /**
     * Page number of the next request. The value 1 means the response rebuilds the list from
     * scratch.
     */
    private int page = 1;

    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_record;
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
        tvBasetitle.setText("提现记录");
        tvEmptyView.setText("暂无提现记录");
        tvDate.setText(period.getText());
        adapter = new WithdrawRecordAdapter(this, mData);
        rvWaterBillDate.setLayoutManager(new LinearLayoutManager(this));
        rvWaterBillDate.setAdapter(adapter);
        // The position indexes mData directly, which lines up because the adapter shows that same
        // list.
        adapter.setOnItemClickListener((view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("withdrawal_id", mData.get(position).getWithdrawal_id());
            mPresenter.getWithdrawDetail(map);
        });
        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at the first page, so the response clears the old rows and
                // the total is shown afresh.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the following page, and its rows are appended after the ones
                // already shown.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Every request carries the current page, a fixed limit of 10 and the period's fields, so the
     * page number and the period always travel together.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        period.putInto(map);
        mPresenter.getWithdrawRecord(map);
    }

    /**
     * The date picker is started for a result, so that onActivityResult can read the chosen period
     * back under the same BillPeriod.REQUEST_CODE.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.xining.taxidriver.R.id.iv_basetitle_left) {
            finish();
        } else if (id == R.id.tv_date) {
            Intent intent = new Intent(this, ChoiseBillDateActivity.class);
            startActivityForResult(intent, BillPeriod.REQUEST_CODE);
        } else if (id == R.id.btn_bill_details) {
            readyGo(WaterBillsActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // period.read decides whether this result belongs to the picker and takes the new period
        // from it. Only then is the label updated and the list reloaded from page 1.
        if (period.read(requestCode, resultCode, data)) {
            tvDate.setText(period.getText());
            page = 1;
            getData();
        }
    }

    @Override
    public void getWithdrawRecordSuccess(WalleWithdrawRecordBean bean) {
        // Both spinners are stopped before any checks, so even a null response ends the refresh or
        // load-more animation.
        srlWaterBillDate.finishRefresh();
        srlWaterBillDate.finishLoadMore();
        // A null bean or result leaves the rows, the total and the views as they were.
        if (bean == null || bean.getResult() == null) {
            return;
        }
        // Only page 1 replaces the rows and sets the total. Later pages append, so pages 1 and 2
        // of ten rows each leave twenty rows.
        if (page == 1) {
            mData.clear();
            tvTotalAmount.setText(String.format("共%s元", StringUtils.formatDataMoney(bean.getTotalAmount())));
        }
        mData.addAll(bean.getResult());
        adapter.notifyDataSetChanged();
        // Emptiness is judged on the whole list, so an empty later page keeps the rows from
        // earlier pages visible.
        boolean empty = mData.isEmpty();
        srlWaterBillDate.setVisibility(empty ? View.GONE : View.VISIBLE);
        clEmptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getWithdrawDetailSuccess(WalletWithdrawDetailsBean bean) {
        if (bean == null) {
            return;
        }
        // The card is shown by its last four digits only. The reason line is added only when the
        // bean has one; otherwise the text ends at the status.
        String content = String.format("提现账户：%s(%s)\n提现金额：%s元\n手续费：%s元\n实际到账：%s元\n申请时间：%s\n状态：%s%s",
                bean.getBank_name(), CardNumberUtils.getCardNumberLast4(bean.getCard_no()), bean.getWithdrawal(),
                bean.getCharge(), bean.getAmount(), bean.getApply_time(), bean.getStatus_name(),
                StringUtils.isEmpty(bean.getReason()) ? "" : "\n原因：" + bean.getReason());
        new CommonDialog.Builder(this)
                .setTitle("提现详情")
                .setContent(content)
                .setPositiveButton("确定", IDialog::dismiss)
                .show();
    }
}
