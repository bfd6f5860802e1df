/*
 * Robolectric tests of viewing and changing the bound phone number against TestBackend. The view
 * screen masks the number and opens the change screen, unless an order is in progress. The change
 * screen asks for a code, binds the new number and sends the user to login. Clicks go straight to
 * each activity's onClick, and started screens are read in order from the application's queue
 * through nextStarted.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavotia.common.BuildConfig;
import com.quavotia.common.model.bean.OrderDetailsBean;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.information.ChangeBindingPhoneActivity;
import com.quavotia.taxidriver.mvp.information.ViewPhoneNumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * Removes and returns the next intent the application started, or null if there is none.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theNumberShowsStarredAndLeadsToTheChange() {
        TestBackend.loggedInDriver("13800000401", "张三");
        ViewPhoneNumActivity view = Robolectric.buildActivity(ViewPhoneNumActivity.class).setup().get();
        // The number is shown with its first 3 and last 4 digits kept and the middle four starred:
        // 13800000401 becomes 138****0401.
        assertEquals("138****0401", ((TextView) view.findViewById(R.id.tv_phone_number)).getText().toString());
        view.onClick(view.findViewById(R.id.tv_bind_jump));
        assertEquals(ChangeBindingPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void duringATripTheNumberStays() {
        TestBackend.loggedInDriver("13800000402", "张三");
        // A stored ordering order blocks the change; here the order has only an id set.
        OrderDetailsBean order = new OrderDetailsBean();
        order.setOrder_id("O000042");
        OrderingOrderStore.INSTANCE.upDateOrderingOrder(order);
        ViewPhoneNumActivity view = Robolectric.buildActivity(ViewPhoneNumActivity.class).setup().get();
        view.onClick(view.findViewById(R.id.tv_bind_jump));
        // Runs the tasks posted to the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请行程结束后再更换手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void theNewNumberIsBoundAndTheOldOneNoLongerLogsIn() {
        TestBackend.loggedInDriver("13800000403", "张三");
        ChangeBindingPhoneActivity change = Robolectric.buildActivity(ChangeBindingPhoneActivity.class).setup().get();
        // Asking for a code with an empty number is refused with a toast.
        change.onClick(change.findViewById(R.id.count_view_vercode));
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_phone_number)).setText("13900000403");
        change.onClick(change.findViewById(R.id.count_view_vercode));
        // The code is only known once TestBackend has issued one for the new number, and the test
        // then types it.
        await(() -> BACKEND.lastCode("13900000403") != null);
        change.onClick(change.findViewById(R.id.tv_bind_jump));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_verification)).setText(BACKEND.lastCode("13900000403"));
        change.onClick(change.findViewById(R.id.tv_bind_jump));
        Intent[] started = new Intent[1];
        // Intents are popped until one with an action appears. Starts without an action are
        // dropped, and the assignment inside the condition keeps the last one popped.
        await(() -> (started[0] = nextStarted()) != null && started[0].getAction() != null);
        assertEquals(BuildConfig.INTENT_ACTION_LOGIN, started[0].getAction());
        // Whether each number can still log in is checked through loginSendCode. The new number is
        // accepted with error_code "0"; the old one is answered with the no-driver message.
        assertEquals("0", ApiService.getInstance().loginSendCode(TestBackend.body("phone", "13900000403"))
                .blockingFirst().getError_code());
        assertEquals("无司机信息", ApiService.getInstance().loginSendCode(TestBackend.body("phone", "13800000403"))
                .blockingFirst().getMessage());
        assertNotNull(BACKEND.driver("13900000403"));
    }
}
