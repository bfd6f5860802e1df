/*
 * Binds each point-mall order to an item_point_order row. Glide loads the product image
 * centre-cropped, with error_iv shown as a placeholder while it loads. The row shows the product
 * name, the total points spent with a points suffix and the creation time.
 */
package com.quavotia.taxidriver.mvp.pointmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;

import java.util.List;

public class PointOrderHistoryAdapter extends BaseCustomQuickAdapter<PointOrderBean.ResultDTO, BaseViewHolder> {

    public PointOrderHistoryAdapter(Context context, List<PointOrderBean.ResultDTO> data) {
        super(context, R.layout.item_point_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointOrderBean.ResultDTO item) {
        ImageView imageView = helper.getView(R.id.iv_point_order);
        Glide.with(mContext).load(item.getMajorImgUrl()).centerCrop().placeholder(R.drawable.error_iv).into(imageView);

        helper.setText(R.id.tv_point_order_name, item.getProductName());
        // A total of 300 is shown as "300积分".
        helper.setText(R.id.tv_point_order_num, item.getTotalPoints()+"积分");
        // Concatenation turns the time into text; a null time would show as the word null.
        helper.setText(R.id.tv_point_order_time, item.getCreateTime()+"");
    }
}
