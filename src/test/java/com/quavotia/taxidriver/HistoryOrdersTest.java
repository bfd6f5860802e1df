/*
 * Seeds a driver's orders in the test backend, opens the history orders screen and checks its
 * rows, month headers, second page, month and kind filters, and empty view. open waits until the
 * list has rows or the empty view shows. rows reads the adapter's data directly, while row scrolls
 * a position into view and waits for its view holder so the bound item views can be read.
 * awaitRows waits for a row count and then asserts it, so a mismatch still fails on the assertion
 * after the wait.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.Driver;
import standin.Orders;

/**
 * History orders: the driver's orders by month, filtered by dates or kind; the empty view.
 * ButterKnife-bound views are clicked through onViewClicked: its debouncer's static flag can stay
 * off when an earlier test's looper is reset before the flag's re-enable runs.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryOrdersTest {

    /** Orders over two months: 2 in December (one completed, one cancelled), 10 in November. */
    private static Driver driverWithOrders(String phone) {
        // Each test uses its own phone number, which keeps each driver's history apart from orders
        // seeded by other tests.
        TestBackend.loggedInDriver(phone, "孙师傅");
        Driver d = TestBackend.BACKEND.driver(phone);
        Orders orders = TestBackend.BACKEND.orders;
        // In the assertions below, status 400 shows as completed and 530 as cancelled; the
        // cancelled order has no drop-off point and a zero amount.
        orders.addOrder(d, "400", "2026-12-03 09:10:00", "火车站", "机场", "35.50");
        orders.addOrder(d, "530", "2026-12-05 18:00:00", "人民广场", "", "0.00");
        // Ten older-month orders at 10.00 each make that month's header read 100.00 across 10
        // orders; together with the two newer orders that is 12, more than one page.
        for (int day = 1; day <= 10; day++) {
            orders.addOrder(d, "400", String.format("2026-11-%02d 08:00:00", day), "东门", "西门", "10.00");
        }
        return d;
    }

    private static HistoryOrdersActivity open() {
        // visible() attaches the window, so the RecyclerView lays out and creates the view holders
        // that row looks up.
        HistoryOrdersActivity screen = Robolectric.buildActivity(HistoryOrdersActivity.class).setup().visible().get();
        TestBackend.await(() -> rows(screen).size() > 0 || screen.findViewById(R.id.cl_emptyview).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static List<HistoryOrdersNewBean> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_history_order);
        return ((com.quavotia.taxidriver.mvp.order.adapter.HistoryOrdersAdapter) list.getAdapter()).getData();
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_history_order);
        // A row that is off screen has no view holder until it is scrolled to, so the wait follows
        // the scroll.
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void awaitRows(Activity screen, int count) {
        TestBackend.await(() -> rows(screen).size() == count);
        assertEquals(count, rows(screen).size());
    }

    @Test
    public void rowsNewestFirstWithAHeaderOnEachMonthsFirstRowAndPageTwo() {
        driverWithOrders("13911150001");
        HistoryOrdersActivity screen = open();
        // The first page brings 10 of the 12 orders.
        awaitRows(screen, 10);

        // The newest order is the cancelled one: its empty drop-off shows the unknown-place text
        // and its status uses the grey colour resource.
        View first = row(screen, 0);
        assertEquals("上车点：人民广场", text(first, R.id.tv_item_history_order_item1));
        assertEquals("下车点：未知地点", text(first, R.id.tv_item_history_order_item2));
        assertEquals("已取消", text(first, R.id.tv_item_history_order_item3));
        assertEquals(screen.getColor(R.color.color_8E9299),
                ((TextView) first.findViewById(R.id.tv_item_history_order_item3)).getCurrentTextColor());
        assertEquals("2026-12", text(first, R.id.tv_orderhistory_title_date_item));
        // The newer month lists two rows, but its header reads 35.50 across 1 order, so the
        // cancelled order is counted in neither figure.
        assertEquals("订单金额 ¥35.50元  订单数 1单", text(first, R.id.tv_orderhistory_title_const_item));
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_history_order_title).getVisibility());
        assertEquals("2026-12", ((TextView) screen.findViewById(R.id.tv_orderhistory_title_date)).getText().toString());

        View completed = row(screen, 1);
        assertEquals("下车点：机场", text(completed, R.id.tv_item_history_order_item2));
        assertEquals("35.50", text(completed, R.id.tv_item_history_order_item4));
        assertEquals("已完成", text(completed, R.id.tv_item_history_order_item3));
        // Only the first row of each month shows the header; later rows keep it INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, completed.findViewById(R.id.cl_history_order_title).getVisibility());

        View november = row(screen, 2);
        assertEquals(View.VISIBLE, november.findViewById(R.id.cl_history_order_title).getVisibility());
        assertEquals("订单金额 ¥100.00元  订单数 10单", text(november, R.id.tv_orderhistory_title_const_item));
        assertEquals(View.INVISIBLE, row(screen, 3).findViewById(R.id.cl_history_order_title).getVisibility());

        ((SmartRefreshLayout) screen.findViewById(R.id.srl_history_order)).autoLoadMore(0);
        awaitRows(screen, 12);
        assertEquals("2026-11-01 08:00:00", rows(screen).get(11).getCreate_date());
    }

    @Test
    public void aChosenMonthLeavesOnlyItsOrders() {
        driverWithOrders("13911150002");
        HistoryOrdersActivity screen = open();
        row(screen, 0).findViewById(R.id.tv_orderhistory_title_date_item).performClick();

        Intent choose = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChoiseBillDateActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser's result comes back with request code 110 and the startDate, endDate and
        // selectedStatus extras; after that only the newer month's two orders remain, newest
        // first.
        Shadows.shadowOf(screen).receiveResult(choose, 110, new Intent()
                .putExtra("startDate", "2026-12").putExtra("endDate", "2026-12-31").putExtra("selectedStatus", 1));
        awaitRows(screen, 2);
        assertEquals("2026-12-05 18:00:00", rows(screen).get(0).getCreate_date());
    }

    @Test
    public void cancelledLeavesOnlyCancelledOrders() {
        driverWithOrders("13911150003");
        HistoryOrdersActivity screen = open();
        // Calling onViewClicked directly goes around the debounced click path described in the
        // class comment.
        screen.onViewClicked(screen.findViewById(R.id.ll_basetitle_right));
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog kinds = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 of the kind dialog is the cancelled choice; picking it leaves the single order
        // with status 530.
        assertEquals("已取消", kinds.getListView().getAdapter().getItem(3));
        Shadows.shadowOf(kinds).clickOnItem(3);

        awaitRows(screen, 1);
        assertEquals("530", rows(screen).get(0).getStatus());
    }

    @Test
    public void noOrdersShowsTheEmptyViewAndItsButtonLoadsAgain() {
        TestBackend.loggedInDriver("13911150004", "周师傅");
        HistoryOrdersActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_emptyview).getVisibility());
        // With no orders the refresh layout is GONE, not just empty.
        assertEquals(View.GONE, screen.findViewById(R.id.srl_history_order).getVisibility());

        // This order is added after the first load, so only a new request from the empty view's
        // button can bring it in; status 200 shows as in progress.
        TestBackend.BACKEND.orders.addOrder(TestBackend.BACKEND.driver("13911150004"), "200",
                "2026-12-08 10:00:00", "南站", "北站", "");
        screen.onViewClicked(screen.findViewById(R.id.btnEmptyView));
        awaitRows(screen, 1);
        assertEquals(View.GONE, screen.findViewById(R.id.cl_emptyview).getVisibility());
        assertEquals("行程中", text(row(screen, 0), R.id.tv_item_history_order_item3));
    }
}
