/*
 * Binds each history order to a list row: pickup and drop-off names, pay amount, creation time and
 * a status label whose text and colour come from the order's status code. Each row also carries a
 * month header with that month's order total and count. The header shows only on the first row, or
 * where a row's query month differs from the row above it, judged against the same list handed to
 * the constructor. Each bind tags the row view with one of the sticky constants to record which of
 * those cases applied. Clicks on the header date or on the order card go to one optional listener,
 * together with the holder's current adapter position.
 */
package com.quavotia.taxidriver.mvp.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;

import java.util.List;

/**
 * 历史订单
 */
public class HistoryOrdersAdapter extends BaseCustomQuickAdapter<HistoryOrdersNewBean, BaseViewHolder> {

    /**
     * Tag values set on each row view by checkShowTitle: first row, a row that starts a new month,
     * or a row that continues the month above it.
     */
    private static final int FIRST_STICKY_VIEW = 1;

    public static final int HAS_STICKY_VIEW = 2;

    public static final int NONE_STICKY_VIEW = 3;

    /**
     * 列表数据,用于判断是否显示分组头布局
     */
    private List<HistoryOrdersNewBean> mDataList;

    /**
     * 点击事件
     */
    private OnChildClickListener mOnChildClickListener = null;

    /**
     * Keeps a reference to the list it also hands to the base adapter, so checkShowTitle can
     * compare a row's month with the month of its neighbour.
     */
    public HistoryOrdersAdapter(Context context, List<HistoryOrdersNewBean> data) {
        super(context, R.layout.item_history_orders_item, data);
        mDataList = data;
    }

