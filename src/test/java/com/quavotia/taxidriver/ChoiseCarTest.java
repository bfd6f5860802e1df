/*
 * Robolectric tests of choosing a car and of the car's operating records against TestBackend. In
 * ChoiseCarActivity, a plate typed and confirmed is bound on the backend and posted on
 * LiveEventBus as EVENT_CHOISE_CAR_SUCCESS, which carEvents collects. Tapping the bound car
 * unbinds it and posts "-1". ReviewOperationActivity lists completed trips of the current car for
 * a date range, starts ChoiseBillDateActivity to change the range, and makes no request while the
 * driver has not set out.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotia.common.common.constant.Constants;
import com.quavotia.common.common.constant.DriverStatus;
import com.quavotia.common.model.store.SettingsStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean;
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity;
import com.quavotia.taxidriver.mvp.service.ReviewOperationActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Driver;

/** Choose the car to go to work, get off it, and the car's operating records. */
@RunWith(RobolectricTestRunner.class)
public class ChoiseCarTest {
    /**
     * The records endpoint path; its hit count shows whether the records screen asked the backend
     * at all.
     */
    private static final String RECORDS = "service-order-query/driver/car_operate_record";

    /**
     * Collects the car numbers posted for EVENT_CHOISE_CAR_SUCCESS. observeForever is not tied to
     * a lifecycle, so the returned list keeps growing for as long as the test runs.
     */
    private static List<String> carEvents() {
        List<String> posted = new ArrayList<>();
        LiveEventBus.get(Constants.Event.EVENT_CHOISE_CAR_SUCCESS, ChoiseCarSuccessBean.class)
                .observeForever(bean -> posted.add(bean.getCarNo()));
        return posted;
    }

    /**
     * Opens ChoiseCarActivity, types the plate and taps next. The screen finishes later, after the
     * backend answers, so callers wait on it.
     */
    private static ChoiseCarActivity chooseCar(String plate) {
        ChoiseCarActivity screen = Robolectric.buildActivity(ChoiseCarActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_choisecar)).setText(plate);
        screen.findViewById(R.id.btn_choisecar_next).performClick();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlateBindsTheCarPostsItAndCloses() {
        TestBackend.loggedInDriver("13911160001", "吴师傅");
        List<String> posted = carEvents();
        ChoiseCarActivity screen = chooseCar("苏A12345");
        // A method reference serves as the condition, so await keeps checking isFinishing.
        TestBackend.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("苏A12345", TestBackend.BACKEND.driver("13911160001").carNo);
        assertEquals(List.of("苏A12345"), posted);
    }

