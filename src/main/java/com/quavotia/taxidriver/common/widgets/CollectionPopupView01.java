/*
 * A centered XPopup notice. The base class inflates the shared notice layout named by
 * getImplLayoutId. onCreate fills in its title and body and makes the button dismiss the popup.
 */
package com.quavotia.taxidriver.common.widgets;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavotia.taxidriver.R;

/**
 * A notice on the collection screen ("收款说明"), closed with its button.
 */
public class CollectionPopupView01 extends CenterPopupView {

    public CollectionPopupView01(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_collection_notice;
    }

    @Override
    protected void onCreate() {
        // The texts are set in code on a layout shared with CollectionPopupView02, so the two
        // popups differ only here.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_collection_notice_title)).setText("收款说明");
        ((TextView) findViewById(R.id.tv_collection_notice_content)).setText("线上收款：乘客在App内或扫码支付；线下收款：乘客当面付给司机。");
        findViewById(R.id.tv_collection_notice_know).setOnClickListener(v -> dismiss());
    }
}
