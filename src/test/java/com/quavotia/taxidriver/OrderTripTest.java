/*
 * Robolectric tests that take an order through the driver's screens: arrival at the pickup, the
 * passenger's tail-number check, choosing a destination, arrival, collection, pay status, no-show,
 * calling and navigation. Each test checks both the screen text and the status code of the
 * backend's order. setUp gives every test a fresh driver and registers the voice clips; `order`
 * creates a trip in the backend and holds its id as the order in progress, which the screens load.
 * `open` records each controller so that tearDown can close it, disconnect the socket client and
 * clear the held order. The statuses seen run 100, 110, 200, 202, 300, with 530 for a no-show and
 * 520 set by hand.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.navisdk.adapter.sl.BNShareLocationManager;
import com.quavotia.common.model.bean.OrderDetailsBean;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.mvp.bnavigation.BdNavigationActivity;
import com.quavotia.taxidriver.mvp.main.bean.SettingPopBean;
import com.quavotia.taxidriver.mvp.order.ui.activity.ImmediatOrderActivity;
import com.quavotia.taxidriver.mvp.order.ui.activity.PickupPassengerActivity;
import com.quavotia.taxidriver.mvp.order.ui.activity.VerificationNumberFragment;
import com.quavotia.taxidriver.mvp.order.ui.view.SearchAddressDialog;
import com.quavotia.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;
import com.quavotia.taxidriver.mvp.paybill.ui.activity.PayStatusActivity;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;
import com.quavotia.taxidriver.utils.ZipCcUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Driver;
import standin.Orders;
import standin.Trips;

/** Driving an order from the pickup to the payment, through the order screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTripTest {
    /**
     * Controllers of screens started through `open`, each closed in tearDown in the order opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** Drivers registered so far: each test's driver gets a number of its own, which no other test uses. */
    private static int drivers;
    /**
     * The backend's record of this test's driver; every trip `order` creates belongs to it.
     */
    private Driver driver;

    @Before
    public void setUp() {
        // The voice pack is on the device: its prompts play from the unzip folder.
        for (String clip : new String[]{"voice_set/audio_arrive_on_point.m4a", "audio_received_passenger.m4a",
                "voice_set/audio_reach_destination.m4a"}) {
            // Each listed path gets a 1000 ms clip, so the shadow media player can prepare these
            // prompts instead of failing on an unknown source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ZipCcUtil.UNZIP_PATH + clip),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // ++drivers runs before formatting, so the first test gets 0001 padded to four digits, the
        // next 0002, and no two tests in one run share a phone.
        driver = BACKEND.driver(TestBackend.loggedInDriver(String.format("1395555%04d", ++drivers), "周师傅").getPhone());
        OrderSocketTest.takeFix();
        DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "2");
    }

    @After
    public void tearDown() {
        // Closing every screen first keeps its polling out of the next test; then the socket is
        // dropped and the held order cleared, so the next test starts with neither.
        opened.forEach(ActivityController::close);
        NettyClient.getInstance().disConnect();
        OrderingOrderStore.INSTANCE.clearOrderingOrder();
    }

    /** An order of the driver in the stand-in, held as the order in progress as home holds it. */
    private Orders.Order order(String status, String endLat, String endLng) {
        // An empty endLat also empties the destination name, giving an order without a
        // destination. The passenger number here is fixed, and its last four digits are what the
        // boarding check asks for.
        Orders.Order o = Trips.addTrip(BACKEND, driver, status, "西宁站", "36.6270", "101.8120",
                endLat.isEmpty() ? "" : "海湖万达", endLat, endLng, "13912345678");
        // Only the order id is set on the held bean; it is the one field the tests rely on screens
        // reading.
        OrderDetailsBean held = new OrderDetailsBean();
        held.setOrder_id(o.id);
        OrderingOrderStore.INSTANCE.upDateOrderingOrder(held);
        return o;
    }

    private Orders.Order order(String status) {
        // The default destination, used by every test except the destination-picking one.
        return order(status, "36.6400", "101.7400");
    }

    /** Opens the screen; tearDown closes it, so no screen of an earlier test polls on. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Lets the main looper run a little, for answers and posts in flight. */
    private static void settle() {
        // Runs for 500 ms of wall time, idling the main looper in 20 ms slices and yielding
        // between them so that threads answering requests can post back; a single idle could
        // return before a reply arrives.
        long end = Instant.now().toEpochMilli() + 500;
        while (Instant.now().toEpochMilli() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
    }

    private PickupPassengerActivity pickup() {
        PickupPassengerActivity a = open(PickupPassengerActivity.class, null);
        // The slide hint starts empty, so a non-empty hint is taken as the sign that the order has
        // loaded and the screen is ready.
        await(() -> !text(a, R.id.tv_passenger_slide_tip_content).isEmpty());
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Drags the slide bar's thumb to its end and lets go, as the driver does. */
    private static void slide(Activity a, int id) {
        ViewGroup bar = a.findViewById(id);
        // The last child of the bar is taken as the thumb.
        View thumb = bar.getChildAt(bar.getChildCount() - 1);
        // The drag starts at the centre of the thumb.
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        float y = thumb.getTop() + thumb.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of the bar's width and 10 ms apart, cross the whole bar; on
            // a 500 px bar, x grows by 50 at each step.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * bar.getWidth() / 10f, y, 0));
        }
        // The finger is released one full bar width past its start, 120 ms after going down.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + bar.getWidth(), y, 0));
        // Settles after the release so that the request fired by the slide can answer.
        settle();
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it popped; await retries until one
        // arrives, so this waits instead of returning null.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void clearStarted() {
        // Drains every queued launch so that the next nextStarted returns the launch of the step
        // under test.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what opened before the step under test
        }
    }

    @Test
    public void slidingAtThePickupPointMarksTheArrivalAndCountsTheWait() {
        // Status 100 is the state before arrival; the slide should move it to 110.
        Orders.Order o = order("100");
        PickupPassengerActivity a = pickup();
        assertEquals("到达上车点", text(a, R.id.tv_passenger_slide_tip_content));

        slide(a, R.id.slide_action_helper);
        // The backend status changes first; the wait counter then starts showing digits.
        await(() -> "110".equals(o.status));
        await(() -> text(a, R.id.tv_pickuppass_waittimes).matches("已等.*\\d.*"));
        assertEquals("110", o.status);
        assertEquals("接到乘客", text(a, R.id.tv_passenger_slide_tip_content));
    }

    @Test
    public void onBoardTakesTheTailNumberAndAWrongOneSendsNothing() {
        Orders.Order o = order("110");
        PickupPassengerActivity a = pickup();
        // At status 110 the slide opens the tail-number sheet and changes no status.
        slide(a, R.id.slide_action_helper);
        VerificationNumberFragment check = (VerificationNumberFragment) a.getSupportFragmentManager()
                .findFragmentByTag(VerificationNumberFragment.class.getSimpleName());
        assertNotNull(check);
        // The sheet holds the last four digits of the order's passenger number.
        assertEquals("5678", check.getPassengerPhone());

        View sheet = check.requireView();
        // cl_reset is clicked before each entry, so each code is typed into a clear field.
        sheet.findViewById(R.id.cl_reset).performClick();
        ((EditText) sheet.findViewById(R.id.et_code)).setText("1234");
        sheet.findViewById(R.id.tv_submit).performClick();
        // Settles so that a request would have time to land; the status stays 110 and only a toast
        // reports the wrong digits.
        settle();
        assertEquals("手机后四位输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals("110", o.status);

        sheet.findViewById(R.id.cl_reset).performClick();
        ((EditText) sheet.findViewById(R.id.et_code)).setText("5678");
        sheet.findViewById(R.id.tv_submit).performClick();
        // With the right digits the order goes to 200, and the title switches to the in-trip text.
        await(() -> "200".equals(o.status) && "行程中".equals(text(a, R.id.tv_basetitle)));
        assertEquals("200", o.status);
        assertEquals("到达目的地", text(a, R.id.tv_passenger_slide_tip_content));
    }

    @Test
    public void aPlacePickedForTheDestinationIsStoredAndShown() {
        // Registers one place in the map SDK's suggestion search, so typing the airport keyword
        // returns exactly one row.
        SuggestionSearch.addPlace("曹家堡机场", "西宁市互助县", "西宁市", 36.5275, 102.0430, "uid-airport");
        // No destination, so the screen offers the choose-address control.
        Orders.Order o = order("200", "", "");
        PickupPassengerActivity a = pickup();
        a.findViewById(R.id.tv_deliverypass_choose_address).performClick();
        settle();
        DialogFragment search = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(SearchAddressDialog.class.getSimpleName());
        ((EditText) search.requireView().findViewById(R.id.et_search_address)).setText("机场");
        ListView places = search.requireView().findViewById(R.id.lv_search_address);
        await(() -> places.getCount() == 1);
        // Picking the row stores the name, latitude and uid on the backend order, and then the
        // screen shows the name.
        places.performItemClick(places.getChildAt(0), 0, 0);

        await(() -> "曹家堡机场".equals(o.endPointName));
        assertEquals("36.5275", o.endLat);
        assertEquals("uid-airport", o.endUid);
        await(() -> "曹家堡机场".equals(text(a, R.id.tv_pickuppass_add)));
    }

    @Test
    public void arrivingEndsTheTripWhereTheDriverIsAndOpensCollection() {
        Orders.Order o = order("200");
        PickupPassengerActivity a = pickup();
        // Drops the launches made while the pickup screen opened, so nextStarted returns the
        // collection screen.
        clearStarted();
        slide(a, R.id.slide_action_helper);
        Intent next = nextStarted();
        assertEquals(InitiateCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", o.status);
        // The trip's end is written from the driver's customLocation, to within 1e-9, not from the
        // planned destination.
        assertEquals(LocationHelperByBDMap.customLocation.getLatitude(), Double.parseDouble(o.endLat), 1e-9);
        assertEquals(LocationHelperByBDMap.customLocation.getLongitude(), Double.parseDouble(o.endLng), 1e-9);
    }

    @Test
    public void collectingShowsTheFareAndSendsTheCashAsOffline() {
        Orders.Order o = order("202");
        InitiateCollectionActivity a = open(InitiateCollectionActivity.class, null);
        // The fare line fills once the order loads; Trips.fare computes the expected amount from
        // the same order.
        await(() -> text(a, R.id.tx_unit_amt).startsWith("收款金额"));
        assertEquals("收款金额：" + Trips.fare(o) + "元", text(a, R.id.tx_unit_amt));
        await(() -> a.findViewById(R.id.btn_initiate_app).isEnabled()); // the app's channel pays in the app
        assertTrue(a.findViewById(R.id.btn_initiate_app).isEnabled());

        // Cash with no amount entered is refused by a toast before any request.
        a.onViewClicked(a.findViewById(R.id.btn_initiate_cash));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // an extra fee takes one dot and two decimals, checked on the text as it reads after the edit
        EditText parking = a.findViewById(R.id.et_parking_fee_amt);
        // Trace of the fee filter: 12.34 is replaced by 5.55; inserting 1 gives 15.55; delete(4,5)
        // drops the last 5, leaving 15.5; appending a second dot is refused, so the text stays
        // 15.5.
        parking.setText("12.34");
        parking.getText().replace(0, parking.length(), "5.55");
        parking.getText().insert(0, "1");
        parking.getText().delete(4, 5);
        parking.getText().append(".");
        assertEquals("15.5", parking.getText().toString());
        // A lone dot passes the filter but is rejected when the amount is submitted.
        parking.setText(".");
        a.onViewClicked(a.findViewById(R.id.btn_initiate_app));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        // Cleared so that only the highway fee goes with the payment.
        parking.setText("");

        ((EditText) a.findViewById(R.id.et_high_speed_amt)).setText("30");
        // With a highway fee of 30, cash opens the receipt dialog, which names the offline
        // channel.
        a.onViewClicked(a.findViewById(R.id.btn_initiate_cash));
        settle();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_receipt_content2);
        assertEquals("收款方式:线下收款", ((TextView) dialog).getText().toString());
        clearStarted();
        // Confirming sends the payment, and then the pay-status screen is started for this order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receipt_confirm).performClick();

        Intent next = nextStarted();
        assertEquals(PayStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(o.id, next.getStringExtra("order_id"));
        // After the payment the order is at 300, with pay_type 1 for cash and highFee as typed.
        assertEquals("300", o.status);
        assertEquals("1", o.fees.get("pay_type"));
        assertEquals("30", o.fees.get("highFee"));
    }

    @Test
    public void payStatusRemindsThePassenger() {
        Orders.Order o = order("300");
        PayStatusActivity a = open(PayStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayStatusActivity.class).putExtra("order_id", o.id));
        // The status text shows pending once the order loads; only then is the remind button used.
        await(() -> "待支付".equals(text(a, R.id.tv_pay_status)));
        a.findViewById(R.id.btn_pay_remind).performClick();
        await(() -> "已提醒乘客付款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已提醒乘客付款", ShadowToast.getTextOfLatestToast());
        // The backend counts one reminder for the single click.
        assertEquals(1, o.reminders);
    }

    @Test
    public void afterThreeMinutesThePassengerCanBeMarkedANoShow() {
        Orders.Order o = order("110");
        // Arrival is set 181 s before the backend clock, one second past three minutes, so the
        // no-show button shows at once.
        o.arrivedAt = BACKEND.millis() - 181_000;
        PickupPassengerActivity a = pickup();
        await(() -> a.findViewById(R.id.btn_pickuppass_cancelorder).getVisibility() == View.VISIBLE);
        a.onViewClicked(a.findViewById(R.id.btn_pickuppass_cancelorder));
        await(a::isFinishing);
        // The no-show moves the order to 530, and the held order's id reads as an empty string.
        assertEquals("530", o.status);
        assertEquals("", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
    }

    @Test
    public void callingDialsThePassengerAndWithoutANumberSaysSo() {
        order("100");
        // With CALL_PHONE granted the screen dials directly, so the launch is ACTION_CALL with the
        // passenger's number.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PickupPassengerActivity a = pickup();
        clearStarted();
        a.onViewClicked(a.findViewById(R.id.iv_pickuppass_phone));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());

        // A second order replaces the held one; with its mobile emptied, the same click only shows
        // a toast.
        Orders.Order silent = order("100");
        silent.mobile = "";
        PickupPassengerActivity b = pickup();
        b.onViewClicked(b.findViewById(R.id.iv_pickuppass_phone));
        settle();
        assertEquals("暂无电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationAdvancesTheOrderAndReturnsToPickup() {
        Orders.Order o = order("100");
        PickupPassengerActivity a = pickup();
        clearStarted();
        a.onViewClicked(a.findViewById(R.id.ll_pickuppass_navigation));
        Intent navi = nextStarted();
        assertEquals(BdNavigationActivity.class.getName(), navi.getComponent().getClassName());
        // These are the source and type extras the navigation screen reads; the immediate-order
        // screen sends 201 as its source instead.
        assertEquals(202, navi.getIntExtra("navigationFrom", 0));
        assertEquals(301, navi.getIntExtra("navigationType", 0));

        BdNavigationActivity n = open(BdNavigationActivity.class, navi);
        await(() -> "接乘客".equals(text(n, R.id.tv_basetitle)));
        // Sliding on the navigation screen marks the arrival (110) and starts the pickup screen.
        slide(n, R.id.slide_action_helper_navi);
        assertEquals(PickupPassengerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("110", o.status);
        // once closed, the navigation screen hears no more route changes: a passenger's new drop-off does not reach it
        opened.remove(opened.size() - 1).close();
        // The navigation screen was closed and taken out of opened one line earlier, so tearDown
        // skips it; this callback then fires with no screen of this test listening.
        BNShareLocationManager.getInstance().getBnCarNaviMessageControl().endPositionChangeEnd(true, 0);
    }

    @Test
    public void immediateOrderShowsTheOrderAndOtherStatusesAreNamed() {
        // The setting is saved before the screen opens, so the immediate-order screen sees accept
        // switched on.
        SettingPopBean settings = new SettingPopBean();
        settings.setAccept(true);
        DataHelper.saveDeviceData("setting_pop_switch", settings);
        Orders.Order o = order("100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImmediatOrderActivity.class).putExtra("order_id", o.id);
        ImmediatOrderActivity a = open(ImmediatOrderActivity.class, intent);
        await(() -> text(a, R.id.tv_immorder_location).startsWith("上车点"));
        clearStarted();
        // The first button starts navigation with 201 as its source.
        a.onViewClicked(a.findViewById(R.id.btn_immorder1));
        Intent navi = nextStarted();
        assertEquals(BdNavigationActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(201, navi.getIntExtra("navigationFrom", 0));

        Orders.Order waiting = order("110");
        ImmediatOrderActivity b = open(ImmediatOrderActivity.class,
                new Intent(intent).putExtra("order_id", waiting.id));
        await(() -> text(b, R.id.tv_immorder_location).startsWith("上车点"));
        b.onViewClicked(b.findViewById(R.id.btn_immorder2));
        settle();
        // For a waiting order (110) the second button only shows a toast naming the order id and
        // its status.
        assertEquals("状态：" + waiting.id + "【110】", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStepTheServerRefusesLeavesTheScreenAsItWas() {
        Orders.Order o = order("100");
        PickupPassengerActivity a = pickup();
        // The status changes behind the screen, so the arrival request is refused; the screen
        // keeps its arrival hint, and the status stays as set.
        o.status = "520"; // the passenger cancelled meanwhile
        slide(a, R.id.slide_action_helper);
        await(() -> "订单状态错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单状态错误", ShadowToast.getTextOfLatestToast());
        assertEquals("到达上车点", text(a, R.id.tv_passenger_slide_tip_content));
        assertEquals("520", o.status);
    }
}
