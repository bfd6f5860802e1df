/*
 * Shows the driver's self-signing state and opens the signing web page. Each time the screen
 * resumes, it asks the presenter for both the sign status and the sign URL. The status callback
 * switches between the not-started and result layouts and sets the status label, while the URL
 * callback stores the link that the submit button later opens. Until a URL arrives, tapping submit
 * does nothing.
 */
package com.quavotia.taxidriver.mvp.selfsigning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavotia.common.model.bean.SignInfo;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.selfsigning.contract.SelfSigningContract;
import com.quavotia.taxidriver.mvp.selfsigning.presenter.SelfSigningPresenter;
import com.quavotia.taxidriver.mvp.web.H5JumpHelper;
import com.xining.taxidriver.R;

public class SelfSigningActivity extends BaseActivity<SelfSigningPresenter> implements SelfSigningContract.View {

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBaseTitleLeft;
    @BindView(com.quavotia.taxidriver.R.id.tv_submit)
    TextView tvSubmit;
    @BindView(com.quavotia.taxidriver.R.id.ll_not_start)
    LinearLayout llNotStart;
    @BindView(com.quavotia.taxidriver.R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(com.quavotia.taxidriver.R.id.tv_success)
    TextView tvSuccess;

    /**
     * Holds the signing page link from the latest URL response. It stays null until a response
     * arrives and keeps its old value if a later response is null.
     */
    private String appSign;

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_self_signing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("自助签约");
    }

    @Override
    protected void initData() {
        ivBaseTitleLeft.setOnClickListener(v -> {
            finish();
        });

        tvSubmit.setOnClickListener(v -> {
            if (appSign != null) {
                H5JumpHelper.readyGo(SelfSigningActivity.this, appSign, true, "自助签约");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are re-sent on each resume, so returning from the signing page refreshes
        // the status and the link.
        mPresenter.getSignInfo();
        mPresenter.getSignUrl();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new SelfSigningPresenter(this);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    public void getSignUrl(SignInfo signInfo) {
        if (signInfo != null) {
            appSign = signInfo.getUrl();
        } else {
            // A null response leaves any earlier link in place.
            Toast.makeText(mContext, "暂未获取到签约途径", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSignInfo(SignInfo signInfo) {
        if (signInfo != null) {
            // Status "1" (not signed) shows the not-started layout; every other value, known or
            // not, shows the result layout.
            if ("1".equals(signInfo.getStatus())) {
                llNotStart.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
            } else {
                llNotStart.setVisibility(View.GONE);
                llSuccess.setVisibility(View.VISIBLE);
            }

            // Label values are "1" not signed, "2" signing in progress, "3" signed and "4" signing
            // failed. Any other status leaves the label text unchanged, and a null response
            // changes nothing.
            if ("1".equals(signInfo.getStatus())) {
                tvSuccess.setText("未签约");
            } else if ("2".equals(signInfo.getStatus())) {
                tvSuccess.setText("签约中");
            } else if ("3".equals(signInfo.getStatus())) {
                tvSuccess.setText("已签约");
            } else if ("4".equals(signInfo.getStatus())) {
                tvSuccess.setText("签约失败");
            }
        }
    }
}
