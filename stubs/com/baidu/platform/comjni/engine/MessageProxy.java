// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comjni.engine;

import com.baidu.platform.comapi.util.h;

public class MessageProxy {
    public static void registerMessageHandler(int what, h handler) {
    }

    public static void unRegisterMessageHandler(int what, h handler) {
    }
}
