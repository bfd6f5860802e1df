/*
 * Feeds a list of product SKUs into a FlowLayout tag group, inflating one TextView per SKU that
 * shows its name. Selection changes reported by the TagAdapter base are first handled by the base,
 * then forwarded to optional listeners with the SKU and its position, so the caller can track
 * which SKU is chosen. The same list instance goes to the base and is kept here for lookups.
 */
package com.quavotia.taxidriver.mvp.pointmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PointMallSkuAdapter extends TagAdapter {
    private Context context;
    /**
     * Positions given by the tag layout index straight into this list, which getCount also sizes
     * from.
     */
    private List<ProductSkuBean> datalist;
    private OnSkuUnSelectedListener skuUnSelectedListener;
    private OnSkuSelectedListener skuSelectedListener;

    public PointMallSkuAdapter(Context context, List<ProductSkuBean> datalist) {
        super(datalist);
        this.context = context;
        this.datalist = datalist;
    }

    public void setOnSkuUnSelectedListener(OnSkuUnSelectedListener skuUnSelectedListener) {
        this.skuUnSelectedListener = skuUnSelectedListener;
    }

    public void setOnSkuSelectedListener(OnSkuSelectedListener skuSelectedListener) {
        this.skuSelectedListener = skuSelectedListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The layout's root must be a TextView, or this cast throws a ClassCastException.
        TextView view = (TextView) View.inflate(context, R.layout.item_point_mall_sku,null);
        view.setText(datalist.get(position).getSkuName());
        return view;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public void onSelected(int position, View view) {
        // The base runs its own selection handling first; with no listener set, selection still
        // works and nothing is reported.
        super.onSelected(position, view);
        if (skuSelectedListener != null) skuSelectedListener.onSkuSelected(datalist.get(position),position);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (skuUnSelectedListener != null) skuUnSelectedListener.onSkuUnSelected(datalist.get(position),position);
    }

    /**
     * Receives the SKU and its index in the list when the tag at that index becomes selected.
     */
    public interface OnSkuSelectedListener {
         void onSkuSelected(ProductSkuBean productSkuBean, int position);
    }

    /**
     * Receives the SKU and its index in the list when the tag at that index loses its selection.
     */
    public interface OnSkuUnSelectedListener {
        void onSkuUnSelected(ProductSkuBean productSkuBean, int position);
    }
}
