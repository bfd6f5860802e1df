/*
 * Sets up the application process. attachBaseContext runs first: on Android 9 and later it gives
 * each non-default process its own WebView data directory and probes that directory's lock file.
 * onCreate then sets up the RichText cache, conditionally initialises several helpers, and
 * configures and starts the QbSdk web kernel asynchronously. thermalConfigBean is a static holder
 * shared by the whole process.
 */
package com.quavotia.taxidriver;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.quavotia.common.base.BaseApplication;
import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.ChannelUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.taxidriver.mvp.thermal.ThermalConfigBean;
import com.quavotia.taxidriver.utils.TaxiUtil;
import com.quavotia.taxidriver.utils.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class App extends BaseApplication {

    private final String TAG = "jsc_App";
    public Context mContext = null;
    public boolean isGatherStarted = false;
    public SharedPreferences trackConf = null;
    /**
     * Stays null until setThermalConfigBean is called and lives only in memory, so it is lost when
     * the process dies.
     */
    private static ThermalConfigBean thermalConfigBean;

    public static ThermalConfigBean getThermalConfigBean() {
        return thermalConfigBean;
    }

    public static void setThermalConfigBean(ThermalConfigBean thermalConfigBean) {
        App.thermalConfigBean = thermalConfigBean;
    }


    /**
     * Delegates to the base class companion rather than keeping a Gson here.
     */
    public static Gson getmGson() {
        return BaseApplication.Companion.getmGson();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        RichText.initCacheDir(this);
        // The helper, Gson and Toast setup below runs only when applicationInit returns true,
        // while the RichText cache and the QbSdk setup run either way.
        if (TaxiUtil.get().applicationInit(this)) {
            LogCcUtils.i("jsc_0609","-onCreate:"+UserInfoStore.INSTANCE.getAgreement());
            ActivityHelper.INSTANCE.init(instance);
            // Overwrites the inherited mGson with the GsonFactory singleton.
            mGson = GsonFactory.getSingletonGson();
            UMConfigure.preInit(instance, "YOUR_UMENG_APP_KEY", ChannelUtils.INSTANCE.getChannel());
            ToastUtils.init(instance);
        }

        // Lets the kernel download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // 最小内核版本号
        QbSdk.setCoreMinVersion(45912);
        // The listener only logs the status codes and progress values it receives.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i(TAG, "onDownloadFinished: "+i );
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i(TAG, "onInstallFinished: "+i );
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i(TAG, "Core Downloading: "+i );
            }
        });

        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.i(TAG, "onViewInitFinished: " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);


    }

    /**
     * Both keys are removed in one edit, and only when at least one is present; apply writes to
     * disk asynchronously.
     */
    private void clearTraceStatus() {
        if (trackConf.contains("is_trace_started") || trackConf.contains("is_gather_started")) {
            SharedPreferences.Editor editor = trackConf.edit();
            editor.remove("is_trace_started");
            editor.remove("is_gather_started");
            editor.apply();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called here because setDataDirectorySuffix must run before any WebView is created in the
        // process, and attachBaseContext precedes onCreate.
        handleWebviewDir(this);
    }

    private void handleWebviewDir(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String suffix = "";
            // Application.getProcessName needs API 28, which the guard above ensures.
            String processName = getProcessName();
            if (!TextUtils.equals(context.getPackageName(), processName)) {//判断不等于默认进程名称
                // For a process named "pkg:remote", the suffix becomes "pkg:remote" and the lock
                // path uses "app_webview_pkg:remote". The default process keeps an empty suffix
                // and plain "app_webview".
                suffix = TextUtils.isEmpty(processName) ? context.getPackageName() : processName;
                WebView.setDataDirectorySuffix(suffix);
                suffix = "_" + suffix;
            }
            // 解决Android 9上多进程使用同一个数据目录
            tryLockOrRecreateFile(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tryLockOrRecreateFile(Context context, String suffix) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        // Builds the path of the lock file in the WebView data directory for this suffix.
        String filePath = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File file = new File(filePath);
        if (file.exists()) {
            try {
                // 试图占坑，抢不到则说明多进程冲突
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                // tryLock returns null when another process holds the lock, and the file is then
                // deleted and recreated empty.
                FileLock fileLock = raf.getChannel().tryLock();
                if (fileLock != null) {
                    // The lock is only a probe, so it is released at once.
                    fileLock.close();
                } else {
                    boolean result = file.delete();
                    createFile(file, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If locking throws, the file is deleted if it still exists and recreated in the
                // same way.
                boolean result = file.exists() && file.delete();
                createFile(file, result);
            }
        }
    }

    private static void createFile(File file, boolean result) {
        try {
            // A new empty file is created only after a successful delete, and any failure is
            // printed and swallowed.
            if (result && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
