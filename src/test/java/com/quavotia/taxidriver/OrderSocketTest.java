/*
 * Tests NettyClient's order socket against BACKEND.socket: heartbeats built from the stored token,
 * card number and cached location fix; frames from the server passed to each registered
 * OrderSocketObserve on the main thread; reconnecting after a drop; and MyService starting trace
 * gathering. The helpers run in a set order: driver() logs a driver in, accepts the agreement and
 * sets the device position, and takeFix() fills LocationHelperByBDMap.customLocation, which
 * heartbeats read. NettyClient is a singleton and the fix is static, so tearDown disconnects the
 * one and clears the other so no test starts on another test's connection or fix.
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
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_map.interfaces.CustomLocationListener;
import com.quavotia.lib_map.model.CustomLocation;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.upgps.MyService;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean;
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Driver;
import standin.OrderSocket;

/** The order socket: heartbeats to the stand-in, its frames to the registered screens, reconnects. */
@RunWith(RobolectricTestRunner.class)
public class OrderSocketTest {
    /**
     * Set only by tests that open the main screen; tearDown closes it when present.
     */
    private ActivityController<MainActivity> controller;

    /** What a registered screen was told, and whether on the main thread. */
    private static final class Recorder implements OrderSocketObserve {
        final List<String> calls = new ArrayList<>();
        boolean offMainThread;

        private void record(String call) {
            // Sticky: one call off the main thread keeps this true for the rest of the test.
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            calls.add(call);
        }

        @Override
        public void noDataCallBack() {
            record("noData");
        }

        @Override
        public void handlerAllType(String type, HartBackBean bean) {
            record("type " + type);
        }

        @Override
        public void handler820TypeIsPassengerChangeEndLocation(HartBackBean bean) {
            record("820 " + bean.getEnd_point_address());
        }

        @Override
        public void handler300Or600TypeIsBackMeterFee(HartBackBean bean) {
            record("meter " + bean.getMeter_fee());
        }

        @Override
        public void handlerPassengerLocation(String lat, String lon) {
            record("passenger " + lat + "," + lon);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the remaining lifecycle steps so the main screen lets go of what it holds
            // before the next test.
            controller.pause().stop().destroy();
        }
        // The singleton outlives the test; disconnecting makes the next test connect again as its
        // own driver.
        NettyClient.getInstance().disConnect();
        LocationHelperByBDMap.customLocation = null;
    }

    private Driver driver(String phone) {
        TestBackend.loggedInDriver(phone, "孙师傅");
        // Accepted before any screen is built.
        UserInfoStore.INSTANCE.setAgreement(true);
        // The position that heartbeats are expected to report.
        LocationClient.setPosition(36.62, 101.78, "西宁市");
        return BACKEND.driver(phone);
    }

    /** A fix taken through the app's location helper, as the main screen takes it. */
    static void takeFix() {
        // The listener does nothing because only the static fix the helper stores is used.
        new LocationHelperByBDMap(new CustomLocationListener() {
            @Override
            public void handleLocation(CustomLocation location) {
            }

            @Override
            public void handleErr(String errorMsg) {
            }
        }, true).doLocation();
        // The fix arrives asynchronously; returning before it is stored would let heartbeats go
        // out without it.
        await(() -> LocationHelperByBDMap.customLocation != null);
    }

