/*
 * Shows a refreshable list of in-progress withdrawals fetched for the current user's service card
 * number, and opens a details screen for a tapped entry. initViews builds the adapter over mDatas,
 * and initData starts an automatic refresh. The refresh listener asks the presenter for the list,
 * and the presenter answers through getCashingoutlistSuccess or getCashingoutlistFailed, each of
 * which ends the refresh. The adapter and the click handler share mDatas, so the list is changed
 * in place and never reassigned.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.taxidriver.mvp.wallet.adapter.CashingoutAdapter;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;
import com.quavotia.taxidriver.mvp.wallet.contract.CashingoutContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.CashingoutPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xining.taxidriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现中列表
 */
public class CashingoutListActivity extends BaseActivity<CashingoutPresenter> implements CashingoutContract.View {

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.quavotia.taxidriver.R.id.rv_cashingout_list)
    RecyclerView rvCashingoutList;
    @BindView(com.quavotia.taxidriver.R.id.srl_cashingout_list)
    SmartRefreshLayout srlCashingoutList;

    /**
     * The adapter is given this same list instance. Replacing the field with a new list would
     * leave the adapter showing the old one.
     */
    private List<CashingoutBean> mDatas = new ArrayList<>();
    private CashingoutAdapter cashingoutAdapter;



    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Load-more is off, so each refresh fetches the whole list and nothing is paged.
        srlCashingoutList.setEnableLoadMore(false);
        tvBasetitle.setText(getResources().getString(com.quavotia.taxidriver.R.string.cashingout1));
        cashingoutAdapter = new CashingoutAdapter(mContext, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(CashingoutListActivity.this, RecyclerView.VERTICAL, false);
        rvCashingoutList.setLayoutManager(manager);
        rvCashingoutList.setAdapter(cashingoutAdapter);
        cashingoutAdapter.setOnItemClickListener(new BaseCustomQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An entry without a withdrawal id shows a failure toast instead of opening
                // details; TextUtils.isEmpty already treats null as empty.
                if (mDatas.get(position).getWithdrawal_id() == null || TextUtils.isEmpty(mDatas.get(position).getWithdrawal_id())) {
                    Toast.makeText(CashingoutListActivity.this,"查询失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // The details screen receives the id under the key "withdrawalId".
                bundle.putString("withdrawalId", mDatas.get(position).getWithdrawal_id());
                readyGo(CashoutDetailsActivity.class, bundle);
            }
        });
        srlCashingoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCashingoutlists();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener set in initViews, so the first load takes the
        // same path as a pull-to-refresh.
        srlCashingoutList.autoRefresh();
    }

    private void getCashingoutlists() {
        Map<String,Object> map = new HashMap<>();
        // The service card number from the user store is the only request parameter.
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getCashingoutlist(map);
    }

    @OnClick(R.id.iv_basetitle_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_cashingout_list;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Passing this activity makes it the presenter's view, so the result arrives in the two
        // callbacks below.
        mPresenter = new CashingoutPresenter(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void getCashingoutlistSuccess(List<CashingoutBean> cashingoutBeans) {
        // Contents are replaced rather than appended, so repeated refreshes do not duplicate
        // entries, and an empty result empties the list.
        mDatas.clear();
        mDatas.addAll(cashingoutBeans);
        // Ends the refresh as successful before the adapter redraws from the new contents.
        srlCashingoutList.finishRefresh(true);
        cashingoutAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCashingoutlistFailed() {
        // On failure the refresh ends as failed and the entries already shown stay in place.
        srlCashingoutList.finishRefresh(false);
    }
}
