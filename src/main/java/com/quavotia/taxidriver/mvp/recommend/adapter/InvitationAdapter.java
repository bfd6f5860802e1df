/*
 * Binds invitation ranking rows. Each row shows a name and an invite count, plus a 1-based rank
 * taken from the row's adapter position.
 */
package com.quavotia.taxidriver.mvp.recommend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationModel, BaseViewHolder> {

    public InvitationAdapter(int layoutResId,  List<InvitationModel> data) {
        super(layoutResId,data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // This runs after super has called convert, so the rank overwrites whatever the layout
        // held there; position 0 becomes "1".
        holder.setText(R.id.invitation_id, (positions+1)+"");
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationModel item) {
        helper.setText(R.id.invitation_name, item.getName());
        helper.setText(R.id.invitation_count, item.getInviteCount());

    }
}
