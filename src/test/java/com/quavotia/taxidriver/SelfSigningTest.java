/*
 * Checks the self-signing screen against signing states set on the backend. Each test logs a
 * driver in, builds SelfSigningActivity and waits for the label that status reads. To move to a
 * new state, a test reports it through SelfSigning.report, then pauses and resumes the controller
 * so the screen loads the status again before the wait.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavotia.taxidriver.mvp.selfsigning.SelfSigningActivity;
import com.quavotia.taxidriver.mvp.web.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Driver;
import standin.SelfSigning;

/** Self-signing: the status panels, the signing page, and the outcome the signing party reports. */
@RunWith(RobolectricTestRunner.class)
public class SelfSigningTest {

    /**
     * The label in tv_success is what every wait in these tests keys on.
     */
    private static String status(SelfSigningActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_success)).getText().toString();
    }

    @Test
    public void notSignedOpensTheSigningPage() {
        TestBackend.loggedInDriver("13944440001", "陈师傅");
        Driver d = BACKEND.driver("13944440001");
        SelfSigningActivity screen = Robolectric.buildActivity(SelfSigningActivity.class).setup().get();
        await(() -> "未签约".equals(status(screen)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_not_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_success).getVisibility());

        Intent[] page = new Intent[1];
        // The click is repeated inside the await until an activity starts, since the page may not
        // start before the screen's data is in. The one-slot array lets the lambda hand the intent
        // out.
        await(() -> {
            screen.findViewById(R.id.tv_submit).performClick();
            return (page[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null;
        });
        assertEquals(BaseWebActivity.class.getName(), page[0].getComponent().getClassName());
        // The page URL carries the driver's serviceCardNo as the serviceNo query parameter.
        assertEquals(BACKEND.baseUrl() + "h5Web/#/pages/driver/self-signing?serviceNo=" + d.serviceCardNo,
                page[0].getStringExtra("loadurl"));
        assertEquals("自助签约", page[0].getStringExtra("showTitle"));
    }

    @Test
    public void backOnTheScreenShowsTheReportedOutcome() {
        TestBackend.loggedInDriver("13944440002", "林师傅");
        Driver d = BACKEND.driver("13944440002");
        ActivityController<SelfSigningActivity> controller = Robolectric.buildActivity(SelfSigningActivity.class).setup();
        SelfSigningActivity screen = controller.get();
        await(() -> "未签约".equals(status(screen)));

        // Reported states "2", "3" and "4" are expected to show as 签约中, 已签约 and 签约失败.
        SelfSigning.report(BACKEND, d, "2");
        controller.pause().resume();
        await(() -> "签约中".equals(status(screen)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_not_start).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_success).getVisibility());

        SelfSigning.report(BACKEND, d, "3");
        controller.pause().resume();
        // State "3" also brings a toast, so both are awaited together.
        await(() -> "已签约".equals(status(screen)) && "暂未获取到签约途径".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签约", status(screen));

        SelfSigning.report(BACKEND, d, "4");
        controller.pause().resume();
        await(() -> "签约失败".equals(status(screen)));
        assertEquals("签约失败", status(screen));
    }
}
