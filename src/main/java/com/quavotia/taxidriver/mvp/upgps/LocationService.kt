/*
 * Runs as a started Android service that, on every start request, sets privacy consent on the
 * location SDK and builds a Baidu Trace for the stored service card number, then attaches a
 * notification to it. onStartCommand calls startGather, which creates the Trace and gets the
 * notification from initNotication. That notification opens MainActivity when tapped and, from
 * Android O on, is posted on a high-importance "trace" channel created beforehand. onBind returns
 * null, so clients can only start the service, not bind to it.
 */
package com.quavotia.taxidriver.mvp.upgps

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import com.baidu.location.LocationClient
import com.baidu.trace.Trace
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage
import com.quavotia.common.model.store.UserInfoStore
import com.quavotia.taxidriver.App
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity

class LocationService : Service(), OnTraceListener {


    private var trackApp: App? = null
    /**
     * Passed unchanged as the first Trace constructor argument in startGather.
     */
    private var serviceId = 239364L

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {

        // Each start request runs startGather again, so repeated startService calls build a new
        // Trace each time.
        startGather()
        return super.onStartCommand(intent, flags, startId)

    }

    //初始化
    private fun startGather() {
        // Consent is set before the Trace is constructed below.
        LocationClient.setAgreePrivacy(true)
        // The cast throws ClassCastException if the application object is not an App.
        trackApp = applicationContext as App
        val trace = Trace(
            serviceId,
            UserInfoStore.getServiceCardNo()
        )
        trace.notification = initNotication()
        //保持唤醒服务
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
    }

    //点击通知打开主界面
    private fun initNotication(): Notification {
        val builder =
            Notification.Builder(this)
        val intent =
            Intent(this, MainActivity::class.java)
        // Tapping the notification launches MainActivity through this PendingIntent.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, 0)
        val largeIcon =
            BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        builder.setContentIntent(pendingIntent).setLargeIcon(largeIcon)
            .setContentTitle("鹰眼服务").setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("定位开启中").setWhen(System.currentTimeMillis())
        // Notification channels exist only from Android O; on older versions the builder is used
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "trace"
            val channelName = "trace_channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
            )
            builder.setChannelId(channelId)
        }
        val notification = builder.build()
        // Assigning defaults after build replaces whatever defaults the builder set; on Android O
        // and above the channel's settings govern sound instead.
        notification.defaults = Notification.DEFAULT_SOUND
        return notification
    }


    override fun onBindServiceCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onStartTraceCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onStopTraceCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onStartGatherCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onStopGatherCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onPushCallback(p0: Byte, p1: PushMessage?) {
        TODO("Not yet implemented")
    }

    override fun onInitBOSCallback(p0: Int, p1: String?) {
        TODO("Not yet implemented")
    }

    override fun onTraceDataUploadCallBack(p0: Int, p1: String?, p2: Int, p3: Int) {
        TODO("Not yet implemented")
    }

    companion object {
        const val TAG = "LocationService"
    }


    private fun getPosition() {

    }

}
