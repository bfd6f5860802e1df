/*
 * Shows a web page inside the app in a WebView, with an optional title bar, a load progress bar,
 * file picking for the page and a JavaScript bridge. Callers start it with an address extra.
 * initData reads the extras, rewrites some addresses through CommUtils and loads the page.
 * initWebview sets up the WebView, clears its cookies, cache and history, and installs the chrome
 * client, navigation client, touch listener and bridge. A file request from the page parks its
 * callback in a field until onActivityResult hands back the chosen URIs, and the back key, system
 * back and the title bar's left icon all step back through web history before closing.
 */
package com.quavotia.taxidriver.mvp.web;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.constant.CommonConstant;
import com.quavotia.common.utils.CommUtils;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.taxidriver.utils.PhotoCameraUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xining.taxidriver.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A single activity used for any in-app web page; its behaviour is chosen by the "loadurl",
 * "isShowTitle" and "showTitle" intent extras.
 */
public class BaseWebActivity extends BaseActivity {


    @BindView(com.quavotia.taxidriver.R.id.wv_main)
    WebView webView;
    @BindView(com.quavotia.taxidriver.R.id.pb_real_name)
    ProgressBar pbRealName;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(com.quavotia.taxidriver.R.id.wb_contact_place)
    View wb_contact_place;

    /**
     * Address being shown, after any rewrite in setHomeOfTheDriver and still untrimmed;
     * webViewClient compares link hosts against it.
     */
    private String loadurl;
    private String showTitle;
    private boolean isShowTitle;
    /**
     * Request code for the page's multi-file chooser, answered through valueCallbackArray in
     * onActivityResult.
     */
    private final int REQUEST_CODE = 4112;
    /**
     * Request code whose result goes to the single-URI valueCallback; that branch passes a URI
     * only when the result is RESULT_OK.
     */
    private static final int RESULT_CODE = 4113;


    /**
     * Pending chooser callbacks; each is answered once in onActivityResult and then set to null,
     * so a later request starts clean.
     */
    private ValueCallback<Uri> valueCallback;
    private ValueCallback<Uri[]> valueCallbackArray;

    /**
     * Passes only the address, so isShowTitle falls back to true and the title bar shows with an
     * empty title.
     */
    public static void startActivity(Context context, String loadUrl) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("loadurl", loadUrl);
        context.startActivity(intent);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initWebview();

    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_base_web;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initData() {
        // A missing "isShowTitle" extra counts as true; a missing or empty title becomes "" so the
        // title bar shows blank text rather than failing on null.
        loadurl = getIntent().getStringExtra("loadurl");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        if (isShowTitle) {
            showTitle = getIntent().getStringExtra("showTitle");
            if (TextUtils.isEmpty(showTitle)) {
                showTitle = "";
            }
            clBasetitle.setVisibility(View.VISIBLE);
            tvBasetitle.setText(showTitle);
        }

        // The placeholder view is shown only on an exact match with this fixed address, checked
        // before any rewrite or trimming.
        if ("https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID#/".equals(loadurl)) {
            wb_contact_place.setVisibility(View.VISIBLE);
        }

        // Nothing is loaded when the address is null or empty, and the null guard also protects
        // the contains calls in setHomeOfTheDriver.
        if (!TextUtils.isEmpty(loadurl)) {
            setHomeOfTheDriver();
            LogUtils.i2("loadurl = " + loadurl);
            // The field keeps the untrimmed value; only the loaded copy is trimmed.
            loadWeb(loadurl.trim());
        }
    }

    /**
     * Checks the substrings in order and applies only the first match. A "pages/bbs/list" address
     * is swapped for the driver-home page unless the title already equals the HomeOfTheDriver
     * string, and report or query pages are passed through CommUtils to rebuild their address.
     */
    private void setHomeOfTheDriver() {
        if (loadurl.contains("pages/bbs/list") && !getString(com.quavotia.taxidriver.R.string.HomeOfTheDriver).equals(showTitle)) {
            loadurl = CommUtils.INSTANCE.getHomeOfTheDriver(CommonConstant.H5_DRIVER_HOME);
        } else if (loadurl.contains("pages/patrol/report")) {
            loadurl = CommUtils.INSTANCE.getFangyi(loadurl);
        } else if (loadurl.contains("pages/illegal/query")) {
            loadurl = CommUtils.INSTANCE.getIllegal(loadurl);
        }
    }

    private void loadWeb(String url) {
        webView.loadUrl(url);
    }

