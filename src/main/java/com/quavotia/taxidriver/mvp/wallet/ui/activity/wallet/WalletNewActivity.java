/*
 * Shows a newer wallet screen with in-transit income, balance, their sum and the bound withdrawal
 * account, and taps lead to records, income details, rules, withdrawal or binding. Like
 * WalletActivity it reloads through WalletPresenter on every resume and fills the views in
 * getWalletAmtSuccess. It also keeps the last bean, bank name and card number for later taps. An
 * unbound account is bound by launching a WeChat mini program rather than an in-app screen, and no
 * result is awaited, so the next resume's load is what picks up a new binding.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.net.CommonNetConstant;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.quavotia.taxidriver.mvp.web.H5JumpHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WalletNewActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.iv_icon_blank)
    ImageView ivIconBlank;
    @BindView(R.id.tv_blank_name)
    TextView tvBlankName;
    @BindView(R.id.tv_blank_no)
    TextView tvBlankNo;
    @BindView(R.id.tv_income_in)
    TextView tvIncomeIn;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_bank_content)
    LinearLayout llBankContent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    private boolean isBindCard = false;
    /**
     * Starts as an empty bean so the details and withdrawal taps can call its getters before the
     * first load arrives.
     */
    private WalletAmtBean mMBean = new WalletAmtBean();

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.wallet1));
        // This right-hand title text opens the withdrawal records screen in onClick.
        tvBasetitleRight.setText("提现记录");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getWalletAmt();
    }

    /**
     * Set only by a non-null load and later passed to the withdrawal screen; both stay null until
     * the first load.
     */
    private String mBank_name;
    private String mCardNo;

    @Override
    public void getWalletAmtSuccess(WalletAmtBean mBean) {
        if (mBean != null) {
            // The whole bean is kept so the channel lists sent to the detail and withdrawal
            // screens come from the same load that is on screen.
            this.mMBean = mBean;
            mBank_name = mBean.getBank_name();
            mCardNo = mBean.getCard_no();
            tvIncomeIn.setText(TextUtils.isEmpty(mBean.getIncome_in_transit()) ? "" : mBean.getIncome_in_transit());
            tvBalance.setText(!TextUtils.isEmpty(mBean.getBalance()) ? mBean.getBalance() : "");
            // The raw strings go to StringUtils.addUp, not the blank fallbacks used for the two
            // fields above.
            tvTotal.setText(StringUtils.addUp(mBean.getIncome_in_transit(), mBean.getBalance()));
            if (TextUtils.isEmpty(mBean.getCard_no())) {//未绑定
                tvBlankName.setText("未绑定提现账户");
                tvBlankNo.setText("点击绑定");
                ivIconBlank.setImageResource(R.drawable.wallet_icon_blank_add);
                isBindCard = false;
            } else {//绑定了
                tvBlankName.setText(mBean.getBank_name());
                // The account line joins the driver name from the stored auth info, the last four
                // card digits and a bound marker.
                tvBlankNo.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName() + CardNumberUtils.getCardNumberLast4(mBean.getCard_no()) + "(已绑定)");
                ivIconBlank.setImageResource(R.drawable.wallet_icon_blank);
                isBindCard = true;
            }
        }

    }

    @OnClick({R.id.tv_wallet_withdraw, com.xining.taxidriver.R.id.iv_basetitle_left, R.id.tv_wallet_details, R.id.ll_bank_content, R.id.tv_h5, com.xining.taxidriver.R.id.tv_basetitle_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
            case com.xining.taxidriver.R.id.tv_basetitle_right:
                WithdrawRecordActivity.startActivity(this, "");
                break;
            case R.id.tv_wallet_details:
                // Channel lists travel to the next screen as JSON text made with the app's shared
                // Gson instance.
                IncomeIngNew2Activity.startActivity(this, App.getmGson().toJson(mMBean.getTransitChannels()));
                break;
            case R.id.ll_bank_content:
                // When an account is already bound, a tap on the bank row does nothing.
                if (!isBindCard) {//去微信绑定
                    gotoWechat();
                }
                break;
            case R.id.tv_h5:
                H5JumpHelper.readyGo(this, CommonNetConstant.H5_WALLET, true, "提现规则");
                break;
            case R.id.tv_wallet_withdraw:
                // Bound drivers go to withdrawal with the bank name, card number and balance
                // channels as JSON; unbound drivers are sent to bind first.
                if (isBindCard) {
                    WithDrawableNewActivity.startActivity(this, mBank_name, mCardNo, App.getmGson().toJson(mMBean.getBalanceChannels()));
                } else {//去微信绑定
                    gotoWechat();
                }
                break;
        }
    }

    private void gotoWechat() {
        String APP_ID = "YOUR_WECHAT_APP_ID" ;
        // Creates a WeChat API handle for the app id, then asks WeChat to open the release build
        // of the mini program at its index page; the value returned by sendReq is not read, so
        // nothing here confirms that the binding happened.
        IWXAPI api = WXAPIFactory.createWXAPI(this,APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }
}
