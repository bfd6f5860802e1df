/*
 * Drives the point mall screens under Robolectric against the test backend. Each test first adds a
 * logged-in driver, a category and products through MALL, then opens activities and waits with
 * await until the asynchronous loads have landed. mallAt, shown and rows find the list of the
 * visible tab, and rowText scrolls a row into a bound holder before reading it. detailOf chains
 * the list, the detail screen and its SKU dialog. An activity started by a click is only recorded,
 * so tests take its intent with nextStarted and build that activity themselves.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static com.quavotia.taxidriver.TestBackend.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointDetailActivity;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointMallDetailActivity;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointMallListActivity;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointOrderHistoryActivity;
import com.quavotia.taxidriver.mvp.pointmall.fragment.PointMallListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import standin.Driver;
import standin.PointMall;

/** The point mall: browse and search, redeem, points history and redeemed orders. */
@RunWith(RobolectricTestRunner.class)
public class PointMallTest {
    /**
     * Tests find their products through their own category tab, so each test adds a category with
     * a distinct name and logs in a distinct phone.
     */
    private static final PointMall MALL = PointMall.of(BACKEND);

    /**
     * Logs a driver in and grants the starting balance. Tests then read the balance back from the
     * returned Driver's points field: for example, 500 granted and a 300-point redemption leaves
     * 200.
     */
    private static Driver driver(String phone, int points) {
        LoginInfo info = TestBackend.loggedInDriver(phone, "孙师傅");
        // Looked up by the phone the login returned, so later grants and balance checks reach the
        // same record.
        Driver d = BACKEND.driver(info.getPhone());
        MALL.grant(d, points, "完成订单奖励", BACKEND.now());
        return d;
    }

    /** Opens the mall on the tab of a category and waits for its first rows. */
    private static ActivityController<PointMallListActivity> mallAt(String category) {
        ActivityController<PointMallListActivity> mall = Robolectric.buildActivity(PointMallListActivity.class).setup();
        TabLayout tabs = mall.get().findViewById(R.id.tabLayout);
        // Tabs arrive asynchronously, so the index is only known once the named tab exists; -1
        // means it has not loaded yet.
        await(() -> tabOf(tabs, category) >= 0);
        ((ViewPager) mall.get().findViewById(R.id.viewPager)).setCurrentItem(tabOf(tabs, category), false);
        // With smoothScroll false the page becomes current at once. The wait then needs that tab's
        // fragment resumed with at least one row, so the category must already hold a product.
        await(() -> shown(mall.get()) != null && rows(mall.get()).getAdapter().getItemCount() > 0);
        return mall;
    }

