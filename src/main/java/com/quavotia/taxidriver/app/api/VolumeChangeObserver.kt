/*
 * Wraps a broadcast receiver tied to the given context. The caller sets a listener, calls
 * registerReceiver to start and calls unregisterReceiver to stop. The registered flag makes
 * repeated calls of either method harmless.
 */
package com.quavotia.taxidriver.app.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build

/**
 * Tells its listener the music volume each time the system changes a stream's volume, while
 * registered.
 */
class VolumeChangeObserver(private val context: Context) {

    interface VolumeChangeListener {
        fun onVolumeChanged(volume: Int)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: VolumeChangeListener? = null
    /**
     * Keeps repeated registerReceiver calls to one registration. It also lets unregisterReceiver
     * be called when nothing is registered, which would otherwise throw IllegalArgumentException.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == VOLUME_CHANGED_ACTION) {
                // Whichever stream changed, the value reported is the music stream's current
                // level; with no listener set, the broadcast is dropped.
                listener?.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            }
        }
    }

    fun setVolumeChangeListener(listener: VolumeChangeListener) {
        this.listener = listener
    }

    fun registerReceiver() {
        if (!registered) {
            // A system broadcast: from Android 13 a registration says whether others may send it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION), Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION))
            }
            registered = true
        }
    }

    fun unregisterReceiver() {
        if (registered) {
            // Must run before the context ends, or the receiver registered on it leaks.
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    companion object {
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
