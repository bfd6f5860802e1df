/*
 * Binds each mall product to an item_point_mall row: Glide loads its main image, and the row shows
 * its name, its lowest point price and its total sold stock. The row's button opens
 * PointMallDetailActivity. It passes the product id, the image URL and two labels already
 * formatted from the same numbers as intent extras.
 */
package com.quavotia.taxidriver.mvp.pointmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavotia.common.base.BaseApplication;
import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointMallDetailActivity;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;

import java.util.List;

public class PointMallAdapter extends BaseCustomQuickAdapter<ShopProductBean.ResultDTO, BaseViewHolder> {

    public PointMallAdapter(Context context, List<ShopProductBean.ResultDTO> data) {
        super(context, R.layout.item_point_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductBean.ResultDTO item) {
        ImageView imageView = helper.getView(R.id.mall_img);
        // Glide is given the application instance rather than the row's context, so the load
        // follows the application's lifecycle, not the hosting screen's.
        Glide.with(BaseApplication.instance)
                .load(item.getMajorImgUrl())
                .centerCrop()
                .into(imageView);
        helper.setText(R.id.mall_title, item.getProductName());
        // The price label is the lowest point count followed by a fixed suffix, so 100 becomes
        // "100积分起".
        helper.setText(R.id.mall_moneny, item.getLowestPoints()+"积分起");
        helper.setText(R.id.mall_subtitle,"月兑换" + item.getTotalSaleStockCount());
        // The listener is set again on every bind, so a recycled row always opens the product
        // currently bound to it.
        helper.getView(R.id.mall_btn).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PointMallDetailActivity.class);
            intent.putExtra("productId", item.getProductId());
            // The detail screen gets ready-made strings, not numbers: "source" repeats the list's
            // price label, and "stockCount" uses the "已兑换" prefix where the list subtitle uses
            // "月兑换".
            intent.putExtra("source", item.getLowestPoints()+"积分起");
            intent.putExtra("stockCount", "已兑换" + item.getTotalSaleStockCount());
            intent.putExtra("productImg", item.getMajorImgUrl());
            mContext.startActivity(intent);
        });
    }
}
