/*
 * Walks the newer wallet screens reached from the side menu against the test backend. These are
 * the balance page, the income details list, the withdraw screen with its ticked orders, and the
 * withdrawal records. Each test logs in its own driver and seeds that driver's income, card or
 * withdrawal on the backend. It then opens the screen under test and follows what that screen
 * starts, as read from the application's queue of started intents. Income lists live in a
 * WhTaxiFragment, and the helper waits for its rows before checks read them.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.net.CommonNetConstant;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.IncomeIngNew2Activity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WalletNewActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WithDrawConfirmActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WithDrawableNewActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WithdrawRecordActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.fragment.WhTaxiFragment;
import com.quavotia.taxidriver.mvp.web.BaseWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.Driver;
import standin.Wallets;

/** The wallet from the side menu: balance and card, income details, withdrawing orders, records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The wallets are shared for the whole run; each test keeps to its own driver's wallet.
     */
    private static final Wallets WALLETS = TestBackend.BACKEND.wallets;

    /** A logged-in driver whose auth info is stored as the home screen stores it. */
    private static Driver driver(String phone, String name) {
        TestBackend.loggedInDriver(phone, name);
        AuthInfoBean auth = new AuthInfoBean();
        auth.getDriver_info().setName(name);
        AuthInfoStore.INSTANCE.setAuthInfo(auth);
        return TestBackend.BACKEND.driver(phone);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A text of the newest shown dialog that has the view, "" before one does (the loading dialog has none). */
    private static String dialogText(int id) {
        // Searches from the newest shown dialog back, so a loading dialog shown later does not
        // hide an older one that has the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView view = shown.get(i).findViewById(id);
            if (view != null) {
                return view.getText().toString();
            }
        }
        return "";
    }

    private static Intent nextStarted() {
        // Reads the application's queue, so starts made from any screen or fragment are seen. Each
        // call takes one intent off the queue and gives null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WhTaxiFragment list(Activity screen, int rows) {
        // Callers pass both the income-details and the withdraw screen, and the cast holds only if
        // both are IncomeIngNew2Activity. The list is the first fragment, and the wait needs at
        // least the given number of rows.
        WhTaxiFragment fragment = (WhTaxiFragment) ((IncomeIngNew2Activity) screen).getSupportFragmentManager().getFragments().get(0);
        TestBackend.await(() -> fragment.walletIncomeOrderBean().size() >= rows);
        return fragment;
    }

    @Test
    public void balanceShowsTheCardOnceBoundAndRulesOpenThePage() {
        Driver d = driver("13922220001", "孙师傅");
        // 30.50 not yet withdrawable plus 20.00 withdrawable show as income in transit and
        // balance, and their sum is 50.50.
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "30.50", false);
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "20.00", true);
        ActivityController<WalletNewActivity> controller = Robolectric.buildActivity(WalletNewActivity.class).setup();
        WalletNewActivity wallet = controller.get();
        TestBackend.await(() -> !text(wallet, R.id.tv_total).isEmpty());
        assertEquals("30.50", text(wallet, R.id.tv_income_in));
        assertEquals("20.00", text(wallet, R.id.tv_balance));
        assertEquals("50.50", text(wallet, R.id.tv_total));
        assertEquals("未绑定提现账户", text(wallet, R.id.tv_blank_name));
        wallet.onClick(wallet.findViewById(R.id.tv_wallet_withdraw));
        // With no card bound, the withdraw button starts nothing.
        assertNull(nextStarted());

        WALLETS.bindCard(d, "工商银行", "6222021234567890", d.phone);
        // The card is bound only on the backend, so the wallet is paused and resumed to make it
        // load again.
        controller.pause().resume();
        TestBackend.await(() -> text(wallet, R.id.tv_blank_name).equals("工商银行"));
        // The card line shows the holder's name, the last four digits 7890, and the bound mark.
        assertEquals("孙师傅7890(已绑定)", text(wallet, R.id.tv_blank_no));
        wallet.onClick(wallet.findViewById(R.id.tv_h5));
        Intent page = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        // The rules link opens the web screen with the wallet H5 address in the loadurl extra.
        assertEquals(CommonNetConstant.H5_WALLET, page.getStringExtra("loadurl"));
    }

    @Test
    public void incomeDetailsListInTransitOrdersAndLoadMoreAppends() {
        Driver d = driver("13922220002", "周师傅");
        for (int i = 1; i <= 12; i++) {
            // Twelve incomes of 1.00 to 12.00 that are not yet withdrawable. The one withdrawable
            // 99.00 added after them stays out of this in-transit list.
            WALLETS.addIncome(d, Wallets.OWN_CHANNEL, i + ".00", false);
        }
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "99.00", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeIngNew2Activity.class)
                .putExtra("channels", "[{\"code\":\"0\",\"name\":\"出租车\",\"amount\":\"78.00\"}]");
        IncomeIngNew2Activity details = open(IncomeIngNew2Activity.class, intent);
        WhTaxiFragment fragment = list(details, 10);
        assertEquals(10, fragment.walletIncomeOrderBean().size());
        // The first page holds ten rows, and the newest income, 12.00, comes first.
        assertEquals("12.00", fragment.walletIncomeOrderBean().get(0).getOrderCharge().getAmount());
        ((SmartRefreshLayout) fragment.requireView().findViewById(R.id.srl_water_bill_date)).autoLoadMore();
        TestBackend.await(() -> fragment.walletIncomeOrderBean().size() == 12);
        RecyclerView rows = fragment.requireView().findViewById(R.id.rv_water_bill_date);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void withdrawSendsTheTickedOrdersAndLowersTheBalance() {
        Driver d = driver("13922220003", "吴师傅");
        WALLETS.bindCard(d, "建设银行", "6217001234561234", d.phone);
        for (String amount : Arrays.asList("10.00", "20.00", "30.50")) {
            // Three withdrawable incomes make 10.00 + 20.00 + 30.50 = 60.50, and all of them start
            // ticked.
            WALLETS.addIncome(d, Wallets.OWN_CHANNEL, amount, true);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawableNewActivity.class)
                .putExtra("BankName", "建设银行").putExtra("BankNo", "6217001234561234");
        WithDrawableNewActivity withdraw = open(WithDrawableNewActivity.class, intent);
        WhTaxiFragment fragment = list(withdraw, 3);
        TestBackend.await(() -> text(withdraw, R.id.tv_total).equals("60.50"));
        assertTrue(((CheckBox) withdraw.findViewById(R.id.rb_select_all)).isChecked());

        RecyclerView rows = fragment.requireView().findViewById(R.id.rv_water_bill_date);
        // Unticking the second row (20.00) leaves 40.50 and clears select-all.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_income_check).performClick();
        assertEquals("40.50", text(withdraw, R.id.tv_total));
        assertFalse(((CheckBox) withdraw.findViewById(R.id.rb_select_all)).isChecked());
        withdraw.findViewById(R.id.tv_applyForWithdrawal).performClick();
        // The withdraw screen starts the confirm screen with the ticked total and the card it was
        // opened with.
        WithDrawConfirmActivity confirm = open(WithDrawConfirmActivity.class, nextStarted());
        assertEquals("40.50", text(confirm, R.id.tv_confirm_amount));
        assertEquals("建设银行 吴师傅 1234", text(confirm, R.id.tv_confirm_card));
        confirm.findViewById(R.id.btn_confirm_withdraw).performClick();
        TestBackend.await(confirm::isFinishing);
        // 60.50 − 40.50 = 20.00 is left. The unticked 20.00 at index 1 stays withdrawable, while
        // the 30.50 at index 2 is withdrawn.
        assertEquals("20.00", WALLETS.of(d).balance.toPlainString());
        assertEquals("withdrawn", WALLETS.of(d).incomes.get(2).state);
        assertEquals("withdrawable", WALLETS.of(d).incomes.get(1).state);

        // Select-all ticks every row again (60.50), and a second tap unticks them all. Applying
        // with nothing ticked is then refused with a toast.
        withdraw.findViewById(R.id.ll_check_select_all).performClick();
        assertEquals("60.50", text(withdraw, R.id.tv_total));
        withdraw.findViewById(R.id.ll_check_select_all).performClick();
        withdraw.findViewById(R.id.tv_applyForWithdrawal).performClick();
        assertEquals("请选择提现内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsListThePeriodsWithdrawalsAndTheirDetail() {
        Driver d = driver("13922220004", "郑师傅");
        WALLETS.bindCard(d, "农业银行", "6228481234565678", d.phone);
        WALLETS.addIncome(d, Wallets.OWN_CHANNEL, "50.00", true);
        // The withdrawal goes through withDrawal, a different API call from the older chain's
        // withdrawal: 25.00 of 50.00.
        ApiService.getInstance().withDrawal(TestBackend.body("card_no", "6228481234565678", "withdrawal", "25.00")).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordActivity.class);
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, intent);
        RecyclerView list = records.findViewById(R.id.rv_water_bill_date);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The header sums the listed withdrawals.
        assertEquals("共25.00元", text(records, R.id.tv_total_amount));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> !dialogText(R.id.tv_message_content).isEmpty());
        String detail = dialogText(R.id.tv_message_content);
        // 25.00 arrives as 23.00, the same 2.00 fee, and the withdrawal is still in progress. The
        // whole text is the failure message.
        assertTrue(detail, detail.contains("实际到账：23.00元") && detail.contains("状态：提现中"));

        records.onClick(records.findViewById(R.id.tv_date));
        Intent pick = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(ChoiseBillDateActivity.class.getName(), pick.getComponent().getClassName());
        // The date screen's answer is given directly with its own RESULT_CODE. It names a past
        // month with no withdrawals, so the list empties, and the label shows the start value as
        // given.
        shadowOf(records).receiveResult(pick, ChoiseBillDateActivity.RESULT_CODE, new Intent()
                .putExtra("startDate", "2025-01").putExtra("endDate", "2025-01-31").putExtra("selectedStatus", 1));
        TestBackend.await(() -> records.findViewById(R.id.cl_emptyview).getVisibility() == View.VISIBLE);
        assertEquals("2025-01", text(records, R.id.tv_date));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
