/*
 * Lists the user's past feedback entries in a pull-to-refresh list fed by the presenter. initData
 * creates the adapter over the data list and requests the records. getFeedBack appends what
 * arrives or shows an empty view when nothing comes back, and getFeedBackError shows the same
 * empty view. A pull-to-refresh clears the list and requests again, and load-more is turned off,
 * so refresh is the only way to reload.
 */
package com.quavotia.taxidriver.mvp.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.feedback.adapter.FeedBackListAdapter;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;
import com.quavotia.taxidriver.mvp.feedback.contract.FeedBackContract;
import com.quavotia.taxidriver.mvp.feedback.presenter.FeedBackPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackRecordActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBaseTitle;
    @BindView(R.id.feed_back_refresh)
    SmartRefreshLayout feedBackRefresh;
    @BindView(R.id.feed_back_recyclerview)
    RecyclerView feedBackRecyclerview;

    private FeedBackListAdapter adapter;

    private List<FeedBackRecordItemData> data = new ArrayList<>();

    /**
     * Static entry point used by the feedback form's record link.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedBackRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back_record;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initOnClick();
    }

    private void initOnClick() {


        feedBackRefresh.setEnableLoadMore(false);
        // Clearing and notifying before the request empties the list at once, so the appended
        // response does not repeat earlier entries; this listener relies on the adapter created in
        // initData.
        feedBackRefresh.setOnRefreshListener(refreshLayout -> {
            data.clear();
            adapter.notifyDataSetChanged();
            mPresenter.feedBackList();
        });

        tvBaseTitle.setText("\u53cd\u9988\u8bb0\u5f55");
    }

    @Override
    protected void initData() {
        adapter = new FeedBackListAdapter(data);
        mPresenter.feedBackList();
        feedBackRecyclerview.setAdapter(adapter);
    }

    @Override
    public void getFeedBack(List<FeedBackRecordItemData> Data) {
        // Both indicators are stopped on every response, so the refresh spinner ends whether or
        // not data arrived.
        feedBackRefresh.finishRefresh();
        feedBackRefresh.finishLoadMore();
        // A null or empty result shows the empty layout and leaves data unchanged; after a
        // refresh, data is already empty.
        if (Data != null && Data.size() > 0) {
            data.addAll(Data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    public void getFeedBackError() {
        feedBackRefresh.finishRefresh();
        feedBackRefresh.finishLoadMore();
        // On failure the indicators stop and the empty layout is shown; any entries already in
        // data stay.
        adapter.setEmptyView(R.layout.view_empty);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FeedBackPresenter(this);
    }
}
