/*
 * A centered XPopup notice about the collected amount. The base class inflates the layout named by
 * getImplLayoutId, and onCreate writes the title and text and makes the button dismiss the popup.
 */
package com.quavotia.taxidriver.common.widgets;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavotia.taxidriver.R;

/**
 * A notice on the collection screen ("收款金额"), closed with its button.
 */
public class CollectionPopupView02 extends CenterPopupView {

    public CollectionPopupView02(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_collection_notice;
    }

    @Override
    protected void onCreate() {
        // Shares its layout with CollectionPopupView01, and only the texts set below tell the two
        // apart.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_collection_notice_title)).setText("收款金额");
        ((TextView) findViewById(R.id.tv_collection_notice_content)).setText("计价器金额会自动填入，也可手动输入高速、停车等费用。");
        findViewById(R.id.tv_collection_notice_know).setOnClickListener(v -> dismiss());
    }
}
