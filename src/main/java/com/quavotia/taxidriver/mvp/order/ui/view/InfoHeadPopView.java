/*
 * Shows a centered popup with the driver's default head image and cancel and confirm buttons.
 * onCreate looks up views from the layout named by getImplLayoutId. Cancel dismisses the popup,
 * and confirm forwards to an optional IItemClick callback.
 */
package com.quavotia.taxidriver.mvp.order.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.ui.R;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.taxidriver.utils.GlideLoad;
import com.lxj.xpopup.core.CenterPopupView;

public class InfoHeadPopView extends CenterPopupView {
    private Context mContext;
    private TextView tvTitle, tvConfirm, tvCancel, tvSingleConfirm;
    private ImageView ivContent;
    private LinearLayout llButton;
    /**
     * The confirm callback is read at click time, so setIItemClick works before or after creation.
     * If it is null, confirm does nothing.
     */
    private IItemClick mIItemClick;

    public void setIItemClick(IItemClick mIItemClick) {
        this.mIItemClick = mIItemClick;
    }

    public InfoHeadPopView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivContent = findViewById(com.xining.taxidriver.R.id.iv_content);
        llButton = findViewById(com.quavotia.taxidriver.R.id.ll_button);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvSingleConfirm = findViewById(com.quavotia.taxidriver.R.id.tv_single_confirm);
        tvCancel.setOnClickListener(view -> dismiss());
        // The URL is read through getAuthInfo().getDriver_info() with no null checks, so auth info
        // with driver info must be stored before the popup is created.
        GlideLoad.loadImage(ivContent, AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getDefault_head_url());
        // Confirm does not dismiss the popup itself; any closing is left to the callback.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIItemClick != null) {
                    mIItemClick.confirm();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.quavotia.taxidriver.R.layout.infor_layout_dialog_head;
    }

    public interface IItemClick {
        void confirm();
    }
}
