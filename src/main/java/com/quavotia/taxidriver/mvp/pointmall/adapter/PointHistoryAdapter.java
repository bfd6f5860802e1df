/*
 * Binds each point-change record to a row of the item_point_history layout, showing its cause as
 * the title, its creation time as the subtitle and the changed point count as the value.
 */
package com.quavotia.taxidriver.mvp.pointmall.adapter;

import android.content.Context;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;

import java.util.List;

public class PointHistoryAdapter extends BaseCustomQuickAdapter<PointHistoryBean.ResultDTO, BaseViewHolder> {

    public PointHistoryAdapter(Context context, List<PointHistoryBean.ResultDTO> data) {
        super(context, R.layout.item_point_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointHistoryBean.ResultDTO item) {
        helper.setText(R.id.history_title, item.getChangeCause());
        helper.setText(R.id.history_subtitle, item.getCreateTime());
        // Appending an empty string turns the count into its text form, so a change of 50 shows as
        // "50".
        helper.setText(R.id.history_point, item.getChangePointsNumber()+"");
    }
}
