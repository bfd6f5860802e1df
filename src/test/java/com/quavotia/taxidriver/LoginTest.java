/*
 * Tests the login-by-code flow end to end against TestBackend. open resolves the login intent
 * action and builds LoginByCodeActivity from it. sendFor types a phone, ticks the agreement and
 * asks for a code until the code row shows. loggedInByCode then enters the code the backend last
 * issued and returns the first activity the app starts. The tests check which screen follows, what
 * UserInfoStore holds afterwards, and the toast shown on each failure. tearDown closes the extra
 * screens recorded in opened and disconnects the NettyClient singleton.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.quavotia.common.BuildConfig;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity;
import com.quavotia.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.order.ui.activity.ImmediatOrderActivity;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Orders;
import standin.Trips;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Controllers for screens a test builds beyond the login screen, which tearDown closes.
     * Screens built by open are not added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        opened.forEach(ActivityController::close);
        // NettyClient is a process-wide instance from getInstance, so it is disconnected after
        // each test rather than left connected by a main screen into the next test.
        NettyClient.getInstance().disConnect();
    }

    /** The login screen as the login action opens it. */
    private LoginByCodeActivity open() {
        // setPackage limits resolution to the app's own package. The assertion fails if the
        // manifest routes the login action to any class other than LoginByCodeActivity.
        Intent action = new Intent(BuildConfig.INTENT_ACTION_LOGIN).setPackage("com.quavotia.taxidriver");
        assertEquals(LoginByCodeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(action, 0).activityInfo.name);
        // The activity is built with the same action Intent, so it sees what a real launch through
        // the action would pass.
        return Robolectric.buildActivity(LoginByCodeActivity.class, action).setup().get();
    }

    private static void type(LoginByCodeActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * btn_login first asks for a code and is pressed again later to submit it. The agreement box
     * must be ticked first, or no code is sent (see withoutTheAgreementNothingIsSent).
     */
    private static void sendFor(LoginByCodeActivity login, String phone) {
        type(login, R.id.et_login_phone_number, phone);
        login.findViewById(R.id.cb_login_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Returns only once the code row is visible. unknownPhoneIsToldAndTheCodeRowShowsAnyway
        // shows this also happens for a phone the backend does not know.
        await(() -> login.findViewById(R.id.ll_login_edit_code).getVisibility() == View.VISIBLE);
    }

    /** Asks a code for the phone, logs in with it and answers the screen the login started. */
    private static Intent loggedInByCode(LoginByCodeActivity login, String phone) {
        // The device plays every sound the app asks for, as TestBackend.loggedInDriver has it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sendFor(login, phone);
        // Reads the code the backend issued for this phone, so the test never needs to know the
        // code in advance.
        type(login, R.id.et_login_phone_code, BACKEND.lastCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        // A one-slot array, because the lambda cannot assign a local variable. The await polls
        // until a started Intent arrives and keeps that first one.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each
     * started Intent is seen once and null means the queue is empty.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void codeFromTheServerLogsInAndOpensMain() {
        BACKEND.addDriver("13800000101", "张三", "pw", 2);
        LoginByCodeActivity login = open();
        // Before any code is asked for, the code row is GONE.
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_edit_code).getVisibility());
        Intent started = loggedInByCode(login, "13800000101");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13800000101", UserInfoStore.INSTANCE.getPhone());
        // A successful login stores a non-empty token along with the phone.
        assertFalse(UserInfoStore.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void afterACodeLoginTheImmediateOrderScreenShowsItsOrder() {
        BACKEND.addDriver("13800000105", "钱七", "pw", 2);
        LoginByCodeActivity login = open();
        Intent started = loggedInByCode(login, "13800000105");
        UserInfoStore.INSTANCE.setAgreement(true);
        UserInfoStore.INSTANCE.setIsFirstRequest(false); // as TestBackend.loggedInDriver: the one work panel's walk
        // Gives the main screen a fixed location before it is built.
        LocationClient.setPosition(39.90, 116.40, "北京市");
        // The main screen is built from the Intent the login started and is recorded in opened, so
        // tearDown closes it.
        opened.add(Robolectric.buildActivity(MainActivity.class, started).setup());
        // Waits until the main screen has loaded the auth info before the order is created.
        await(() -> AuthInfoStore.INSTANCE.getAuthInfo() != null);
        // Creates a trip for the logged-in driver. Its order id is passed to the order screen as
        // the "order_id" extra.
        Orders.Order o = Trips.addTrip(BACKEND, BACKEND.driver("13800000105"), "100", "西单", "39.91", "116.37",
                "国贸", "39.91", "116.46", "13900001234");
        ActivityController<ImmediatOrderActivity> order = Robolectric.buildActivity(ImmediatOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImmediatOrderActivity.class).putExtra("order_id", o.id));
        opened.add(order.setup());
        TextView location = order.get().findViewById(R.id.tv_immorder_location);
        // The location text starts with "上车点" only after the order screen has loaded the order by
        // that id.
        await(() -> location.getText().toString().startsWith("上车点"));
        assertTrue(location.getText().toString().startsWith("上车点"));
    }

    @Test
    public void wrongCodeIsToldAndStays() {
        BACKEND.addDriver("13800000102", "李四", "pw", 2);
        LoginByCodeActivity login = open();
        sendFor(login, "13800000102");
        // Chooses a code that differs from the one issued: "000000", or "111111" if the issued
        // code happens to be "000000".
        type(login, R.id.et_login_phone_code, "000000".equals(BACKEND.lastCode("13800000102")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen and leaves the token empty.
        assertNull(nextStarted());
        assertTrue(UserInfoStore.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void unknownPhoneIsToldAndTheCodeRowShowsAnyway() {
        LoginByCodeActivity login = open();
        sendFor(login, "13800000199");
        // No await is needed for the toast: sendFor has already waited for the code row, and the
        // toast is checked after that.
        assertEquals("无司机信息", ShadowToast.getTextOfLatestToast());
        // For an unknown phone the backend issues no code.
        assertNull(BACKEND.lastCode("13800000199"));
    }

    @Test
    public void editingTheNumberGoesBackToAskingForACode() {
        BACKEND.addDriver("13800000106", "孙七", "pw", 2);
        LoginByCodeActivity login = open();
        sendFor(login, "13800000195");
        // Editing the number after a code was requested hides the code row again and sets the
        // button text back to the ask-for-a-code text, so the next click requests a code for the
        // new number.
        type(login, R.id.et_login_phone_number, "13800000106");
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_edit_code).getVisibility());
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        login.findViewById(R.id.btn_login).performClick();
        await(() -> BACKEND.lastCode("13800000106") != null);
        assertNotNull(BACKEND.lastCode("13800000106"));
    }

    @Test
    public void notApprovedGoesOnToTheVerification() {
        // Audit status 1 marks a driver as not yet approved.
        BACKEND.addDriver("13800000103", "王五", "pw", 1);
        LoginByCodeActivity login = open();
        Intent started = loggedInByCode(login, "13800000103");
        // A driver who is not approved goes to DriverLicenseActivity instead of the main screen.
        assertEquals(DriverLicenseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13800000103", started.getStringExtra("extra_phone"));
        // The default of -1 makes a missing extra fail the assertion instead of reading as status
        // 0.
        assertEquals(1, started.getIntExtra("extra_audit_status", -1));
    }

    @Test
    public void withoutTheAgreementNothingIsSent() {
        BACKEND.addDriver("13800000104", "赵六", "pw", 2);
        LoginByCodeActivity login = open();
        type(login, R.id.et_login_phone_number, "13800000104");
        // The agreement box was never clicked. The looper is idled rather than awaited, since
        // nothing is expected to change.
        login.findViewById(R.id.btn_login).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_edit_code).getVisibility());
        assertNull(BACKEND.lastCode("13800000104"));
        // The refusal is told through the login_agreement_unchecked string resource, and no code
        // is issued.
        assertEquals(login.getString(R.string.login_agreement_unchecked), ShadowToast.getTextOfLatestToast());
    }
}
