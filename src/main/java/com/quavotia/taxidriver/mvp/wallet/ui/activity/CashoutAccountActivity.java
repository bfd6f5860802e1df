/*
 * Shows and edits the bank card used for withdrawals. On start it fetches the saved card info,
 * decrypts and parses it to fill the form, then asks whether the identity number has an opened
 * merchant account. The inputs stay locked when the screen is opened with isBindCard true, until
 * the user confirms the change dialog. While no open merchant account is known, focusing either
 * input shows a notice dialog and drops focus. Submitting checks the phone number and sends name,
 * card, identity and phone to the presenter. After success, the screen opens SendCashoutActivity
 * when it was launched with from "cashout", and otherwise returns BINDCARD_RESULT_CODE.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.utils.encrypt.AES;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.KeybordUtils;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.lib_common.app.utils.TextInputHelper;
import com.quavotia.lib_common_dialog.CommonDialog;
import com.quavotia.lib_common_dialog.IDialog;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.BindCardInfoBean;
import com.quavotia.taxidriver.mvp.wallet.contract.CashoutAccountContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.CashoutAccountPresenter;
import com.quavotia.taxidriver.mvp.widget.NumberSplitEditTextView;
import com.quavotia.taxidriver.utils.dialog.NotOpenMerchantsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡绑定/修改
 */
