/*
 * Robolectric tests of ChoiseBillDateActivity. Each test opens the screen with a type extra, sets
 * dates on the DatePicker it hosts, and confirms through the title's right view. The result's
 * selectedStatus tells how to read it: 1 is a month, 2 is a start-to-end range, and 0 is all time
 * with no dates.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The bill-period picker: the result code 110 and extras that the bill lists and operating records read. */
@RunWith(RobolectricTestRunner.class)
public class ChoiseBillDateTest {

    /**
     * Builds and runs the screen with the given type extra. TYPE_OPERATING is the mode the
     * operating records open.
     */
    private static ChoiseBillDateActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiseBillDateActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ChoiseBillDateActivity.class, intent).setup().get();
    }

    /**
     * The DatePicker is expected to be the first child of the date frame.
     */
    private static DatePicker picker(ChoiseBillDateActivity screen) {
        return (DatePicker) ((FrameLayout) screen.findViewById(R.id.fm_choise_billdate_date)).getChildAt(0);
    }

    /**
     * The screen's click handler for a view (ButterKnife's debouncing flag is static and stays off
     * when a test ends before the main looper turns it back on).
     */
    private static void click(ChoiseBillDateActivity screen, int id) {
        screen.onViewClicked(screen.findViewById(id));
    }

    @Test
    public void monthAndRangeComeBackAsOperatingRecordsReadThem() {
        ChoiseBillDateActivity screen = open(ChoiseBillDateActivity.TYPE_OPERATING);
        // In operating mode the all-time row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_choise_bill_date_forever).getVisibility());
        // DatePicker months count from 0, so month 1 is February. Month mode returns that year's
        // February, with its 28th as the end date, and drops the day 10.
        picker(screen).updateDate(2025, 1, 10);
        click(screen, com.xining.taxidriver.R.id.tv_basetitle_right);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(110, shadow.getResultCode());
        Intent month = shadow.getResultIntent();
        assertEquals(1, month.getIntExtra("selectedStatus", 0));
        assertEquals("2025-02", month.getStringExtra("startDate"));
        assertEquals("2025-02-28", month.getStringExtra("endDate"));

        screen = open(ChoiseBillDateActivity.TYPE_OPERATING);
        // The change view switches to range mode. The picker first edits the start; the end row
        // then makes it edit the end. Month index 2 is March, so days 5 and 20 come back as the
        // third month's 05 and 20.
        click(screen, R.id.tv_choise_bill_date_change);
        picker(screen).updateDate(2025, 2, 5);
        click(screen, R.id.ll_choise_bill_date_enddate);
        picker(screen).updateDate(2025, 2, 20);
        click(screen, com.xining.taxidriver.R.id.tv_basetitle_right);
        Intent range = shadowOf(screen).getResultIntent();
        assertEquals(2, range.getIntExtra("selectedStatus", 0));
        assertEquals("2025-03-05", range.getStringExtra("startDate"));
        assertEquals("2025-03-20", range.getStringExtra("endDate"));
    }

    @Test
    public void rangeNeedsOrderedEndsAndAllTimeSendsNoDates() {
        // With type 0 the all-time option is used below.
        ChoiseBillDateActivity screen = open(0);
        click(screen, R.id.tv_choise_bill_date_change);
        // The start is after the end, so confirming is refused with a toast.
        picker(screen).updateDate(2025, 2, 20);
        click(screen, R.id.ll_choise_bill_date_enddate);
        picker(screen).updateDate(2025, 2, 5);
        click(screen, com.xining.taxidriver.R.id.tv_basetitle_right);
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // Clearing removes both ends, so the next confirm asks for both dates and the screen stays
        // open.
        click(screen, R.id.iv_choise_bill_date_clear);
        click(screen, com.xining.taxidriver.R.id.tv_basetitle_right);
        assertEquals("请选择开始和结束日期", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // All time finishes the screen with selectedStatus 0 and an empty startDate.
        click(screen, R.id.ll_choise_bill_date_forever);
        click(screen, com.xining.taxidriver.R.id.tv_basetitle_right);
        assertTrue(screen.isFinishing());
        Intent all = shadowOf(screen).getResultIntent();
        assertEquals(0, all.getIntExtra("selectedStatus", -1));
        assertEquals("", all.getStringExtra("startDate"));
    }
}
