/*
 * A holder for one order row inside an expandable history list. update fills the row from the
 * ModuleIn value and keeps that order for click handling. The status code picks the label text,
 * its colour, and whether rvItemHistoryOrder2 is visible. A completed order shows the payment
 * method and amount in place of a status label. onClick passes the stored order to an optional
 * InItemClickListener, so a click reports the order from the latest update.
 */
package com.quavotia.taxidriver.mvp.order.adapter.viewholders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.adapter.interfaces.InItemClickListener;
import com.quavotia.taxidriver.mvp.order.adapter.modules.ModuleIn;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersBean;

public class ExpandInViewHolder extends ExpandBaseViewHolder<ModuleIn> {

    private TextView tvItemHistoryOrderItem1;
    /**
     * Shows the status label, or the payment text when an order is completed.
     */
    private TextView tvItemHistoryOrderItem2;//订单状态或收款金额
    private TextView tvItemHistoryOrderItem3;
    private TextView tvItemHistoryOrderItem4;
    /**
     * Visible for codes 200, 202, 300, 400 and any unlisted code, hidden for pickup and cancelled
     * codes.
     */
    private RelativeLayout rvItemHistoryOrder2;
    /**
     * Set by each update and read by onClick. It is null until the first update.
     */
    private HistoryOrdersBean.HistoryOrderBean.DateOrdersBean orderData;
    private InItemClickListener inItemClickListener;

    public ExpandInViewHolder(View itemView) {
        super(itemView);
        tvItemHistoryOrderItem1 = itemView.findViewById(R.id.tv_item_history_order_item1);
        tvItemHistoryOrderItem2 = itemView.findViewById(R.id.tv_item_history_order_item2);
        tvItemHistoryOrderItem3 = itemView.findViewById(R.id.tv_item_history_order_item3);
        tvItemHistoryOrderItem4 = itemView.findViewById(R.id.tv_item_history_order_item4);
        rvItemHistoryOrder2 = itemView.findViewById(R.id.rv_item_history_order2);
    }

    @Override
    public void update(ModuleIn moduleIn) {
        // The base class update runs first, before this holder reads the order from the module.
        super.update(moduleIn);
        orderData = moduleIn.getValue();
        String status = orderData.getStatus();
        // A non-empty status_msg replaces the built-in label in every listed branch except 400.
        // The colour groups are: #FA893E for active or unpaid codes, #9BA4B4 for cancelled codes,
        // and #5C667F for completed orders.
        switch (status) {
            case "007":
            case "100":
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "接乘客" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#FA893E"));
                rvItemHistoryOrder2.setVisibility(View.GONE);
                break;
            case "110": //到达上车点
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "到达上车点" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#FA893E"));
                rvItemHistoryOrder2.setVisibility(View.GONE);
                break;
            case "200": //行程中
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "行程中" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#FA893E"));
                rvItemHistoryOrder2.setVisibility(View.VISIBLE);
                break;
            case "202": //到达目的地
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "到达目的地" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#FA893E"));
                rvItemHistoryOrder2.setVisibility(View.VISIBLE);
                break;
            case "520":
            case "521":
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "已取消(乘客取消)" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                rvItemHistoryOrder2.setVisibility(View.GONE);
                break;
            case "530":
                rvItemHistoryOrder2.setVisibility(View.GONE);
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "已取消(司机无责)" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "531":
                rvItemHistoryOrder2.setVisibility(View.GONE);
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "已取消(司机有责)" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "540":
                rvItemHistoryOrder2.setVisibility(View.GONE);
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "已取消(系统取消)" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "550":
                rvItemHistoryOrder2.setVisibility(View.GONE);
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "已取消(客服取消)" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "300": //待乘客支付
                rvItemHistoryOrder2.setVisibility(View.VISIBLE);
                tvItemHistoryOrderItem2.setText(TextUtils.isEmpty(orderData.getStatus_msg()) ? "待乘客支付" : orderData.getStatus_msg());
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#FA893E"));
                break;
            // For a completed order the status text is replaced by the payment method and amount.
            // For example, pay_type 1 with amount "25.00" gives "现金收款25.00元". pay_type values
            // other than 1 and 2 set no text in this branch.
            case "400": //支付完成(已完成)
                rvItemHistoryOrder2.setVisibility(View.VISIBLE);
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#5C667F"));
                if (orderData.getPay_type() == 1) {
                    tvItemHistoryOrderItem2.setText(String.format("现金收款%s元", orderData.getPay_amount()));
                } else if (orderData.getPay_type() == 2) {
                    tvItemHistoryOrderItem2.setText(String.format("APP收款%s元", orderData.getPay_amount()));
                }
                break;
            // An unlisted code shows its raw value, for example "999" gives "未知(999)", and it
            // keeps the detail area visible.
            default:
                rvItemHistoryOrder2.setVisibility(View.VISIBLE);
                tvItemHistoryOrderItem2.setText(String.format("未知(%s)", status));
                tvItemHistoryOrderItem2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
        }
        // The creation time is shown as given, with no fallback. The pickup and drop-off names
        // below show the fallback label when they are empty.
        tvItemHistoryOrderItem1.setText(orderData.getCreate_time());
        tvItemHistoryOrderItem3.setText(String.format("上车点：%1$s", TextUtils.isEmpty(orderData.getStart_point_name()) ? "未知" : orderData.getStart_point_name()));
        tvItemHistoryOrderItem4.setText(String.format("下车点：%1$s", !TextUtils.isEmpty(orderData.getEnd_point_name()) ? orderData.getEnd_point_name() : "未知"));
    }

    /**
     * Reports the order from the most recent update, not one read at click time. With no listener
     * set, the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (inItemClickListener != null) {
            inItemClickListener.onInItemClick(orderData);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off click reporting.
     */
    public void setInItemClickListener(InItemClickListener inItemClickListener) {
        this.inItemClickListener = inItemClickListener;
    }
}
