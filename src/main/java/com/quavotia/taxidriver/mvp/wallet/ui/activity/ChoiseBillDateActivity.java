/*
 * Lets the user pick a bill period and returns it to the caller. The state is selectedStatus plus
 * editingStart: showMode lays out either the month label or the two range fields from them.
 * onDatePicked writes the DatePicker's date into whichever field is active, and onViewClicked
 * switches modes or the end being edited. confirm validates a range, adds the end day for a month,
 * and finishes with RESULT_CODE.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.taxidriver.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the period of a bill list: a month (selectedStatus 1, startDate "yyyy-MM", endDate its
 * last day up to today, "yyyy-MM-dd"), a range of days (2, startDate and endDate "yyyy-MM-dd") or, unless opened with type 120, all time (0, no
 * dates). A framework DatePicker sets the month or the range end being edited; confirm returns
 * the choice with result code 110.
 */
public class ChoiseBillDateActivity extends BaseActivity<IPresenter> {
    /**
     * The only result code BillPeriod.read accepts.
     */
    public static final int RESULT_CODE = 110;
    /** Operating records: no all-time choice. */
    public static final int TYPE_OPERATING = 120;

    TextView tvChoiseAll;
    ImageView ivBasetitleLeft;
    TextView tvBasetitleLeft;
    TextView tvBasetitle;
    TextView tvBasetitleRight;
    TextView tvChoiseBillDateChange;
    TextView tvChoiseBillDateStartdate;
    LinearLayout llChoiseBillDateStartdate;
    TextView vChoiseBillDateDate;
    TextView tvChoiseBillDateEnddate;
    LinearLayout llChoiseBillDateEnddate;
    ImageView ivChoiseBillDateClear;
    FrameLayout fmChoiseBilldateDate;
    View vChoiseBillDateEnddate;
    View vChoiseBillDateStartdate;
    RadioButton rbChoiseBillDateForever;
    LinearLayout llChoiseBillDateForever;

