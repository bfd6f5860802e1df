/*
 * Android service that runs the Baidu trace client for the service card number passed in the start
 * intent. Each start command creates an LBSTraceClient in high-accuracy mode. If the intent
 * carries a non-empty card number, init builds a Trace with the fixed serviceId, sets the
 * gather/pack intervals, attaches a notification, creates the listener and starts the trace. The
 * listener's start callback begins gathering, and onDestroy stops gathering and then the trace.
 */
package com.quavotia.taxidriver.mvp.upgps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.quavotia.lib_update.utils.LogUtil;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;

public class MyService extends Service {

    private static final String TAG = "MyService";

    /**
     * Replaced on every onStartCommand, because init creates a new client each time.
     */
    public LBSTraceClient client = null;

    // 服务ID
    public static final long serviceId = 239364L;

    protected static boolean isTraceStart = false;

    // 轨迹服务
    protected static Trace trace;
    public static OnEntityListener entityListener = null;
    protected OnTraceListener startTraceListener = null;
    // 轨迹服务监听器
    protected static OnTraceListener stopTraceListener = null;

    private App trackApp = null;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // init runs on every start command, so repeated starts rebuild the client and, when a card
        // number is present, the trace.
        init(intent);
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void init(Intent intent) {
        try {
            // The constructor declares a checked exception; it is rethrown unchecked, so a failure
            // aborts the start command instead of continuing without a client.
            client = new LBSTraceClient(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //设置定位模式(高精度)
        client.setLocationMode(LocationMode.High_Accuracy);
        // A null intent or a missing or empty card number returns here, leaving the client created
        // but no trace started.
        String serviceCardNo = intent == null ? null : intent.getStringExtra("ServiceCardNo");
        if (serviceCardNo == null || serviceCardNo.equals("")) {
            return;
        } else {
            trace = new Trace(serviceId, serviceCardNo);
        }

        //设置定位和打包周期
        client.setInterval(5, 20);

        trace.setNotification(initNotication());

        MediaPlayer bg = new MediaPlayer();
        bg.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        // The listener must exist before startTrace, which passes startTraceListener to the
        // client; swapping these calls would start the trace with a null listener.
        initListener();
        startTrace();
    }

    /**
     * Builds the notification the trace service shows, which opens MainActivity when tapped.
     */
    private Notification initNotication() {
        Notification.Builder builder = new Notification.Builder(this);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                .setLargeIcon(icon)
                .setContentTitle("鹰眼定位")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("正在定位中")
                .setWhen(System.currentTimeMillis());

        // From Android O a notification needs a channel, so the "trace" channel is created with
        // high importance and assigned to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != notificationManager) {
            NotificationChannel channel = new NotificationChannel("trace", "trace_channel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("trace");
        }
        Notification notification = builder.build();
        // Assigning defaults replaces any defaults the builder set with sound only.
        notification.defaults = Notification.DEFAULT_SOUND;
        return notification;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gathering is stopped before the trace, and both calls report to the same start listener.
        client.stopGather(startTraceListener);
        client.stopTrace(trace, startTraceListener);
    }

    private void startTrace() {
        client.startTrace(trace, startTraceListener);

    }

    private void initListener() {
        initOnStartTraceListener();
    }

    private void initOnStartTraceListener() {
        startTraceListener = new OnTraceListener() {
            public void onStartGatherCallback(int status, String message) {
                LogUtil.d(TAG, "开启轨迹服务回调接口 [消息编码 : "
                        + status + "，消息内容 : " + message + "]");
            }
            //开启采集
            public void onStartTraceCallback(int status, String message) {
                // Gathering starts when status is 0 or at least 10003; for example 10004 starts
                // it, while 10002 is only logged.
                if (0 == status || 10003 <= status) {
                    // Passing this makes the same listener receive the gather callbacks.
                    client.startGather(this);
                }
                LogUtil.i(TAG, "开启轨迹服务回调接口 [消息编码 : "
                        + status + "，消息内容 : " + message + "]");
            }

            public void onStopGatherCallback(int status, String message) {
                LogUtil.d(TAG, "停止采集轨迹服务回调接口 [消息编码 : "
                        + status + "，消息内容 : " + message + "]");
            }

            public void onStopTraceCallback(int status, String message) {
                LogUtil.d(TAG, "停止服务回调接口 [消息编码 : "
                        + status + "，消息内容 : " + message + "]");
            }
            public void onInitBOSCallback(int status, String message) {

            }

            @Override
            public void onBindServiceCallback(int status, String message) {

            }

            public void onPushCallback(byte messageNo,
                                       PushMessage message) {
                // The push number and the message text are logged as received.
                LogUtil.i(TAG, "推送回调服务回调接口 [消息编码 : "
                        + messageNo + "，消息内容 : " + message.getMessage() + "]");
            }
            // Only status and message are logged; consumedSize and totalSize are ignored.
            public void onTraceDataUploadCallBack(int status, String message, int consumedSize, int totalSize) {
                LogUtil.i(TAG, "轨迹数据上传回调接口 [消息编码 : "
                        + status + "，消息内容 : " + message + "]");

            }
        };
    }

}
