/*
 * Speaks feedback aloud in two ways: Android TextToSpeech for text, and MediaPlayer for audio
 * clips taken from app assets or from file paths. One shared instance, created lazily in the
 * companion object, holds a single TextToSpeech engine and at most one MediaPlayer for every
 * caller. initTts must run before startSpeak can voice anything, because speak goes through a
 * null-safe call on mTts. Each local-playback call stops and releases the previous player before
 * it builds a new one, and release frees both objects. Text speech always checks
 * SettingsStore.speach, while the local-playback calls check it only when checkSpeakOn is true.
 */
package com.quavotia.common.model.tts

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.util.Log
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.common.model.store.SettingsStore
import com.quavotia.common.utils.LogCcUtils
import com.quavotia.common.utils.LogUtils
import java.io.IOException
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SpeechManager {
    private val TAG = "TtsManager"
    private var mPlayer: MediaPlayer? = null
    private var mTts: TextToSpeech? = null
    private val voicer = "xiaoyan" //音色
    var isSpeaking: Boolean = false// 是否正在语音合成,true 表示正在语音合成

    private var mPercentForBuffering = 0 //缓冲进度
    private var mPercentForPlaying = 0 //播放进度
    private val mEngineType = "cloud" //引擎类型
    private var mSpeechCompleted: ISpeechCompleted? = null


    /**
     * The engine is created once and bound to whatever activity ActivityHelper reports as current
     * at that moment. setParam runs straight after construction, without waiting for the init
     * callback.
     */
    fun initTts() {
        if (mTts==null){
            // 初始化合成对象
            mTts = TextToSpeech(ActivityHelper.currentActivity, mTtsTextInitListener)
            setParam()
        }

    }

    fun startSpeak(text: String?, speechCompleted: ISpeechCompleted?) {
    }

    /**
     * Any running clip is stopped first so clip and speech never overlap. QUEUE_FLUSH drops text
     * still queued, so the newest call wins. Null or empty text is skipped. The completion
     * callback runs as soon as speak returns, not when the audio ends. Every exception is printed
     * and swallowed.
     */
    fun startSpeak(text: String?) {
        try {
            if(SettingsStore.speach)
            {
                if (mPlayer != null && mPlayer?.isPlaying!!)
                    mPlayer?.stop()

                if (text != null)
                    if (text.length > 0)
                        mTts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)

                if(mSpeechCompleted!=null)
                    mSpeechCompleted?.speechCompleted()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopSpeak() {
        if (mTts != null && mTts!!.isSpeaking) {
            mTts!!.stop()
        }
    }

    fun stopSpeakLocal() {
        if (mPlayer != null && mPlayer!!.isPlaying)
            mPlayer!!.stop()
    }

    /**
     * When checkSpeakOn is false, the clip plays whatever the setting. A null path throws
     * NullPointerException from path!!, which escapes because only IOException is caught.
     */
    fun startSpeakLocal(path: String?,checkSpeakOn:Boolean) {
        if(checkSpeakOn&&!SettingsStore.speach) {
            LogCcUtils.i("jsc_", "未开启语音播报功能")
            return
        }
        // The previous player is stopped and released before a new one replaces it.
        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
        }

        mPlayer = MediaPlayer()
        //获取AssetManager，用于访问在asset目录下的资源
        val assetManager = BaseApplication.instance.assets
        try {
            val afd = assetManager.openFd(path!!)
            // Assets are packed inside the APK, so the start offset and length limit playback to
            // this entry's bytes within the shared descriptor.
            mPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mPlayer?.prepare()
            mPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * With only two arguments, Kotlin picks the overload that has no default parameter, so this
     * one runs only when a listener, or an explicit null, is passed.
     */
    fun startSpeakLocal(path: String?,checkSpeakOn:Boolean,onCompletionListener:OnCompletionListener?=null) {
        if(checkSpeakOn&&!SettingsStore.speach) {
            LogCcUtils.i("jsc_", "未开启语音播报功能")
            return
        }
        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
        }

        mPlayer = MediaPlayer()
        //获取AssetManager，用于访问在asset目录下的资源
        val assetManager = BaseApplication.instance.assets
        try {
            val afd = assetManager.openFd(path!!)
            mPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mPlayer!!.prepare()
            mPlayer!!.start()
            if (onCompletionListener != null)
                // The listener belongs to this player alone and is dropped when the next call
                // releases it.
                mPlayer!!.setOnCompletionListener(onCompletionListener)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * The path goes straight to setDataSource(String), so it names a file or URI rather than an
     * asset, and logging uses TAG.
     */
    fun startSpeakFileLocal(path: String?,checkSpeakOn:Boolean,onCompletionListener:OnCompletionListener?=null) {
        if(checkSpeakOn&&!SettingsStore.speach){
            LogCcUtils.i(TAG, "未开启语音播报功能")
            return
        }

        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
        }

        mPlayer = MediaPlayer()
        try {
            mPlayer!!.setDataSource(path)
            mPlayer!!.prepare()
            mPlayer!!.start()
            if (onCompletionListener != null)
                mPlayer!!.setOnCompletionListener(onCompletionListener)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 参数设置
     */
    private fun setParam() {
        // If the engine does not exist yet, nothing is set. A rate of 1.0f is the engine's normal
        // speed.
        try {
            if (mTts == null) return
            mTts!!.setLanguage(Locale.CHINESE)
            mTts!!.setSpeechRate(1.0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 合成监听器
     */
    private val mTtsListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
            isSpeaking = true;
        }

        override fun onSpeakPaused() {

        }

        override fun onSpeakResumed() {

        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String) {
            LogUtils.i(
                "Broadcast",
                "percent =$percent"
            );
            // Only the latest buffering percent is kept; each callback overwrites it.
            mPercentForBuffering = percent;
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            LogUtils.i(
                "Broadcast", "percent =$percent"
            )
        }

        // isSpeaking is cleared on both outcomes. A null error means success and calls
        // speechCompleted; otherwise speechError is called and the error's plain description goes
        // to showTip.
        override fun onCompleted(error: SpeechError?) {
            isSpeaking = false;
            LogUtils.i(
                "Broadcast",
                "oncompleted"
            )
            if (error == null) {
                if (mSpeechCompleted != null)
                    mSpeechCompleted!!.speechCompleted()
            } else {
                if (mSpeechCompleted != null)
                    mSpeechCompleted!!.speechError()
                showTip(error.getPlainDescription(true));
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
            // 会话ID事件
            if (20001 == eventType) {
                val sid = obj.getString("session_id")
                Log.d(TAG, "session id =$sid")
            }
            // 合成音频数据事件
            if (21001 == eventType) {
                val buf = obj.getByteArray("buffer")
                LogUtils.i(
                    "Broadcast",
                    "bufis =" + buf!!.size
                )
            }
        }
    }


    private fun showTip(str: String) {

    }
    /**
     * 初始化监听。
     */
    private val mTtsTextInitListener =
        OnInitListener { }

    /**
     * 初始化监听。
     */
    private val mTtsInitListener =
        InitListener { code ->
            Log.d("TAG", "InitListener init() code = $code")
        }

    fun release(){
        // The stop check is repeated inside the next block, which then releases the player and
        // nulls it.
        if(mPlayer!=null&&mPlayer!!.isPlaying)
            mPlayer?.stop()

        if(mPlayer!=null) {
            if (mPlayer?.isPlaying!!)
                mPlayer?.stop()
            mPlayer?.release()
            mPlayer = null
        }

        // After shutdown mTts is set to null, so a later initTts builds a fresh engine instead of
        // reusing a dead one.
        if(mTts!=null){
            mTts?.shutdown()
            mTts = null
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy mode makes sure only one SpeechManager is created even if several
         * threads reach instans first at the same time.
         */
        val instans: SpeechManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SpeechManager()
        }
    }
}
