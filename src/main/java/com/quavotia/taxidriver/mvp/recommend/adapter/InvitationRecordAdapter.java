/*
 * Binds invitation record rows, filling each row's name, status and registration time directly
 * from one result entry of the record response.
 */
package com.quavotia.taxidriver.mvp.recommend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;

import java.util.List;

public class InvitationRecordAdapter extends BaseQuickAdapter<InvitationRecordModel.Result, BaseViewHolder> {
    public InvitationRecordAdapter(int layoutResId, List<InvitationRecordModel.Result> data) {
        super(layoutResId, data);
    }

    /**
     * This only delegates to the base adapter, which calls convert. Unlike the ranking adapter, it
     * writes no position number.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitationRecordModel.Result item) {
        // Values are shown as returned, with no formatting of the status or time.
        helper.setText(R.id.invitation_name, item.getName());
        helper.setText(R.id.invitation_status, item.getStatus());
        helper.setText(R.id.invitation_time, item.getRegisterTime());

    }
}
