// Stand-in for iFlytek's speech SDK (com.iflytek.cloud, not served by the registry; a speech
// service): the engine-init listener type the app declares. Speech runs on Android's TTS.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
