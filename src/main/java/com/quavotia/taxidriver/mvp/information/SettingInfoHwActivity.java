/*
 * Settings screen for the driver, with a back arrow, two rows that open agreement web pages, and
 * two entries that both log the user out. initViews hands off to initView, which looks up each
 * view and registers this activity as its click listener, and a single onClick then dispatches on
 * the clicked view's id. quiteDialog builds one message dialog lazily and reuses it on later
 * calls.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.common.dialog.BaseDialog;
import com.quavotia.common.common.dialog.MessageDialog;
import com.quavotia.common.constant.CommonConstant;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.web.BaseAgentWebActivity;
import com.xining.taxidriver.R;

import java.util.HashMap;

public class SettingInfoHwActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Starts this screen from any Context and passes data under the "DATA" string extra.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, SettingInfoHwActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Click listeners are attached here, during view setup, so every row responds as soon as the
     * layout is shown.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();

    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_setting_info_hw;
    }

    private ImageView ivBasetitleLeft;
    private LinearLayout llPrivacyAgreement;
    private LinearLayout llPrivacyAgreement2;
    private LinearLayout llLogoutAccount;
    private Button btnExitLogin;
    private TextView tvBasetitle;

    /**
     * 初始化布局
     */
    private void initView() {

        // Title-bar and exit-button ids come from com.xining.taxidriver.R and the settings rows
        // from com.quavotia.taxidriver.R; each case in onClick must use the same R class as the
        // lookup here, or the ids will not match.
        ivBasetitleLeft = (ImageView) findViewById(R.id.iv_basetitle_left);
        llPrivacyAgreement = (LinearLayout) findViewById(com.quavotia.taxidriver.R.id.ll_privacy_agreement);
        llPrivacyAgreement2 = (LinearLayout) findViewById(com.quavotia.taxidriver.R.id.ll_privacy_agreement2);
        llLogoutAccount = (LinearLayout) findViewById(com.quavotia.taxidriver.R.id.ll_logout_account);
        btnExitLogin = (Button) findViewById(R.id.btn_exit_login);
        ivBasetitleLeft.setOnClickListener(this);
        llPrivacyAgreement.setOnClickListener(this);
        llPrivacyAgreement2.setOnClickListener(this);
        llLogoutAccount.setOnClickListener(this);
        btnExitLogin.setOnClickListener(this);
        tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        tvBasetitle.setText("设置");

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Clicks from any view not listed below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case com.quavotia.taxidriver.R.id.ll_privacy_agreement:
                BaseAgentWebActivity.Companion.startActivity(CommonConstant.H5_PROTOCOL);
                break;
            case com.quavotia.taxidriver.R.id.ll_privacy_agreement2:
                BaseAgentWebActivity.Companion.startActivity(CommonConstant.H5_AGREEMENT);

                break;
            // The exit button and the logout row share one path: it clears the stored user info,
            // then finishes every open activity, then opens the login route by its string name
            // with an empty parameter map.
            case R.id.btn_exit_login:
            case com.quavotia.taxidriver.R.id.ll_logout_account:{
                UserInfoStore.INSTANCE.clearUserInfo();
                ActivityHelper.INSTANCE.finishAll();
                ActivityHelper.INSTANCE.start("com.quavotia.taxidriver.login", new HashMap<>());
            }
            break;
        }
    }


    /**
     * Built on first use and kept, so the content text is fixed by the first call to quiteDialog.
     */
    private MessageDialog.Builder mBuilder;

    /**
     * Returns early while the dialog is showing, so repeated calls never stack dialogs; i == 1
     * hides the cancel button, and because the builder is reused that setting carries over to
     * later calls; both buttons only dismiss the dialog.
     */
    private void quiteDialog(String content, int i) {
        if (mBuilder == null) {
            mBuilder = new MessageDialog.Builder(this)
                    .setContent(content).setCancelText("取消").setConfirmText("确定");

        }
        if (mBuilder.isShowing()) {
            return;
        }

        if (i == 1) {
            mBuilder.setCancelShow(false);
        }
        mBuilder.setCancelable(false);
        mBuilder.setCancelClickListener((dialog, view) -> dialog.dismiss())
                .setConfirmClickListener((BaseDialog dialog, View view) -> {
                    dialog.dismiss();

                })
                .show();
    }


}