    private static Map<String, Object> frame(String... keyValues) {
        // Keys keep the order given; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    @Test
    public void mainScreenSendsHeartbeatsWithTheDriverAndHisFix() {
        Driver d = driver("13922220001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first heartbeat that the main screen's connection sends.
        await(() -> !BACKEND.socket.heartbeats(d).isEmpty());

        OrderSocket.Heartbeat beat = BACKEND.socket.heartbeats(d).get(0);
        assertEquals(UserInfoStore.INSTANCE.getToken(), beat.token);
        assertEquals(d.serviceCardNo, beat.serviceNo);
        assertEquals(36.62, beat.latitude, 1e-6);
        assertEquals(101.78, beat.longitude, 1e-6);
        // No order is in progress, so the order number is empty.
        assertEquals("", beat.orderNo);
    }

    @Test
    public void withoutAFixNoHeartbeatIsSent() {
        Driver d = driver("13922220002");
        // Makes sure no fix is cached before the client connects.
        LocationHelperByBDMap.customLocation = null;
        // Obtaining the instance connects it; no screen is needed.
        NettyClient.getInstance();
        // Two idle seconds after connecting, the handler looks for a fix and logs that it has none.
        await(() -> ShadowLog.getLogsForTag("LocationHelperByBDMap").stream()
                .anyMatch(log -> log.msg.endsWith("customLocation = null")));
        // At this point the handler has looked for a fix and found none.
        assertTrue(BACKEND.socket.heartbeats(d).isEmpty());
    }

    @Test
    public void framesReachTheRegisteredScreensOnTheMainThread() {
        Driver d = driver("13922220003");
        // A fix first, so heartbeats go out and the server has something to answer.
        takeFix();
        Recorder screen = new Recorder();
        // Registered before waiting, so the reply to the first heartbeat reaches it.
        NettyClient.getInstance().registerDecoderObserve(screen);
        await(() -> screen.calls.contains("noData")); // the reply to a heartbeat with no order

        // An 820 frame carries the new end point; 300 carries the meter fee; 900 carries the
        // passenger's position.
        BACKEND.socket.push(d, frame("type", "820", "order_id", "O1", "end_point_address", "西宁站",
                "end_point_lat", "36.64", "end_point_ln", "101.82"));
        BACKEND.socket.push(d, frame("type", "300", "order_id", "O1", "meter_fee", "23.50"));
        BACKEND.socket.push(d, frame("type", "900", "passenger_lat", "36.63", "passenger_lng", "101.79"));
        // Waiting for the last frame's call is enough because frames are handled in the order they
        // were pushed.
        await(() -> screen.calls.contains("passenger 36.63,101.79"));

        // An 820 frame reaches both the general callback and the one for its type.
        assertTrue(screen.calls.contains("type 820"));
        assertTrue(screen.calls.contains("820 西宁站"));
        assertTrue(screen.calls.contains("meter 23.50"));
        // Checked across every call recorded, not only the last.
        assertFalse(screen.offMainThread);
    }

    @Test
    public void pushesReachTheMainScreen() {
        Driver d = driver("13922220006");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A frame pushed before the socket connects would have no connection to go out on.
        await(() -> BACKEND.socket.connected(d));

        // The message of an 800 frame is shown in the exception line.
        BACKEND.socket.push(d, frame("type", "800", "message", "请按规定路线行驶"));
        TextView notice = controller.get().findViewById(R.id.tv_exception);
        await(() -> "请按规定路线行驶".equals(notice.getText().toString()));
        assertEquals(View.VISIBLE, notice.getVisibility());

        // Clears the queue so the intent awaited below is the one caused by the 1000 frame.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the main screen opened on its own
        }
        // A 1000 frame starts login, finishes the main screen and clears the token.
        BACKEND.socket.push(d, frame("type", "1000"));
        Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.quavotia.taxidriver.login", started[0].getAction());
        assertTrue(controller.get().isFinishing());
        assertEquals("", UserInfoStore.INSTANCE.getToken());
    }

    @Test
    public void aDroppedConnectionIsMadeAgain() {
        Driver d = driver("13922220004");
        takeFix();
        NettyClient.getInstance();
        await(() -> BACKEND.socket.connected(d));

        // The heartbeat count is taken after the drop, so a larger count later shows a heartbeat
        // sent on the new connection.
        BACKEND.socket.dropConnections(d);
        int before = BACKEND.socket.heartbeats(d).size();
        await(() -> !BACKEND.socket.connected(d));
        // Timing starts once the backend sees the connection as gone.
        Instant dropped = Instant.now();
        await(() -> BACKEND.socket.connected(d) && BACKEND.socket.heartbeats(d).size() > before);
        assertTrue(BACKEND.socket.connected(d));
        // Reconnecting and sending a heartbeat took less than 9000 ms after the drop.
        assertTrue(Duration.between(dropped, Instant.now()).toMillis() < 9000);
    }

    @Test
    public void aServerDownAtFirstIsToldAndSoIsTheConnectionMadeLater() {
        driver("13922220005");
        // Stopped before the main screen is built, so its first connect fails.
        BACKEND.socket.stop();
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> ShadowToast.showedToast("连接失败"));
        } finally {
            // Restarted even when the wait fails, so later tests find the socket running.
            BACKEND.socket.restart();
        }
        // After the restart the client reconnects by itself and shows a second toast.
        await(() -> ShadowToast.showedToast("重连成功"));
        assertTrue(ShadowToast.showedToast("连接失败"));
        assertTrue(ShadowToast.showedToast("重连成功"));
    }

    @Test
    public void traceServiceStartsTraceAndGatheringForTheCardNumber() {
        // With a ServiceCardNo extra the service creates a trace and starts gathering; without one
        // it does neither.
        MyService withCard = Robolectric.buildService(MyService.class,
                new Intent().putExtra("ServiceCardNo", "SC00010001")).create().startCommand(0, 1).get();
        assertNotNull(withCard.client.getTrace());
        assertTrue(withCard.client.isGathering());

        MyService without = Robolectric.buildService(MyService.class, new Intent()).create().startCommand(0, 2).get();
        assertNull(without.client.getTrace());
        assertFalse(without.client.isGathering());
    }
}
