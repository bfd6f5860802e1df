/*
 * Holds the date range a bill list requests and the label shown for it. putInto adds the range to
 * a request map, and read replaces it from the picker's result. A screen therefore calls read from
 * onActivityResult and then putInto for its next request.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;

import com.quavotia.lib_common.app.utils.TimeFormatUtils;

import java.util.Map;

/**
 * The period a bill list shows (days "yyyy-MM-dd", empty for all time), starting at this month,
 * and changed by ChoiseBillDateActivity's result.
 */
public class BillPeriod {
    /**
     * The request code a screen passes to startActivityForResult when it opens the picker; read
     * ignores results that carry any other request code.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * The defaults, computed once per instance, run from the first day of the current month to
     * today: on the 15th this gives "yyyy-MM-01" to "yyyy-MM-15", labelled "yyyy-MM".
     */
    private String startDate = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM") + "-01";
    private String endDate = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd");
    private String text = TimeFormatUtils.getCurrentUpdateTime("yyyy-MM");

    public String getText() {
        return text;
    }

    public void putInto(Map<String, Object> map) {
        map.put("startDate", startDate);
        map.put("endDate", endDate);
    }

    /** Takes the picker's result; false when it is not one. */
    public boolean read(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != ChoiseBillDateActivity.RESULT_CODE || data == null) {
            return false;
        }
        // A result with no status counts as month mode (1).
        int status = data.getIntExtra("selectedStatus", 1);
        String start = data.getStringExtra("startDate");
        endDate = data.getStringExtra("endDate");
        // In month mode the picker sends startDate as "yyyy-MM", so appending "-01" makes it that
        // month's first day; endDate is already the month's last day, or today.
        if (status == 1) {
            startDate = start + "-01";
            text = start;
        } else if (status == 2) {
            startDate = start;
            text = start + " 至 " + endDate;
        } else {
            startDate = "";
            text = "全部";
        }
        return true;
    }
}
