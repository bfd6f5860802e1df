/*
 * Shows a vertical list of InterviewBean items loaded through InterviewPresenter for one fixed
 * channel and position, and opens the tapped item's link in a web page titled with the item's
 * title. initData makes the first request and a pull-to-refresh repeats it; both go through
 * mPresenter, which initPresenter assigns. The presenter answers through getInterviewListSuccess,
 * which passes non-null lists to notifyDataChanged. There, mIndex decides whether the result
 * replaces mData or is appended to it, and the adapter then receives mData.
 */
package com.quavotia.taxidriver.mvp.interview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.interview.adapter.InterviewAdapter;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;
import com.quavotia.taxidriver.mvp.interview.contact.InterviewContract;
import com.quavotia.taxidriver.mvp.interview.presenter.InterviewPresenter;
import com.quavotia.taxidriver.mvp.web.H5JumpHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xining.taxidriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthCareActivity extends BaseActivity<InterviewPresenter> implements InterviewContract.View {

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.rv_water_bill_date)
    RecyclerView rvWaterBillDate;
    @BindView(R.id.srl_water_bill_date)
    SmartRefreshLayout srlWaterBillDate;

    InterviewAdapter mInterviewAdapter;
    /**
     * The click listener reads items from this list by position, so it has to match what the
     * adapter shows; notifyDataChanged replaces or extends it and then hands it to the adapter.
     */
    private List<InterviewBean> mData = new ArrayList<>();
    /**
     * While this is 1, a result replaces the list; any higher value makes the result append to it
     * instead.
     */
    protected int mIndex = 1;
    private int page = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(com.quavotia.taxidriver.R.string.main_settings_jiankang));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(linearLayoutManager);
        mInterviewAdapter = new InterviewAdapter(this, mData);
        rvWaterBillDate.setAdapter(mInterviewAdapter);
        // Only pull-to-refresh is left on, so replies normally arrive with mIndex at 1 and replace
        // the list.
        srlWaterBillDate.setEnableLoadMore(false);


        // The position is looked up in mData when the tap happens, so it refers to the list most
        // recently passed to the adapter.
        mInterviewAdapter.setOnItemClickListener((view, position) -> {
            H5JumpHelper.readyGo(HealthCareActivity.this, mData.get(position).getLinkUrl(), true, mData.get(position).getTitle());
        });

        ivBasetitleLeft.setOnClickListener(view -> {
            finish();
        });


        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that the reply replaces the shown list instead of
                // being appended to it.
                mIndex = 1;
                Map<String, Object> params = new HashMap<>();
                // Same channel and position pair as initData, so a refresh reloads the same list
                // the screen opened with.
                params.put("channel", "app_driver");
                params.put("position", "driver_health_care");

                mPresenter.getInterviewList(params);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more is disabled; only the page index advances.
                mIndex++;
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new InterviewPresenter(this);
    }

    @Override
    protected void initData() {
        // First load on entry; mIndex still starts at 1 here, so the reply replaces the empty
        // list.
        Map<String, Object> params = new HashMap<>();
        params.put("channel", "app_driver");
        params.put("position", "driver_health_care");

        mPresenter.getInterviewList(params);
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_health_care;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Example: with mIndex 1, a 5-item result becomes mData and the refresh spinner stops. With
     * mIndex 2 and 5 items already shown, 3 new items give 8 and finishLoadMore runs; 0 new items
     * call finishLoadMoreWithNoMoreData instead.
     */
    protected void notifyDataChanged(List<InterviewBean> result) {
        if (mIndex == 1) {
            mData = result;
            // The binding's unbind sets this field to null, so this check lets a late first-page
            // reply skip finishRefresh.
            if (srlWaterBillDate != null) {
                srlWaterBillDate.finishRefresh();
            }
        } else {
            mData.addAll(result);
            if (result.size() == 0) {
                srlWaterBillDate.finishLoadMoreWithNoMoreData();
            } else {
                srlWaterBillDate.finishLoadMore();
            }
        }

        // Runs after either branch, so the adapter always gets the current mData reference.
        mInterviewAdapter.setData(mData);
    }


    @Override
    public void getInterviewListSuccess(List<InterviewBean> data) {
        // A null reply is ignored: the list, the adapter and the refresh indicator are left as
        // they were.
        if (data != null) {
            notifyDataChanged(data);
        }
    }
}
