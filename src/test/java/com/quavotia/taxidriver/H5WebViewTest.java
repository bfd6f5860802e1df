/*
 * Opens the H5 activity with a web_url extra under the test backend's base URL, then checks that
 * the embedded web view last loaded exactly that URL and that the activity did not finish.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavotia.taxidriver.mvp.web.H5WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 screen (no opener): it loads the page it is given and stays open to show it. */
@RunWith(RobolectricTestRunner.class)
public class H5WebViewTest {
    @Test
    public void loadsTheGivenPageAndStaysOpen() {
        String url = TestBackend.BACKEND.baseUrl() + "h5Web/#/pages/driver/privacy-policy";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), H5WebViewActivity.class).putExtra("web_url", url);
        H5WebViewActivity screen = Robolectric.buildActivity(H5WebViewActivity.class, start).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        // The SDK WebView is cast through getView to a platform WebView, whose shadow records the
        // URL it last loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }
}
