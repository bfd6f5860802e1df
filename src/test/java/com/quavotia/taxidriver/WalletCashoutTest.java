/*
 * Robolectric tests of the wallet chain: binding a card, withdrawing an amount and following its
 * detail, the list of withdrawals in progress, and the bills list with its period filter. Each
 * test logs in a driver of its own through `driver`, which also stores auth info carrying the name
 * the screens show. WALLETS seeds cards, income, merchant state and settlements in the test
 * backend. Screens are chained by building each from the intent the previous one started, and
 * results are fed back with receiveResult.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.CashingoutListActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.CashoutAccountActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.CashoutDetailsActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ConfirmCashoutActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.SendCashoutActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.WaterBillsActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.Driver;
import standin.Wallets;

/** The older wallet chain (no opener): bind a card, withdraw an amount, withdrawals in progress, bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletCashoutTest {
    /**
     * The backend's wallet data; each test uses its own phone, so their wallets do not mix.
     */
    private static final Wallets WALLETS = TestBackend.BACKEND.wallets;

    private static Driver driver(String phone, String name) {
        TestBackend.loggedInDriver(phone, name);
        // The name set here is the one the send screen shows between the bank name and the card's
        // last digits.
        AuthInfoBean auth = new AuthInfoBean();
        auth.getDriver_info().setName(name);
        AuthInfoStore.INSTANCE.setAuthInfo(auth);
        return TestBackend.BACKEND.driver(phone);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A text of the latest dialog, "" when it has no such view (e.g. the loading dialog). */
    private static String dialogText(int id) {
        // getLatestDialog is null before any dialog, and findViewById is null when a dialog lacks
        // the view; both give "".
        TextView view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Under native graphics, as the app draws: the card field takes the focus at the first draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bindingACardNeedsAMerchantAndAValidPhone() {
        Driver d = driver("13933330001", "冯师傅");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // With no card bound, the wallet shows the unbound text.
        TestBackend.await(() -> text(wallet, R.id.tv_wallet_cardnum1).equals("未绑定提现账户"));
        wallet.onViewClicked(wallet.findViewById(R.id.rl_wallet_cardnum));
        // The bind screen is started for a result; its intent is reused for both attempts below.
        Intent bind = shadowOf(wallet).getNextStartedActivityForResult().intent;

        CashoutAccountActivity refused = open(CashoutAccountActivity.class, bind);
        // Without a merchant the bind screen shows a dialog about the merchant number instead of
        // the form.
        TestBackend.await(() -> dialogText(R.id.tv_merchants_message).contains("商户号"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        WALLETS.openMerchant(d);
        CashoutAccountActivity form = open(CashoutAccountActivity.class, bind);
        // Waits until the 18-character ID-card number is filled, which marks the form as loaded.
        TestBackend.await(() -> text(form, R.id.tv_cashout_account_idcardno).length() == 18);
        ((EditText) form.findViewById(R.id.et_cashout_account_cardno)).setText("6222021234567890");
        // The card number is grouped into fours with spaces as it is typed.
        assertEquals("6222 0212 3456 7890", text(form, R.id.et_cashout_account_cardno));
        ((EditText) form.findViewById(R.id.et_cashout_account_phone)).setText("1390000");
        form.onViewClicked(form.findViewById(R.id.btn_cashout_account));
        // A seven-digit phone is refused by a toast before any request.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_cashout_account_phone)).setText("13900001111");
        form.onViewClicked(form.findViewById(R.id.btn_cashout_account));
        TestBackend.await(() -> "提交成功".equals(dialogText(R.id.tv_message_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        assertTrue(form.isFinishing());
        // Result code 310 is what the wallet receives below.
        assertEquals(310, shadowOf(form).getResultCode());

        // Feeding 310 back makes the wallet reload and show the card type with the last four
        // digits, 7890.
        shadowOf(wallet).receiveResult(bind, 310, null);
        TestBackend.await(() -> text(wallet, R.id.tv_wallet_cardnum2).equals("储蓄卡 7890"));
        assertEquals("6222021234567890", WALLETS.of(d).cardNo);
    }

    @Test
    public void sendCashoutShowsTheFeeThenTheDetailFollowsTheBank() {
        Driver d = driver("13933330002", "陈师傅");
        WALLETS.bindCard(d, "农业银行", "6228481234565678", d.phone);
        // A 50.00 balance with a 2.00 fee, since the screen shows 48.00 arriving for a 50.00
        // withdrawal.
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "50.00", true);
        SendCashoutActivity send = Robolectric.buildActivity(SendCashoutActivity.class).setup().get();
        TestBackend.await(() -> !text(send, R.id.tv_send_cashout2).isEmpty());
        assertEquals("农业银行 陈师傅 5678", text(send, R.id.tv_send_cashout1));
        assertEquals("50.00", text(send, R.id.et_send_cashout));
        assertEquals("，实际到账48.00元", text(send, R.id.tv_send_cashout3));
        EditText amount = send.findViewById(R.id.et_send_cashout);
        amount.setText("2");
        send.onViewClicked(send.findViewById(R.id.btn_send_cashout));
        // An amount of 2 does not exceed the 2.00 fee.
        assertEquals("可提现金额需大于手续费", ShadowToast.getTextOfLatestToast());
        amount.setText("60");
        send.onViewClicked(send.findViewById(R.id.btn_send_cashout));
        assertEquals("不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("51"); // over the balance by less than the fee
        send.onViewClicked(send.findViewById(R.id.btn_send_cashout));
        // Even 51 starts no confirmation, so nothing is queued.
        assertNull(shadowOf(send).getNextStartedActivityForResult());

        amount.setText("30");
        send.onViewClicked(send.findViewById(R.id.btn_send_cashout));
        ConfirmCashoutActivity confirm = open(ConfirmCashoutActivity.class, shadowOf(send).getNextStartedActivityForResult().intent);
        // 30 minus the 2.00 fee gives 28.00 to arrive.
        assertEquals("28.00", text(confirm, R.id.layout_tv_confirm_cashout3));
        confirm.onViewClicked(confirm.findViewById(R.id.btn_confirm_cashout));
        TestBackend.await(confirm::isFinishing);
        // The balance drops at confirmation: 50.00 − 30.00 = 20.00.
        assertEquals("20.00", WALLETS.of(d).balance.toPlainString());

        // Confirming also starts the detail screen, built here from that launch.
        CashoutDetailsActivity detail = open(CashoutDetailsActivity.class, shadowOf(confirm).getNextStartedActivity());
        TestBackend.await(() -> ((RadioButton) detail.findViewById(R.id.rb_cashout1)).isChecked());
        assertEquals("30.00", text(detail, R.id.layout_tv_confirm_cashout2));
        assertEquals("预计24小时内到账", text(detail, R.id.tv_cashout31));
        WALLETS.settleWithdrawal(WALLETS.of(d).withdrawals.get(0).id);
        // Advancing the main looper by 5 s lets the detail screen's scheduled reload run, so it
        // can pick up the settlement.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TestBackend.await(() -> ((RadioButton) detail.findViewById(R.id.rb_cashout2)).isChecked());
        assertFalse(((RadioButton) detail.findViewById(R.id.rb_cashout1)).isChecked());
        assertEquals("到账成功", text(detail, R.id.tv_cashout31));
    }

    @Test
    public void withdrawalsInProgressAreCountedListedAndOpenTheirDetail() {
        Driver d = driver("13933330003", "褚师傅");
        WALLETS.bindCard(d, "招商银行", "6225881234560001", d.phone);
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "80.00", true);
        // The withdrawal goes straight through the API before the wallet opens; blockingFirst
        // waits for the answer.
        ApiService.getInstance().withdrawal(TestBackend.body("card_no", "6225881234560001", "withdrawal", "35.00")).blockingFirst();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // One withdrawal of 35.00 is counted as in progress.
        TestBackend.await(() -> text(wallet, R.id.tv_wallet_cashingout).equals("提现中1笔35.00元"));
        wallet.onViewClicked(wallet.findViewById(R.id.tv_wallet_cashout_lists));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CashingoutListActivity.class.getName(), next.getComponent().getClassName());
        CashingoutListActivity list = open(CashingoutListActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.rv_cashingout_list);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("35.00", ((TextView) row.itemView.findViewById(R.id.tv_row_amount)).getText().toString());
        // Clicking the row starts the detail screen for that withdrawal.
        row.itemView.performClick();
        CashoutDetailsActivity detail = open(CashoutDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        TestBackend.await(() -> ((RadioButton) detail.findViewById(R.id.rb_cashout1)).isChecked());
        assertEquals("35.00", text(detail, R.id.layout_tv_confirm_cashout2));
    }

    @Test
    public void billsListThePeriodsEntriesAndTheirDetail() {
        Driver d = driver("13933330004", "卫师傅");
        WALLETS.bindCard(d, "中国银行", "6013821234560002", d.phone);
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "40.00", true);
        // Income of 40.00, then a withdrawal of 15.00, gives the two bill entries.
        ApiService.getInstance().withdrawal(TestBackend.body("card_no", "6013821234560002", "withdrawal", "15.00")).blockingFirst();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.onViewClicked(wallet.findViewById(R.id.ll_wallet_left));
        WaterBillsActivity bills = open(WaterBillsActivity.class, shadowOf(wallet).getNextStartedActivity());
        RecyclerView rows = bills.findViewById(R.id.rv_water_bill_date);
        // The withdrawal is listed first, at position 0, and the income second.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("提现", ((TextView) first.itemView.findViewById(R.id.tv_row_title)).getText().toString());
        assertEquals("-15.00", ((TextView) first.itemView.findViewById(R.id.tv_row_amount)).getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> "订单收入".equals(dialogText(R.id.tv_message_title)));
        // The income entry's dialog shows a balance of 40.00, the balance right after that income.
        assertTrue(dialogText(R.id.tv_message_content).contains("余额：40.00元"));

        bills.findViewById(R.id.tv_date).performClick();
        Intent pick = shadowOf(bills).getNextStartedActivityForResult().intent;
        // Result code 110 with status 2 and a date range that covers none of the entries, so the
        // list empties and the empty view shows.
        shadowOf(bills).receiveResult(pick, 110, new Intent().putExtra("selectedStatus", 2)
                .putExtra("startDate", "2025-01-01").putExtra("endDate", "2025-01-31"));
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 0);
        // The chosen range is shown as its two dates joined by 至.
        assertEquals("2025-01-01 至 2025-01-31", text(bills, R.id.tv_date));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.cl_emptyview).getVisibility());
    }
}
