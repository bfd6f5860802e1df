/*
 * Lists InterviewBean items for the interview-training position, fetched through
 * InterviewPresenter, and opens a tapped item's link with its title through H5JumpHelper. initData
 * and pull-to-refresh send the same channel and position through mPresenter, which initPresenter
 * sets up. Replies come back through getInterviewListSuccess, and notifyDataChanged uses mIndex to
 * choose between replacing and appending. The back icon is wired through the @OnClick method
 * instead of a listener set in initViews.
 */
package com.quavotia.taxidriver.mvp.interview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class InterviewActivity extends BaseActivity<InterviewPresenter> implements InterviewContract.View {


    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.rv_water_bill_date)
    RecyclerView rvWaterBillDate;
    @BindView(R.id.srl_water_bill_date)
    SmartRefreshLayout srlWaterBillDate;
    InterviewAdapter mInterviewAdapter;
    /**
     * Source of truth for item clicks: positions from the adapter index into this list, which
     * notifyDataChanged keeps in step with the adapter.
     */
    private List<InterviewBean> mData = new ArrayList<>();
    /**
     * 1 marks a first-page reply that replaces the list; larger values append.
     */
    protected int mIndex = 1;
    private int page = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(com.quavotia.taxidriver.R.string.main_settings_mianshi));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(linearLayoutManager);
        mInterviewAdapter = new InterviewAdapter(this, mData);
        rvWaterBillDate.setAdapter(mInterviewAdapter);
        // With load-more off, results arrive through refresh or initData with mIndex at 1.
        srlWaterBillDate.setEnableLoadMore(false);


        mInterviewAdapter.setOnItemClickListener((view, position) -> {
            // The item is fetched from mData at tap time by the adapter position, so both must
            // hold the same list.
            H5JumpHelper.readyGo(InterviewActivity.this, mData.get(position).getLinkUrl(), true, mData.get(position).getTitle());
        });

        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 before requesting, so the reply replaces the rows instead of adding to
                // them.
                mIndex = 1;
                Map<String, Object> params = new HashMap<>();
                params.put("channel", "app_driver");
                // Must match the position sent by initData, or a refresh would load a different
                // list.
                params.put("position", "driver_Interview_training");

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
        // Set after the base call; initData and onRefresh both depend on mPresenter being
        // non-null.
        mPresenter = new InterviewPresenter(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", "app_driver");
        params.put("position", "driver_Interview_training");
        mPresenter.getInterviewList(params);
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_interview;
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
     * Wired to the back icon by InterviewActivity_ViewBinding through a debounced listener; it
     * closes the screen.
     */
    @OnClick(R.id.iv_basetitle_left)
    public void onClick() {
        finish();
    }

    /**
     * Example: mIndex 1 with 4 items makes those the whole list and stops the refresh. mIndex 3
     * with 2 new items on 6 gives 8 and finishes load-more; an empty result marks that there is no
     * more data.
     */
    protected void notifyDataChanged(List<InterviewBean> result) {
        if (mIndex == 1) {
            mData = result;
            // The field becomes null once bindings are cleared, so a late first-page reply skips
            // finishRefresh.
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

        // Shared by both branches, so the adapter ends up holding the same reference the click
        // listener reads.
        mInterviewAdapter.setData(mData);
    }


    @Override
    public void getInterviewListSuccess(List<InterviewBean> data) {
        // Null replies change nothing, not even the refresh indicator.
        if (data != null) {
            notifyDataChanged(data);
        }
    }
}
