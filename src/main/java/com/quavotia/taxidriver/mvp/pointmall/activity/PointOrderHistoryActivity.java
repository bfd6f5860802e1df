/*
 * Lists the driver's point-mall orders page by page. load sends the current pageNum, a fixed page
 * size, the stored phone and member type 1 to the presenter. pointOrderList appends each returned
 * page to dataList, which the adapter shows. Pull-to-refresh resets to page 1 and clears the list
 * first, while load-more advances pageNum, so the list holds pages 1 to pageNum in order.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.databinding.ActivityPointOrderHistoryBinding;
import com.quavotia.taxidriver.mvp.pointmall.adapter.PointOrderHistoryAdapter;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointOrderContract;
import com.quavotia.taxidriver.mvp.pointmall.presenter.PointOrderHistoryPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换记录: the products this driver redeemed with points, newest first, a page at a time.
 */
public class PointOrderHistoryActivity extends BaseActivity<PointOrderHistoryPresenter> implements PointOrderContract.View {
    /**
     * Sent with every request; page 3 therefore covers rows 21 to 30.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityPointOrderHistoryBinding binding;
    private final List<PointOrderBean.ResultDTO> dataList = new ArrayList<>();
    private PointOrderHistoryAdapter adapter;
    /**
     * One-based page counter shared by refresh, load-more and load.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_order_history;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PointOrderHistoryPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewGroup content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        binding = ActivityPointOrderHistoryBinding.bind(content.getChildAt(0));
        adapter = new PointOrderHistoryAdapter(this, dataList);
        binding.pointOrderRecycler.setAdapter(adapter);
        binding.pointOrderRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clearing before the request keeps the refreshed page 1 from being appended after
                // stale rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the first load-more after opening asks for page
                // 2.
                pageNum++;
                load();
            }
        });
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        params.put("phone", UserInfoStore.INSTANCE.getPhone());
        params.put("memberType", "1");
        mPresenter.getPointOrderList(params);
    }

    @Override
    public void pointOrderList(PointOrderBean orderBean) {
        // Both indicators are stopped, whichever gesture started the request.
        binding.pointOrderRefresh.finishRefresh();
        binding.pointOrderRefresh.finishLoadMore();
        // Rows are only ever appended; a null page or null result list adds nothing, but the list
        // is still redrawn.
        if (orderBean != null && orderBean.getResult() != null) {
            dataList.addAll(orderBean.getResult());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