    /**
     * 接口回调
     */
    public interface OnChildClickListener {
        /**
         * Call when the user click on the view position.
         */
        void onChildClick(View view, int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        // Passing null turns off both click callbacks, because each one checks for null before it
        // calls.
        mOnChildClickListener = onChildClickListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, HistoryOrdersNewBean item) {
        // An empty or null pickup name shows the fallback label instead of an empty value after
        // the colon.
        holder.setText(R.id.tv_item_history_order_item1, String.format("上车点：%1$s", TextUtils.isEmpty(item.getStart_point_name()) ? "未知" : item.getStart_point_name()));
        //第二个终点文本：
        final ImageView ivDot2 = holder.itemView.findViewById(R.id.iv_dot2);//第二个点
        //无终点名其实也无终点地址，只能是未知地点，两者都传为空时才显示未知地点
        if (TextUtils.isEmpty(item.getEnd_point_name()) && TextUtils.isEmpty(item.getEnd_point_address())) {
            // Only this branch uses the longer fallback. If the name is empty but the address is
            // not, the else branch still prints the short fallback, so the address text itself is
            // never shown in this row.
            holder.setText(R.id.tv_item_history_order_item2, "下车点：未知地点");
        } else {
            holder.setText(R.id.tv_item_history_order_item2, String.format("下车点：%1$s", TextUtils.isEmpty(item.getEnd_point_name()) ? "未知" : item.getEnd_point_name()));
        }
        // An empty amount clears the text view rather than leaving the value from an earlier bound
        // order.
        holder.setText(R.id.tv_item_history_order_item4, TextUtils.isEmpty(item.getPay_amount()) ? "" : item.getPay_amount());
        holder.setText(R.id.tv_item_history_order_time, TextUtils.isEmpty(item.getCreate_date()) ? "未知" : item.getCreate_date());
        /**
         * 头布局绑定数据
         */
        holder.setText(R.id.tv_orderhistory_title_date_item, TextUtils.isEmpty(item.getQuery_month()) ? "未知" : item.getQuery_month());
        // The month total falls back to "0.00" when it is empty. The completed count is formatted
        // through %s, so it is used as given.
        holder.setText(R.id.tv_orderhistory_title_const_item,
                String.format("订单金额 ¥%1$s元  订单数 %2$s单",
                        TextUtils.isEmpty(item.getMonth_amount()) ? "0.00" : item.getMonth_amount(),
                        item.getMonth_complete_count()));

        //设置item Tag并判断是否显示分组头布局
        final boolean showTitle = checkShowTitle(holder);
        // Visibility is set on every bind, because recycled rows may keep a header that was shown
        // for an earlier position.
        holder.setVisible(R.id.cl_history_order_title, showTitle);
        /**
         * item 日期View点击事件,触发接口回调，外级使用
         */
        holder.setOnClickListener(R.id.tv_orderhistory_title_date_item, v -> {
            if (mOnChildClickListener != null) {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later inserts and removals. The listener gets the clicked view, so it
                // can tell the date header from the order card.
                mOnChildClickListener.onChildClick(v, holder.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.cv_history_order, v -> {
            if (mOnChildClickListener != null) {
                mOnChildClickListener.onChildClick(v, holder.getAdapterPosition());
            }
        });
        final TextView tvItemTime2 = holder.itemView.findViewById(R.id.tv_item_history_order_item3);
        final TextView dskFlag = holder.itemView.findViewById(R.id.tv_dsk_hint);
        final LinearLayout llItemTime3 = holder.itemView.findViewById(R.id.ll_item_history_order_item2);
        // The three views are looked up again on each bind and passed in, so orderStatus needs no
        // holder of its own.
        orderStatus(item.getStatus(), dskFlag, tvItemTime2, item, llItemTime3);
    }

    /**
     * Maps the status code to a label and a colour. A non-empty status_msg from the order always
     * replaces the built-in label. Codes 100, 007, 110, 200, 202 and 300 share one colour
     * resource, the cancel codes 520 to 550 share another, and 400 has its own. Every branch hides
     * dskFlag. status must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    private void orderStatus(String status, TextView dskFlag, TextView tvItemTime2, HistoryOrdersNewBean item, LinearLayout llItemTime3) {
        switch (status) {
            case "100":
            case "007":
                //接乘客
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "接乘客" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1ABE48));
                dskFlag.setVisibility(View.GONE);
                break;
            case "110":
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "到达上车点" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1ABE48));
                dskFlag.setVisibility(View.GONE);
                break;
            case "200":
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "行程中" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1ABE48));
                dskFlag.setVisibility(View.GONE);
                break;
            case "202":
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "待支付" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1ABE48));
                dskFlag.setVisibility(View.GONE);
                break;
            case "520":
            case "521":
            case "530":
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "已取消" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_8E9299));
                dskFlag.setVisibility(View.GONE);
                break;
            case "531":
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "已取消(司机有责)" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_8E9299));
                dskFlag.setVisibility(View.GONE);
                break;
            case "540":
                dskFlag.setVisibility(View.GONE);
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "已取消(系统取消)" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_8E9299));
                break;
            case "550":
                dskFlag.setVisibility(View.GONE);
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "已取消(客服取消)" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_8E9299));
                break;
            case "300":
                dskFlag.setVisibility(View.GONE);
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "待乘客支付" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1ABE48));
                break;
            case "400":
                dskFlag.setVisibility(View.GONE);
                tvItemTime2.setText(TextUtils.isEmpty(item.getStatus_msg()) ? "已完成" : item.getStatus_msg());
                tvItemTime2.setTextColor(ContextCompat.getColor(mContext, R.color.color_1C2737));
                break;
            // Any code not listed shows its raw value, for example "999" gives "未知(999)", and
            // status_msg is ignored here.
            default:
                dskFlag.setVisibility(View.GONE);
                tvItemTime2.setText(String.format("未知(%s)", status));
                tvItemTime2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
        }
    }

    /**
     * Decides whether the row's month header is visible. A position of 0 or below counts as the
     * first row, and that includes RecyclerView.NO_POSITION (-1). Otherwise it compares the row's
     * query_month with the row above. For months A, A, B: position 0 gets tag 1 and shows,
     * position 1 matches A and gets tag 3 and hides, position 2 differs and gets tag 2 and shows.
     */
    private boolean checkShowTitle(BaseViewHolder holder) {
        //首个
        if (holder.getAdapterPosition() <= 0) {
            holder.itemView.setTag(FIRST_STICKY_VIEW);
            return true;
        }
        // TextUtils.equals treats two null months as equal, so consecutive rows without a month
        // share one header.
        if (TextUtils.equals(mDataList.get(holder.getAdapterPosition() - 1).getQuery_month(), mDataList.get(holder.getAdapterPosition()).getQuery_month())) {
            holder.itemView.setTag(NONE_STICKY_VIEW);
            return false;
        } else {
            holder.itemView.setTag(HAS_STICKY_VIEW);
            return true;
        }
    }
}
