/*
 * Robolectric tests that seed banner rows in the test backend under two position keys, open the
 * interview-training and health-care list screens, and check that each screen lists only the rows
 * of its own key. They also check that a pull-to-refresh fetches again, and that a row or the
 * agreement helper opens the shared web screen with the right URL and title. A banner added before
 * a screen is built is part of its first load; one added later shows only after a refresh. `list`
 * waits for rows before any view holder is read, and `nextStarted` pops launches one at a time, in
 * the order they were made.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.common.model.net.CommonNetConstant;
import com.quavotia.taxidriver.mvp.interview.HealthCareActivity;
import com.quavotia.taxidriver.mvp.interview.InterviewActivity;
import com.quavotia.taxidriver.mvp.interview.adapter.InterviewAdapter;
import com.quavotia.taxidriver.mvp.web.BaseWebActivity;
import com.quavotia.taxidriver.mvp.web.H5JumpHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The interview-training and health-care notice lists, and the web page their rows open. */
@RunWith(RobolectricTestRunner.class)
public class InterviewTest {
    /**
     * Prefix of every page URL seeded here, built on the backend's base URL so the web view's
     * loaded URL can be compared exactly.
     */
    private static final String H5 = TestBackend.BACKEND.baseUrl() + "h5Web/#/pages/";

    /**
     * Waits until the adapter's data holds at least `rows` entries; reading a view holder earlier
     * would give null for a row not yet bound. It uses >= so extra rows still pass, and callers
     * assert the exact count themselves.
     */
    private static RecyclerView list(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv_water_bill_date);
        InterviewAdapter adapter = (InterviewAdapter) list.getAdapter();
        TestBackend.await(() -> adapter.getData().size() >= rows);
        return list;
    }

    /**
     * The row at `position` must already be laid out, else findViewHolderForAdapterPosition
     * returns null and this throws.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_item_title)).getText().toString();
    }

    /**
     * Each call removes one intent from the shadow application's queue, so two calls in a row see
     * two different launches, or null once none is left.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachScreenListsItsOwnPositionAndRefreshLoadsAgain() {
        // One banner under each of two keys: the interview screen must show only the first, and
        // the health-care screen only the second.
        TestBackend.BACKEND.addBanner("driver_Interview_training", "面试须知", "", H5 + "interview/1");
        TestBackend.BACKEND.addBanner("driver_health_care", "冬季保暖小贴士", "", H5 + "health/1");

        // setup() runs create, start and resume, which starts the screen's first load.
        InterviewActivity interview = Robolectric.buildActivity(InterviewActivity.class).setup().get();
        RecyclerView rows = list(interview, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("面试须知", title(rows, 0));
        // A banner created moments earlier gets the relative "just now" time text.
        assertEquals("刚刚", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_time)).getText().toString());

        // Added after the first load, so it appears only if the refresh below fetches again; the
        // list then holds two rows, with the new one at position 1.
        TestBackend.BACKEND.addBanner("driver_Interview_training", "服务规范", "", H5 + "interview/2");
        ((SmartRefreshLayout) interview.findViewById(R.id.srl_water_bill_date)).autoRefresh(0);
        assertEquals("服务规范", title(list(interview, 2), 1));

        // Built after both interview banners exist, yet it still holds a single row, because those
        // rows belong to the other key.
        HealthCareActivity health = Robolectric.buildActivity(HealthCareActivity.class).setup().get();
        RecyclerView healthRows = list(health, 1);
        assertEquals(1, healthRows.getAdapter().getItemCount());
        assertEquals("冬季保暖小贴士", title(healthRows, 0));
    }

    @Test
    public void tappingARowOpensItsPageAndBackClosesIt() {
        TestBackend.BACKEND.addBanner("driver_health_care", "体检预约", "", H5 + "health/2");
        HealthCareActivity health = Robolectric.buildActivity(HealthCareActivity.class).setup().get();
        RecyclerView rows = list(health, 1);
        // With one seeded health-care banner the last row is position 0.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.findViewHolderForAdapterPosition(last).itemView.performClick();

        // The row click starts the web screen, and that same intent builds the page below, so the
        // URL and title travel only through its extras.
        Intent open = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), open.getComponent().getClassName());
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, open).setup().get();
        assertEquals("体检预约", ((TextView) page.findViewById(R.id.tv_basetitle)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_basetitle).getVisibility());
        WebView web = page.findViewById(R.id.wv_main);
        assertEquals(H5 + "health/2", Shadows.shadowOf(web).getLastLoadedUrl());
        // a link to another site leaves the page, and its bridge, for the system's viewer
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/offer"));
        // The last loaded URL is still the page's own, so the foreign link was not loaded in
        // place; the next line sees it sent out as an ACTION_VIEW intent.
        assertEquals(H5 + "health/2", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // The title bar's left arrow finishes the page.
        page.findViewById(R.id.iv_basetitle_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementOpensTheSamePageWithItsOwnUrlAndTitle() {
        // The health-care screen serves only as the context to launch from; no banner is needed.
        H5JumpHelper.goAgreement(Robolectric.buildActivity(HealthCareActivity.class).setup().get());
        Intent open = nextStarted();
        // These are the extra keys the web screen reads for its URL and its title.
        assertEquals(CommonNetConstant.H5_AGREEMENT, open.getStringExtra("loadurl"));
        assertEquals("隐私政策", open.getStringExtra("showTitle"));
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, open).setup().get();
        // The agreement constant resolves against the backend's base URL to the privacy-policy
        // page path.
        assertEquals(TestBackend.BACKEND.baseUrl() + "h5Web/#/pages/driver/privacy-policy",
                Shadows.shadowOf((WebView) page.findViewById(R.id.wv_main)).getLastLoadedUrl());
    }
}
