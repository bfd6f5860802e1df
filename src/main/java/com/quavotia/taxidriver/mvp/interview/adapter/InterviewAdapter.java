/*
 * Binds each InterviewBean to one row of the item_interview_list layout. The title goes in as
 * plain text, and the creation time is turned into elapsed-time text by DateUtils. The image is
 * loaded by Glide with a placeholder, an error drawable and rounded corners. The base adapter
 * receives the layout and data in the constructor and calls convert with the holder for each row
 * it binds.
 */
package com.quavotia.taxidriver.mvp.interview.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavotia.common.utils.DateUtils;
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;

import java.util.List;

public class InterviewAdapter extends BaseCustomQuickAdapter<InterviewBean, BaseViewHolder> {

    /**
     * Fixes the row layout to item_interview_list and passes the list straight to the base adapter
     * as the row data.
     */
    public InterviewAdapter(Context  context, List<InterviewBean> data) {
        super(context, R.layout.item_interview_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterviewBean item) {
        // Views are looked up on every bind rather than cached, so each of these ids must exist in
        // item_interview_list or the setText and into calls below fail.
        ImageView imgIv = holder.itemView.findViewById(R.id.iv_item_img);
        TextView titleTv = holder.itemView.findViewById(R.id.tv_item_title);
        TextView timeTv = holder.itemView.findViewById(R.id.tv_item_time);
        titleTv.setText(item.getTitle());
        timeTv.setText(DateUtils.INSTANCE.formatElapsedTime(item.getCreateTime()));
        // Glide ties the load to mContext and decodes as ARGB_8888. It shows nomral_iv while
        // loading and error_iv on failure, and rounds corners with a 15-pixel radius; calling into
        // on a recycled ImageView cancels that view's earlier load.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontTransform()
                .centerCrop()
                .placeholder(R.drawable.nomral_iv)
                .error(R.drawable.error_iv)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(imgIv);

    }

}
