/*
 * Exposes methods to page scripts through @JavascriptInterface. Scripts can close the hosting
 * activity, read the app's version name and read the driver's service card number from
 * UserInfoStore.
 */
package com.quavotia.taxidriver.mvp.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.BuildConfig;

/**
 * What the H5 pages call on the app, as window.bridge.
 */
public class JsObject {
    private final Activity activity;
    private final WebView webView;

    public JsObject(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Bridge calls arrive on a WebView background thread, so finish is posted to the UI thread.
     */
    @JavascriptInterface
    public void closeWebView() {
        activity.runOnUiThread(activity::finish);
    }

    @JavascriptInterface
    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @JavascriptInterface
    public String getDriverId() {
        return UserInfoStore.INSTANCE.getServiceCardNo();
    }
}
