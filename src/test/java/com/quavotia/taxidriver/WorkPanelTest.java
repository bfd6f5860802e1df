/*
 * Drives the main screen's work panel against the test backend. Each test logs a driver in with an
 * accepted agreement and a location fix, then sets the driver's audit status, car or trips on the
 * backend. It opens MainActivity and reacts to the panel's requests and socket pushes. The panel
 * fragment is one per process and outlives each test's main screen, so tests reach it through
 * WorkFragment.Companion.getInstance() and post the foreground event themselves. tearDown closes
 * every screen opened and disconnects the order socket, so the next test connects as its own
 * driver.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.quavotia.common.base.BaseApplication;
import com.quavotia.common.common.bus.Bus;
import com.quavotia.common.common.constant.DriverStatus;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.SettingsStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.common.widgets.HomeStatusView;
import com.quavotia.taxidriver.model.adapter.RushOrderPolyAdapter;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationingActivity;
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean;
import com.quavotia.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment;
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.work.WorkViewModel;
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity;
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;
import com.quavotia.taxidriver.mvp.paybill.ui.activity.PayStatusActivity;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.Driver;
import standin.Orders;
import standin.Trips;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkPanelTest {
    /**
     * The current test's main screen, taken down in tearDown; null when a test never opened it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Screens built from intents the panel started, closed in tearDown before the main screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Screens built on top are closed first and the main screen destroyed after them.
        // Disconnecting the socket client keeps this driver's connection from carrying into the
        // next test.
        opened.forEach(ActivityController::close);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        NettyClient.getInstance().disConnect();
    }

    /** A logged-in driver (with a location fix) whose registration state the stand-in then changes. */
    private Driver driver(String phone) {
        // The fix at 39.90, 116.40 is the point from which the distances of published orders are
        // measured later.
        TestBackend.loggedInDriver(phone, "张三");
        UserInfoStore.INSTANCE.setAgreement(true);
        LocationClient.setPosition(39.90, 116.40, "北京市");
        return BACKEND.driver(phone);
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The wait holds until the main screen's requests have stored the auth info, so the panel
        // has started its work.
        await(() -> AuthInfoStore.INSTANCE.getAuthInfo() != null);
        // The work panel is one per process: it heard the last test's screens go to the background
        // and came up after this one told it the app is in front.
        Bus.INSTANCE.post("is_forground", true);
        return controller.get();
    }

    private static Intent startedAfter(Runnable action) {
        // Empties the queue of intents that the screens started on their own, so the returned
        // intent is the one the action caused. The one-element array lets the lambda hand that
        // intent out.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the screens started on their own
        }
        action.run();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void auditStatusIsShownAndOpensItsScreen() {
        Driver d = driver("13800000301");
        // 98 is the service score the panel shows; the remaining figures make the auto-grab switch
        // locked.
        BACKEND.information.setFigures(d, "98", "1", 2, "15");
        MainActivity main = open();
        // The registration label stays hidden until an audit status that needs it arrives.
        assertEquals(View.GONE, main.findViewById(R.id.tvFmWorkRealName).getVisibility());
        // The platform's figures: the service score and the auto-grab lock.
        await(() -> "自动抢单已锁定".equals(text(main, R.id.tv_auto_txt2)));
        assertEquals("服务分 98", text(main, R.id.tvVStatusCustom));
        assertFalse(((HomeStatusView) main.findViewById(R.id.hsvFmWork)).getAutoGrabView().isEnabled());
        // Each case holds an audit status, the label text it shows, and the screen a tap on the
        // label opens. Statuses 11 and 12 show different text but open the same screen.
        Object[][] cases = {
                {1, "认证中", AuthenticationingActivity.class}, {3, "认证失败", AuthenticationRefusedActivity.class},
                {7, "认证失败", AuthenticationRefusedDismissActivity.class}, {11, "退出审核中", AuthenticationUnderReviewActivity.class},
                {12, "解约失败", AuthenticationUnderReviewActivity.class},
        };
        for (Object[] c : cases) {
            d.auditStatus = (Integer) c[0];
            // getRegisterInfo_2 asks again, and the wait holds until the answer carries this
            // case's status, not the last one's.
            WorkViewModel model = WorkFragment.Companion.getInstance().getMViewModel();
            model.getRegisterInfo_2();
            await(() -> model.getRegisterInfo().getValue() != null && model.getRegisterInfo().getValue().getBase_driver_situation().getAudit_status() == (Integer) c[0]);
            assertEquals(c[1], text(main, R.id.tvFmWorkRealName));
            assertEquals(View.VISIBLE, main.findViewById(R.id.tvFmWorkRealName).getVisibility());
            Intent started = startedAfter(() -> main.findViewById(R.id.tvFmWorkRealName).performClick());
            // The status is in the failure message, so a wrong mapping names its case.
            assertEquals("audit " + c[0], ((Class<?>) c[2]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void dismissedDriverIsSignedOut() {
        Driver d = driver("13800000302");
        // Status 5 ends the session: the main screen finishes and the stored token is emptied.
        d.auditStatus = 5;
        MainActivity main = open();
        await(main::isFinishing);
        assertTrue(main.isFinishing());
        assertTrue(UserInfoStore.INSTANCE.getToken().isEmpty());
    }

    /** The screen the intent starts, shown; tearDown closes it. */
    private <T extends Activity> T build(Class<T> screen, Intent started) {
        // The intent must target the expected screen before it is built and kept for tearDown.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(screen, started).setup();
        opened.add(next);
        return next.get();
    }

    private static void grantLocation() {
        // Granted on the application before the status taps below, so they are made with location
        // already allowed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void withoutACarTheStatusButtonOpensTheCarChoiceAndTheChosenCarShows() {
        // No car is set for this driver, so the status button starts the car choice.
        driver("13800000303");
        MainActivity main = open();
        grantLocation();
        HomeStatusView status = main.findViewById(R.id.hsvFmWork);
        ChoiseCarActivity choice = build(ChoiseCarActivity.class,
                startedAfter(() -> status.findViewById(R.id.tvVStatus).performClick()));
        ((EditText) choice.findViewById(R.id.et_choisecar)).setText("京B54321");
        choice.findViewById(R.id.btn_choisecar_next).performClick();
        await(choice::isFinishing);
        assertEquals("京B54321", text(main, R.id.tvVStatusCarNumber));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_status_car_number).getVisibility());
    }

    @Test
    public void theShownCarOpensTheCarChoiceAndGettingOffShowsGoWork() {
        Driver d = driver("13800000312");
        // With a car already bound, the panel shows the plate, and the status button shows the
        // awaited text.
        d.carNo = "京B12345";
        MainActivity main = open();
        grantLocation();
        View car = main.findViewById(R.id.ll_status_car_number);
        await(() -> car.getVisibility() == View.VISIBLE && "暂停听单".equals(text(main, R.id.tvVStatus)));
        assertEquals("京B12345", text(main, R.id.tvVStatusCarNumber));
        ChoiseCarActivity choice = build(ChoiseCarActivity.class, startedAfter(car::performClick));
        View bound = choice.findViewById(R.id.cl_choisecar1);
        await(() -> bound.getVisibility() == View.VISIBLE);
        // Tapping the bound car's row unbinds it, so the backend's car number is emptied. The
        // panel then hides the row and offers to go out again.
        bound.performClick();
        await(() -> car.getVisibility() == View.GONE);
        assertEquals("", d.carNo);
        assertEquals("出车", text(main, R.id.tvVStatus));
    }

    @Test
    public void aDriverWithACarBoundAtLoginFinishesATripAndSeesThePayment() {
        Driver d = driver("13800000313");
        d.carNo = "京B12345";
        // A trip already at status 202 with a bound car: the panel shows it as ongoing, and its
        // handle opens the fare collection.
        Orders.Order o = Trips.addTrip(BACKEND, d, "202", "西单", "39.91", "116.37", "国贸", "39.91", "116.46", "13900001234");
        MainActivity main = open();
        HomeStatusView status = main.findViewById(R.id.hsvFmWork);
        // The server's work status is stored as the button stores it.
        await(() -> status.currentStatus() == DriverStatus.START_ORDER
                && main.findViewById(R.id.llFmWorkOrdering).getVisibility() == View.VISIBLE);
        // START_ORDER is stored as 2 (PAUSE_ORDER as 1, as another test shows).
        assertEquals("2", SettingsStore.INSTANCE.getDriverStatus());
        InitiateCollectionActivity collect = build(InitiateCollectionActivity.class,
                startedAfter(() -> main.findViewById(R.id.tvFmWorkOrderingHandle).performClick()));
        // The fare and the order's details (the payment names the order from them) have come.
        await(() -> ((TextView) collect.findViewById(R.id.tx_unit_amt)).getText().toString().startsWith("收款金额")
                && "西单".equals(((TextView) collect.findViewById(R.id.tv_common_order_details2)).getText().toString()));
        ((EditText) collect.findViewById(R.id.et_high_speed_amt)).setText("30");
        collect.onViewClicked(collect.findViewById(R.id.btn_initiate_cash));
        // The receipt dialog's confirm, kept: another dialog (a notice) may come up over it meanwhile.
        View[] confirm = new View[1];
        await(() -> ShadowDialog.getLatestDialog() != null
                && (confirm[0] = ShadowDialog.getLatestDialog().findViewById(R.id.tv_receipt_confirm)) != null);
        Intent paid = startedAfter(confirm[0]::performClick);
        assertEquals(PayStatusActivity.class.getName(), paid.getComponent().getClassName());
        // Confirming the receipt opens the payment status and moves the backend order to 300.
        assertEquals("300", o.status);
    }

    @Test
    public void onceTheFareIsAskedTheUnfinishedOrderRowClears() {
        Driver d = driver("13800000314");
        // The same 202 trip, this time without a bound car.
        Orders.Order o = Trips.addTrip(BACKEND, d, "202", "西单", "39.91", "116.37", "国贸", "39.91", "116.46", "13900001234");
        MainActivity main = open();
        View row = main.findViewById(R.id.llFmWorkOrdering);
        await(() -> row.getVisibility() == View.VISIBLE && text(main, R.id.tv_home_order_info).contains("1笔"));
        o.status = "300"; // the heartbeat's answer is now {}
        await(() -> row.getVisibility() == View.GONE);
        assertEquals(View.GONE, row.getVisibility());
        // The stored ongoing order is cleared down to an empty id.
        assertEquals("", com.quavotia.common.model.store.OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
    }

    @Test
    public void withACarTheDriverSetsOutAndPauses() {
        Driver d = driver("13800000304");
        d.carNo = "京B12345";
        MainActivity main = open();
        HomeStatusView status = main.findViewById(R.id.hsvFmWork);
        // The bound car is found and the server's work status (taking orders) applied.
        await(() -> status.currentStatus() == DriverStatus.START_ORDER);
        // The plate is also kept as the car to show.
        assertEquals("京B12345", UserInfoStore.INSTANCE.getShowCarNo());
        // Each tap switches between START_ORDER and PAUSE_ORDER. The title and the stored status
        // follow it, 1 after the first tap and 2 after the second.
        status.findViewById(R.id.tvVStatus).performClick();
        // Runs what the tap posted before the new state is read.
        ShadowLooper.idleMainLooper();
        assertEquals(DriverStatus.PAUSE_ORDER, status.currentStatus());
        assertEquals("听单中", text(main, R.id.tv_title_right));
        assertEquals("1", SettingsStore.INSTANCE.getDriverStatus());
        status.findViewById(R.id.tvVStatus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DriverStatus.START_ORDER, status.currentStatus());
        assertEquals("2", SettingsStore.INSTANCE.getDriverStatus());
        // Getting off the car on the car choice ("-1") forgets it.
        Bus.INSTANCE.post("change_car_no", new ChoiseCarSuccessBean("-1"));
        ShadowLooper.idleMainLooper();
        assertEquals("", UserInfoStore.INSTANCE.getShowCarNo());
    }

    @Test
    public void anOrderInProgressIsResumedWhereItStands() {
        Driver d = driver("13800000305");
        // At status 110 the handle starts the pickup screen; once 202 is stored, the same handle
        // starts collection.
        Orders.Order o = Trips.addTrip(BACKEND, d, "110", "西单", "39.91", "116.37", "国贸", "39.91", "116.46", "13900001234");
        MainActivity main = open();
        // The socket's "300" reply tells the panel of the order.
        await(() -> main.findViewById(R.id.llFmWorkOrdering).getVisibility() == View.VISIBLE
                && text(main, R.id.tv_home_order_info).contains("1笔"));
        Intent started = startedAfter(() -> main.findViewById(R.id.tvFmWorkOrderingHandle).performClick());
        assertEquals(PickupPassengerActivity.class.getName(), started.getComponent().getClassName());
        o.status = "202";
        // onResume is called on the panel directly, so it asks for the order again and stores the
        // new status.
        WorkFragment.Companion.getInstance().onResume();
        await(() -> "202".equals(com.quavotia.common.model.store.OrderingOrderStore.INSTANCE.getStatus()));
        started = startedAfter(() -> main.findViewById(R.id.tvFmWorkOrderingHandle).performClick());
        assertEquals(InitiateCollectionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aCancelledOrderIsToldAndDropped() {
        Driver d = driver("13800000306");
        Orders.Order o = Trips.addTrip(BACKEND, d, "100", "西单", "39.91", "116.37", "国贸", "39.91", "116.46", "13900001234");
        open();
        // Waits for this driver's socket connection, so the cancel push reaches the panel.
        await(() -> BACKEND.socket.connected(d));
        BACKEND.work.cancel(o);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_content) != null
                && "乘客已取消该笔订单".equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_message_content)).getText().toString()));
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals("乘客已取消该笔订单", ((TextView) told.findViewById(R.id.tv_message_content)).getText().toString());
        // The backend marks the cancelled order 520.
        assertEquals("520", o.status);
    }

    @Test
    public void aDispatchedOrderIsAcceptedAndOpensThePickup() {
        Driver d = driver("13800000307");
        open();
        await(() -> BACKEND.socket.connected(d));
        // Published near the driver and then dispatched to it: the panel accepts it and opens
        // pickup, leaving status 100 with this driver.
        Orders.Order o = BACKEND.work.publish(39.91, 116.41, "王府井", "国贸", "13900005678");
        Intent started = startedAfter(() -> BACKEND.work.dispatch(o, d));
        assertEquals(PickupPassengerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", o.status);
        assertEquals(d.id, o.driverId);
    }

    /** A driver at work with a car, connected to the order socket, its panel's list of orders to grab. */
    private RecyclerView atWork(Driver d) {
        // Binds a car whose plate is built from the driver's id, then waits until the panel is at
        // START_ORDER and the socket is connected.
        ApiService.getInstance().confirmVehicleUse(TestBackend.body("taxi_no", "京A" + d.id)).blockingFirst();
        MainActivity main = open();
        HomeStatusView status = main.findViewById(R.id.hsvFmWork);
        await(() -> status.currentStatus() == DriverStatus.START_ORDER && BACKEND.socket.connected(d));
        return main.findViewById(R.id.rvFmWorkRush);
    }

    @Test
    public void aPublishedOrderIsShownWithItsDistanceAndGrabbed() {
        Driver d = driver("13800000308");
        RecyclerView rush = atWork(d);
        Orders.Order o = BACKEND.work.publish(39.91, 116.41, "王府井", "国贸", "朝阳区建国门外大街1号",
                "39.91", "116.46", "13900005678");
        await(() -> rush.getChildCount() == 1);
        View card = rush.getChildAt(0);
        // From 39.90, 116.40 to 39.91, 116.41 is 0.01° north ≈ 1.11 km and 0.01° east ≈ 0.85 km at
        // this latitude, and √(1.11² + 0.85²) ≈ 1.40 km.
        assertEquals("1.4公里\n起点距您", ((TextView) card.findViewById(R.id.tvDistance)).getText().toString());
        assertEquals("王府井", ((TextView) card.findViewById(R.id.tvStartName)).getText().toString());
        assertEquals("朝阳区建国门外大街1号", ((TextView) card.findViewById(R.id.tvStartNameEnd)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_view_map).getVisibility());
        Intent started = startedAfter(() -> card.findViewById(R.id.ll_grab_order).performClick());
        assertEquals(PickupPassengerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", o.status);
        assertEquals(d.id, o.driverId);
        // Today's figures: half an hour on the car since choosing it, one order grabbed.
        BACKEND.advanceClock(30 * 60_000);
        WorkFragment.Companion.getInstance().getMViewModel().orderToday();
        await(() -> "30".equals(text(controller.get(), R.id.tvVStatus3)));
        assertEquals("30", text(controller.get(), R.id.tvVStatus3));
        assertEquals("1", text(controller.get(), R.id.tvVStatus4));
    }

    @Test
    public void aTakenOrderIsToldAndDroppedAndAFarOneIsNotShown() {
        Driver d = driver("13800000309");
        // A second driver takes the near order, so this driver's grab of it fails.
        Driver other = BACKEND.addDriver("13800000310", "李四", "pw", 2);
        RecyclerView rush = atWork(d);
        // 10 km away, beyond the 5 km the listen window gives; the near one comes after it.
        BACKEND.work.publish(39.99, 116.40, "昌平", "国贸", "13900005679");
        Orders.Order near = BACKEND.work.publish(39.91, 116.41, "王府井", "国贸", "13900005678");
        await(() -> rush.getChildCount() == 1);
        assertEquals(1, rush.getAdapter().getItemCount());
        assertEquals("王府井", ((TextView) rush.getChildAt(0).findViewById(R.id.tvStartName)).getText().toString());
        // Dispatched before the tap, so the grab reaches an order that is already taken.
        BACKEND.work.dispatch(near, other);
        rush.getChildAt(0).findViewById(R.id.ll_grab_order).performClick();
        await(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
        // The taken order stays as a disabled row; once 61 seconds of looper time pass, the list
        // is empty.
        assertFalse(((RushOrderPolyAdapter) rush.getAdapter()).getMDatas().get(0).isIs_enable());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(0, rush.getAdapter().getItemCount());
    }

    @Test
    public void theHomeAdIsShown() {
        driver("13800000311");
        // A home modal banner with only a title set.
        BACKEND.addBanner("app_home_modal", "冬季安全行车", "", "");
        BaseApplication.Companion.setAdShow(false); // once per run of the app
        open();
        // The panel's main-screen model is observed from the start, so its ad answer is heard.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing() && ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void theAutoGrabSwitchShowsWhetherItIsOn() {
        Driver d = driver("13800000315");
        // An opened merchant account lets the auto-grab switch work, and no lock line is shown.
        BACKEND.wallets.openMerchant(d);
        MainActivity main = open();
        View autoGrab = ((HomeStatusView) main.findViewById(R.id.hsvFmWork)).getAutoGrabView();
        assertEquals(View.GONE, main.findViewById(R.id.tv_auto_txt2).getVisibility()); // no lock line
        assertFalse(autoGrab.isSelected());
        // The panel is one per process: it hears that this driver's merchant account is open.
        await(WorkFragment.Companion.getInstance()::getCheckOpenMerchantFlag);
        // Each tap flips the stored auto-grab flag, and both the switch and its mark follow it.
        autoGrab.performClick();
        await(UserInfoStore.INSTANCE::getAutoGrab);
        assertTrue(autoGrab.isSelected());
        assertTrue(main.findViewById(R.id.iv_auto_status).isSelected()); // its mark shows on
        autoGrab.performClick();
        await(() -> !UserInfoStore.INSTANCE.getAutoGrab());
        assertFalse(UserInfoStore.INSTANCE.getAutoGrab());
        assertFalse(main.findViewById(R.id.iv_auto_status).isSelected());
    }
}
