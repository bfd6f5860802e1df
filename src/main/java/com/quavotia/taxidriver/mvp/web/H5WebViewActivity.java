/*
 * Hosts a web page whose address comes from the launching Intent, inside the com.tencent.smtt
 * WebView, and bridges page and app in both directions. onCreate binds the view, reads the URL,
 * configures settings, installs both clients and only then loads the page. The clients replace the
 * page's alert, confirm and before-unload dialogs with native ones and can answer one kind of
 * request from a local file. JsObject holds the page-callable methods, and callJs runs script in
 * the page and shows any non-null result.
 */
package com.quavotia.taxidriver.mvp.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavotia.taxidriver.R;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;

public class H5WebViewActivity extends AppCompatActivity implements HandlerAction {

  private String webUrl;

  private WebView webView;
  private Button btnJavaCallJSNoParamFunc;
  private Button btnJavaCallJSHaveReturnFunc;
  private Button btnJavaCallJSHaveParamFunc;
  private Button btnToJSCallJavaFuncWebView;

  /**
   * initView must run first, because initWebView dereferences webView.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_h5_web_view);

    initView();

    setActivityMainToContentView();

  }

  private void initView() {
    webView = findViewById(R.id.webview);
  }


  private void setActivityMainToContentView() {
    // The "web_url" extra is read once per creation; it is null when the Intent lacks it, and that
    // null goes straight to loadUrl.
    webUrl = getIntent().getStringExtra("web_url");
    initWebView();
  }

  private void initWebView() {
    // Settings are applied before loadUrl so the first page already runs with JavaScript, DOM
    // storage and database support.
    final WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setSupportZoom(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);

    // Both clients are installed before loading starts so callbacks for the first page reach them.
    initWebViewClient();
    initWebChromeClient();
    webView.loadUrl(webUrl);
  }

  private void initWebViewClient() {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
      }

      @Override
      public void onReceivedError(WebView webView, int i, String s, String s1) {

      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView webView,
          WebResourceRequest request) {
        // Any request whose full URL contains "debugdebug" is answered from "/sdcard/1.png"
        // instead of the network, whatever the rest of the URL is.
        if (request.getUrl().toString().contains("debugdebug")) {
          FileInputStream fis = null;
          Log.i("AterDebug", "shouldInterceptRequest");
          try {
            // If opening fails, the exception is swallowed and fis stays null, so the response
            // below carries a null stream.
            fis = new FileInputStream(new File("/sdcard/1.png"));
          } catch (Exception e) {
          }

          return new WebResourceResponse("image/*",
              "utf-8", fis);
        }

        // Every other request takes the default loading path.
        return super.shouldInterceptRequest(webView, request);
      }
    });
  }

  private void initWebChromeClient() {
    // Kept so the anonymous client can build dialogs on the activity rather than on the WebView's
    // own context.
    final AppCompatActivity context = this;
    webView.setWebChromeClient(new WebChromeClient() {
      //这是进度条
      @Override
      public void onProgressChanged(WebView webView, int i) {

      }

      @Override
      public boolean onJsAlert(WebView view, String url, final String message,
          final JsResult result) {
        // Returning true tells the WebView the app owns the dialog, so the script stays blocked
        // until result.confirm() runs; setCancelable(false) leaves the button as the only way out,
        // so the JsResult is always resolved.
        new AlertDialog.Builder(context)
            .setTitle("JS弹窗Override").setMessage(message)
            .setPositiveButton("OK",
                (dialog, which) -> result.confirm()).setCancelable(false).show();
        return true;
      }

      @Override
      public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // OK maps to confirm() and Cancel to cancel(), which the page's confirm() call sees as
        // true and false; the dialog cannot be dismissed without one of them.
        new AlertDialog.Builder(context)
            .setTitle("JS弹窗Override").setMessage(message)
            .setPositiveButton("OK",
                (dialog, which) -> result.confirm())
            .setNegativeButton("Cancel",
                (dialog, which) -> result.cancel()).setCancelable(false).show();
        return true;
      }

      @Override
      public boolean onJsBeforeUnload(WebView view, String url, String message,
          final JsResult result) {

        // Confirming lets the navigation or unload go ahead, and cancelling keeps the user on the
        // page.
        new AlertDialog.Builder(context)
            .setTitle("页面即将跳转")
            .setMessage(message)
            .setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(
                      final DialogInterface dialog,
                      final int which) {
                    result.confirm();
                  }
                })
            .setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(
                      final DialogInterface dialog,
                      final int which) {
                    result.cancel();
                  }
                }).setCancelable(false)
            .show();
        return true;
      }

      //定位权限请求的回调
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
      }

      //js中调用window.prompt函数，此函数会被调用
      @Override
      public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return true;
      }

      // 文件选择回调
      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          FileChooserParams fileChooserParams) {
        return true;
      }
    });

  }

  /**
   * Webview内部类 供给H5网页与app通信
   */
  class JsObject {

    @JavascriptInterface
    public void closeWebView() {
      Toast.makeText(H5WebViewActivity.this, "成功调用WebView关闭方法！", Toast.LENGTH_SHORT).show();
      finish();
    }

    /**
     * The call returns "" at once; the real status reaches the page later through the page
     * function appCallJsStatus.
     */
    @JavascriptInterface
    public String evokeAlipay() {
      // post comes from HandlerAction; the Runnable it receives creates a Handler on the looper of
      // whichever thread runs it.
      post(new Runnable() {
        @Override
        public void run() {
          Handler handler1 = new Handler();
          handler1.postDelayed(new Runnable() {
            public void run() {
              // The JSON is wrapped in single quotes, so appCallJsStatus receives it as one string
              // argument that the page must parse; it is sent 5000 ms after the Runnable runs.
              String func = "javascript:appCallJsStatus('"
                  + "{\"code\":1,\"status\": 1,\"uid\":\"支付宝id\"}" + "')";
              callJs(func);
            }
          }, 5000);
        }
      });
      return "";
    }

    @JavascriptInterface
    public void goHomePage() {
      Toast.makeText(H5WebViewActivity.this, "返回主页操作", Toast.LENGTH_SHORT).show();
    }

    /**
     * These getters return fixed strings; getAuthorizationStatus gives JSON text, not an object.
     */
    @JavascriptInterface
    public String getAppVersion() {
      return "1.0.3";
    }

    @JavascriptInterface
    public String getAuthorizationStatus() {
      return "{\"status\": 1,\"uid\":\"支付宝id\"}";
    }

    @JavascriptInterface
    public String getDriverId() {
      return "N01111222333";
    }

  }

  /**
   * Android 调用 JS 的方法
   */
  private void callJs(String methodName) {
    // evaluateJavascript runs asynchronously, and the callback gets the script's result encoded as
    // JSON text; a script that returns undefined yields the string "null".
    webView.evaluateJavascript(methodName, new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
        //点击按钮调用JS返回的随机数
        if (!value.equals("null")) {
          // For example, a script returning 42 yields value "42" and shows the toast, while a page
          // function with no return value yields "null" and shows nothing.
          Toast.makeText(H5WebViewActivity.this, "JS返回的随机数的值为" + value, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
}
