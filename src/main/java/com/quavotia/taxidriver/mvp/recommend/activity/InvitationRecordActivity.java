/*
 * Shows the drivers this driver invited. initViews sets the title bar and attaches an adapter over
 * records. initData makes a single request for page 1, size 20, for the stored phone with member
 * type 1. getInvitationRecordSuccess replaces records with the result and redraws. There is no
 * paging or refresh, so records beyond the first 20 are never requested.
 */
package com.quavotia.taxidriver.mvp.recommend.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.recommend.adapter.InvitationRecordAdapter;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;
import com.quavotia.taxidriver.mvp.recommend.contract.RecommendRecordContract;
import com.quavotia.taxidriver.mvp.recommend.presenter.InvitationRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请记录: the drivers this driver invited, newest first.
 */
public class InvitationRecordActivity extends BaseActivity<InvitationRecordPresenter> implements RecommendRecordContract.View {
    /**
     * Handed to the adapter once in initViews and refilled in place, never replaced, so it stays
     * the list object the adapter was given.
     */
    private final List<InvitationRecordModel.Result> records = new ArrayList<>();
    private InvitationRecordAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation_record;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new InvitationRecordPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("邀请记录");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        adapter = new InvitationRecordAdapter(R.layout.item_invitation_record, records);
        RecyclerView list = findViewById(R.id.invitation_record_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("phone", UserInfoStore.INSTANCE.getPhone());
        params.put("memberType", "1");
        mPresenter.getInvitationRecordData(params);
    }

    @Override
    public void getInvitationRecordSuccess(List<InvitationRecordModel.Result> list) {
        // Cleared first, so a null result empties the list rather than keeping earlier rows.
        records.clear();
        if (list != null) {
            records.addAll(list);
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