    /**
     * Linear search on the visible tab text, returning -1 when no tab matches.
     */
    private static int tabOf(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                return i;
            }
        }
        return -1;
    }

    /** The product tab shown, or null. */
    private static Fragment shown(FragmentActivity mall) {
        // Only the resumed list fragment counts, which tells the visible tab apart from other list
        // fragments the manager may hold.
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointMallListFragment && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView rows(FragmentActivity mall) {
        // Callers must first wait for shown to be non-null, otherwise this call throws a
        // NullPointerException.
        return shown(mall).requireView().findViewById(R.id.mall_point_recycler);
    }

    /** Pulls up once the list is at rest, as a driver does. */
    private static void loadMore(SmartRefreshLayout refresh) {
        // Waiting for the None state first keeps this pull from being ignored while an earlier
        // load or refresh is still settling.
        await(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
    }

    /** Redeems a product's first SKU through the app's API, as the detail screen sends it. */
    private static void buy(String product) {
        // blockingFirst waits for the response; get(0) takes the first SKU and throws if the
        // product has none.
        String sku = ApiService.getInstance().getPointMallSkuList(body("productId", product)).blockingFirst()
                .getData().get(0).getSkuId();
        ApiService.getInstance().submitProductDetail(body("productId", product, "skuId", sku)).blockingFirst();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // A row that is off screen has no bound holder, so it is scrolled to and awaited before
        // its view is read. The position must be below the adapter's item count.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static Intent nextStarted() {
        // Each call pops one recorded start from the application's queue, so an intent can be
        // taken only once; the result is null when none is pending.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a product's detail from its row and its SKU dialog once the SKUs are in. */
    private static PointMallDetailActivity detailOf(String category) throws Exception {
        RecyclerView list = rows(mallAt(category).get());
        // Reading row 0 waits until it is bound, so its button exists before the click.
        rowText(list, 0, R.id.mall_title);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mall_btn).performClick();
        PointMallDetailActivity detail = Robolectric.buildActivity(PointMallDetailActivity.class, nextStarted()).setup().get();
        // The SKU list is private, so it is read by reflection. The dialog is opened only after
        // the SKUs and the product name are in, so its tags can be checked.
        java.lang.reflect.Field skus = PointMallDetailActivity.class.getDeclaredField("productSkuBeans");
        skus.setAccessible(true);
        await(() -> !((List<?>) getQuietly(skus, detail)).isEmpty() && text(detail.getWindow().getDecorView(), R.id.mall_detail_name).length() > 0);
        detail.findViewById(R.id.mall_detail_btn).performClick();
        return detail;
    }

    /**
     * Wraps the checked exception so the read can sit inside an await lambda.
     */
    private static Object getQuietly(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void browsePagesAndSearchesEachTab() {
        driver("13922220001", 0);
        String category = "浏览分类";
        String id = MALL.addCategory(category);
        // 21 products are one more than the first page of 20 asserted below, so page 2 brings
        // exactly one row. Prices run from 101 to 121, so row 0 reads "101积分起".
        for (int i = 1; i <= 21; i++) {
            MALL.addProduct(id, String.format("浏览商品%02d", i), null, "蓝色", 100 + i, 5);
        }
        ActivityController<PointMallListActivity> mall = mallAt(category);
        RecyclerView list = rows(mall.get());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("浏览商品01", rowText(list, 0, R.id.mall_title));
        assertEquals("101积分起", rowText(list, 0, R.id.mall_moneny));
        assertEquals("月兑换0", rowText(list, 0, R.id.mall_subtitle));

        // The fragment's root view is the SmartRefreshLayout that carries the load-more gesture.
        SmartRefreshLayout refresh = (SmartRefreshLayout) shown(mall.get()).requireView();
        loadMore(refresh);
        await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("浏览商品21", rowText(list, 20, R.id.mall_title));
        loadMore(refresh);
        // A third load finds nothing; the screen shows this toast and keeps its 21 rows.
        await(() -> "暂无其他数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(21, list.getAdapter().getItemCount());

        // Back on the screen after paging, the list starts again at page 1.
        mall.pause().resume();
        // After pause and resume the list reloads from page 1, dropping from 21 rows back to 20.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("浏览商品01", rowText(list, 0, R.id.mall_title));

        // A search after paging shows the first page of the tab's matches.
        loadMore(refresh);
        // Page 2 is loaded again first, so the search below has to replace 21 rows rather than
        // filter a first page.
        await(() -> list.getAdapter().getItemCount() == 21);
        EditText search = mall.get().findViewById(R.id.et_search);
        search.setText("商品2");
        // Calling this with IME_ACTION_SEARCH runs the screen's editor listener as the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of 浏览商品01 to 21, only 20 and 21 contain "商品2" (in 02 a 0 sits between them), so the
        // search yields 2 rows.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("浏览商品20", rowText(list, 0, R.id.mall_title));
        assertEquals("浏览商品21", rowText(list, 1, R.id.mall_title));
        // Paging on from a search stays within its matches.
        ShadowToast.reset();
        // The toast was reset just before, so any toast now comes from this load and not from the
        // earlier end-of-list toast.
        loadMore(refresh);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // No row was added, so paging stayed within the two matches instead of falling back to the
        // whole tab.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void redeemLowersPointsAndStock() throws Exception {
        // 500 points against a 300-point product with stock 2. One redemption should leave 200
        // points and a stock of 1.
        Driver d = driver("13922220002", 500);
        String id = MALL.addCategory("兑换分类");
        String product = MALL.addProduct(id, "按摩颈枕", "<p>记忆棉颈枕</p>", "灰色", 300, 2);
        PointMallDetailActivity detail = detailOf("兑换分类");
        assertEquals("按摩颈枕", text(detail.getWindow().getDecorView(), R.id.mall_detail_name));
        // The HTML description is shown as plain text without its paragraph tags; trim allows for
        // whitespace around it.
        assertEquals("记忆棉颈枕", text(detail.getWindow().getDecorView(), R.id.mall_detail_detail).trim());
        assertEquals("300积分起", text(detail.getWindow().getDecorView(), R.id.mall_detail_jifen));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup tags = dialog.findViewById(R.id.point_mall_recycler);
        // Only one child, since the product was added with a single SKU.
        assertEquals(1, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("已选择按摩颈枕 标准款", text(dialog.getWindow().getDecorView(), R.id.point_mall_select));
        assertEquals("剩余库存2", text(dialog.getWindow().getDecorView(), R.id.point_mall_inventory));
        assertEquals("颜色：灰色", text(dialog.getWindow().getDecorView(), R.id.point_mall_color));
        dialog.findViewById(R.id.tv_dialog_point_mall_sure).performClick();
        // The detail screen finishes only after a successful redemption, so this waits out the
        // server round trip.
        await(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, d.points);
        assertEquals(1, MALL.stock(product));

        ActivityController<PointMallListActivity> mall = mallAt("兑换分类");
        // The list screen loads the balance asynchronously, so it is awaited. The row's monthly
        // count rises from 0 to 1.
        await(() -> "200".equals(text(mall.get().getWindow().getDecorView(), R.id.mall_list_point)));
        assertEquals("月兑换1", rowText(rows(mall.get()), 0, R.id.mall_subtitle));
    }

    @Test
    public void noTagOrTooFewPointsRedeemsNothing() throws Exception {
        // 100 points against a 300-point price, so a redemption with a tag picked must be refused.
        Driver d = driver("13922220003", 100);
        String id = MALL.addCategory("积分不足分类");
        String product = MALL.addProduct(id, "车载香薰", null, "金色", 300, 3);
        PointMallDetailActivity detail = detailOf("积分不足分类");
        // A product added with a null description shows this placeholder.
        assertEquals("暂无详情", text(detail.getWindow().getDecorView(), R.id.mall_detail_detail));

        // A second tap on the tag clears it: nothing is chosen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup tags = dialog.findViewById(R.id.point_mall_recycler);
        tags.getChildAt(0).performClick();
        // The second tap on the same tag deselects it.
        tags.getChildAt(0).performClick();
        assertEquals("请选择", text(dialog.getWindow().getDecorView(), R.id.point_mall_select));
        dialog.findViewById(R.id.tv_dialog_point_mall_sure).performClick();
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());

        // Reopens the dialog. The same dialog and tag views are used below, so this relies on the
        // screen showing that same dialog again.
        detail.findViewById(R.id.mall_detail_btn).performClick();
        tags.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_dialog_point_mall_sure).performClick();
        // The refusal comes back from a request, so the toast is awaited; it reports the current
        // balance of 100.
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("积分不足"));
        assertEquals("积分不足，当前积分100", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open, and both the balance and the stock of 3 are
        // unchanged.
        assertFalse(detail.isFinishing());
        assertEquals(100, d.points);
        assertEquals(3, MALL.stock(product));
    }

    @Test
    public void pointsHistoryShowsTheMonthPicked() {
        // Three entries are made: 800 granted now, 60 granted on the 15th of last month, and a
        // 150-point purchase now. The current month therefore shows 800 earned, 150 spent and 2
        // rows.
        Driver d = driver("13922220004", 800);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Fixing the 15th keeps the grant well inside last month rather than at its edge.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        MALL.grant(d, 60, "邀请好友奖励", new SimpleDateFormat("yyyy-MM-dd 10:00:00").format(lastMonth.getTime()));
        buy(MALL.addProduct(MALL.addCategory("明细分类"), "雨伞", null, "黑色", 150, 1));

        PointDetailActivity screen = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_point_detail);
        await(() -> list.getAdapter().getItemCount() == 2 && text(screen.getWindow().getDecorView(), R.id.point_huoqu).length() > 0);
        // The purchase came after the grant and is listed on top.
        assertEquals("兑换雨伞", rowText(list, 0, R.id.history_title));
        assertEquals("-150", rowText(list, 0, R.id.history_point));
        assertEquals("+800", rowText(list, 1, R.id.history_point));
        assertEquals("800", text(screen.getWindow().getDecorView(), R.id.point_huoqu));
        assertEquals("150", text(screen.getWindow().getDecorView(), R.id.point_zhichu));

        // Calendar.MONTH counts from 0 while the picker takes months from 1, hence the + 1.
        pickMonth(screen, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        await(() -> "60".equals(text(screen.getWindow().getDecorView(), R.id.point_huoqu)));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("邀请好友奖励", rowText(list, 0, R.id.history_title));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime()),
                text(screen.getWindow().getDecorView(), R.id.select_year));

        lastMonth.add(Calendar.MONTH, -1);
        pickMonth(screen, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        // Two months back has no entries, so the empty view replaces the list area.
        await(() -> screen.findViewById(R.id.cl_emptyview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.srl_point_detail).getVisibility());
    }

    /**
     * Opens the month picker and sets its two wheels, then presses the control that applies them.
     */
    private static void pickMonth(Activity screen, int year, int month) {
        screen.findViewById(R.id.select_year).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The picker the click opens is expected as the last child of the content view. Its
        // panel's child 1 holds the year and month wheels, and child 1 of the panel's child 0 is
        // the apply control.
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ViewGroup panel = (ViewGroup) overlay.getChildAt(0);
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void redeemedOrdersAreListedNewestFirst() {
        // 1000 points cover both purchases, 200 and 300.
        driver("13922220005", 1000);
        String id = MALL.addCategory("订单分类");
        buy(MALL.addProduct(id, "洗车券", null, "通用", 200, 5));
        buy(MALL.addProduct(id, "加油卡", null, "通用", 300, 5));
        Activity screen = Robolectric.buildActivity(PointOrderHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.point_order_recycler);
        await(() -> list.getAdapter().getItemCount() == 2);
        // 加油卡 was bought second and sits on top, so the list runs newest first.
        assertEquals("加油卡", rowText(list, 0, R.id.tv_point_order_name));
        assertEquals("300积分", rowText(list, 0, R.id.tv_point_order_num));
        assertTrue(rowText(list, 0, R.id.tv_point_order_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("洗车券", rowText(list, 1, R.id.tv_point_order_name));
    }
}