    private DatePicker mDatePicker;
    /**
     * 0 is all time, 1 is a month, 2 is a day range; the screen starts in month mode.
     */
    private int selectedStatus = 1;
    /** In range mode: true while the start date is being edited. */
    private boolean editingStart = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choise_bill_date;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("选择时间");
        ivBasetitleLeft.setVisibility(View.GONE);
        tvBasetitleLeft.setVisibility(View.VISIBLE);
        tvBasetitleLeft.setText("取消");
        tvBasetitleRight.setVisibility(View.VISIBLE);
        tvBasetitleRight.setText("确定");
        // With TYPE_OPERATING the all-time label and row are hidden, so status 0 cannot be chosen
        // and confirm always returns dates.
        if (getIntent().getIntExtra("type", 0) == TYPE_OPERATING) {
            tvChoiseAll.setVisibility(View.GONE);
            llChoiseBillDateForever.setVisibility(View.GONE);
        }
        // The picker is built in code and added to the frame. A max date of now stops future days
        // from being picked, and the change listener forwards every change to onDatePicked.
        mDatePicker = new DatePicker(this);
        mDatePicker.setMaxDate(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        mDatePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> onDatePicked());
        fmChoiseBilldateDate.addView(mDatePicker);
        // showMode has to run after the picker exists, because in month mode it reads the picker
        // to fill an empty month label.
        showMode();
    }

    @Override
    protected void initData() {
    }

    /**
     * Formats the picker's year, month and day with a Formatter pattern in which %< reuses the
     * same Calendar, so "%tY-%<tm" gives "yyyy-MM" with a zero-padded month. The picker's month is
     * zero-based like Calendar's, so no offset is needed.
     */
    private String picked(String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        return String.format(Locale.CHINA, pattern, c);
    }

    /**
     * Any date change leaves all-time mode. It unchecks the radio button and returns to range mode
     * if a range start was already filled, otherwise to month mode. It then writes the date into
     * the month label or into the range end being edited.
     */
    private void onDatePicked() {
        rbChoiseBillDateForever.setChecked(false);
        if (selectedStatus == 0) {
            selectedStatus = tvChoiseBillDateStartdate.getText().length() > 0 ? 2 : 1;
            showMode();
        }
        if (selectedStatus == 1) {
            vChoiseBillDateDate.setText(picked("%tY-%<tm"));
        } else if (editingStart) {
            tvChoiseBillDateStartdate.setText(picked("%tY-%<tm-%<td"));
        } else {
            tvChoiseBillDateEnddate.setText(picked("%tY-%<tm-%<td"));
        }
    }

    /** Month mode shows the month; range mode the two days, the one being edited underlined. */
    private void showMode() {
        boolean range = selectedStatus == 2;
        vChoiseBillDateDate.setVisibility(range ? View.GONE : View.VISIBLE);
        llChoiseBillDateStartdate.setVisibility(range ? View.VISIBLE : View.GONE);
        llChoiseBillDateEnddate.setVisibility(range ? View.VISIBLE : View.GONE);
        ivChoiseBillDateClear.setVisibility(range ? View.VISIBLE : View.GONE);
        // Only the underline of the end being edited is shown; INVISIBLE keeps the other
        // underline's space in the layout.
        vChoiseBillDateStartdate.setVisibility(range && editingStart ? View.VISIBLE : View.INVISIBLE);
        vChoiseBillDateEnddate.setVisibility(range && !editingStart ? View.VISIBLE : View.INVISIBLE);
        tvChoiseBillDateChange.setText(range ? "按月选择" : "按日选择");
        // Entering month mode with an empty label fills it from the picker, and the label is never
        // cleared, so confirm always reads a month.
        if (selectedStatus == 1 && vChoiseBillDateDate.getText().length() == 0) {
            vChoiseBillDateDate.setText(picked("%tY-%<tm"));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.xining.taxidriver.R.id.tv_basetitle_left) {
            finish();
        } else if (id == com.xining.taxidriver.R.id.tv_basetitle_right) {
            confirm();
        } else if (id == R.id.tv_choise_bill_date_change) {
            rbChoiseBillDateForever.setChecked(false);
            // Toggles between month and range; from all time (0) it goes to range, and editing
            // always restarts at the start day.
            selectedStatus = selectedStatus == 2 ? 1 : 2;
            editingStart = true;
            showMode();
        } else if (id == R.id.ll_choise_bill_date_startdate) {
            editingStart = true;
            showMode();
        } else if (id == R.id.ll_choise_bill_date_enddate) {
            editingStart = false;
            showMode();
        } else if (id == R.id.iv_choise_bill_date_clear) {
            // Clearing both days sends editing back to the start; confirm refuses the range until
            // both days are picked again.
            tvChoiseBillDateStartdate.setText("");
            tvChoiseBillDateEnddate.setText("");
            editingStart = true;
            showMode();
        } else if (id == R.id.ll_choise_bill_date_forever) {
            // All time only changes the status and the radio button; the month or range views stay
            // as they are, and the next date pick leaves this mode again.
            selectedStatus = 0;
            rbChoiseBillDateForever.setChecked(true);
        }
    }

    /** The month's last day, or today in the current month. */
    private static String monthEnd(String month) {
        Calendar c = Calendar.getInstance();
        String today = String.format(Locale.CHINA, "%tY-%<tm-%<td", c);
        // The month arrives as "yyyy-MM": characters 0–4 give the year and 5–7 the one-based
        // month, minus one for Calendar. Day 1 is set together with them so that today's day
        // number cannot overflow into the next month before the actual maximum is read.
        c.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5, 7)) - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = String.format(Locale.CHINA, "%tY-%<tm-%<td", c);
        // Zero-padded strings of equal width compare like dates, so a month whose last day lies
        // after today ends at today instead; for example, the current month ends today.
        return end.compareTo(today) > 0 ? today : end;
    }

    /**
     * Builds the result from the current mode. Month sends "yyyy-MM" plus its end day; range sends
     * both days once both are set and in order; all time sends two empty strings. A failed check
     * shows a toast and keeps the screen open.
     */
    private void confirm() {
        String startDate = "";
        String endDate = "";
        if (selectedStatus == 1) {
            startDate = vChoiseBillDateDate.getText().toString();
            endDate = monthEnd(startDate);
        } else if (selectedStatus == 2) {
            startDate = tvChoiseBillDateStartdate.getText().toString();
            endDate = tvChoiseBillDateEnddate.getText().toString();
            if (startDate.isEmpty() || endDate.isEmpty()) {
                Toast.makeText(this, "请选择开始和结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // This string comparison works as a date comparison because both values are
            // zero-padded "yyyy-MM-dd"; a start equal to the end is allowed.
            if (startDate.compareTo(endDate) > 0) {
                Toast.makeText(this, "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("startDate", startDate);
        data.putExtra("endDate", endDate);
        data.putExtra("selectedStatus", selectedStatus);
        setResult(RESULT_CODE, data);
        finish();
    }
}