    private void initWebview() {
        // Settings below are applied in sequence, and each setter replaces the previous value. On
        // API 21 and above the mixed content mode ends as compatibility mode, file access ends
        // enabled, and built-in zoom ends on with its on-screen controls hidden.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        /*   设置Web视图 */
        webView.setWebViewClient(new webViewClient());
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0+ 混合加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setDomStorageEnabled(true);// 加载javascript解析
        webView.getSettings().setDatabaseEnabled(true); // 开启数据库
        webView.getSettings().setBuiltInZoomControls(false); // 设置显示缩放按钮
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDisplayZoomControls(false);
        /*   设置安全性*/
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        webView.getSettings().setUseWideViewPort(true);// 可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        webView.getSettings().setDatabaseEnabled(true);//数据库缓存
        webView.getSettings().setGeolocationEnabled(true);//定位权限
        webView.getSettings().setDomStorageEnabled(true);//启用或禁用DOM缓存
        webView.getSettings().setAppCacheEnabled(false);//启用或禁用应用程序缓存
        webView.getSettings().setAppCacheMaxSize(5*1024*1024);//H5（APPCache）缓存大小
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);      // JS可用
        webView.getSettings().setLoadWithOverviewMode(true);    // 缩放至屏幕大小
        webView.getSettings().setBuiltInZoomControls(true);     // 必须设为true，否则不能缩放
        webView.getSettings().setDisplayZoomControls(false);     // 不显示缩放控件
        webView.getSettings().setSupportZoom(true);     //支持缩放
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);    // 设置渲染优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {      // file URL 中的脚本不可访问其他来源
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page content is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= 21) {      // Android >= 5.0
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);      // https页面中仅充许部分http资源
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {      // 适应文本大小
            webView.getSettings().setUseWideViewPort(true);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {      // 首次加载自动播放
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        //允许第三方cookie
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears for any lower value if it was hidden, so a
                // second navigation shows progress again.
                pbRealName.setProgress(newProgress);
                if (newProgress == 100) {
                    pbRealName.setVisibility(View.GONE);
                } else {
                    if (pbRealName.getVisibility() == View.GONE) {
                        pbRealName.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //For Android 5.0+
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // WebView expects every chooser callback to be answered; an older one still
                // pending is answered with null first so it does not hang.
                if (valueCallbackArray != null) {
                    valueCallbackArray.onReceiveValue(null);
                    valueCallbackArray = null;
                }
                valueCallbackArray = filePathCallback;
                // createIntent builds a picker from the page's accept types and multiple-selection
                // flag.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    // Returning false tells WebView no chooser was shown, and the callback is
                    // dropped so onActivityResult will not answer it.
                    valueCallbackArray = null;
                    return false;
                }
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        // Each time the WebView is set up, all cookies, the cache, saved form data and back
        // history are wiped, so pages start with no login state from a previous visit.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();// and remove the cookie
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        webView.clearCache(true);//清除缓存
        webView.clearFormData();//清除自动完成填充的表单数据
        webView.clearHistory();//清除浏览历史跳转页面,执行此方法后可以清除浏览历史，在当前webview不能后退

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                WebView webView = (WebView) view;
                // Stops parent views from taking over scroll and zoom gestures; returning false
                // still lets the WebView handle the touch itself.
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        JsObject jsObject = new JsObject(this,webView);
        // Page scripts reach JsObject as window.bridge, and it holds this activity and the
        // WebView.
        webView.addJavascriptInterface(jsObject, "bridge");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser callback is answered no matter what resultCode is returned; a cancel with no
        // data passes null, which WebView reads as nothing picked.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (null == valueCallbackArray) return;
            // A one-slot array used as a mutable holder for the result.
            final Uri[][] results = {null};
            ClipData clipData;
            Uri result = data == null ? null : data.getData();
            if (result != null) {
                results[0] = new Uri[]{result};
            }
            clipData = data == null ? null : data.getClipData();
            // When both are present, ClipData replaces the single URI; picking three files gives a
            // ClipData of three items and an array of length 3.
            if (clipData != null) {
                results[0] = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[0][i] = item.getUri();
                }
            }
            valueCallbackArray.onReceiveValue(results[0]);
            valueCallbackArray = null;
        }else if (requestCode == RESULT_CODE) {
            if (null == valueCallback) return;
            // A cancelled result or missing data answers with null.
            Uri uri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            valueCallback.onReceiveValue(uri);
            valueCallback = null;

        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the activity closes only when no page is left to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helpers obtained for this activity before the base class tears it down.
        KeyBoardListener.getInstance(this).release();
        PhotoCameraUtil.getInstance(this).onDestroy();
        super.onDestroy();
    }

    private void openSystemFileChooser(final ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        final Uri[][] results = {null};

        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // 通过回调接收系统图片选择结果
        startActivityForResult(Intent.createChooser(i, fileChooserParams.getTitle()), (resultCode, intent) -> {
            Uri[] results2 = null;
            if (resultCode == RESULT_OK && intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    results2 = new Uri[]{result};
                } else {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results2 = new Uri[clipData.getItemCount()];
                        for (int i2 = 0; i2 < clipData.getItemCount(); i2++) {
                            ClipData.Item item = clipData.getItemAt(i2);
                            results2[i2] = item.getUri();
                        }
                    }
                }
            }
            callback.onReceiveValue(results2);
        });

        PhotoCameraUtil.getInstance(this).setMaxNum(1).setOpenGallery(false).setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> selectList) {
                if (selectList != null && selectList.size() > 0) {
                    String compressPath = selectList.get(0).getCompressPath();
                    Uri uri = Uri.fromFile(new File(compressPath));
                    results[0] = new Uri[]{uri};
                }
                callback.onReceiveValue(results[0]);
            }

            @Override
            public void onCancel() {
                callback.onReceiveValue(results[0]);
            }
        }).setIListener(new PhotoCameraUtil.IListener() {
            @Override
            public void onSuccess(Object bean) {
            }

            @Override
            public void onPermissionsCancel() {
                callback.onReceiveValue(results[0]);
            }
        }).pickPhoto();
    }

    /**
     * 判断字符串是否全部由中文字符组成
     */
    public boolean checkTitle(String title) {
        for (int i = 0; i < title.length(); i++) {
            char ch = title.charAt(i);
            if ('\u4E00' > ch || ch >= '\u9FA5') {
                return false;
            }
        }
        return true;
    }


    /**
     * Keeps same-site navigation inside the WebView and hands every other address to the system.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the loaded page's own site opens here, with the bridge; any other address goes
            // to the system's viewer below.
            if ((url.startsWith("http:") || url.startsWith("https:"))
                    && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(loadurl).getHost())) {
                view.loadUrl(url);
                return false;
            }
            try {
                // Non-web schemes and other sites open through ACTION_VIEW; if no app can handle
                // one, the error is only printed. Returning true keeps the WebView from loading
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while there is web history; otherwise the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title bar's left icon behaves like back: it steps back through web history, or closes
     * the activity once none is left.
     */
    @OnClick(R.id.iv_basetitle_left)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