    @Test
    public void aPlateAnotherDriverHoldsShowsTheMessageAndStays() {
        // Another driver is registered with this plate first, so binding it for the logged-in
        // driver is refused.
        TestBackend.BACKEND.addDriver("13911160009", "郑师傅", "pw", 2).carNo = "苏A88888";
        TestBackend.loggedInDriver("13911160002", "王师傅");
        List<String> posted = carEvents();
        ChoiseCarActivity screen = chooseCar("苏A88888");
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该车辆已被其他司机使用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // After a refusal the driver stays without a car and nothing is posted.
        assertEquals("", TestBackend.BACKEND.driver("13911160002").carNo);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void tappingTheBoundCarGetsOffIt() {
        TestBackend.loggedInDriver("13911160003", "冯师傅");
        // The car is set on the backend record directly, so the screen finds it bound when it
        // loads.
        TestBackend.BACKEND.driver("13911160003").carNo = "苏A66666";
        List<String> posted = carEvents();
        ChoiseCarActivity screen = Robolectric.buildActivity(ChoiseCarActivity.class).setup().get();
        View bound = screen.findViewById(R.id.cl_choisecar1);
        // The bound-car row shows only after the screen has loaded the driver's car.
        TestBackend.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals("苏A66666", text(screen, R.id.tv_choisecar1));

        bound.performClick();
        TestBackend.await(() -> bound.getVisibility() == View.GONE);
        assertEquals(View.GONE, bound.getVisibility());
        assertEquals("", TestBackend.BACKEND.driver("13911160003").carNo);
        // Unbinding posts "-1" as the car number.
        assertEquals(List.of("-1"), posted);
    }

    @Test
    public void recordsShowTheCarsCompletedTripsAndAChosenMonthReloads() {
        TestBackend.loggedInDriver("13911160004", "陈师傅");
        Driver d = TestBackend.BACKEND.driver("13911160004");
        d.carNo = "苏A20001";
        // The car is also put into UserInfoStore, so the records screen has the plate it shows and
        // queries.
        UserInfoStore.INSTANCE.setCarNo("苏A20001");
        UserInfoStore.INSTANCE.setShowCarNo("苏A20001");
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Three orders are added today and one in another month. Only status "400" orders count as
        // completed, so the total is 2 trips and 30.5 + 12 = 42.50. The "530" order and the other
        // month's order are left out.
        TestBackend.BACKEND.orders.addOrder(d, "400", today, "火车站", "机场", "30.5");
        TestBackend.BACKEND.orders.addOrder(d, "400", today, "东门", "西门", "12");
        TestBackend.BACKEND.orders.addOrder(d, "530", today, "南门", "北门", "0");
        TestBackend.BACKEND.orders.addOrder(d, "400", "2026-01-15 10:00:00", "老城", "新城", "20");

        ReviewOperationActivity host = Robolectric.buildActivity(ReviewOperationActivity.class).setup().visible().get();
        RecyclerView list = host.findViewById(R.id.rv_water_bill_date);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2次", text(host, R.id.tv_total));
        assertEquals("42.50元", text(host, R.id.tv_total_amount));
        assertEquals("苏A20001", text(host, R.id.tv_car_num));
        // The default range runs from the first of the current month to today, both taken from the
        // same timestamp as the orders.
        assertEquals(today.substring(0, 7) + "-01 至 " + today.substring(0, 10), text(host, R.id.tv_orderhistory_title_date));

        host.findViewById(R.id.tv_orderhistory_title_date).performClick();
        // Tapping the title date starts ChoiseBillDateActivity for a result, with type 120.
        Intent choose = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ChoiseBillDateActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(120, choose.getIntExtra("type", 0));
        // Result code 110 with selectedStatus 1 is read as a month. The screen reloads for that
        // month: one trip of 20, and only the month string in the title.
        Shadows.shadowOf(host).receiveResult(choose, 110, new Intent()
                .putExtra("startDate", "2026-01").putExtra("endDate", "2026-01-31").putExtra("selectedStatus", 1));
        TestBackend.await(() -> "1次".equals(text(host, R.id.tv_total)));
        assertEquals("2026-01", text(host, R.id.tv_orderhistory_title_date));
        assertEquals("20.00元", text(host, R.id.tv_total_amount));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void notSetOutAsksNothingAndItsButtonOpensChoiseCar() {
        TestBackend.loggedInDriver("13911160005", "褚师傅");
        // The driver's status is set to GO_WORK, which the screen treats as not having set out.
        SettingsStore.INSTANCE.currentDriverStatus(DriverStatus.GO_WORK.name());
        // The hit count is taken first, so the assert below proves that opening the screen sent no
        // records request.
        int before = TestBackend.BACKEND.hits(RECORDS);
        ReviewOperationActivity host = Robolectric.buildActivity(ReviewOperationActivity.class).setup().visible().get();
        TestBackend.await(() -> host.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);

        assertEquals(before, TestBackend.BACKEND.hits(RECORDS));
        assertEquals("暂未出车", text(host, R.id.tv_car_num));
        assertEquals("-", text(host, R.id.tv_total));
        assertEquals("点击出车后即可查看", text(host, R.id.tv_desc_01));
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_empty).getVisibility());

        // The empty state's button opens ChoiseCarActivity and finishes the records screen.
        host.findViewById(R.id.btn_go_back).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChoiseCarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
