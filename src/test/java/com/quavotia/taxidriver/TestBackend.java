/*
 * Starts one backend for the whole test run and points the app's API, H5 and TCP hosts at it
 * through system properties. The static block runs the first time a test touches this class, so
 * the properties are set before any test reaches ApiService. Tests then use three helpers: body
 * builds request maps, loggedInDriver registers a driver and fills the stores as a real login
 * would, and await pumps the main looper until answers posted from background threads have landed.
 */
package com.quavotia.taxidriver;

import com.quavotia.common.model.bean.UserInfoBean;
import com.quavotia.common.model.net.Hosts;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.taxidriver.app.api.ApiService;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** The backend stand-in shared by the tests (ApiService reads the host once), and their waits. */
final class TestBackend {
    /**
     * Field initialisers and static blocks run in text order, so the backend is started before the
     * block below reads its base URL and socket port.
     */
    static final Backend BACKEND = Backend.start();

    static {
        System.setProperty(Hosts.LOCAL_API_HOST, BACKEND.baseUrl());
        // The H5 host is the same base URL with the web app's hash route appended.
        System.setProperty(Hosts.LOCAL_H5_HOST, BACKEND.baseUrl() + "h5Web/#/");
        System.setProperty(Hosts.LOCAL_TCP_HOST, "127.0.0.1");
        System.setProperty(Hosts.LOCAL_TCP_PORT, String.valueOf(BACKEND.socket.port()));
    }

    private TestBackend() {
    }

    /**
     * Takes arguments in pairs, key then value, so body("phone", "1") gives {phone=1}. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its
     * last value.
     */
    static Map<String, Object> body(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Registers a driver and logs it in through the stand-in's code login, storing it as the app does. */
    static LoginInfo loggedInDriver(String phone, String name) {
        // The driver must exist before a code is sent, and lastCode reads the code that the send
        // produced, so these three calls must stay in this order.
        BACKEND.addDriver(phone, name, "pw", 2);
        ApiService.getInstance().loginSendCode(body("phone", phone)).blockingFirst();
        LoginInfo info = ApiService.getInstance()
                .loginByCode(body("phone", phone, "code", BACKEND.lastCode(phone))).blockingFirst().getData();
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(info.getId(), "", "", "", info.getName(), info.getPhone(),
                info.getService_card_no(), info.getToken(), 0, "0", "", "", info.getAudit_status()));
        // The work panel is one per process and keeps the first main screen's permission asker, so
        // the first-start permission walk is taken as done.
        UserInfoStore.INSTANCE.setIsFirstRequest(false);
        OrderingOrderStore.INSTANCE.clearOrderingOrder(); // no trip of an earlier test
        // The device plays every sound the app asks for, for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return info;
    }

    /**
     * Runs the main looper, its clock moving on for animations, until the condition holds
     * (answers come back from Rx's io threads).
     */
    static void await(BooleanSupplier condition) {
        // Instant, as Robolectric turns System.currentTimeMillis() into the looper's clock.
        long end = Instant.now().toEpochMilli() + 10_000;
        // The limit is ten seconds of wall-clock time. On timeout the loop just ends without
        // throwing, so the caller's next assertion reports the failure. Each pass moves the looper
        // 20 ms and yields, giving the io threads a turn to post.
        while (!condition.getAsBoolean() && Instant.now().toEpochMilli() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        // One last idle runs whatever the final pass or the answering threads posted after the
        // condition became true.
        ShadowLooper.idleMainLooper();
    }
}
