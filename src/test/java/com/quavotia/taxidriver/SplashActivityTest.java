/*
 * Launches SplashActivity from the package's launcher intent and checks where it goes next. With
 * no agreement recorded it shows the agreement panel and starts nothing. Accepting records the
 * agreement and opens login, while refusing finishes without recording. A stored agreement plus a
 * token goes straight to the main screen.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.quavotia.common.BuildConfig;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.mvp.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Building from the launch intent gives the splash the same intent a home-screen tap would.
     */
    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavotia.taxidriver");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        return controller.setup().get();
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherComesUpThroughAppAndShowsTheAgreement() {
        // The application under test is App, so its startup has run before the splash is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_agreement).getVisibility());
        assertEquals("V1.1.0", ((android.widget.TextView) splash.findViewById(R.id.tv_splash_version)).getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void acceptRecordsTheAgreementAndOpensLogin() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btn_accept).performClick();
        assertTrue(UserInfoStore.INSTANCE.getAgreement());
        assertEquals(BuildConfig.INTENT_ACTION_LOGIN, nextStarted().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedBeforeAndLoggedInOpensMain() {
        // The agreement and the token are set before launch, since the splash picks its route
        // during setup.
        UserInfoStore.INSTANCE.setAgreement(true);
        UserInfoStore.INSTANCE.token("t-1");
        SplashActivity splash = launch();
        assertEquals("com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity",
                nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseClosesWithoutRecording() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_refuse).performClick();
        assertFalse(UserInfoStore.INSTANCE.getAgreement());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }
}
