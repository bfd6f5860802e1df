/*
 * Owns one SpeechManager, set up for TTS when this class is created, and passes play requests to
 * it either as text or as audio file paths. getInstance gives a shared instance that
 * SingletonHolder creates the first time it is called. Once release has run, the start methods
 * fail, because they use mSpeechManager without checking it.
 */
package com.quavotia.taxidriver.utils;

import android.media.MediaPlayer;

import com.quavotia.common.model.tts.SpeechManager;

public class SpeechCcUtil {

  private SpeechManager mSpeechManager;


  private static class SingletonHolder {

    private static final SpeechCcUtil INSTANCE = new SpeechCcUtil();
  }

  public SpeechCcUtil() {
    initSpeak();
  }

  public static final SpeechCcUtil getInstance() {

    return SingletonHolder.INSTANCE;
  }

  /**
   * initTts runs in the constructor, so the manager is initialised before any start method can
   * reach it.
   */
  private void initSpeak() {
    mSpeechManager = new SpeechManager();
    mSpeechManager.initTts();
  }

  public SpeechManager getSpeechManager() {
    return mSpeechManager;
  }

  public void startSpeakFileApp(String play) {
    // The string is handed to startSpeakLocal unchanged, with true and no completion listener.
    mSpeechManager.startSpeakLocal(play,true, null);
  }


  /**
   * 播放解压目录中的音频文件
   */
  public void startSpeakFileLocal(String play) {
    // play is appended straight to ZipCcUtil.UNZIP_PATH with no separator added, so it must be a
    // name inside that extracted directory.
    mSpeechManager.startSpeakFileLocal(ZipCcUtil.UNZIP_PATH + play,true, null);
  }

  public void startSpeakByTTS(String play) {
    mSpeechManager.startSpeak(play);
  }

  /**
   * 播放解压目录中的音频文件,带回调
   */
  public void startSpeakFileLocal(String play, MediaPlayer.OnCompletionListener onCompletionListener) {
    // Same path rule as above; the listener is passed through to the manager.
    mSpeechManager.startSpeakFileLocal(ZipCcUtil.UNZIP_PATH + play, true, onCompletionListener);
  }

  public void release() {
    // The null check makes a second release a no-op.
    if (mSpeechManager != null) {
      mSpeechManager.release();
      mSpeechManager = null;
    }
  }

}
