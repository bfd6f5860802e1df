/*
 * Exercises the app's two request paths against the TestBackend: Retrofit calls from ApiService
 * consumed through RxUtils.decorateNetObservable and RxNetObservable, and raw requests on
 * RetrofitClient's OkHttp client with its header interceptor. setUp builds a SplashActivity that
 * each subscription uses as its view. The call helper turns the callback style into a blocking
 * step, handing back data through an AtomicReference and errors as a code and message pair.
 * Logging in needs two calls in order: send a code, then log in with the code the backend last
 * issued. Both ended-token tests expect the stored token to be cleared and the login action to be
 * started.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavotia.common.BuildConfig;
import com.quavotia.common.model.net.RetrofitClient;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.splash.SplashActivity;

import static com.quavotia.taxidriver.TestBackend.body;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Backend;

/** The app's two HTTP stacks against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * The same backend instance that TestBackend.loggedInDriver writes to.
     */
    private static final Backend BACKEND = TestBackend.BACKEND;

    private SplashActivity view;

    @Before
    public void setUp() {
        // Cleared before the splash screen is built, so the screen starts in the state where the
        // agreement has not been accepted.
        UserInfoStore.INSTANCE.setAgreement(false);
        view = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Subscribes as the presenters do and waits for the answer on the main thread. */
    private <T> String[] call(io.reactivex.Observable<BaseBean<T>> request, AtomicReference<T> data) {
        // Slot 0 holds the error code and slot 1 the message; both stay null when the request
        // succeeds.
        String[] error = new String[2];
        // Arrays let the anonymous callbacks change values captured by the lambda below.
        boolean[] done = {false};
        // Decorated the same way presenters decorate requests, so errors come through handleErr
        // exactly as screens see them.
        RxUtils.decorateNetObservable(view, request).subscribe(new RxNetObservable<T>(view) {
            @Override
            public void handleData(T t) {
                data.set(t);
                done[0] = true;
            }

            @Override
            public void handleErr(String errorCode, String msg) {
                error[0] = errorCode;
                error[1] = msg;
                done[0] = true;
            }

            @Override
            public void onHandleComplete() {
                done[0] = true;
            }
        });
        // Any of the three callbacks ends the wait; on failure, data is left untouched.
        TestBackend.await(() -> done[0]);
        return error;
    }

    private LoginInfo login(String phone) {
        // The backend only has a code to return from lastCode after a send for that phone.
        call(ApiService.getInstance().loginSendCode(body("phone", phone)), new AtomicReference<>());
        AtomicReference<LoginInfo> info = new AtomicReference<>();
        call(ApiService.getInstance().loginByCode(body("phone", phone, "code", BACKEND.lastCode(phone))), info);
        // Null when the login call ended in handleErr.
        return info.get();
    }

    @Test
    public void issuedCodeLogsTheDriverIn() {
        // The last argument comes back as the audit status asserted below.
        BACKEND.addDriver("13900000001", "张师傅", "pw-1", 2);
        LoginInfo info = login("13900000001");
        assertEquals("张师傅", info.getName());
        assertEquals(2, info.getAudit_status());
        assertFalse(info.getToken().isEmpty());
    }

    @Test
    public void wrongCodeBringsTheServersMessageToHandleErr() {
        BACKEND.addDriver("13900000002", "李师傅", "pw-2", 2);
        call(ApiService.getInstance().loginSendCode(body("phone", "13900000002")), new AtomicReference<>());
        // Picks a code that cannot match the issued one: if the backend issued 000000, 111111 is
        // sent instead.
        String wrong = BACKEND.lastCode("13900000002").equals("000000") ? "111111" : "000000";
        String[] error = call(ApiService.getInstance().loginByCode(body("phone", "13900000002", "code", wrong)), new AtomicReference<>());
        // The server's own code and message reach handleErr unchanged.
        assertEquals("40001", error[0]);
        assertEquals("验证码错误", error[1]);
    }

    @Test
    public void endedTokenLeadsToLoginThroughRxNetObservable() {
        BACKEND.addDriver("13900000003", "王师傅", "pw-3", 2);
        // Stored so the following requests carry this token.
        UserInfoStore.INSTANCE.token(login("13900000003").getToken());
        // After this call the backend no longer accepts the token, so the next request meets an
        // ended token.
        call(ApiService.getInstance().unbindPushToken(body()), new AtomicReference<>());
        call(ApiService.getInstance().getMemberInfo(body("phone", "13900000003")), new AtomicReference<MemberInfo>());
        // The token is cleared and the login screen's action is started.
        assertTrue(UserInfoStore.INSTANCE.getToken().isEmpty());
        assertEquals(BuildConfig.INTENT_ACTION_LOGIN, nextStarted().getAction());
    }

    @Test
    public void endedTokenLeadsToLoginThroughHeaderInterceptor() throws Exception {
        // A token the backend never issued.
        UserInfoStore.INSTANCE.token("ended-token");
        Request request = new Request.Builder().url(BACKEND.baseUrl() + "service-member/member/info/detail")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // Runs synchronously on the test thread, so the interceptor has seen the response before
        // the next line; the response is closed to release the connection.
        RetrofitClient.INSTANCE.getOKHTTP().newCall(request).execute().close();
        // Runs work the interceptor posted to the main thread, where the login screen is started.
        ShadowLooper.idleMainLooper();
        Intent started;
        // Pops started intents until the login action turns up, dropping anything else the app
        // started first.
        while ((started = nextStarted()) != null && !BuildConfig.INTENT_ACTION_LOGIN.equals(started.getAction())) {
        }
        assertEquals(BuildConfig.INTENT_ACTION_LOGIN, started.getAction());
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest recorded start, or null when none is left.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