public class CashoutAccountActivity extends BaseActivity<CashoutAccountPresenter> implements CashoutAccountContract.View {

    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleright;
    @BindView(R.id.tv_cashout_account_name)
    TextView tvCashoutAccountName;
    @BindView(R.id.et_cashout_account_cardno)
    NumberSplitEditTextView etCashoutAccountCardno;
    @BindView(R.id.ll_cashout_account)
    LinearLayout llCashoutAccount;
    @BindView(R.id.ll_cashout_account_confirm)
    LinearLayout llCashoutAccountConfirm;
    @BindView(R.id.tv_cashout_account)
    TextView tvCashoutAccount;
    @BindView(R.id.iv_rl_cashout_account)
    ImageView ivRlCashoutAccount;
    @BindView(R.id.rl_cashout_account)
    RelativeLayout rlCashoutAccount;
    @BindView(R.id.tv_cashout_account_idcardno)
    TextView tvCashoutAccountIdcardno;
    @BindView(R.id.et_cashout_account_phone)
    EditText etCashoutAccountPhone;
    @BindView(R.id.btn_cashout_account)
    Button btnCashoutAccount;
    /**
     * Read from the intent, defaulting to false. When true, the input rows start hidden and the
     * inputs disabled.
     */
    private boolean isBindCard;
    /**
     * The intent's "from" extra. Only the exact value "cashout" changes where a back press or a
     * successful bind leads.
     */
    private String cashout;
    private TextInputHelper mTextInputHelper;
    /**
     * Set as the caller's result after a successful bind when the screen was not opened from the
     * cashout flow.
     */
    public static final int BINDCARD_RESULT_CODE = 310;
    /**
     * Stays false until checkOpenMerchant reports, so before that answer arrives any focus on an
     * input also shows the notice dialog.
     */
    private boolean isOpenMerchants; //是否开通商户号

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashout_account;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isBindCard = getIntent().getBooleanExtra("isBindCard", false);
        cashout = getIntent().getStringExtra("from");
        tvBasetitle.setText(getResources().getString(R.string.cashout_account1));
        // Links the submit button to both inputs; onDestroy undoes this with removeViews.
        mTextInputHelper = new TextInputHelper(btnCashoutAccount);
        mTextInputHelper.addViews(etCashoutAccountCardno, etCashoutAccountPhone);
        // The account name comes from stored auth info rather than user input, and goBindCard
        // sends it as acc_name.
        tvCashoutAccountName.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName());

        if (isBindCard) {
            tvBasetitleright.setVisibility(View.GONE);
        } else {
            tvBasetitleright.setVisibility(View.GONE);
        }
        // For example, isBindCard false gives changeInput(true): rows shown and inputs enabled.
        // isBindCard true hides both rows and disables the inputs.
        changeInput(!isBindCard);

        // Focus is cleared right after the dialog is shown, so the user cannot type a card number
        // while no merchant account is open.
        etCashoutAccountCardno.setOnFocusChangeListener((view, b) -> {
            if (b && !isOpenMerchants) { //提示未开商户号
                showNotMerchantsDialog();
                etCashoutAccountCardno.clearFocus();
            }
        });
        etCashoutAccountPhone.setOnFocusChangeListener((view, b) -> {
            if (b && !isOpenMerchants) {
                showNotMerchantsDialog();
                etCashoutAccountPhone.clearFocus();
            }
        });
    }

    private void showNotMerchantsDialog() {
        new NotOpenMerchantsDialog.Builder(this)
                .setConfirmText("确定")
                .setConfirmClickListener((dialog, button) -> dialog.dismiss())
                .show();
    }

    /**
     * Toggles the visibility of both rows and the enabled state of both inputs together, so they
     * always match.
     */
    private void changeInput(boolean b) {
        if (b) {
            llCashoutAccountConfirm.setVisibility(View.VISIBLE);
            llCashoutAccount.setVisibility(View.VISIBLE);
        } else {
            llCashoutAccountConfirm.setVisibility(View.GONE);
            llCashoutAccount.setVisibility(View.GONE);
        }
        etCashoutAccountCardno.setEnabled(b);
        etCashoutAccountPhone.setEnabled(b);
    }
    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // The card info query sends no parameters from this screen.
        mPresenter.getBindCardInfo(map); //查询银行卡信息
    }

    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left, R.id.rl_cashout_account, R.id.btn_cashout_account, com.xining.taxidriver.R.id.tv_basetitle_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                // Back continues to SendCashoutActivity only when a card is bound and the screen
                // came from the cashout flow; finish runs in every case.
                if (isBindCardSucc && !TextUtils.isEmpty(cashout) && cashout.equals("cashout")) {
                    readyGo(SendCashoutActivity.class);
                }
                finish();
                break;
            case com.xining.taxidriver.R.id.tv_basetitle_right:
                // The change dialog is offered only while at least one input is disabled; once
                // editing is unlocked, this click does nothing.
                if (!etCashoutAccountPhone.isEnabled() || !etCashoutAccountCardno.isEnabled())
                    changeCardNumDialog();

                break;
            case R.id.btn_cashout_account:
                goBindCard();
                break;
            // rl_cashout_account is bound to this handler but reaches the default branch, so
            // clicking it has no effect.
            default:
                break;
        }
    }

    private void goBindCard() {
        // Only the phone is checked here; an invalid number stops the submit with a message and
        // sends nothing.
        if (!StringUtils.isMobileNO(etCashoutAccountPhone.getText().toString().trim())) {
            showMsg("手机号格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("acc_name", tvCashoutAccountName.getText().toString().trim());
        // Spaces are stripped from the card text, so "1234 5678" is sent as "12345678".
        map.put("card_no", etCashoutAccountCardno.getText().toString().replace(" ", ""));
        map.put("identity_no", tvCashoutAccountIdcardno.getText().toString().trim());
        map.put("phone", etCashoutAccountPhone.getText().toString().trim());
        mPresenter.bindCard(map);
    }

    /**
     * 修改提现银行卡弹框
     */
    private void changeCardNumDialog() {
        new CommonDialog.Builder(this)
                .setTitle(getResources().getString(R.string.cashout15))
                .setContent(getResources().getString(R.string.cashout16))
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the inputs are unlocked and focused.
                        ChangeCardStatus();
                    }
                })
                .show();
    }

    /**
     * 提现绑卡结果弹框
     *
     * @param title   标题
     * @param content 内容
     */
    private void bindResultDialog(final String title, String content) {
        new CommonDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        // Only the title passed by bindCardSuccess, "提交成功", leads on to
                        // goBindcardSucc; any other title just closes the dialog.
                        if (title.equals("提交成功"))
                            goBindcardSucc();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void goBindcardSucc() {
        // From the cashout flow the next screen is opened. Otherwise the caller gets
        // BINDCARD_RESULT_CODE with an empty intent, and the screen finishes either way.
        if (!TextUtils.isEmpty(cashout) && cashout.equals("cashout")) {
            readyGo(SendCashoutActivity.class);
        } else {
            setResult(BINDCARD_RESULT_CODE, new Intent());
        }

        finish();
    }


    /**
     * 改变提现银行卡状态
     */
    private void ChangeCardStatus() {
        changeInput(true);
        // If no merchant account is open, this focus request triggers the notice dialog, and the
        // listener clears focus again.
        etCashoutAccountCardno.requestFocus();
        // Posting defers the keyboard and cursor work until after the focus change has been
        // handled. The cursor goes to the end, so 8 characters of text give selection 8.
        etCashoutAccountCardno.post(() -> {
            KeybordUtils.showInputManager(this, etCashoutAccountCardno);
            etCashoutAccountCardno.setSelection(etCashoutAccountCardno.getText().toString().length());
        });
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard and detaches the input helper before the base class tears down.
        KeybordUtils.hideSoftKeyBoard(this);
        mTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new CashoutAccountPresenter(this);
    }

    /**
     * True when the fetched info holds a card number or a bind succeeds; the back button reads it.
     */
    private boolean isBindCardSucc = false;

    @Override
    public void getBindCardInfoSuccess(String str) {
        BindCardInfoBean bindCardInfoBean = null;
        try {
            // The payload is AES-encrypted. Any failure in decrypting, parsing or reading the
            // result is printed and skipped, and the form keeps whatever values were already set.
            String jsonStr = AES.decryptFromAESSafe(str);
            bindCardInfoBean = new Gson().fromJson(jsonStr, BindCardInfoBean.class);
            isBindCardSucc = !TextUtils.isEmpty(bindCardInfoBean.getCard_no());
            etCashoutAccountCardno.setText(TextUtils.isEmpty(bindCardInfoBean.getCard_no()) ? "" : bindCardInfoBean.getCard_no());
            etCashoutAccountPhone.setText(!TextUtils.isEmpty(bindCardInfoBean.getPhone()) ? bindCardInfoBean.getPhone() : "");
            // Uses identity_no and falls back to auth_identity_no when identity_no is empty.
            tvCashoutAccountIdcardno.setText(TextUtils.isEmpty(bindCardInfoBean.getIdentity_no()) ? bindCardInfoBean.getAuth_identity_no() : bindCardInfoBean.getIdentity_no());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检查是否已开商户号
        Map<String, Object> params = new HashMap<>();
        // The merchant check runs even after a parse failure, using whatever text the identity
        // field holds at that point.
        params.put("identity_no", tvCashoutAccountIdcardno.getText().toString().trim());
        mPresenter.checkOpenMerchant(params);
    }

    @Override
    public void bindCardSuccess() { //绑定成功
        // Marks the card as bound so that a later back press also continues to the cashout screen.
        isBindCardSucc = true;
        bindResultDialog("提交成功", "提交信息成功");
    }

    @Override
    public void bindCardFailed(String msg) {
        //绑定失败
    }

    @Override
    public void checkOpenMerchant(Boolean isOpenMerchant) {
        // Once this is true the focus listeners stop showing the dialog; when it is false, the
        // dialog appears right away.
        isOpenMerchants = isOpenMerchant;
        if (!isOpenMerchant) { //未开通商户号
            showNotMerchantsDialog();
        }
    }
}
